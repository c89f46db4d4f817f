// Stand-in for Minecraft's net.minecraft.world.level.block.Blocks: the vanilla blocks the mod names, registered under minecraft: (properties are plain approximations).
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.level.block.state.BlockBehaviour.OffsetType;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;

public class Blocks {
	public static final Block AIR = register("air", new Block(Properties.of().replaceable().noCollission().noLootTable().air()));
	public static final Block STONE = register("stone", new Block(stone(MapColor.STONE, 1.5F, 6.0F)));
	public static final Block DIORITE = register("diorite", new Block(stone(MapColor.QUARTZ, 1.5F, 6.0F)));
	public static final Block CALCITE = register("calcite", new Block(stone(MapColor.TERRACOTTA_WHITE, 0.75F, 0.75F).sound(SoundType.CALCITE)));
	public static final Block DEEPSLATE = register("deepslate", new RotatedPillarBlock(stone(MapColor.DEEPSLATE, 3.0F, 6.0F).sound(SoundType.DEEPSLATE)));
	/**
	 * A plain Block here. Minecraft's grass block class spreads onto dirt and turns to dirt when
	 * covered.
	 */
	public static final Block GRASS_BLOCK = register("grass_block", new Block(Properties.of().mapColor(MapColor.GRASS).randomTicks().strength(0.6F).sound(SoundType.GRASS)));
	public static final Block DIRT = register("dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
	public static final Block COARSE_DIRT = register("coarse_dirt", new Block(Properties.of().mapColor(MapColor.DIRT).strength(0.5F).sound(SoundType.GRAVEL)));
	/**
	 * Plain Block, unlike Minecraft's spreading mycelium block class.
	 */
	public static final Block MYCELIUM = register("mycelium", new Block(Properties.of().mapColor(MapColor.COLOR_PURPLE).randomTicks().strength(0.6F).sound(SoundType.GRASS)));
	/**
	 * A full-height plain Block with no moisture property. Minecraft's farmland is 15 pixels tall
	 * and tracks moisture.
	 */
	public static final Block FARMLAND = register("farmland", new Block(Properties.of().mapColor(MapColor.DIRT).randomTicks().strength(0.6F).sound(SoundType.GRAVEL)));
	/**
	 * Full collision box as a plain Block. Minecraft's mud block has a 14-pixel collision box, so
	 * entities sink slightly.
	 */
	public static final Block MUD = register("mud", new Block(Properties.of().mapColor(MapColor.TERRACOTTA_CYAN).sound(SoundType.MUD)));
	public static final Block PACKED_MUD = register("packed_mud", new Block(Properties.of().mapColor(MapColor.DIRT).strength(1.0F, 3.0F).sound(SoundType.PACKED_MUD)));
	public static final Block CLAY = register("clay", new Block(Properties.of().mapColor(MapColor.CLAY).instrument(NoteBlockInstrument.FLUTE).strength(0.6F).sound(SoundType.GRAVEL)));
	public static final Block COBBLESTONE = register("cobblestone", new Block(stone(MapColor.STONE, 2.0F, 6.0F)));
	public static final Block OAK_PLANKS = register("oak_planks", new Block(wood(MapColor.WOOD).strength(2.0F, 3.0F)));
	/**
	 * Passes a null tree grower, where Minecraft gives the oak sapling the oak tree grower.
	 */
	public static final Block OAK_SAPLING = register("oak_sapling", new SaplingBlock(null, plant(MapColor.PLANT).randomTicks()));
	public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().mapColor(MapColor.WATER).replaceable().noCollission().strength(100.0F).pushReaction(PushReaction.DESTROY).noLootTable().liquid()));
	public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().mapColor(MapColor.FIRE).replaceable().noCollission().randomTicks().strength(100.0F).lightLevel(s -> 15).pushReaction(PushReaction.DESTROY).noLootTable().liquid()));
	public static final Block SAND = register("sand", new ColoredFallingBlock(new ColorRGBA(14406560), Properties.of().mapColor(MapColor.SAND).instrument(NoteBlockInstrument.SNARE).strength(0.5F).sound(SoundType.SAND)));
	public static final Block GRAVEL = register("gravel", new ColoredFallingBlock(new ColorRGBA(-8356741), Properties.of().mapColor(MapColor.STONE).instrument(NoteBlockInstrument.SNARE).strength(0.6F).sound(SoundType.GRAVEL)));
	/**
	 * One map colour for every axis. Minecraft's logs use one colour when the axis is Y and a
	 * second colour otherwise.
	 */
	public static final Block OAK_LOG = register("oak_log", log(MapColor.WOOD));
	public static final Block SPRUCE_LOG = register("spruce_log", log(MapColor.PODZOL));
	public static final Block BIRCH_LOG = register("birch_log", log(MapColor.SAND));
	public static final Block JUNGLE_LOG = register("jungle_log", log(MapColor.DIRT));
	public static final Block ACACIA_LOG = register("acacia_log", log(MapColor.COLOR_ORANGE));
	public static final Block CHERRY_LOG = register("cherry_log", log(MapColor.TERRACOTTA_WHITE));
	public static final Block DARK_OAK_LOG = register("dark_oak_log", log(MapColor.COLOR_BROWN));
	public static final Block MANGROVE_LOG = register("mangrove_log", log(MapColor.COLOR_RED));
	public static final Block STRIPPED_OAK_LOG = register("stripped_oak_log", log(MapColor.WOOD));
	public static final Block OAK_WOOD = register("oak_wood", log(MapColor.WOOD));
	public static final Block STRIPPED_OAK_WOOD = register("stripped_oak_wood", log(MapColor.WOOD));
	public static final Block OAK_LEAVES = register("oak_leaves", new LeavesBlock(Properties.of().mapColor(MapColor.PLANT).strength(0.2F).randomTicks().sound(SoundType.GRASS).noOcclusion().ignitedByLava().pushReaction(PushReaction.DESTROY)));
	public static final Block GLASS = register("glass", new TransparentBlock(Properties.of().instrument(NoteBlockInstrument.HAT).strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
	public static final Block CYAN_STAINED_GLASS = register("cyan_stained_glass", new TransparentBlock(Properties.of().mapColor(MapColor.COLOR_CYAN).instrument(NoteBlockInstrument.HAT).strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
	public static final Block SANDSTONE = register("sandstone", new Block(stone(MapColor.SAND, 0.8F, 0.8F)));
	public static final Block RED_SANDSTONE = register("red_sandstone", new Block(stone(MapColor.COLOR_ORANGE, 0.8F, 0.8F)));
	/**
	 * A plain Block without collision. Minecraft's cobweb block also slows entities inside it.
	 */
	public static final Block COBWEB = register("cobweb", new Block(Properties.of().mapColor(MapColor.WOOL).noCollission().requiresCorrectToolForDrops().strength(4.0F).pushReaction(PushReaction.DESTROY)));
	public static final Block SHORT_GRASS = register("short_grass", new TallGrassBlock(plant(MapColor.PLANT).replaceable().offsetType(OffsetType.XYZ)));
	public static final Block FERN = register("fern", new TallGrassBlock(plant(MapColor.PLANT).replaceable().offsetType(OffsetType.XYZ)));
	public static final Block POPPY = register("poppy", new FlowerBlock(plant(MapColor.PLANT).offsetType(OffsetType.XZ)));
	public static final Block ALLIUM = register("allium", new FlowerBlock(plant(MapColor.PLANT).offsetType(OffsetType.XZ)));
	public static final Block WHITE_WOOL = register("white_wool", new Block(Properties.of().mapColor(MapColor.SNOW).instrument(NoteBlockInstrument.GUITAR).strength(0.8F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block IRON_BLOCK = register("iron_block", new Block(Properties.of().mapColor(MapColor.METAL).instrument(NoteBlockInstrument.IRON_XYLOPHONE).requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL)));
	public static final Block BRICKS = register("bricks", new Block(stone(MapColor.COLOR_RED, 2.0F, 6.0F)));
	/**
	 * A plain Block with no block entity or inventory, unlike Minecraft's chest block.
	 */
	public static final Block CHEST = register("chest", new Block(wood(MapColor.WOOD).strength(2.5F)));
	public static final Block CRAFTING_TABLE = register("crafting_table", new CraftingTableBlock(wood(MapColor.WOOD).strength(2.5F)));
	public static final Block OAK_SIGN = register("oak_sign", new StandingSignBlock(WoodType.OAK, wood(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0F)));
	public static final Block OAK_DOOR = register("oak_door", new DoorBlock(BlockSetType.OAK, wood(MapColor.WOOD).strength(3.0F).noOcclusion().pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_WALL_SIGN = register("oak_wall_sign", new WallSignBlock(WoodType.OAK, wood(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0F).dropsLike(OAK_SIGN)));
	public static final Block OAK_HANGING_SIGN = register("oak_hanging_sign", new CeilingHangingSignBlock(WoodType.OAK, wood(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0F)));
	public static final Block OAK_WALL_HANGING_SIGN = register("oak_wall_hanging_sign", new WallHangingSignBlock(WoodType.OAK, wood(MapColor.WOOD).forceSolidOn().noCollission().strength(1.0F).dropsLike(OAK_HANGING_SIGN)));
	public static final Block OAK_PRESSURE_PLATE = register("oak_pressure_plate", new PressurePlateBlock(BlockSetType.OAK, wood(MapColor.WOOD).forceSolidOn().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY)));
	public static final Block STONE_BUTTON = register("stone_button", new ButtonBlock(BlockSetType.STONE, 20, Properties.of().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY)));
	public static final Block OAK_BUTTON = register("oak_button", new ButtonBlock(BlockSetType.OAK, 30, Properties.of().noCollission().strength(0.5F).pushReaction(PushReaction.DESTROY)));
	/**
	 * Plain Block here. Minecraft's ice block melts near light and leaves water when broken.
	 */
	public static final Block ICE = register("ice", new Block(Properties.of().mapColor(MapColor.ICE).friction(0.98F).randomTicks().strength(0.5F).sound(SoundType.GLASS).noOcclusion()));
	public static final Block PACKED_ICE = register("packed_ice", new Block(Properties.of().mapColor(MapColor.ICE).instrument(NoteBlockInstrument.CHIME).friction(0.98F).strength(0.5F).sound(SoundType.GLASS)));
	public static final Block BASALT = register("basalt", new RotatedPillarBlock(stone(MapColor.COLOR_BLACK, 1.25F, 4.2F).sound(SoundType.BASALT)));
	public static final Block POLISHED_BASALT = register("polished_basalt", new RotatedPillarBlock(stone(MapColor.COLOR_BLACK, 1.25F, 4.2F).sound(SoundType.BASALT)));
	public static final Block STONE_BRICKS = register("stone_bricks", new Block(stone(MapColor.STONE, 1.5F, 6.0F)));
	public static final Block CHISELED_STONE_BRICKS = register("chiseled_stone_bricks", new Block(stone(MapColor.STONE, 1.5F, 6.0F)));
	public static final Block IRON_BARS = register("iron_bars", new IronBarsBlock(Properties.of().requiresCorrectToolForDrops().strength(5.0F, 6.0F).sound(SoundType.METAL).noOcclusion()));
	public static final Block GLASS_PANE = register("glass_pane", new IronBarsBlock(Properties.of().instrument(NoteBlockInstrument.HAT).strength(0.3F).sound(SoundType.GLASS).noOcclusion()));
	/**
	 * Plain Block without the per-side attachment properties of Minecraft's vine block.
	 */
	public static final Block VINE = register("vine", new Block(plant(MapColor.PLANT).replaceable().randomTicks().strength(0.2F).sound(SoundType.VINE).ignitedByLava()));
	public static final Block OAK_TRAPDOOR = register("oak_trapdoor", new TrapDoorBlock(BlockSetType.OAK, wood(MapColor.WOOD).strength(3.0F).noOcclusion().isValidSpawn((s, l, p, t) -> false)));
	public static final Block FLOWER_POT = register("flower_pot", new FlowerPotBlock(AIR, Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
	public static final Block POTTED_ALLIUM = register("potted_allium", new FlowerPotBlock(ALLIUM, Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
	public static final Block POTTED_POPPY = register("potted_poppy", new FlowerPotBlock(POPPY, Properties.of().instabreak().noOcclusion().pushReaction(PushReaction.DESTROY)));
	/**
	 * Only a pillar here. Minecraft's hay block also reduces fall damage for entities landing on
	 * it.
	 */
	public static final Block HAY_BLOCK = register("hay_block", new RotatedPillarBlock(Properties.of().mapColor(MapColor.COLOR_YELLOW).instrument(NoteBlockInstrument.BANJO).strength(0.5F).sound(SoundType.GRASS)));
	/**
	 * Plain CarpetBlock with no dye colour. Minecraft uses its wool carpet class carrying white.
	 */
	public static final Block WHITE_CARPET = register("white_carpet", new CarpetBlock(Properties.of().mapColor(MapColor.SNOW).strength(0.1F).sound(SoundType.WOOL).ignitedByLava()));
	public static final Block TALL_GRASS = register("tall_grass", new DoublePlantBlock(plant(MapColor.PLANT).replaceable().offsetType(OffsetType.XZ)));
	public static final Block LARGE_FERN = register("large_fern", new DoublePlantBlock(plant(MapColor.PLANT).replaceable().offsetType(OffsetType.XZ)));
	public static final Block SMOOTH_STONE = register("smooth_stone", new Block(stone(MapColor.STONE, 2.0F, 6.0F)));
	public static final Block SEA_LANTERN = register("sea_lantern", new Block(Properties.of().mapColor(MapColor.QUARTZ).instrument(NoteBlockInstrument.HAT).strength(0.3F).sound(SoundType.GLASS).lightLevel(s -> 15)));
	/**
	 * Plain Block, with no harm on stepping. Minecraft's magma block damages entities standing on
	 * it.
	 */
	public static final Block MAGMA_BLOCK = register("magma_block", new Block(stone(MapColor.NETHER, 0.5F, 0.5F).lightLevel(s -> 3).randomTicks()));
	public static final Block DEAD_BRAIN_CORAL_BLOCK = register("dead_brain_coral_block", new Block(stone(MapColor.COLOR_GRAY, 1.5F, 6.0F)));
	public static final Block BRAIN_CORAL_BLOCK = register("brain_coral_block", new CoralBlock(DEAD_BRAIN_CORAL_BLOCK, stone(MapColor.COLOR_PINK, 1.5F, 6.0F).sound(SoundType.CORAL_BLOCK)));
	public static final Block DEAD_BRAIN_CORAL = register("dead_brain_coral", new BaseCoralPlantBlock(stone(MapColor.COLOR_GRAY, 0.0F, 0.0F).noCollission()));
	public static final Block BRAIN_CORAL = register("brain_coral", new CoralPlantBlock(DEAD_BRAIN_CORAL, Properties.of().mapColor(MapColor.COLOR_PINK).noCollission().instabreak().sound(SoundType.WET_GRASS).pushReaction(PushReaction.DESTROY)));
	public static final Block DEAD_BRAIN_CORAL_FAN = register("dead_brain_coral_fan", new BaseCoralFanBlock(stone(MapColor.COLOR_GRAY, 0.0F, 0.0F).noCollission()));
	public static final Block BRAIN_CORAL_FAN = register("brain_coral_fan", new CoralFanBlock(DEAD_BRAIN_CORAL_FAN, Properties.of().mapColor(MapColor.COLOR_PINK).noCollission().instabreak().sound(SoundType.WET_GRASS).pushReaction(PushReaction.DESTROY)));
	public static final Block SEA_PICKLE = register("sea_pickle", new SeaPickleBlock(Properties.of().mapColor(MapColor.COLOR_GREEN).lightLevel(s -> s.getValue(SeaPickleBlock.WATERLOGGED) ? 3 + 3 * s.getValue(SeaPickleBlock.PICKLES) : 0).sound(SoundType.SLIME_BLOCK).noOcclusion().pushReaction(PushReaction.DESTROY)));
	public static final Block CRIMSON_STEM = register("crimson_stem", new RotatedPillarBlock(wood(MapColor.CRIMSON_STEM).strength(2.0F).sound(SoundType.STEM)));
	public static final Block WARPED_STEM = register("warped_stem", new RotatedPillarBlock(wood(MapColor.WARPED_STEM).strength(2.0F).sound(SoundType.STEM)));
	/**
	 * A plain Block, where Minecraft uses its beehive block class with a block entity holding
	 * bees.
	 */
	public static final Block BEE_NEST = register("bee_nest", new Block(wood(MapColor.COLOR_YELLOW).strength(0.3F)));
	public static final Block MOSS_CARPET = register("moss_carpet", new CarpetBlock(Properties.of().mapColor(MapColor.COLOR_GREEN).strength(0.1F).sound(SoundType.MOSS_CARPET).pushReaction(PushReaction.DESTROY)));
	/**
	 * Plain Block here, not Minecraft's bone-mealable moss block class.
	 */
	public static final Block MOSS_BLOCK = register("moss_block", new Block(Properties.of().mapColor(MapColor.COLOR_GREEN).strength(0.1F).sound(SoundType.MOSS).pushReaction(PushReaction.DESTROY)));

	static {
		((FlowerPotBlock) FLOWER_POT).addPlant(BuiltInRegistries.BLOCK.getKey(ALLIUM), () -> POTTED_ALLIUM);
		((FlowerPotBlock) FLOWER_POT).addPlant(BuiltInRegistries.BLOCK.getKey(POPPY), () -> POTTED_POPPY);
	}

	private static Properties stone(MapColor color, float hardness, float resistance) {
		return Properties.of().mapColor(color).instrument(NoteBlockInstrument.BASEDRUM).requiresCorrectToolForDrops().strength(hardness, resistance);
	}

	private static Properties wood(MapColor color) {
		return Properties.of().mapColor(color).instrument(NoteBlockInstrument.BASS).sound(SoundType.WOOD).ignitedByLava();
	}

	private static Properties plant(MapColor color) {
		return Properties.of().mapColor(color).noCollission().instabreak().sound(SoundType.GRASS).pushReaction(PushReaction.DESTROY);
	}

	private static Block log(MapColor color) {
		return new RotatedPillarBlock(wood(color).strength(2.0F));
	}

	private static Block register(String id, Block block) {
		return Registry.register(BuiltInRegistries.BLOCK, id, block);
	}
}
