// Stand-in for Minecraft's net.minecraft.tags.BlockTags: the vanilla block tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

/**
 * Only a subset of Minecraft's block tags is declared here, so a vanilla tag left off this list
 * does not compile against the stub.
 */
public final class BlockTags {
	public static final TagKey<Block> BASE_STONE_OVERWORLD = create("base_stone_overworld");
	public static final TagKey<Block> BEACON_BASE_BLOCKS = create("beacon_base_blocks");
	public static final TagKey<Block> BEE_GROWABLES = create("bee_growables");
	public static final TagKey<Block> CEILING_HANGING_SIGNS = create("ceiling_hanging_signs");
	public static final TagKey<Block> CLIMBABLE = create("climbable");
	public static final TagKey<Block> DEEPSLATE_ORE_REPLACEABLES = create("deepslate_ore_replaceables");
	public static final TagKey<Block> DIRT = create("dirt");
	public static final TagKey<Block> DOORS = create("doors");
	public static final TagKey<Block> FENCES = create("fences");
	public static final TagKey<Block> FENCE_GATES = create("fence_gates");
	public static final TagKey<Block> FLOWER_POTS = create("flower_pots");
	public static final TagKey<Block> LEAVES = create("leaves");
	public static final TagKey<Block> LOGS = create("logs");
	public static final TagKey<Block> LOGS_THAT_BURN = create("logs_that_burn");
	public static final TagKey<Block> MINEABLE_WITH_AXE = create("mineable/axe");
	public static final TagKey<Block> MINEABLE_WITH_HOE = create("mineable/hoe");
	public static final TagKey<Block> MINEABLE_WITH_PICKAXE = create("mineable/pickaxe");
	public static final TagKey<Block> MINEABLE_WITH_SHOVEL = create("mineable/shovel");
	public static final TagKey<Block> MOSS_REPLACEABLE = create("moss_replaceable");
	public static final TagKey<Block> NEEDS_IRON_TOOL = create("needs_iron_tool");
	public static final TagKey<Block> NEEDS_STONE_TOOL = create("needs_stone_tool");
	public static final TagKey<Block> NEEDS_DIAMOND_TOOL = create("needs_diamond_tool");
	public static final TagKey<Block> PLANKS = create("planks");
	public static final TagKey<Block> REPLACEABLE_BY_TREES = create("replaceable_by_trees");
	public static final TagKey<Block> REPLACEABLE = create("replaceable");
	public static final TagKey<Block> SAND = create("sand");
	public static final TagKey<Block> SMALL_FLOWERS = create("small_flowers");
	public static final TagKey<Block> FLOWERS = create("flowers");
	public static final TagKey<Block> STAIRS = create("stairs");
	public static final TagKey<Block> SLABS = create("slabs");
	public static final TagKey<Block> STANDING_SIGNS = create("standing_signs");
	public static final TagKey<Block> STONE_ORE_REPLACEABLES = create("stone_ore_replaceables");
	public static final TagKey<Block> TALL_FLOWERS = create("tall_flowers");
	public static final TagKey<Block> UNDERWATER_BONEMEALS = create("underwater_bonemeals");
	public static final TagKey<Block> WALLS = create("walls");
	public static final TagKey<Block> WALL_HANGING_SIGNS = create("wall_hanging_signs");
	public static final TagKey<Block> WALL_SIGNS = create("wall_signs");
	public static final TagKey<Block> WOODEN_BUTTONS = create("wooden_buttons");
	public static final TagKey<Block> WOODEN_DOORS = create("wooden_doors");
	public static final TagKey<Block> WOODEN_SLABS = create("wooden_slabs");
	public static final TagKey<Block> WOODEN_STAIRS = create("wooden_stairs");
	public static final TagKey<Block> WOODEN_FENCES = create("wooden_fences");
	public static final TagKey<Block> WOODEN_PRESSURE_PLATES = create("wooden_pressure_plates");
	public static final TagKey<Block> WOODEN_TRAPDOORS = create("wooden_trapdoors");
	public static final TagKey<Block> WOOL = create("wool");
	public static final TagKey<Block> WOOL_CARPETS = create("wool_carpets");
	public static final TagKey<Block> CORALS = create("corals");
	public static final TagKey<Block> CORAL_BLOCKS = create("coral_blocks");
	public static final TagKey<Block> WALL_CORALS = create("wall_corals");
	public static final TagKey<Block> ICE = create("ice");
	public static final TagKey<Block> SNOW = create("snow");

	private BlockTags() {
	}

	private static TagKey<Block> create(String name) {
		return TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace(name));
	}
}
