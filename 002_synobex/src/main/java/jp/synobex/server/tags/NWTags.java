/*
 * Declares constant tag keys in the newworld namespace, eleven for items and ten for blocks, that
 * other code can test item stacks and block states against. A key is only a name: which items or
 * blocks belong to it comes from matching tag files loaded from data packs, so a key with no file
 * behind it simply matches nothing.
 */
package jp.synobex.server.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Holds no state beyond these static final keys, so reading any of them does nothing except
 * trigger class initialisation once.
 */
public class NWTags {
	/**
	 * Each id joins the literal namespace "newworld" with the path shown; changing a path here
	 * without also renaming the matching tag file leaves the key matching nothing.
	 */
	public static final TagKey<Item> AMBER_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "amber_items"));
	public static final TagKey<Item> TEETH = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "teeth"));
	public static final TagKey<Item> FROZEN_REMAINS_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "frozen_remains_items"));
	public static final TagKey<Item> GRINDABLE = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "grindable"));
	public static final TagKey<Item> GRINDED = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "grinded"));
	public static final TagKey<Item> DNA = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "dna"));
	public static final TagKey<Item> FOSSIL_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "fossil_items"));
	public static final TagKey<Item> CORAL_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "coral_items"));
	public static final TagKey<Item> PLANT_ITEMS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "plant_items"));
	public static final TagKey<Item> SMALL_PLANTS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "small_plants"));
	public static final TagKey<Item> TALL_PLANTS = TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath("newworld", "tall_plants"));

	/**
	 * Block tags are keyed on Registries.BLOCK, so they are checked against block states, not item
	 * stacks; the item form of the same block needs its own item tag.
	 */
	public static final TagKey<Block> GUANACASTE_LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "guanacaste_logs"));
	public static final TagKey<Block> BAOBAB_LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "baobab_logs"));
	public static final TagKey<Block> SEQUOIA_LOGS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "sequoia_logs"));
	public static final TagKey<Block> GLOWING_WALL_CORALS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "glowing_wall_corals"));
	public static final TagKey<Block> GLOWING_CORALS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "glowing_corals"));
	public static final TagKey<Block> GLOWING_CORAL_BLOCKS = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "glowing_coral_blocks"));
	/**
	 * The three fence tiers and SECURITY_FENCES are separate keys; whether the combined tag
	 * includes the tiers is decided only by the tag files, not here.
	 */
	public static final TagKey<Block> LOW_SECURITY_FENCE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "low_security_fence"));
	public static final TagKey<Block> MID_SECURITY_FENCE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "mid_security_fence"));
	public static final TagKey<Block> HIGH_SECURITY_FENCE = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "high_security_fence"));
	public static final TagKey<Block> SECURITY_FENCES = TagKey.create(Registries.BLOCK, ResourceLocation.fromNamespaceAndPath("newworld", "security_fences"));
}
