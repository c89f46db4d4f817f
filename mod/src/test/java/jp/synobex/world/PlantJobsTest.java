/*
 * Exercises the mod's plant blocks in the shared test level. Each test places a plant directly or
 * through a player's item use, then ticks the level, random-ticks one block, or breaks or uses it,
 * and checks the block states, light and drops that result. Each test that places blocks works in
 * its own x column (2000, 2010 … 2120) and clears a box around it afterwards. The helpers imported
 * from WorldTestKit all act on the same level held in the static field, which load fills before
 * any test runs.
 */
package jp.synobex.world;

import static jp.synobex.world.WorldTestKit.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlantStateProperties;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.AncientSeedCrop;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.BerryBushBlock;
import jp.synobex.server.block.plant.obj.CattailPlant;
import jp.synobex.server.block.plant.obj.enums.AncientSeedType;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The plant jobs, each from its block or item in the test level. */
class PlantJobsTest {
	/**
	 * Shared by every test and set only once, so any global state a test changes, such as the day
	 * time, must be put back by that test.
	 */
	static ServerLevel level;

	@BeforeAll
	static void load() {
		level = level();
	}

	private static void tick(int n) {
		// One full level tick per step; the fungus tests tick once after changing time or light
		// before they read the plant's state.
		for (int i = 0; i < n; i++) level.tick();
	}

	private static boolean glowing(BlockPos pos) {
		// Reads the GLOWING property; getValue throws if the block at pos lacks it, so this also
		// fails when the plant is gone.
		return level.getBlockState(pos).getValue(NWPlantStateProperties.GLOWING);
	}

	@Test
	void glowingFungusSwitchesItsGlowWithTheLight() {
		BlockPos pos = new BlockPos(2000, 70, 0);
		set(pos.below(), Blocks.STONE);
		set(pos, NWPlants.GHOST_FUNGUS.get());
		// Saved so the finally block can put the clock back for the tests that follow, even when
		// an assertion fails.
		long time = level.getDayTime();
		try {
			// 6000 is noon in the day cycle, when the open sky gives full light 15.
			level.setDayTime(6000);
			tick(1);
			assertFalse(glowing(pos), "daylight 15 keeps it dark");
			// 18000 is midnight, so the sky adds nothing and, with no lamp nearby, the fungus sees
			// too little light and glows.
			level.setDayTime(18000);
			tick(1);
			assertTrue(glowing(pos), "at night only block light counts");
			// A glowing fungus is expected to emit light level 8.
			assertEquals(8, level.getBlockState(pos).getLightEmission());
		} finally {
			level.setDayTime(time);
			clear(pos, 1);
		}
	}

	@Test
	void fungusLightThresholdIsNine() {
		// Under a roof the sky gives 0, so block light from a lamp decides: 10 switches it off, 9 on.
		BlockPos pos = new BlockPos(2010, 70, 0);
		set(pos.below(), Blocks.STONE);
		set(pos.above(3), Blocks.STONE);
		set(pos, NWPlants.STYPTIC_FUNGUS.get());
		set(pos.east(5), Blocks.SEA_LANTERN);
		// The stone three blocks up hides the sky, so only the lantern counts: 15 at the lantern,
		// minus 5 blocks of distance, gives 10 at pos, which keeps the fungus dark.
		tick(1);
		assertFalse(glowing(pos), "block light 10");
		// Moving the lantern one block farther gives 15 − 6 = 9, low enough for the fungus to
		// glow.
		level.removeBlock(pos.east(5), false);
		set(pos.east(6), Blocks.SEA_LANTERN);
		tick(1);
		assertTrue(glowing(pos), "block light 9");
		// Radius 6 reaches both the lantern at east(6) and the roof at above(3).
		clear(pos, 6);
	}

