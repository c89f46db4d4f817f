/*
 * Runs a server and a joined client in one process and checks that what the server holds shows up
 * on the client: blocks and a grinder inventory placed before the join, entities added, changed
 * and discarded, and the menus and screens opened by using a machine. join sets up the world and
 * the player once for the whole class, so every test shares one level and one player and keeps to
 * its own offset from BASE. ticks advances the server and then the client so that sent data is
 * taken in. A few tests check server-side jobs only: the sequencer output, the sign block entity
 * reload and the login handler's player map.
 */
package jp.synobex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Map;

import jp.synobex.TestHost;
import jp.synobex.client.gui.screen.obj.machine.GenomeStorageScreen;
import jp.synobex.client.gui.screen.obj.machine.GrinderScreen;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.NWServerEventsGame;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.machine.GenomeStorageMenu;
import jp.synobex.server.menu.machine.GrinderMenu;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The stand-in host's share: the client joined as the start joins it sees what the server holds; the host items the mod relies on. */
class ClientSyncTest {
	/**
	 * Offsets from BASE keep each test's blocks apart: EARLY at (0,0,-2), the grinder at (2,0,0),
	 * genome storage at (-2,0,0) with its computer at (-1,0,0), the sequencer at (0,0,4), the sign
	 * at (0,0,-4) and the paddock sign entity at (0,1,-6).
	 */
	static final BlockPos BASE = new BlockPos(-7000, 64, 7000);
	/** A grinder placed, with a fossil inside, before the player joins. */
	static final BlockPos EARLY = BASE.offset(0, 0, -2);
	static final Minecraft mc = Minecraft.getInstance();
	static ServerLevel level;
	static ServerPlayer player;

	/**
	 * Everything at EARLY and below BASE is placed before joinClient, so it reaches the client
	 * with the chunk rather than as a later block update; flag 3 both notifies neighbours and
	 * sends the change to clients.
	 */
	@BeforeAll
	static void join() {
		TestHost.load();
		level = TestHost.level;
		level.setBlock(BASE.below(), Blocks.STONE.defaultBlockState(), 3);
		level.setBlock(EARLY, facing(NWBlocks.GRINDER.get()), 3);
		// The null side asks for the block's handler without a face; simulate false makes the
		// insert real.
		level.getCapability(Capabilities.ItemHandler.BLOCK, EARLY, null).insertItem(0, new ItemStack(Fossils.CRETACEOUS.getItem().get()), false);
		player = TestHost.joinClient("SyncTester", BASE);
	}

	@AfterAll
	static void leave() {
		TestHost.leaveClient(player);
	}

