/*
 * Block model data that also records which item model type its block item should use. An optional
 * override name goes into the inherited protected field.
 */
package jp.synobex.datagen.obj;

public class BlockDataObject extends ModelDataObject {
    private final ItemModelType ItemModelType;

    public BlockDataObject(String translation, String prefix, BlockModelType modelType, ItemModelType itemModelType, String overrideName) {
        super(translation, modelType, prefix);
        this.ItemModelType = itemModelType;
        this.overrideName = overrideName;
    }

    /**
     * When no override name is given, the field keeps the inherited default "none".
     */
    public BlockDataObject(String translation, String prefix, BlockModelType modelType, ItemModelType itemModelType) {
        super(translation, modelType, prefix);
        this.ItemModelType = itemModelType;
    }

    public ItemModelType getItemModelType() {
        return ItemModelType;
    }
}
