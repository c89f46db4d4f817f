/*
 * Checks block behaviour in a server level: fossil ore drops by depth, moss takes its form from
 * the face it is put on, the two gates open, close and break as a whole, glass passes sky light,
 * stone and wood sets join and place, and hollow logs and benches work. Each test places its
 * blocks with the WorldTestKit helpers at its own x from 3000 to 3100, acts as a player placing,
 * using or breaking them, and reads the resulting states, shapes, entities or drops; most end by
 * clearing their area. The level is fetched once for the whole class.
 */
package jp.synobex.world;

import static jp.synobex.world.WorldTestKit.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.AquaticGate_BEntity;
import jp.synobex.server.block.entity.geo.JurassicParkGate_BEntity;
import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;
import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;
import jp.synobex.server.block.obj.BenchBlock;
import jp.synobex.server.block.obj.FossilBlock;
import jp.synobex.server.block.obj.entityblock.AquaticGate;
import jp.synobex.server.block.obj.entityblock.JurassicParkGate;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.entity.other.SeatEntity;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The block jobs: fossil ore, moss, gates, glass, stone and wood sets, signs, hollow logs, benches. */
class BlockJobsTest {
	static ServerLevel level;

	@BeforeAll
	static void load() {
		level = level();
	}

	/**
	 * Breaks one fossil ore at (3000, y, 0) and returns the single drop that is not the ore block
	 * itself. placedByPlayer sets IS_FROM_CREATIVE, which the tests expect to turn an era fossil
	 * into the plain one.
	 */
	private static ItemStack fossilDropAt(int y, boolean placedByPlayer) {
		BlockPos pos = new BlockPos(3000, y, 0);
		BlockState state = NWBlocks.FOSSIL_ORE.get().defaultBlockState().setValue(FossilBlock.IS_FROM_CREATIVE, placedByPlayer);
		level.setBlock(pos, state, Block.UPDATE_ALL);
		// This first list is thrown away, so only the list taken after the break is checked.
		drops(pos);
		breakBlock(player(pos.above(), 90, 0), pos);
		List<ItemStack> dropped = drops(pos);
		assertTrue(level.getBlockState(pos).isAir());
		// Exactly one non-ore stack must drop; otherwise the message shows the whole list.
		assertEquals(1, dropped.stream().filter(s -> !s.is(NWBlocks.FOSSIL_ORE.get().asItem())).count(), dropped.toString());
		return dropped.stream().filter(s -> !s.is(NWBlocks.FOSSIL_ORE.get().asItem())).findFirst().orElseThrow();
	}

	@Test
	void fossilOreDropsTheFossilOfItsDepth() {
		assertTrue(fossilDropAt(20, false).is(Fossils.JURASSIC.getItem().get()));
		assertTrue(fossilDropAt(20, true).is(NWItems.FOSSIL.get()), "placed by a player: the plain fossil");
	}

	@Test
	void depthToEra() {
		// Each depth is checked on a fresh ore at the same x and z, so only y decides the era.
		assertTrue(fossilDropAt(-60, false).is(Fossils.CAMBRIAN.getItem().get()));
		assertTrue(fossilDropAt(-52, false).is(Fossils.CAMBRIAN.getItem().get()), "overlap: the older era wins");
		assertTrue(fossilDropAt(30, false).is(Fossils.CRETACEOUS.getItem().get()));
		assertTrue(fossilDropAt(90, false).is(Fossils.QUATERNARY.getItem().get()));
		assertTrue(fossilDropAt(150, false).is(Fossils.QUATERNARY.getItem().get()), "above every era: the youngest");
	}

	@Test
	void groveMossTakesTheFormOfTheFaceItIsPutOn() {
		BlockPos stone = new BlockPos(3010, 70, 0);
		set(stone, Blocks.STONE);
		// The face clicked picks the form: the top face gives a cover above, the bottom face a
		// hanging block below, a side face a wall block on that side; plain moss on the west face
		// gives the moss wall.
		useOn(player(stone.above(), 90, 0), new ItemStack(NWItems.GROVEMOSS.get()), stone, Direction.UP);
		assertTrue(level.getBlockState(stone.above()).is(NWBlocks.GROVE_MOSS_COVER.get()));
		useOn(player(stone.below(3), -90, 0), new ItemStack(NWItems.GROVEMOSS.get()), stone, Direction.DOWN);
		assertTrue(level.getBlockState(stone.below()).is(NWBlocks.GROVE_MOSS_HANGING.get()));
		useOn(player(stone.east(2).below(), 0, 90), new ItemStack(NWItems.GROVEMOSS.get()), stone, Direction.EAST);
		assertTrue(level.getBlockState(stone.east()).is(NWBlocks.GROVE_MOSS_WALL.get()));
		useOn(player(stone.west(2).below(), 0, -90), new ItemStack(NWItems.MOSS.get()), stone, Direction.WEST);
		assertTrue(level.getBlockState(stone.west()).is(NWBlocks.MOSS_WALL.get()));
		// Removing the stone with UPDATE_ALL sends neighbour updates, and each of the four moss
		// blocks must then be gone for lack of support.
		level.setBlock(stone, Blocks.AIR.defaultBlockState(), Block.UPDATE_ALL);
		for (Direction d : new Direction[] {Direction.UP, Direction.DOWN, Direction.EAST, Direction.WEST}) {
			assertTrue(level.getBlockState(stone.relative(d)).isAir(), "moss without its support: " + d);
		}
		clear(stone, 2);
	}

