package jp.synobex.server.block.plant;

import net.minecraft.world.item.Item;

/**
 * Item settings for the plant items, one constant per kind like NWBlockItemProperties. Items built
 * from the same constant share the one Properties object.
 */
public class NWPlantItemProperties {
    /**
     * Item.Properties setters change the object in place, so a setting added to a constant reaches
     * every item built from it.
     */
    public static final Item.Properties EMPTY = new Item.Properties();
    public static final Item.Properties GHOST_FUNGUS = new Item.Properties();
    public static final Item.Properties COMMON_SPLIT_GILL = new Item.Properties();
    public static final Item.Properties JACK_O_LANTERN = new Item.Properties();
    public static final Item.Properties MOON_NIGHT = new Item.Properties();
    public static final Item.Properties STYPTIC_FUNGUS = new Item.Properties();
}