	@Test
	void glowingCoralDiesOutOfWater() {
		BlockPos dry = new BlockPos(2020, 70, 0);
		BlockPos wet = dry.east(3);
		set(dry.below(), Blocks.STONE);
		set(wet.below(), Blocks.STONE);
		set(dry.west(2).below(), Blocks.STONE);
		set(dry, NWPlants.GLOWING_CORAL_LIME.get());
		// set places the default state, so WATERLOGGED is cleared explicitly to make this coral
		// stand dry.
		level.setBlock(dry, level.getBlockState(dry).setValue(BlockStateProperties.WATERLOGGED, false), Block.UPDATE_ALL);
		set(wet, NWPlants.GLOWING_CORAL_CYAN.get());
		// The coral block goes in through its item: the player stands over dry.west(2) looking
		// straight down and clicks the top face of the stone beneath it.
		useOn(player(dry.west(2), 90, 0), new ItemStack(NWPlants.GLOWING_CORAL_LIME_BLOCK.get()), dry.west(2).below(), Direction.UP);
		assertTrue(level.getBlockState(dry.west(2)).is(NWPlants.GLOWING_CORAL_LIME_BLOCK.get()));
		// After 101 ticks both dry pieces must have turned dead, while the coral at wet keeps its
		// default state and must still be alive and lit.
		tick(101);
		assertTrue(level.getBlockState(dry).is(NWPlants.DEAD_GLOWING_CORAL.get()));
		assertTrue(level.getBlockState(dry.west(2)).is(NWPlants.DEAD_GLOWING_CORAL_BLOCK.get()));
		assertTrue(level.getBlockState(wet).is(NWPlants.GLOWING_CORAL_CYAN.get()));
		assertTrue(level.getBlockState(wet).getLightEmission() > 0);
		// A box of radius 4 around dry.east() spans x from dry − 3 to dry + 5, which covers the
		// coral block at dry − 2 and the wet coral at dry + 3.
		clear(dry.east(), 4);
	}

	@Test
	void floatingLeavesArePlacedOnWaterAndStayOnlyThere() {
		BlockPos water = new BlockPos(2030, 62, 0);
		set(water, Blocks.WATER);
		ServerPlayer player = player(water.above(), 90, 0);
		// Found by its registry path among the mod's item entries; orElseThrow fails the test if
		// no such item is registered.
		ItemStack leaves = new ItemStack(NWItems.ITEMS.getEntries().stream()
				.filter(h -> h.getId().getPath().equals("floating_leaves")).findFirst().orElseThrow().get());
		player.setItemInHand(InteractionHand.MAIN_HAND, leaves);
		// The item's own use is called with no clicked block, so the placement onto the water
		// comes from the item itself rather than from useOn.
		leaves.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(level.getBlockState(water.above()).is(NWPlants.FLOATING_LEAVES.get()));
		// Algae five blocks above the water, with air beneath it, must not survive.
		assertFalse(NWPlants.ALGAE.get().defaultBlockState().canSurvive(level, water.above(5)), "not on air");
		// UPDATE_ALL sends neighbour updates, so the leaves above re-check their support and must
		// vanish once the water is stone.
		level.setBlock(water, Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		assertTrue(level.getBlockState(water.above()).isAir(), "gone once the water is");
		clear(water, 1);
	}

	@Test
	void doublePlantIsPlacedAndBrokenAsOne() {
		BlockPos ground = new BlockPos(2040, 70, 0);
		set(ground, Blocks.GRASS_BLOCK);
		ServerPlayer player = player(ground.above(), 90, 0);
		// Clicking the top face of the grass places the lower half at ground.above() and the upper
		// half one block higher.
		useOn(player, new ItemStack(NWPlants.AMERICAN_YEW.get()), ground, Direction.UP);
		assertEquals(DoubleBlockHalf.LOWER, level.getBlockState(ground.above()).getValue(DoublePlantBlock.HALF));
		assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(ground.above(2)).getValue(DoublePlantBlock.HALF));
		// Breaking only the upper half must take the lower half with it.
		breakBlock(player, ground.above(2));
		assertTrue(level.getBlockState(ground.above()).isAir());
		assertTrue(level.getBlockState(ground.above(2)).isAir());
		// Its result is ignored; the call discards the item entities within three blocks so they
		// can't turn up among another test's drops.
		drops(ground);
		clear(ground, 3);
	}

	@Test
	void triplePlantIsPlacedAndBrokenAsOne() {
		BlockPos ground = new BlockPos(2050, 70, 0);
		set(ground, Blocks.SAND);
		ServerPlayer player = player(ground.above(), 90, 0);
		useOn(player, new ItemStack(NWPlants.OMONGKOSONG.get()), ground, Direction.UP);
		assertEquals(TripleBlockPart.LOWER, level.getBlockState(ground.above()).getValue(BasicTripplePlant.PART));
		assertEquals(TripleBlockPart.MIDDLE, level.getBlockState(ground.above(2)).getValue(BasicTripplePlant.PART));
		assertEquals(TripleBlockPart.UPPER, level.getBlockState(ground.above(3)).getValue(BasicTripplePlant.PART));
		// Breaking the middle part must remove the parts above and below it as well.
		breakBlock(player, ground.above(2));
		for (int i = 1; i <= 3; i++) assertTrue(level.getBlockState(ground.above(i)).isAir(), "part " + i);
		drops(ground);
		clear(ground, 4);
	}

