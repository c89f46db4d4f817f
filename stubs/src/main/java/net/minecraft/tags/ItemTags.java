// Stand-in for Minecraft's net.minecraft.tags.ItemTags: the vanilla item tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

/**
 * Only a subset of Minecraft's item tags is declared here; the real class has many more.
 */
public final class ItemTags {
	public static final TagKey<Item> COALS = create("coals");
	public static final TagKey<Item> DIRT = create("dirt");
	public static final TagKey<Item> FENCES = create("fences");
	public static final TagKey<Item> FOOT_ARMOR_ENCHANTABLE = create("enchantable/foot_armor");
	public static final TagKey<Item> PLANKS = create("planks");
	public static final TagKey<Item> SHOVELS = create("shovels");
	public static final TagKey<Item> SIGNS = create("signs");
	public static final TagKey<Item> LOGS = create("logs");
	public static final TagKey<Item> LEAVES = create("leaves");
	public static final TagKey<Item> SAPLINGS = create("saplings");
	public static final TagKey<Item> BOATS = create("boats");
	public static final TagKey<Item> FISHES = create("fishes");

	private ItemTags() {
	}

	private static TagKey<Item> create(String name) {
		return TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
	}
}
