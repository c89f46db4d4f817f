/*
 * Thirteen constants naming item-model styles; the enum holds only these names, no data or
 * behaviour.
 */
package jp.synobex.datagen.obj;

public enum ItemModelType {
	SIMPLE_ITEM,
	BLOCK_TEXTURE_AS_TEXTURE,
	PARENT,
	TRAPDOOR,
	TRANSLUCENT_ITEM,
	DOUBLE_PLANT,
	NONE,
	EMPTY,
	SPAWN_EGG,
	INVENTORY_MODEL_TRANSPARENT,
	DNA_SAMPLE,
	HANDHELD,
	INVENTORY_MODEL
}