	/**
	 * setValue throws if the block's states have no horizontal facing, so only facing blocks may
	 * be passed.
	 */
	static BlockState facing(Block block) {
		return block.defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);
	}

	/**
	 * A right-click on the top face at the block's centre through the server game mode, holding
	 * whatever is in the main hand; a menu it opens is sent to the client.
	 */
	static void use(BlockPos pos) {
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
	}

	/**
	 * The client gets one tick after each server tick, to take in what that server tick sent.
	 */
	static void ticks(int n) {
		for (int i = 0; i < n; i++) {
			TestHost.server.tickServer();
			mc.tick();
		}
	}

	@Test
	void grinderUsedOnTheServerOpensOnBothSidesAndItsScreenShowsTheServersProgress() {
		BlockPos pos = BASE.offset(2, 0, 0);
		level.setBlock(pos, facing(NWBlocks.GRINDER.get()), 3);
		// No tick has run yet: the client already has the block entity right after setBlock.
		assertInstanceOf(GrinderBE.class, mc.level.getBlockEntity(pos));
		level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null).insertItem(0, new ItemStack(Fossils.CRETACEOUS.getItem().get(), 2), false);
		use(pos);
		GrinderMenu server = assertInstanceOf(GrinderMenu.class, player.containerMenu);
		GrinderMenu client = assertInstanceOf(GrinderScreen.class, mc.screen).getMenu();
		// Matching container ids tie the screen's menu to the server's menu.
		assertEquals(server.containerId, client.containerId);
		assertTrue(client.getSlot(0).getItem().is(Fossils.CRETACEOUS.getItem().get()), "the client's slot holds the server's stack");
		// Thirty ticks with two fossils inside must move the progress off zero, and the client's
		// value must then equal the server's exactly.
		ticks(30);
		assertTrue(server.getScaledProgress() > 0);
		assertEquals(server.getScaledProgress(), client.getScaledProgress());
		// Draws the open screen once; with no assertion, the test fails here only if drawing
		// throws.
		mc.renderScreen(0, 0, 0);
	}

	@Test
	void joiningClientGetsTheBlocksAndEntitiesThatComeAndGo() {
		// what was there before the join came with the chunk, the grinder's inventory through its update tag
		assertTrue(mc.level.getBlockState(BASE.below()).is(Blocks.STONE));
		assertTrue(mc.level.getCapability(Capabilities.ItemHandler.BLOCK, EARLY, null).getStackInSlot(0).is(Fossils.CRETACEOUS.getItem().get()));
		// an entity added on the server gets its client copy, with its direction and synched data; it follows their changes and its removal
		NWPaddockSignEntity sign = new NWPaddockSignEntity(NWEntities.PADDOCK_SIGN.get(), level, BASE.offset(0, 1, -6));
		sign.setDirection(Direction.SOUTH);
		sign.getEntityData().set(NWPaddockSignEntity.ANIMAL_ID, 3);
		level.addFreshEntity(sign);
		// Found without any tick, so the spawn reached the client at once; a change made after the
		// spawn needs the tick below.
		NWPaddockSignEntity copy = assertInstanceOf(NWPaddockSignEntity.class, mc.level.getEntity(sign.getId()));
		assertEquals(Direction.SOUTH, copy.getDirection());
		assertEquals(3, copy.getEntityData().get(NWPaddockSignEntity.ANIMAL_ID));
		sign.getEntityData().set(NWPaddockSignEntity.VARIANT_ID, 2);
		ticks(1);
		assertEquals(2, copy.getEntityData().get(NWPaddockSignEntity.VARIANT_ID));
		sign.discard();
		ticks(1);
		assertNull(mc.level.getEntity(sign.getId()));
	}

	@Test
	void genomeStorageScreenShowsTheDrivePutInOnTheServer() {
		BlockPos pos = BASE.offset(-2, 0, 0);
		level.setBlock(pos.east(), facing(NWBlocks.COMPUTER.get()), 3);
		level.setBlock(pos, facing(NWBlocks.GENOMESTORAGE.get()), 3);
		use(pos);
		GenomeStorageMenu client = assertInstanceOf(GenomeStorageScreen.class, mc.screen).getMenu();
		ItemStack drive = NWAnimals.getAnimalFromStr("mononykus").getItems().getPen_drive().toStack();
		// Set on the server's menu only; after one tick the client's slot must match it in item,
		// count and components.
		player.containerMenu.getSlot(0).set(drive);
		ticks(1);
		assertTrue(ItemStack.matches(drive, client.getSlot(0).getItem()), client.getSlot(0).getItem().toString());
		mc.renderScreen(0, 0, 0);
	}

	@Test
	void sequencerMadeDriveCarriesItsDnaData() {
		BlockPos pos = BASE.offset(0, 0, 4);
		level.setBlock(pos, facing(NWBlocks.DNA_SEQUENCER.get()), 3);
		IItemHandler items = level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
		items.insertItem(0, new ItemStack(NWItems.EMPTY_PEN_DRIVE.get()), false);
		ItemStack tube = new ItemStack(NWItems.TEST_TUBE_ANIMAL.get());
		tube.set(DataComponentTypes.GRINDING_DATA, "mononykus");
		items.insertItem(3, tube, false);
		// After 300 ticks slot 6 must hold a stack with DNA data, given an empty drive in slot 0
		// and a tube with grinding data in slot 3.
		ticks(300);
		assertNotNull(items.getStackInSlot(6).get(DataComponentTypes.DNA_DATA), items.getStackInSlot(6).toString());
	}

	@Test
	void signBlockEntityReloadsAsTheMods() {
		BlockPos pos = BASE.offset(0, 0, -4);
		level.setBlock(pos, NWBlocks.BAOBAB.SIGN.get().defaultBlockState(), 3);
		// saveWithId writes the type id with the data and loadStatic builds a block entity from
		// that id, so the check shows the saved id maps back to the mod's class.
		CompoundTag saved = level.getBlockEntity(pos).saveWithId(level.registryAccess());
		assertInstanceOf(NWSignBlockEntity.class, BlockEntity.loadStatic(pos, level.getBlockState(pos), saved, level.registryAccess()));
	}

	@Test
	void loginReachesTheModsHandler() throws ReflectiveOperationException {
		// Reads the private static map through reflection, hence null as the receiver; a renamed
		// field makes getDeclaredField throw and the test fail.
		var field = NWServerEventsGame.class.getDeclaredField("serverPlayers");
		field.setAccessible(true);
		assertEquals(player, ((Map<?, ?>) field.get(null)).get(player.getStringUUID()));
	}
}