	@Test
	void plantSurvivalFollowsItsGroundList() {
		BlockPos pos = new BlockPos(2060, 70, 0);
		set(pos.below(), Blocks.STONE);
		// On bare stone the rose fails while the fungus survives, so each plant reads its own list
		// of allowed ground.
		assertFalse(NWPlants.ROSE.get().defaultBlockState().canSurvive(level, pos), "rose: dirt tag only");
		assertTrue(NWPlants.GHOST_FUNGUS.get().defaultBlockState().canSurvive(level, pos), "fungus: base stone");
		set(pos.below(), Blocks.GRAVEL);
		assertTrue(NWPlants.OMONGKOSONG.get().defaultBlockState().canSurvive(level, pos), "listed block");
		// The same plant on the same gravel fails as a MIDDLE part, because that part checks for
		// its lower part below rather than for ground.
		assertFalse(NWPlants.OMONGKOSONG.get().defaultBlockState().setValue(BasicTripplePlant.PART, TripleBlockPart.MIDDLE).canSurvive(level, pos), "middle needs its lower part");
		clear(pos, 1);
	}

	@Test
	void cattailStandsInWaterWithItsTopDry() {
		// The dirt is at y 61 and the water at 62, so the cattail's lower part sits in the water
		// and its upper part stands in air at 63.
		BlockPos ground = new BlockPos(2070, 61, 0);
		set(ground, Blocks.DIRT);
		set(ground.above(), Blocks.WATER);
		ServerPlayer player = player(ground.above(2), 90, 0);
		useOn(player, new ItemStack(NWPlants.RIVER_CATTAIL.get()), ground, Direction.UP);
		BlockState lower = level.getBlockState(ground.above());
		assertTrue(lower.is(NWPlants.RIVER_CATTAIL.get()));
		assertTrue(lower.getValue(CattailPlant.WATERLOGGED));
		// Placing the plant must leave the water a source block rather than replacing it.
		assertTrue(level.getFluidState(ground.above()).isSource());
		assertFalse(level.getBlockState(ground.above(2)).getValue(CattailPlant.WATERLOGGED));
		// Read from the default state alone; no block is placed.
		assertEquals(14, NWPlants.LUSH_CAVE_CATTAIL.get().defaultBlockState().getLightEmission());
		clear(ground, 3);
	}

