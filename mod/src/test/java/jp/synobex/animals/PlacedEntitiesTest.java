/*
 * Exercises mod entities and blocks placed in the world: boats and chest boats used from items,
 * bench seats, signs hung on walls and changed by payloads or use, a plushie block entity synced
 * to a joined client, and bone-sync payloads that move an animal's parts. Each test works at its
 * own x, from 4000 to 4400, so their blocks and entities stay apart, and most remove what they
 * spawned. The static helpers build players, use contexts and stone floors or walls; near then
 * finds what an item use created.
 */
package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.entity.living.AnimalEntityPart;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.NWChestBoatEntity;
import jp.synobex.server.entity.other.SeatEntity;
import jp.synobex.server.entity.other.sign.NWArrowSign;
import jp.synobex.server.entity.other.sign.NWAttractionSignEntity;
import jp.synobex.server.entity.other.sign.NWMuralSignEntity;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;
import jp.synobex.server.event.payload.block.UpdatePlushie;
import jp.synobex.server.event.payload.entity.RecordEntityBoneSync;
import jp.synobex.server.item.NWItems;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Boats, bench seats, signs hung as entities, plushies, bone sync. */
class PlacedEntitiesTest {
	/**
	 * Shared by every test; set once in load after TestHost has loaded.
	 */
	static ServerLevel level;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
		// The one-block box of pos, grown by 6 on every side (13 blocks across), filtered to
		// instances of type and cast; the null excludes no entity.
		return level.getEntities(null, new AABB(pos).inflate(6), type::isInstance).stream().map(type::cast).toList();
	}

	static ServerPlayer player(BlockPos pos, float xRot) {
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		// Centred on the block's x and z, with yaw 0 and the given pitch; a pitch of 90 looks
		// straight down.
		player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, xRot);
		return player;
	}

	static UseOnContext click(ServerPlayer player, ItemStack stack, BlockPos pos, Direction face) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// Aims at the middle of face on pos: the block centre shifted half a block toward face,
		// e.g. SOUTH on (x,y,z) hits (x+0.5, y+0.5, z+1); false marks the hit as not inside the
		// block.
		return new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos).relative(face, 0.5), face, pos, false));
	}

	static void wall(BlockPos from, BlockPos to) {
		// Both corners are included, and flag 3 notifies neighbours and clients of each stone
		// block.
		BlockPos.betweenClosedStream(from, to).forEach(p -> level.setBlock(p, Blocks.STONE.defaultBlockState(), 3));
	}

	@Test
	void boatsArePlacedWithTheirWoodAndKeepIt() {
		BlockPos pos = new BlockPos(4000, 100, 4000);
		// A 5 by 5 stone floor one block below pos gives the player, who looks straight down, a
		// surface to place the boat on.
		wall(pos.offset(-2, -1, -2), pos.offset(2, -1, 2));
		ServerPlayer player = player(pos, 90);
		player.setItemInHand(InteractionHand.MAIN_HAND, NWItems.BAOBAB_BOAT.toStack());
		player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
		NWBoatEntity boat = near(NWBoatEntity.class, pos).getFirst();
		assertEquals(NWBoatEntity.ModType.BAOBAB, boat.getNWBoatEntityType());
		// The single boat in the stack is used up, leaving the hand empty.
		assertTrue(player.getMainHandItem().isEmpty());
		assertEquals(NWItems.BAOBAB_BOAT.get(), boat.getDropItem());
		// A fresh entity of the same type loaded from the saved tag proves the wood type is stored
		// in the tag, not only set at placement.
		NWBoatEntity loaded = NWBoatEntity.class.cast(boat.getType().create(level));
		loaded.load(boat.saveWithoutId(new CompoundTag()));
		assertEquals(NWBoatEntity.ModType.BAOBAB, loaded.getNWBoatEntityType());
		// Removed so that later searches around pos do not find this boat.
		boat.discard();

		player.setItemInHand(InteractionHand.MAIN_HAND, NWItems.SEQUOIA_CHEST_BOAT.toStack());
		player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
		NWChestBoatEntity chestBoat = near(NWChestBoatEntity.class, pos).getFirst();
		// Five wheat in slot 0 must come through the save and load round trip with their count.
		chestBoat.setItem(0, new ItemStack(Items.WHEAT, 5));
		NWChestBoatEntity copy = NWChestBoatEntity.class.cast(chestBoat.getType().create(level));
		copy.load(chestBoat.saveWithoutId(new CompoundTag()));
		assertEquals(NWBoatEntity.ModType.SEQUOIA, copy.getNWBoatEntityType());
		assertEquals(5, copy.getItem(0).getCount());
		assertEquals(NWItems.SEQUOIA_CHEST_BOAT.get(), copy.getDropItem());
		chestBoat.discard();
	}

	@Test
	void benchSeatsTwoAndFreesItsSeat() {
		BlockPos pos = new BlockPos(4100, 100, 4000);
		level.setBlock(pos, NWBlocks.BENCH_OAK_LOG.get().defaultBlockState(), 3);
		BlockState bench = level.getBlockState(pos);
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false);
		// Three players on the north, south and east neighbours use the bench's top in turn; the
		// first two must get different seats and the third none.
		ServerPlayer first = player(pos.north(), 0);
		ServerPlayer second = player(pos.south(), 0);
		ServerPlayer third = player(pos.east(), 0);
		first.gameMode.useItemOn(first, level, first.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
		second.gameMode.useItemOn(second, level, second.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
		third.gameMode.useItemOn(third, level, third.getMainHandItem(), InteractionHand.MAIN_HAND, hit);
		assertInstanceOf(SeatEntity.class, first.getVehicle());
		assertInstanceOf(SeatEntity.class, second.getVehicle());
		assertNotEquals(first.getVehicle(), second.getVehicle());
		assertFalse(third.isPassenger());

		SeatEntity seat = (SeatEntity) first.getVehicle();
		// After the first rider leaves, one level tick must remove its seat entity; the second
		// rider's seat gets the same tick but no assertion.
		first.stopRiding();
		level.tick();
		assertTrue(seat.isRemoved());
		second.stopRiding();
		level.tick();
	}

	@Test
	void signsHangOnWallsAndChange() {
		BlockPos pos = new BlockPos(4200, 100, 4000);
		// A stone wall 13 blocks wide and 7 high in the plane z = 4000; the player stands three
		// blocks south of it.
		wall(pos.offset(-6, 0, 0), pos.offset(6, 6, 0));
		ServerPlayer player = player(pos.south(3), 0);

		// paddock sign, changed by UpdatePaddockSign
		NWItems.PADDOCK_SIGN.get().useOn(click(player, NWItems.PADDOCK_SIGN.toStack(), pos.offset(-4, 1, 0), Direction.SOUTH));
		NWPaddockSignEntity paddock = near(NWPaddockSignEntity.class, pos.offset(-4, 1, 0)).getFirst();
		// A client joined two blocks south of the sign sends both updates, and island 3 and the
		// facility flag must show in the server entity's synced data.
		ServerPlayer editor = TestHost.joinClient("editor", pos.offset(-4, 1, 2));
		PacketDistributor.sendToServer(new UpdatePaddockSign(level.dimension().location(), paddock.getId(), "island", "3"));
		PacketDistributor.sendToServer(new UpdatePaddockSign(level.dimension().location(), paddock.getId(), "type", "facility"));
		TestHost.leaveClient(editor);
		assertEquals(3, paddock.getEntityData().get(NWPaddockSignEntity.ISLAND_ID));
		assertTrue(paddock.getEntityData().get(NWPaddockSignEntity.IS_FACILITY));

		// arrow sign turns when used
		NWItems.ARROW_SIGN.get().useOn(click(player, NWItems.ARROW_SIGN.toStack(), pos.offset(4, 1, 0), Direction.SOUTH));
		NWArrowSign arrow = near(NWArrowSign.class, pos.offset(4, 1, 0)).getFirst();
		int rot = arrow.getEntityData().get(NWArrowSign.ROT_ID);
		player.interactOn(arrow, InteractionHand.MAIN_HAND);
		// One use turns the arrow one step of eight and wraps, e.g. rotation 7 becomes (7 + 1) % 8
		// = 0.
		assertEquals((rot + 1) % 8, arrow.getEntityData().get(NWArrowSign.ROT_ID));

		// attraction sign and mural keep their variant
		AttractionSigns attraction = AttractionSigns.values()[0];
		attraction.getItem().get().useOn(click(player, attraction.getItem().toStack(), pos.offset(0, 1, 0), Direction.SOUTH));
		assertEquals(attraction, near(NWAttractionSignEntity.class, pos.offset(0, 1, 0)).getFirst().getVariant());
		// If the first mural variant is RANDOM, the second is taken, so the expected variant is a
		// fixed one.
		MuralVariant mural = MuralVariant.values()[0] == MuralVariant.RANDOM ? MuralVariant.values()[1] : MuralVariant.values()[0];
		// Higher on the same wall than the attraction sign, at y+4, still inside the wall's top at
		// y+6.
		BlockPos muralAt = pos.offset(0, 4, 0);
		mural.getItem().get().useOn(click(player, mural.getItem().toStack(), muralAt, Direction.SOUTH));
		NWMuralSignEntity placed = near(NWMuralSignEntity.class, muralAt).stream().findFirst().orElseThrow();
		assertEquals(mural, placed.getVariant());

		// a sign needs a wall behind it
		ItemStack loose = NWItems.PADDOCK_SIGN.toStack();
		NWItems.PADDOCK_SIGN.get().useOn(click(player, loose, pos.offset(0, 10, 0), Direction.SOUTH));
		assertEquals(1, loose.getCount());
		// Discards every entity in the search box around pos, the signs included, before other
		// tests run.
		near(Entity.class, pos).forEach(Entity::discard);
	}

	@Test
	void plushieIsPlacedAndSynced() {
		BlockPos pos = new BlockPos(4300, 100, 4000);
		// The stone gives the plushie item a top face to be used on; the plushie then stands at
		// pos itself.
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		// a client joined to the server, as the start joins it
		ServerPlayer player = TestHost.joinClient("keeper", pos.south());

		// The alder plushie item is looked up by its registry path in the mod's item register.
		ItemStack plushie = NWItems.ITEMS.getEntries().stream().filter(h -> h.getId().getPath().equals("alder_plushie")).findFirst().orElseThrow().get().getDefaultInstance();
		plushie.getItem().useOn(click(player, plushie, pos.below(), Direction.UP));
		PlushieBlockEntity placed = (PlushieBlockEntity) level.getBlockEntity(pos);
		assertEquals("alder", placed.getPlushieType());
		// the host sends the block to the client; the plushie's first tick sends its type
		PlushieBlockEntity seen = (PlushieBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos);
		level.tick();
		assertEquals("alder", seen.getPlushieType());
		// a change on the client goes to the server and back to every player
		seen.setPlushieType("oak");
		// A change made on the client copy must show on the server's block entity as soon as the
		// setter returns.
		assertEquals("oak", placed.getPlushieType());
		TestHost.leaveClient(player);
		// a client that joins after the first tick gets the type with the chunk
		player = TestHost.joinClient("visitor", pos.south());
		assertEquals("oak", ((PlushieBlockEntity) Minecraft.getInstance().level.getBlockEntity(pos)).getPlushieType());
		TestHost.leaveClient(player);
	}

	@Test
	void boneSyncMovesTheAnimalsParts() {
		NWAnimalBase basilosaurus = NWAnimals.BASILOSAURUS.getAnimalAttributes().getEntityType().create(level);
		basilosaurus.moveTo(4400.5, 100, 4000.5, 0, 0);
		// Added to the level so that the payload handlers can find it by id.
		level.addFreshEntity(basilosaurus);
		PacketDistributor.sendToServer(new RecordEntityBoneSync(level.dimension().location(), basilosaurus.getId(), new Vector3f(4401, 101, 4002), "head"));
		// The fin payload uses zero coordinates and a bone name the animal is not expected to
		// have.
		PacketDistributor.sendToServer(new RecordEntityBoneSync(level.dimension().location(), basilosaurus.getId(), new Vector3f(0, 0, 0), "fin"));
		AnimalEntityPart head = basilosaurus.getSubEntities().get("head");
		// Right after the payload, the head part's stored position holds x 4401 and z 4002; its
		// entity position is expected to match only after the tick below.
		assertEquals(4401, head.getPosition()[0]);
		assertEquals(4002, head.getPosition()[2]);
		level.tick();
		assertEquals(new Vec3(4401, 101, 4002), head.position());
		// The fin payload must not create a part of that name.
		assertNull(basilosaurus.getSubEntities().get("fin"));
		basilosaurus.discard();
	}
}
