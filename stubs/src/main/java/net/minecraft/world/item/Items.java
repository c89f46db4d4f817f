// Stand-in for Minecraft's net.minecraft.world.item.Items: the host's items the mod names, registered under minecraft ids.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.Foods;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public class Items {
	public static final Item AIR = register("air", new Item.Properties());
	/**
	 * Barrier, ice and chain are plain items here, while Minecraft makes them block items of their
	 * blocks; since their ids are then taken, the loop below adds no block item for those blocks.
	 */
	public static final Item BARRIER = register("barrier", new Item.Properties());
	public static final Item BONE_MEAL = Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace("bone_meal"), new BoneMealItem(new Item.Properties()));
	public static final Item BOWL = register("bowl", new Item.Properties());
	public static final Item BROWN_DYE = register("brown_dye", new Item.Properties());
	/**
	 * A plain item, unlike Minecraft's bucket item; water bucket, egg, potion, dyes and ink sacs
	 * likewise lack Minecraft's item subclasses and their use behaviour.
	 */
	public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
	public static final Item CHAIN = register("chain", new Item.Properties());
	public static final Item CYAN_STAINED_GLASS = registerBlock("cyan_stained_glass", Blocks.CYAN_STAINED_GLASS);
	public static final Item DIAMOND = register("diamond", new Item.Properties());
	public static final Item EGG = register("egg", new Item.Properties().stacksTo(16));
	public static final Item EMERALD = register("emerald", new Item.Properties());
	public static final Item FEATHER = register("feather", new Item.Properties());
	public static final Item FLINT = register("flint", new Item.Properties());
	public static final Item GLISTERING_MELON_SLICE = register("glistering_melon_slice", new Item.Properties());
	public static final Item GLOW_INK_SAC = register("glow_ink_sac", new Item.Properties());
	public static final Item GOLDEN_APPLE = register("golden_apple", new Item.Properties().rarity(Rarity.RARE).food(Foods.GOLDEN_APPLE));
	public static final Item GOLDEN_CARROT = register("golden_carrot", new Item.Properties().food(Foods.GOLDEN_CARROT));
	public static final Item GOLD_INGOT = register("gold_ingot", new Item.Properties());
	public static final Item GUNPOWDER = register("gunpowder", new Item.Properties());
	public static final Item ICE = register("ice", new Item.Properties());
	public static final Item INK_SAC = register("ink_sac", new Item.Properties());
	public static final Item IRON_INGOT = register("iron_ingot", new Item.Properties());
	public static final Item IRON_NUGGET = register("iron_nugget", new Item.Properties());
	public static final Item MAGENTA_DYE = register("magenta_dye", new Item.Properties());
	public static final Item MOSS_BLOCK = registerBlock("moss_block", Blocks.MOSS_BLOCK);
	public static final Item NAUTILUS_SHELL = register("nautilus_shell", new Item.Properties());
	public static final Item NETHERITE_INGOT = register("netherite_ingot", new Item.Properties());
	public static final Item NETHERITE_UPGRADE_SMITHING_TEMPLATE = register("netherite_upgrade_smithing_template", new Item.Properties());
	public static final Item ORANGE_DYE = register("orange_dye", new Item.Properties());
	public static final Item PAINTING = register("painting", new Item.Properties());
	public static final Item PINK_DYE = register("pink_dye", new Item.Properties());
	public static final Item POISONOUS_POTATO = register("poisonous_potato", new Item.Properties().food(Foods.POISONOUS_POTATO));
	public static final Item POTION = register("potion", new Item.Properties().stacksTo(1));
	public static final Item PUFFERFISH = register("pufferfish", new Item.Properties().food(Foods.PUFFERFISH));
	public static final Item PURPLE_DYE = register("purple_dye", new Item.Properties());
	public static final Item QUARTZ = register("quartz", new Item.Properties());
	/**
	 * Redstone, string, sweet berries and wheat seeds place wire, tripwire, bush and crop blocks
	 * in Minecraft; here they are plain items.
	 */
	public static final Item REDSTONE = register("redstone", new Item.Properties());
	public static final Item RED_DYE = register("red_dye", new Item.Properties());
	public static final Item SAND = registerBlock("sand", Blocks.SAND);
	/**
	 * Minecraft's shears have 238 durability and a mining tool component; these only stack to one.
	 */
	public static final Item SHEARS = register("shears", new Item.Properties().stacksTo(1));
	public static final Item STICK = register("stick", new Item.Properties());
	public static final Item STRING = register("string", new Item.Properties());
	public static final Item SUGAR = register("sugar", new Item.Properties());
	public static final Item SWEET_BERRIES = register("sweet_berries", new Item.Properties().food(Foods.SWEET_BERRIES));
	public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
	public static final Item WHEAT = register("wheat", new Item.Properties());
	public static final Item WHEAT_SEEDS = register("wheat_seeds", new Item.Properties());
	public static final Item WHITE_DYE = register("white_dye", new Item.Properties());
	public static final Item YELLOW_DYE = register("yellow_dye", new Item.Properties());

	static {
		// The host gives every placeable vanilla block an item of the same id; do the same for the
		// vanilla blocks this stand-in has that got no item above (not wall or potted variants, fluids, air).
		for (Block block : List.copyOf(BuiltInRegistries.BLOCK.stream().toList())) {
			ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
			if (id == null || !id.getNamespace().equals("minecraft") || Item.BY_BLOCK.containsKey(block)) continue;
			String path = id.getPath();
			if (path.endsWith("air") || path.startsWith("potted_") || path.contains("wall_") || path.equals("water") || path.equals("lava") || path.equals("fire")) continue;
			if (BuiltInRegistries.ITEM.containsKey(id)) continue;
			registerBlock(path, block);
		}
	}

	private static Item register(String name, Item.Properties properties) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new Item(properties));
	}

	private static Item registerBlock(String name, Block block) {
		return Registry.register(BuiltInRegistries.ITEM, ResourceLocation.withDefaultNamespace(name), new BlockItem(block, new Item.Properties()));
	}
}
