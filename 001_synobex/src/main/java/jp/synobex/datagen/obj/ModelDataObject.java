/*
 * Extends DataObject with a model prefix and an override name for datagen.
 */
package jp.synobex.datagen.obj;

public class ModelDataObject extends DataObject{
    private final String modelPrefix;
    /**
     * Stays "none" unless a subclass constructor assigns it; it is protected and not final for
     * that reason.
     */
    protected String overrideName = "none";

    public ModelDataObject(String translation, BlockModelType modelType, String modelPrefix){
        super(translation, modelType);
        this.modelPrefix = modelPrefix;
    }

    public String getModelPrefix() {
        return modelPrefix;
    }

    public String getOverrideName() {return overrideName;}
}
