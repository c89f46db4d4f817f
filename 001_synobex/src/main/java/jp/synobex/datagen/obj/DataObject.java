/*
 * Datagen base that holds a translation string and a block model type. The translation can be read
 * both through the Data interface method and through a plain getter.
 */
package jp.synobex.datagen.obj;

public class DataObject implements Data {
    private final String translation;
    private final BlockModelType modelType;
    public DataObject(String translation, BlockModelType modelType) {
        this.translation = translation;
        this.modelType = modelType;
    }

    @Override
    public String translation() {
        return translation;
    }

    public String getTranslation() {
        return translation;
    }

    public BlockModelType getModelType() {
        return modelType;
    }
}