	@Test
	void parkGateOpensAndCloses() {
		BlockPos base = new BlockPos(3020, 70, 0);
		set(base.below(), Blocks.STONE);
		set(base.offset(-5, 3, 0), Blocks.STONE);
		ServerPlayer player = player(base.south(3), 0, 180);
		// Placed by clicking the top of the stone below, so the gate's main block lands at base;
		// the stone at (-5,3,0) must survive the later break.
		useOn(player, new ItemStack(NWBlocks.JP_GATE.get()), base.below(), Direction.UP);
		Block gate = NWBlocks.JP_GATE.get();
		assertInstanceOf(JurassicParkGate_BEntity.class, level.getBlockEntity(base));
		BlockPos part = base.offset(1, 2, 0);
		assertTrue(level.getBlockState(part).is(gate));
		// (1,2,0) is another cell of the gate; its state alone must give back base, and a click
		// there opens the gate just as a click on base closes it.
		assertEquals(base, JurassicParkGate.tryFindMainFromState(level.getBlockState(part), part));
		use(player, part);
		assertTrue(level.getBlockState(base).getValue(JurassicParkGate.OPEN));
		assertTrue(level.getBlockState(part).getShape(level, part, CollisionContext.empty()).isEmpty(), "open: walk through");
		use(player, base);
		assertFalse(level.getBlockState(base).getValue(JurassicParkGate.OPEN));
		assertFalse(level.getBlockState(part).getShape(level, part, CollisionContext.empty()).isEmpty());
		// POWERED is set straight on the state, without any redstone, to check that a hand click
		// then leaves OPEN unchanged.
		level.setBlock(base, level.getBlockState(base).setValue(JurassicParkGate.POWERED, true), Block.UPDATE_ALL);
		use(player, base);
		assertFalse(level.getBlockState(base).getValue(JurassicParkGate.OPEN), "powered gates ignore hands");
		// Breaking one side cell must clear base as well.
		breakBlock(player, part);
		assertTrue(level.getBlockState(base).isAir());
		assertTrue(level.getBlockState(part).isAir());
		assertTrue(level.getBlockState(base.offset(-5, 3, 0)).is(Blocks.STONE), "a block beside the gate stays");
		drops(base);
		// a block in one of its cells: nothing is placed and the gate is given back
		set(part, Blocks.STONE);
		useOn(player, new ItemStack(NWBlocks.JP_GATE.get()), base.below(), Direction.UP);
		assertTrue(level.getBlockState(base).isAir());
		assertTrue(drops(base).stream().anyMatch(stack -> stack.is(gate.asItem())));
		clear(base.above(4), 6);
	}

	@Test
	void aquaticGateOpensAndCloses() {
		BlockPos base = new BlockPos(3100, 70, 0);
		set(base.below(), Blocks.STONE);
		ServerPlayer player = player(base.east(3), 0, 90);
		useOn(player, new ItemStack(NWBlocks.AQUATIC_GATE.get()), base.below(), Direction.UP);
		Block gate = NWBlocks.AQUATIC_GATE.get();
		assertInstanceOf(AquaticGate_BEntity.class, level.getBlockEntity(base));
		BlockPos wall = base.offset(0, 3, 2);
		assertTrue(level.getBlockState(wall).is(gate), "the wall stands around the base");
		// 723 gate cells inside the 5 by 30 by 27 box that gateBlocks scans around base.
		assertEquals(723, gateBlocks(base));
		// a click on a pillar's top opens the whole gate: its wall goes; one on the far slab closes it again
		use(player, base.offset(1, 20, 9));
		assertTrue(level.getBlockState(base).getValue(AquaticGate.OPEN));
		assertTrue(level.getBlockState(wall).isAir(), "open: swim through");
		use(player, base.offset(-2, 15, -13));
		assertFalse(level.getBlockState(base).getValue(AquaticGate.OPEN));
		// Back to 723 after closing: the wall that opening removed is built again in full.
		assertEquals(723, gateBlocks(base));
		// (1,0,9), at the foot of the pillar clicked earlier; a count of 0 means no gate cell is
		// left anywhere in the box.
		breakBlock(player, base.offset(1, 0, 9));
		assertEquals(0, gateBlocks(base), "breaking a part removes the whole gate");
		drops(base.offset(1, 0, 9));
	}

