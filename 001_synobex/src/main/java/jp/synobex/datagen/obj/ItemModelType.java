/*
 * The item model shapes that a datagen entry can ask for.
 */
package jp.synobex.datagen.obj;

public enum ItemModelType {
    SIMPLE_ITEM, BLOCK_TEXTURE_AS_TEXTURE, PARENT,
    TRAPDOOR, TRANSLUCENT_ITEM, DOUBLE_PLANT,NONE,
    EMPTY,SPAWN_EGG,INVENTORY_MODEL_TRANSPERNT,INVENTORY_MODEL
}
