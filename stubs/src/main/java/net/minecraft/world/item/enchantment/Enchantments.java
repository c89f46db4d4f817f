// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantments: keys of the host's enchantments the mod names, and their bootstrap.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public class Enchantments {
	public static final ResourceKey<Enchantment> FORTUNE = key("fortune");
	public static final ResourceKey<Enchantment> FIRE_ASPECT = key("fire_aspect");
	public static final ResourceKey<Enchantment> SILK_TOUCH = key("silk_touch");

	/** Registers the host enchantments above for a data run (supported items from the enchantable tags, empty when absent). */
	public static void bootstrap(BootstrapContext<Enchantment> context) {
		HolderGetter<Item> items = context.lookup(Registries.ITEM);
		HolderSet<Item> mining = tag(items, "enchantable/mining");
		HolderSet<Item> fireAspect = tag(items, "enchantable/fire_aspect");
		// Only three enchantments are registered here, with no exclusive sets or effects;
		// Minecraft's bootstrap registers every vanilla enchantment with both.
		register(context, FORTUNE, Enchantment.definition(mining, 2, 3, new Enchantment.Cost(15, 9), new Enchantment.Cost(65, 9), 4, EquipmentSlotGroup.MAINHAND));
		register(context, SILK_TOUCH, Enchantment.definition(mining, 1, 1, new Enchantment.Cost(15, 0), new Enchantment.Cost(65, 0), 8, EquipmentSlotGroup.MAINHAND));
		register(context, FIRE_ASPECT, Enchantment.definition(fireAspect, 2, 2, new Enchantment.Cost(10, 20), new Enchantment.Cost(60, 20), 4, EquipmentSlotGroup.MAINHAND));
	}

	private static HolderSet<Item> tag(HolderGetter<Item> items, String path) {
		// A missing tag gives an empty set here, where Minecraft's bootstrap uses getOrThrow and
		// fails.
		return items.get(TagKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(path))).<HolderSet<Item>>map(s -> s).orElse(HolderSet.empty());
	}

	private static void register(BootstrapContext<Enchantment> context, ResourceKey<Enchantment> key, Enchantment.EnchantmentDefinition definition) {
		context.register(key, Enchantment.enchantment(definition).build(key.location()));
	}

	private static ResourceKey<Enchantment> key(String name) {
		return ResourceKey.create(Registries.ENCHANTMENT, ResourceLocation.withDefaultNamespace(name));
	}
}