	/**
	 * Counts aquatic gate blocks in the inclusive box x -2..2, y 0..29, z -13..13 around base, 5 *
	 * 30 * 27 = 4050 positions; cells outside this box are not counted.
	 */
	static long gateBlocks(BlockPos base) {
		return BlockPos.betweenClosedStream(base.offset(-2, 0, -13), base.offset(2, 29, 13)).filter(p -> level.getBlockState(p).is(NWBlocks.AQUATIC_GATE.get())).count();
	}

	@Test
	void glassLetsTheSkyThrough() {
		BlockPos pos = new BlockPos(3030, 70, 0);
		set(pos.above(2), NWBlocks.HOLOGLASS.get());
		set(pos.above(3), NWBlocks.CLEAR_GLASS.get());
		assertEquals(15, level.getBrightness(LightLayer.SKY, pos));
		assertFalse(NWBlocks.CLEAR_GLASS.get().defaultBlockState().canOcclude());
		ServerPlayer player = player(pos.east(3), 0, 90);
		set(pos.east(), Blocks.STONE);
		// The door goes on the stone's top, so its lower half is at door and its upper half one
		// above.
		useOn(player, new ItemStack(NWBlocks.HOLOGLASS_DOOR.get()), pos.east(), Direction.UP);
		BlockPos door = pos.east().above();
		assertEquals(DoubleBlockHalf.UPPER, level.getBlockState(door.above()).getValue(DoorBlock.HALF));
		use(player, door);
		assertTrue(level.getBlockState(door).getValue(DoorBlock.OPEN) && level.getBlockState(door.above()).getValue(DoorBlock.OPEN), "hologlass opens by hand");
		clear(pos.above(), 3);
	}

	@Test
	void stoneSetSlabsDoubleAndWallsConnect() {
		BlockPos ground = new BlockPos(3040, 70, 0);
		set(ground, Blocks.STONE);
		ServerPlayer player = player(ground.above(), 90, 0);
		// One stack of two slabs serves both placements: the second click, on the bottom slab's
		// top face, merges it into a double slab in the same cell.
		ItemStack slabs = new ItemStack(NWBlocks.DOLERITE.SLAB.get(), 2);
		useOn(player, slabs, ground, Direction.UP);
		assertEquals(SlabType.BOTTOM, level.getBlockState(ground.above()).getValue(SlabBlock.TYPE));
		useOn(player, slabs, ground.above(), Direction.UP);
		assertEquals(SlabType.DOUBLE, level.getBlockState(ground.above()).getValue(SlabBlock.TYPE));
		set(ground.east(), Blocks.STONE);
		set(ground.east(2), Blocks.STONE);
		// Two walls side by side at x+1 and x+2; the first must show a connection on its east
		// side.
		useOn(player, new ItemStack(NWBlocks.BASALT_BRICKS.WALL.get()), ground.east(), Direction.UP);
		useOn(player, new ItemStack(NWBlocks.BASALT_BRICKS.WALL.get()), ground.east(2), Direction.UP);
		// Walls join through the #minecraft:walls tag that the mod ships.
		assertNotEquals(WallSide.NONE, level.getBlockState(ground.east().above()).getValue(WallBlock.EAST_WALL));
		// Clicking the east face of the second wall puts the stairs one further east, at x+3.
		useOn(player, new ItemStack(NWBlocks.BASALT_BRICKS.STAIRS.get()), ground.east(2).above(), Direction.EAST);
		assertTrue(level.getBlockState(ground.east(3).above()).is(NWBlocks.BASALT_BRICKS.STAIRS.get()));
		clear(ground, 3);
	}

