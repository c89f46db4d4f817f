/*
 * Holds one item-properties object for each block item, with names that mostly mirror the entries
 * in NWBlockProperties. Every entry is a fresh Item.Properties with nothing set, so each block
 * item gets the library defaults for stack size and other item settings. Item.Properties setters
 * change the instance they are called on, so keeping a separate object per entry means that
 * settings added to one item later do not leak into any other. All entries are static constants
 * created once, when the class loads.
 */
package jp.synobex.server.block;

import net.minecraft.world.item.Item;

public class NWBlockItemProperties {
    /**
     * EMPTY is configured exactly like every other entry here; the only difference is that it is a
     * separate object.
     */
    public static final Item.Properties EMPTY = new Item.Properties();
    /**
     * The stone ore entries each get their own object, so giving one ore a setting leaves the
     * others unchanged.
     */
    public static final Item.Properties AMBER_ORE = new Item.Properties();
    public static final Item.Properties ENCASED_ICE_ORE = new Item.Properties();
    public static final Item.Properties AQUAMARINE_ORE = new Item.Properties();
    public static final Item.Properties PERIDOT_ORE = new Item.Properties();
    public static final Item.Properties RUBY_ORE = new Item.Properties();
    public static final Item.Properties FOSSIL_ORE = new Item.Properties();
    /**
     * The deepslate ore entries are separate objects from their stone counterparts above, so
     * either kind can be tuned on its own.
     */
    public static final Item.Properties DEEPSLATE_AMBER_ORE = new Item.Properties();
    public static final Item.Properties DEEPSLATE_AQUAMARINE_ORE = new Item.Properties();
    public static final Item.Properties DEEPSLATE_ENCASED_ICE_ORE = new Item.Properties();
    public static final Item.Properties DEEPSLATE_PERIDOT_ORE = new Item.Properties();
    public static final Item.Properties DEEPSLATE_RUBY_ORE = new Item.Properties();
    public static final Item.Properties DEEPSLATE_FOSSIL_ORE = new Item.Properties();
    /**
     * The fossil-bearing soil and sandstone entries follow the same pattern: one empty,
     * independent object for each block.
     */
    public static final Item.Properties SUBFOSSIL_ORE = new Item.Properties();
    public static final Item.Properties RED_SANDSTONE_FOSSIL_ORE = new Item.Properties();
    public static final Item.Properties SANDSTONE_FOSSIL_ORE = new Item.Properties();
    /**
     * The terrain blocks from here down are likewise plain defaults, each on its own object.
     */
    public static final Item.Properties BASALT_PEBBLE = new Item.Properties();
    public static final Item.Properties DOLERITE = new Item.Properties();
    public static final Item.Properties DRIED_DIRT = new Item.Properties();
    public static final Item.Properties FERTILE_DIRT = new Item.Properties();
    public static final Item.Properties FERTILE_SAND = new Item.Properties();
    public static final Item.Properties FROZEN_REMAINS_BLOCK = new Item.Properties();
    public static final Item.Properties GEYSER_STONE = new Item.Properties();
    public static final Item.Properties GEYSER_VOLCANIC_ROCK = new Item.Properties();
    public static final Item.Properties GLOW_ROCK = new Item.Properties();
    public static final Item.Properties GROVE_COARSE_DIRT = new Item.Properties();
    public static final Item.Properties GROVE_DIRT = new Item.Properties();
    public static final Item.Properties GROVE_GRASS_BLOCK = new Item.Properties();
    public static final Item.Properties GROVE_MOSS = new Item.Properties();
    public static final Item.Properties MAMMOTH_BONE = new Item.Properties();
    public static final Item.Properties PERMAFROST = new Item.Properties();
    public static final Item.Properties PETRIFIED_DIRT = new Item.Properties();
    public static final Item.Properties PETRIFIED_GRASS_BLOCK = new Item.Properties();
    public static final Item.Properties PETRIFIED_STONE = new Item.Properties();
    public static final Item.Properties STEPPE_SNOW = new Item.Properties();
}