	@Test
	void berryBushGrowsAndIsPicked() {
		BlockPos ground = new BlockPos(2080, 70, 0);
		set(ground, Blocks.GRASS_BLOCK);
		ServerPlayer player = player(ground.above(), 90, 0);
		useOn(player, new ItemStack(NWItems.BLUEBERRIES.get()), ground, Direction.UP);
		BlockPos bush = ground.above();
		assertEquals(0, level.getBlockState(bush).getValue(BerryBushBlock.AGE));
		// Up to 2000 random ticks, stopping at MAX_AGE, so a slow random draw doesn't fail the
		// test too early.
		for (int i = 0; i < 2000 && level.getBlockState(bush).getValue(BerryBushBlock.AGE) < BerryBushBlock.MAX_AGE; i++) {
			level.getBlockState(bush).randomTick(level, bush, level.random);
		}
		// The asserted 4 pins MAX_AGE at 4.
		assertEquals(4, level.getBlockState(bush).getValue(BerryBushBlock.AGE));
		assertFalse(level.getBlockState(bush).isRandomlyTicking(), "ripe bushes stop growing");
		// An empty-handed use on a ripe bush picks it.
		use(player, bush);
		List<ItemStack> picked = drops(bush);
		assertEquals(1, picked.size());
		assertTrue(picked.getFirst().is(NWItems.BLUEBERRIES.get()));
		assertTrue(picked.getFirst().getCount() >= 2 && picked.getFirst().getCount() <= 3);
		// Picking drops the bush back to age 1 instead of removing it.
		assertEquals(1, level.getBlockState(bush).getValue(BerryBushBlock.AGE));
		use(player, bush);
		assertTrue(drops(bush).isEmpty(), "nothing to pick below age 2");
		// bone meal feeds the bush until it is ripe, picking nothing
		ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 64);
		// With a stack of 64, each loop makes one bone-meal use; the loop stops once the bush is
		// ripe or after 32 uses.
		for (int i = 0; i < 32 && level.getBlockState(bush).getValue(BerryBushBlock.AGE) < BerryBushBlock.MAX_AGE; i++) useOn(player, boneMeal, bush, Direction.UP);
		assertEquals(BerryBushBlock.MAX_AGE, level.getBlockState(bush).getValue(BerryBushBlock.AGE));
		assertTrue(drops(bush).isEmpty());
		clear(ground, 1);
	}

	@Test
	void berryBushNeedsLightToGrow() {
		BlockPos ground = new BlockPos(2090, 70, 0);
		set(ground, Blocks.GRASS_BLOCK);
		set(ground.above(3), Blocks.STONE);
		set(ground.above(), NWPlants.RASPBERRY_BUSH.get());
		// The stone two blocks above the bush hides the sky, and after 200 random ticks the bush
		// must not have aged at all.
		for (int i = 0; i < 200; i++) level.getBlockState(ground.above()).randomTick(level, ground.above(), level.random);
		assertEquals(0, level.getBlockState(ground.above()).getValue(BerryBushBlock.AGE));
		clear(ground, 3);
	}

	@Test
	void ancientSeedCropGrowsIntoItsBush() {
		BlockPos ground = new BlockPos(2100, 70, 0);
		set(ground, Blocks.FARMLAND);
		ServerPlayer player = player(ground.above(), 90, 0);
		useOn(player, new ItemStack(NWItems.ANCIENT_SEEDS.get()), ground, Direction.UP);
		BlockPos crop = ground.above();
		BlockState planted = level.getBlockState(crop);
		assertTrue(planted.getBlock() instanceof AncientSeedCrop);
		// Read before growing, because full growth replaces the crop with a different block and
		// this property goes with it.
		AncientSeedType type = planted.getValue(AncientSeedCrop.ANCIENT_SEED_TYPE);
		AncientSeedCrop block = (AncientSeedCrop) planted.getBlock();
		// Grows the crop at most 20 times, stopping as soon as the block is no longer the crop.
		for (int i = 0; i < 20 && level.getBlockState(crop).getBlock() instanceof AncientSeedCrop; i++) {
			block.growCrops(level, crop, level.getBlockState(crop));
		}
		// Maps the seed type drawn at planting to the bush it must become; any other constant
		// falls to cry violet.
		Block bush = switch (type) {
			case CHOCOLATE_COSMOS -> NWPlants.CHOCOLATE_COSMOS.get();
			case RABBIT_BUSH -> NWPlants.RABBIT_BUSH.get();
			case RAINFALL_BUSH -> NWPlants.RAINFALL_BUSH.get();
			default -> NWPlants.CRY_VIOLET.get();
		};
		assertTrue(level.getBlockState(crop).is(bush), level.getBlockState(crop).toString());
		clear(ground, 1);
	}

	@Test
	void ancientSeedTypeIsOneOfTheFourAtRandom() {
		Set<AncientSeedType> seen = EnumSet.noneOf(AncientSeedType.class);
		// 400 draws must hit every constant of the enum at least once.
		for (int i = 0; i < 400; i++) seen.add(AncientSeedType.random());
		assertEquals(EnumSet.allOf(AncientSeedType.class), seen);
		// The crop's maximum age must equal the vanilla crop's.
		assertEquals(CropBlock.MAX_AGE, ((CropBlock) NWPlants.ANCIENT_SEED_CROP.get()).getMaxAge());
	}

	@Test
	void pottedPlantGivesItsPlantBack() {
		BlockPos pos = new BlockPos(2110, 70, 0);
		set(pos.below(), Blocks.STONE);
		set(pos, NWBlocks.POTTED_ROSE.get());
		assertEquals(NWPlants.ROSE.get(), ((FlowerPotBlock) NWBlocks.POTTED_ROSE.get()).getPotted());
		ServerPlayer player = player(pos, 90, 0);
		// An empty-handed use takes the plant out: an empty pot stays behind and the rose goes
		// into the inventory.
		use(player, pos);
		assertTrue(level.getBlockState(pos).is(Blocks.FLOWER_POT));
		assertTrue(player.getInventory().contains(new ItemStack(NWPlants.ROSE.get())));
		clear(pos, 1);
	}

	@Test
	void wallFungusHangsOnItsWall() {
		BlockPos wall = new BlockPos(2120, 70, 0);
		set(wall, Blocks.STONE);
		// Arguments are pitch 0 and yaw 90, so the player looks level toward negative x, at the
		// wall.
		ServerPlayer player = player(wall.east(3), 0, 90);
		// Clicking the wall's east face must give the wall form of the fungus, not the floor form.
		useOn(player, new ItemStack(NWPlants.GHOST_FUNGUS.get().asItem()), wall, Direction.EAST);
		BlockState placed = level.getBlockState(wall.east());
		assertTrue(placed.is(NWPlants.GHOST_FUNGUS_WALL.get()), placed.toString());
		// With the wall gone, the fungus beside it must not stay as the wall form.
		level.setBlock(wall, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		assertNotEquals(NWPlants.GHOST_FUNGUS_WALL.get(), level.getBlockState(wall.east()).getBlock());
		clear(wall, 2);
	}
}
