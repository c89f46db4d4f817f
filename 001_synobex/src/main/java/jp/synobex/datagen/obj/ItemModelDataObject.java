/*
 * Item-only model data: it passes a null block model type to its parent and keeps its own item
 * model type. It also keeps a final override name that shadows the inherited field, and the
 * overriding getter returns that one.
 */
package jp.synobex.datagen.obj;

public class ItemModelDataObject extends ModelDataObject {
    private final ItemModelType type;
    private final String overrideName;

    public ItemModelDataObject(String translation,ItemModelType modelType, String modelPrefix) {
        // Passes "none" as the override name, the same default that ModelDataObject uses.
        this(translation, modelType, modelPrefix,"none");
    }

    public ItemModelDataObject(String translation, ItemModelType modelType, String modelPrefix,String overrideName) {
        super(translation, null, modelPrefix);
        this.overrideName = overrideName;
        this.type = modelType;
    }

    public ItemModelType getType() {
        return type;
    }

    @Override
    public String getOverrideName() {
        return overrideName;
    }
}