	@Test
	void woodSetFencesConnectGatesOpenAndSignsGetTheirBlockEntities() {
		BlockPos ground = new BlockPos(3050, 70, 0);
		// Four stone blocks in a row along x hold a fence, a second fence, a fence gate and a sign
		// on their tops.
		for (int x = 0; x < 4; x++) set(ground.east(x), Blocks.STONE);
		ServerPlayer player = player(ground.above().south(2), 0, 180);
		useOn(player, new ItemStack(NWBlocks.SEQUOIA.FENCE.get()), ground, Direction.UP);
		useOn(player, new ItemStack(NWBlocks.SEQUOIA.FENCE.get()), ground.east(), Direction.UP);
		assertTrue(level.getBlockState(ground.above()).getValue(FenceBlock.EAST), "fences join");
		useOn(player, new ItemStack(NWBlocks.SEQUOIA.FENCE_GATE.get()), ground.east(2), Direction.UP);
		use(player, ground.east(2).above());
		assertTrue(level.getBlockState(ground.east(2).above()).getValue(FenceGateBlock.OPEN));
		// The gate's wood type must be the very instance the Sequoia set holds.
		assertSame(NWBlocks.SEQUOIA.getWoodType(), ((FenceGateBlock) NWBlocks.SEQUOIA.FENCE_GATE.get()).type());
		useOn(player, new ItemStack(NWBlocks.BAOBAB.SIGN_ITEM.get()), ground.east(3), Direction.UP);
		assertInstanceOf(NWSignBlockEntity.class, level.getBlockEntity(ground.east(3).above()));
		assertSame(NWBlockEntities.SIGN.get(), level.getBlockEntity(ground.east(3).above()).getType());
		// Clicking the underside of the second stone hangs the sign below it; isValid checks that
		// the hanging sign block entity type accepts that block state.
		useOn(player, new ItemStack(NWBlocks.GUANACASTE.HANGING_SIGN_ITEM.get()), ground.east(), Direction.DOWN);
		assertInstanceOf(NWHangingSignBlockEntity.class, level.getBlockEntity(ground.east().below()));
		assertTrue(NWBlockEntities.HANGING_SIGN.get().isValid(level.getBlockState(ground.east().below())));
		clear(ground, 4);
	}

	@Test
	void hollowLogIsOpenAlongItsAxis() {
		BlockPos ground = new BlockPos(3060, 70, 0);
		set(ground, Blocks.STONE);
		useOn(player(ground.east(3), 0, 90), new ItemStack(NWBlocks.HOLLOW_OAK_LOG.get()), ground, Direction.EAST);
		BlockState log = level.getBlockState(ground.east());
		assertEquals(Direction.Axis.X, log.getValue(RotatedPillarBlock.AXIS));
		// hole is a thin bar along z through the centre; the tunnel box below is the same bar
		// along x.
		AABB hole = new AABB(0.4, 0.4, 0, 0.6, 0.6, 1);
		// Along x nothing of the shape touches the centre bar, while along z the bar hits a wall
		// of the log, so the log is open only along its axis.
		assertTrue(log.getShape(level, ground.east(), CollisionContext.empty()).toAabbs().stream().noneMatch(b -> b.intersects(new AABB(0, 0.4, 0.4, 1, 0.6, 0.6))), "a tunnel along x");
		assertFalse(log.getShape(level, ground.east(), CollisionContext.empty()).toAabbs().stream().noneMatch(b -> b.intersects(hole)));
		assertTrue(NWBlocks.SEQUOIA.HOLLOW_LOG.get() instanceof RotatedPillarBlock);
		clear(ground, 2);
	}

	@Test
	void benchSeatsThePlayerAndDropsTheSeatWhenBroken() {
		BlockPos pos = new BlockPos(3070, 70, 0);
		set(pos.below(), Blocks.STONE);
		// Unlike the other tests this one uses a joined client player, which is let go before the
		// drops and the area are cleared.
		ServerPlayer player = TestHost.joinClient("tester", pos.south(2).above());
		// Yaw 180 makes the player face north before placing the bench.
		player.setYRot(180);
		useOn(player, new ItemStack(NWBlocks.BENCH_OAK_LOG.get()), pos.below(), Direction.UP);
		assertTrue(level.getBlockState(pos).getBlock() instanceof BenchBlock);
		use(player, pos);
		assertInstanceOf(SeatEntity.class, player.getVehicle());
		breakBlock(player, pos);
		// Either the player has been dismounted or the seat it rode is removed; every SeatEntity
		// within 2 blocks of the bench must be removed too.
		assertTrue(player.getVehicle() == null || player.getVehicle().isRemoved());
		assertTrue(level.getEntitiesOfClass(SeatEntity.class, new AABB(pos).inflate(2)).stream().allMatch(SeatEntity::isRemoved));
		TestHost.leaveClient(player);
		drops(pos);
		clear(pos, 1);
	}
}
