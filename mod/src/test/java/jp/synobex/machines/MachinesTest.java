/*
 * Exercises each machine block in the host's live server level. A test places a block, opens its
 * menu as the player would, fills the block's item-handler capability, ticks the level and then
 * checks the slots. The level, a single player who joins once before all tests and leaves after
 * them, and the `next` counter are static and shared by every test. Settings and genome-storage
 * moves go through payloads sent with PacketDistributor.sendToServer, and the checks that follow
 * read their effect without ticking. `reload` rebuilds a block entity from its saved data so that
 * a job can be checked across a save and load.
 */
package jp.synobex.machines;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.function.Supplier;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.animal.obj.extinct.Type;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.block.entity.geo.machines.obj.StorageData;
import jp.synobex.server.block.obj.enums.Fossils;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.event.payload.machine.RetrieveStorage;
import jp.synobex.server.event.payload.machine.SetStorage;
import jp.synobex.server.event.payload.machine.UpdateGenome;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.menu.machine.EditorsWorkbenchMenu;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Each machine's job, from the block placed in the level to its output, and the rules they rest on. */
class MachinesTest {
	static ServerLevel level;
	static ServerPlayer player;
	/**
	 * Counts the spots handed out so far. It is never reset, so each call in the class's lifetime
	 * gives a new position.
	 */
	static int next;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
		// The player joins at the position that the first spot() call returns.
		player = TestHost.joinClient("machinist", new BlockPos(3000, 64, 3000));
	}

	@AfterAll
	static void unload() {
		TestHost.leaveClient(player);
	}

	/** A free spot far from other tests' blocks, with the player standing beside it. */
	static BlockPos spot() {
		// For example, the first call gives (3000, 64, 3000) and the second gives (3016, 64,
		// 3000). The 16-block gap leaves room for the extra blocks tests place beside a spot, up
		// to seven blocks east or four blocks south.
		BlockPos pos = new BlockPos(3000 + 16 * next++, 64, 3000);
		// The player stands two blocks south of the block's centre.
		player.setPos(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5);
		return pos;
	}

	static BlockPos place(BlockPos pos, Supplier<? extends Block> block, Direction facing) {
		BlockState state = block.get().defaultBlockState();
		// A null facing is for blocks with no horizontal facing. Setting a property that a state
		// lacks throws IllegalArgumentException.
		if (facing != null) state = state.setValue(BlockStateProperties.HORIZONTAL_FACING, facing);
		// Flag 3 updates the neighbours and sends the change to clients.
		level.setBlock(pos, state, 3);
		return pos;
	}

	/** Uses the block as the player does and checks the menu it opens. */
	static AbstractContainerMenu open(BlockPos pos, Supplier<? extends MenuType<?>> type) {
		// Clicks the top face at the block's centre with whatever the player holds in the main
		// hand.
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		AbstractContainerMenu menu = player.containerMenu;
		assertEquals(type.get(), menu.getType());
		// The menu is closed so the next open starts clean. The returned menu can still be asked
		// about its slots, as the rule tests do.
		player.closeContainer();
		return menu;
	}

	static IItemHandler items(BlockPos pos) {
		// Passing a null side asks for the handler that is not tied to a face.
		return level.getCapability(Capabilities.ItemHandler.BLOCK, pos, null);
	}

	static void put(IItemHandler items, int slot, ItemStack stack) {
		// insertItem returns whatever did not fit, so an empty result means the whole stack went
		// in. Otherwise the test fails and names the slot.
		assertTrue(items.insertItem(slot, stack, false).isEmpty(), "slot " + slot);
	}

	static void ticks(int n) {
		for (int i = 0; i < n; i++) level.tick();
	}

	static ItemStack with(Supplier<? extends Item> item, int count, String grindingData) {
		ItemStack stack = new ItemStack(item.get(), count);
		// A null argument leaves the component unset, which is how a tube with no data is made.
		if (grindingData != null) stack.set(DataComponentTypes.GRINDING_DATA, grindingData);
		return stack;
	}

	static NWAnimal<?> animal(String name) {
		return NWAnimals.getAnimalFromStr(name);
	}

	/**
	 * Returns null when the stack has no grinding data.
	 */
	static String data(ItemStack stack) {
		return stack.get(DataComponentTypes.GRINDING_DATA);
	}

	// ----- the ten jobs -----

	@Test
	void grinderGrindsRemainsCarryingEraOrAnimal() {
		BlockPos pos = place(spot(), NWBlocks.GRINDER, Direction.NORTH);
		open(pos, NWMenus.GRINDER);
		IItemHandler items = items(pos);
		put(items, 0, new ItemStack(Fossils.CRETACEOUS.getItem().get(), 2));
		put(items, 1, animal("mononykus").getItems().getRawMeat().toStack());
		put(items, 2, new ItemStack(Blocks.DIRT));
		put(items, 3, new ItemStack(NWItems.AMBER_SHARD.get()));
		// a machine saved and loaded mid-job carries on where it was (here and in the computer and womb below)
		ticks(50);
		// The job runs 50 ticks before the reload and 350 after it, on a fresh block entity.
		items = reload(pos);
		ticks(350);
		// Outputs fill from slot 6 in the order of the grindable inputs. Dirt in slot 2 gives
		// nothing, so the amber from slot 3 lands in slot 8 and slot 9 stays empty.
		assertTrue(items.getStackInSlot(6).is(NWItems.GRINDED_FOSSIL_REMAINS));
		assertEquals(2, items.getStackInSlot(6).getCount());
		// The fossil's era is carried as its lower-case name, while the meat's output carries the
		// animal's name.
		assertEquals("cretaceous", data(items.getStackInSlot(6)));
		assertTrue(items.getStackInSlot(7).is(NWItems.BIOMASS));
		assertEquals("mononykus", data(items.getStackInSlot(7)));
		assertTrue(items.getStackInSlot(0).isEmpty() && items.getStackInSlot(1).isEmpty());
		assertEquals(1, items.getStackInSlot(2).getCount(), "dirt is not grindable and stays");
		assertTrue(items.getStackInSlot(8).is(NWItems.GRINDED_AMBER_REMAINS));
		assertEquals("amber_shard", data(items.getStackInSlot(8)));
		assertTrue(items.getStackInSlot(9).isEmpty());
	}

	@Test
	void centrifugeSpinsRemainsIntoATestTube() {
		BlockPos pos = place(spot(), NWBlocks.CENTRIFUGE, Direction.NORTH);
		open(pos, NWMenus.CENTRIFUGE);
		IItemHandler items = items(pos);
		// The centrifuge's slots are: 0 for the water bucket, 1 for empty tubes, 2 for the input,
		// 3 and up for outputs, and 7 for the emptied bucket.
		put(items, 0, new ItemStack(Items.WATER_BUCKET));
		put(items, 1, new ItemStack(NWItems.EMPTY_TEST_TUBE.get(), 2));
		put(items, 2, with(NWItems.BIOMASS, 1, "mononykus"));
		ticks(180);
		ItemStack out = items.getStackInSlot(3);
		assertTrue(out.is(NWItems.TEST_TUBE_ANIMAL), out.toString());
		assertEquals("mononykus", data(out));
		// The tube count goes from 2 to 1 for the single DNA result.
		assertEquals(1, items.getStackInSlot(1).getCount(), "the DNA result uses up an empty tube");
		assertTrue(items.getStackInSlot(2).isEmpty());
		assertTrue(items.getStackInSlot(7).is(Items.BUCKET));
	}

	@Test
	void dnaSequencerReadsATubeOntoAPenDrive() {
		BlockPos pos = place(spot(), NWBlocks.DNA_SEQUENCER, Direction.NORTH);
		open(pos, NWMenus.DNA_SEQUENCER);
		IItemHandler items = items(pos);
		// lane 0: an extinct animal, lane 1: an era, lane 2: a tube with no data
		for (int lane = 0; lane < 3; lane++) put(items, lane, new ItemStack(NWItems.EMPTY_PEN_DRIVE.get()));
		put(items, 3, with(NWItems.TEST_TUBE_ANIMAL, 1, "mononykus"));
		put(items, 4, with(NWItems.TEST_TUBE_ANIMAL, 1, "cretaceous"));
		put(items, 5, with(NWItems.TEST_TUBE_ANIMAL, 1, null));
		ticks(300);
		// An animal's name on the tube gives that animal's own pen drive. An era's name gives an
		// unidentified drive that carries the era.
		assertTrue(items.getStackInSlot(6).is(animal("mononykus").getItems().getPen_drive()));
		assertEquals("mononykus", data(items.getStackInSlot(6)), "the animal's drive keeps the sequenced data");
		assertTrue(items.getStackInSlot(7).is(NWItems.UNIDENTIFIED_PEN_DRIVE));
		assertEquals("cretaceous", data(items.getStackInSlot(7)));
		assertTrue(items.getStackInSlot(8).isEmpty(), "a tube without data gives nothing");
		assertTrue(items.getStackInSlot(0).isEmpty() && items.getStackInSlot(3).isEmpty());
		// The drive in lane 2 is left unused, because its tube carried no data.
		assertEquals(1, items.getStackInSlot(2).getCount());
	}

	@Test
	void computerIdentifiesAPenDriveAndCopiesIt() {
		BlockPos pos = place(spot(), NWBlocks.COMPUTER, Direction.NORTH);
		open(pos, NWMenus.COMPUTER);
		IItemHandler items = items(pos);
		// The computer takes its input in slot 0, puts the identified drive in slot 1 and puts
		// copies in slot 2.
		put(items, 0, with(NWItems.UNIDENTIFIED_PEN_DRIVE, 1, "cretaceous"));
		ticks(400);
		NWAnimal<?> found = identified(items);
		assertEquals(Era.CRETACEOUS, found.getAnimalAttributes().getEra(), "a fossil drive gives an animal of its era");
		// The result's DNA string is kept so the copies can be compared with it.
		String dna = items.getStackInSlot(1).get(DataComponentTypes.DNA_DATA);
		assertNotEquals(null, dna);
		assertTrue(items.getStackInSlot(0).isEmpty());
		// copy: an empty pen drive takes the result's data
		put(items, 0, new ItemStack(NWItems.EMPTY_PEN_DRIVE.get()));
		ticks(200);
		items = reload(pos);
		ticks(200);
		ItemStack copies = items.getStackInSlot(2);
		assertTrue(copies.is(found.getItems().getPen_drive()));
		assertEquals(2, copies.getCount());
		assertEquals(dna, copies.get(DataComponentTypes.DNA_DATA));
		assertTrue(items.getStackInSlot(0).isEmpty() && items.getStackInSlot(1).isEmpty());
	}

	@Test
	void genomeStorageStoresAndRetrievesAPenDrive() {
		BlockPos pos = place(spot(), NWBlocks.GENOMESTORAGE, Direction.NORTH);
		// The computer to the east faces the same way, which puts the storage online. An offline
		// menu has no slots.
		place(pos.east(), NWBlocks.COMPUTER, Direction.NORTH);
		assertFalse(open(pos, NWMenus.GENOME_STORAGE).slots.isEmpty(), "online beside the computer");
		IItemHandler items = items(pos);
		put(items, 0, drive("mononykus", "uuid-1", 3));
		// Moves the drive in slot 0 into storage slot 2 of the mononykus entry, keeping its DNA
		// and variant.
		PacketDistributor.sendToServer(new SetStorage(player.getStringUUID(), pos, "mononykus", 2));
		StorageData stored = storage(pos, "mononykus");
		assertEquals("uuid-1", stored.getSlot2uuid());
		assertEquals(3, stored.getSlot2variant());
		// count() gives the number of filled storage slots, here only slot 2.
		assertEquals(1, stored.count());
		assertTrue(items.getStackInSlot(0).isEmpty());
		// Puts the drive back into slot 0. `stored` is the entry object read before, and it now
		// shows zero slots filled.
		PacketDistributor.sendToServer(new RetrieveStorage(player.getStringUUID(), pos, "mononykus", 2));
		ItemStack back = items.getStackInSlot(0);
		assertTrue(back.is(animal("mononykus").getItems().getPen_drive()));
		assertEquals("uuid-1", back.get(DataComponentTypes.DNA_DATA));
		assertEquals(3, back.get(DataComponentTypes.ENTITY_VARIANT));
		assertEquals(0, stored.count());
	}

	@Test
	void genomeEditorSetsTheVariantOnAPenDrive() {
		BlockPos pos = place(spot(), NWBlocks.GENOMEEDITOR, Direction.NORTH);
		// With the computer to the west, the editor sits east of it, the side on which an editor
		// is online.
		place(pos.west(), NWBlocks.COMPUTER, Direction.NORTH);
		assertFalse(open(pos, NWMenus.GENOME_EDITOR).slots.isEmpty(), "online beside the computer");
		IItemHandler items = items(pos);
		put(items, 0, drive("ouranosaurus", "uuid-2", 0));
		put(items, 1, new ItemStack(NWItems.TEST_TUBE_MELANIN.get()));
		// The payload's 2 becomes the drive's variant, and the melanin tube in slot 1 is spent
		// doing it.
		PacketDistributor.sendToServer(new UpdateGenome(player.getStringUUID(), pos, 2));
		assertEquals(2, items.getStackInSlot(0).get(DataComponentTypes.ENTITY_VARIANT));
		assertEquals("uuid-2", items.getStackInSlot(0).get(DataComponentTypes.DNA_DATA));
		assertTrue(items.getStackInSlot(1).isEmpty(), "the tube is used up");
	}

	@Test
	void dnaSynthesizerMakesTheAnimalsSample() {
		BlockPos pos = place(spot(), NWBlocks.DNA_SYNTHESIZER, Direction.NORTH);
		open(pos, NWMenus.DNA_SYNTHESIZER);
		IItemHandler items = items(pos);
		// The synthesizer's slots are: 0 for the animal's drive, 1 for a water tube, 2 for an
		// empty tube and 3 for the sample. All three inputs are used up.
		put(items, 0, drive("ouranosaurus", "uuid-3", 1));
		put(items, 1, new ItemStack(NWItems.WATER_TEST_TUBE.get()));
		put(items, 2, new ItemStack(NWItems.EMPTY_TEST_TUBE.get()));
		ticks(300);
		ItemStack sample = items.getStackInSlot(3);
		assertTrue(sample.is(animal("ouranosaurus").getItems().getDna_sample()), sample.toString());
		assertEquals(1, sample.get(DataComponentTypes.ENTITY_VARIANT));
		for (int i = 0; i < 3; i++) assertTrue(items.getStackInSlot(i).isEmpty());
	}

	@Test
	void smallIncubatorHatchesLandAndAquaticEggs() {
		BlockPos land = place(spot(), NWBlocks.SMALL_INCUBATOR, Direction.NORTH);
		// The second incubator sits four blocks south, still inside this spot's 16-block gap.
		BlockPos sea = place(land.south(4), NWBlocks.SMALL_INCUBATOR, Direction.NORTH);
		open(land, NWMenus.SMALL_INCUBATOR);
		IItemHandler a = items(land), b = items(sea);
		put(a, 0, new ItemStack(Items.MOSS_BLOCK, 2));
		put(a, 1, animal("mononykus").getItems().getEgg().toStack());
		put(a, 2, animal("lycoptera").getItems().getEgg().toStack());
		// The asserts pair this setting's value 90 with a male hatchling, and the sea incubator's
		// 10 with a female one.
		machine(land, "small_incubator", "1", "90");
		// After "switch", the second incubator takes sand and hatches the aquatic egg. An aquatic
		// egg on moss stays as it is.
		machine(sea, "small_incubator", "switch", "");
		machine(sea, "small_incubator", "1", "10");
		// The sea incubator is switched and set before its sand and egg go in.
		put(b, 0, new ItemStack(Items.SAND));
		put(b, 1, animal("lycoptera").getItems().getEgg().toStack());
		ticks(1500);
		ItemStack hatched = a.getStackInSlot(1);
		assertTrue(hatched.is(animal("mononykus").getItems().getHatchedEgg()), hatched.toString());
		assertEquals(true, hatched.get(DataComponentTypes.MALE));
		assertTrue(a.getStackInSlot(2).is(animal("lycoptera").getItems().getEgg()), "an aquatic egg does not hatch on moss");
		// The moss goes from 2 to 1 for the single land hatch.
		assertEquals(1, a.getStackInSlot(0).getCount());
		assertTrue(b.getStackInSlot(1).is(animal("lycoptera").getItems().getHatchedEgg()));
		assertEquals(false, b.getStackInSlot(1).get(DataComponentTypes.MALE));
		assertTrue(b.getStackInSlot(0).isEmpty());
	}

	@Test
	void artificialWombGestatesAMammal() {
		BlockPos pos = place(spot(), NWBlocks.ARTIFICIAL_WOMB, Direction.NORTH);
		BlockPos other = place(pos.south(4), NWBlocks.ARTIFICIAL_WOMB, Direction.NORTH);
		open(pos, NWMenus.ARTIFICIAL_WOMB);
		IItemHandler items = items(pos), nonMammal = items(other);
		// The basilosaurus syringe is the mammal case. A mononykus syringe in the second womb is
		// the non-mammal case.
		fill(items, animal("basilosaurus").getItems().getDna_syringe().toStack());
		fill(nonMammal, animal("mononykus").getItems().getDna_syringe().toStack());
		machine(pos, "artificial_womb", "", "10");
		for (int i = 0; i < 6; i++) {
			// A water bucket stacks to one, so a new one is put in only when slot 0 is empty. Each
			// tick takes one, and the emptied buckets gather in slot 1.
			for (IItemHandler h : new IItemHandler[] {items, nonMammal}) if (h.getStackInSlot(0).isEmpty()) put(h, 0, new ItemStack(Items.WATER_BUCKET));
			ticks(1);
		}
		// After six ticks, six carrots are gone and four buckets have been used, so the water is
		// full and the fifth and sixth bucket were not needed.
		assertTrue(items.getStackInSlot(5).isEmpty(), "six golden carrots fill the nutrients");
		assertEquals(4, items.getStackInSlot(1).getCount(), "four buckets fill the water");
		// The reload happens after filling and before gestation, so the filled levels must come
		// through the save.
		items = reload(pos);
		ticks(1500);
		ItemStack born = items.getStackInSlot(4);
		assertTrue(born.is(animal("basilosaurus").getItems().getHatchedEgg()), born.toString());
		assertEquals(false, born.get(DataComponentTypes.MALE));
		assertTrue(items.getStackInSlot(2).isEmpty() && items.getStackInSlot(3).isEmpty());
		assertTrue(nonMammal.getStackInSlot(4).isEmpty(), "a non-mammal does not gestate");
		// The non-mammal's syringe is left in slot 3.
		assertEquals(1, nonMammal.getStackInSlot(3).getCount());
	}

	@Test
	void editorsWorkbenchMakesAnAttractionSign() {
		BlockPos pos = place(spot(), NWBlocks.EDITOR_WORKBENCH, null);
		// The menu is opened directly rather than with open(), because open() closes it and its
		// slots are used below while it is still open.
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		EditorsWorkbenchMenu menu = (EditorsWorkbenchMenu) player.containerMenu;
		assertEquals(NWMenus.EDITORS_WORKBENCH.get(), menu.getType());
		assertFalse(menu.getBannerSlot().mayPlace(new ItemStack(Items.BUCKET)));
		assertFalse(menu.getDyeSlot().mayPlace(new ItemStack(Blocks.DIRT)));
		assertTrue(menu.getBannerSlot().safeInsert(new ItemStack(NWItems.BLANK_ATTRACTION_SIGNPOST.get(), 2)).isEmpty());
		assertTrue(menu.getDyeSlot().safeInsert(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("newworld", "glowing_coral_cyan")))).isEmpty());
		// With two signs, cyan glowing coral could make either, so the result stays empty until a
		// button picks one.
		assertTrue(menu.getResultSlot().getItem().isEmpty(), "two coral signs: nothing picked yet");
		assertTrue(menu.clickMenuButton(player, 1));
		// Button 1 picks a sign and returns true. Button 2 returns false, meaning it picks nothing
		// here.
		assertFalse(menu.clickMenuButton(player, 2));
		ItemStack sign = menu.getResultSlot().remove(1);
		// Taking the result spends one of the two blank signposts and the coral.
		menu.getResultSlot().onTake(player, sign);
		assertEquals("coral_restaurant_coral", BuiltInRegistries.ITEM.getKey(sign.getItem()).getPath());
		assertEquals(1, menu.getBannerSlot().getItem().getCount());
		assertTrue(menu.getDyeSlot().getItem().isEmpty());
		player.closeContainer();
	}

	// ----- rules -----

	@Test
	void centrifugeRollsItsChanceTable() {
		ItemStack frozen = with(NWItems.GRINDED_FROZEN_REMAINS, 1, "frozen_cenozoic_remains");
		// Each centrifuge gets its own copy of the stack, because inserting a stack uses it up.
		// The three results are random, so each is checked for either outcome.
		IItemHandler[] ice = {centrifuge(frozen.copy(), 1), centrifuge(frozen.copy(), 1), centrifuge(frozen.copy(), 1)};
		IItemHandler era = centrifuge(with(NWItems.GRINDED_FOSSIL_REMAINS, 1, "cretaceous"), 1);
		IItemHandler ink = centrifuge(new ItemStack(Items.INK_SAC), 1);
		IItemHandler glow = centrifuge(new ItemStack(Items.GLOW_INK_SAC), 1);
		IItemHandler full = centrifuge(new ItemStack(Items.INK_SAC), 1);
		// Slot 3 is filled to its maximum so that a melanin result has to go to slot 4.
		ItemStack fullStack = NWItems.TEST_TUBE_MELANIN.toStack();
		fullStack.setCount(fullStack.getMaxStackSize());
		put(full, 3, fullStack.copy());
		// With zero tubes, no tube is put in at all.
		IItemHandler noTube = centrifuge(with(NWItems.BIOMASS, 1, "mononykus"), 0);
		ItemStack noAnimals = with(NWItems.GRINDED_FOSSIL_REMAINS, 1, "jurassic");
		BlockPos pos = spot();
		// The handler accepts these Jurassic remains, as put() asserts, even though the menu
		// slot's rule below refuses them.
		IItemHandler unknown = centrifugeAt(pos, noAnimals.copy(), 1);
		AbstractContainerMenu menu = open(pos, NWMenus.CENTRIFUGE);
		assertFalse(menu.getSlot(2).mayPlace(noAnimals), "no animal lived in that era");
		assertTrue(menu.getSlot(2).mayPlace(with(NWItems.GRINDED_FOSSIL_REMAINS, 1, "cretaceous")));
		assertFalse(menu.getSlot(2).mayPlace(new ItemStack(Blocks.DIRT)));
		ticks(180);
		for (IItemHandler c : ice) {
			ItemStack out = c.getStackInSlot(3);
			if (out.is(NWItems.TEST_TUBE_ANIMAL)) {
				assertEquals("frozen_cenozoic_remains", data(out));
				assertTrue(c.getStackInSlot(1).isEmpty(), "a DNA hit uses the tube");
			} else {
				assertTrue(out.is(Items.ICE), out.toString());
				assertEquals(1, c.getStackInSlot(1).getCount(), "other results leave the tube");
			}
			assertTrue(c.getStackInSlot(2).isEmpty());
		}
		ItemStack fromEra = era.getStackInSlot(3);
		// Era remains may give a DNA tube or one of bone meal, gunpowder, sand or dirt.
		assertTrue(fromEra.is(NWItems.TEST_TUBE_ANIMAL) || fromEra.is(Items.BONE_MEAL) || fromEra.is(Items.GUNPOWDER) || fromEra.is(Blocks.SAND.asItem()) || fromEra.is(Blocks.DIRT.asItem()), fromEra.toString());
		assertTrue(ink.getStackInSlot(3).is(NWItems.TEST_TUBE_MELANIN));
		assertTrue(glow.getStackInSlot(3).is(NWItems.TEST_TUBE_LUCIFERIN));
		// a full output slot is passed over for the next one
		assertEquals(fullStack.getCount(), full.getStackInSlot(3).getCount());
		assertTrue(full.getStackInSlot(4).is(NWItems.TEST_TUBE_MELANIN));
		// Both idle centrifuges keep their input in slot 2 and give no output.
		for (IItemHandler idle : new IItemHandler[] {noTube, unknown}) {
			assertTrue(idle.getStackInSlot(3).isEmpty());
			assertEquals(1, idle.getStackInSlot(2).getCount());
		}
	}

	@Test
	void computerPicksAnAnimalOfTheDrivesEraAndKind() {
		// By index: 0–2 must give a Cretaceous animal, 3 an aquatic one, 4 a non-aquatic one, and
		// 5–6 no animal.
		String[] inputs = {"cretaceous", "cretaceous", "cretaceous", "frozen_lamprey", "amber_shard", "frozen_cenozoic_remains", "jurassic"};
		IItemHandler[] computers = new IItemHandler[inputs.length];
		for (int i = 0; i < inputs.length; i++) {
			BlockPos pos = place(spot(), NWBlocks.COMPUTER, Direction.NORTH);
			computers[i] = items(pos);
			put(computers[i], 0, with(NWItems.UNIDENTIFIED_PEN_DRIVE, 1, inputs[i]));
		}
		ticks(400);
		for (int i = 0; i < 3; i++) assertEquals(Era.CRETACEOUS, identified(computers[i]).getAnimalAttributes().getEra());
		assertEquals(Type.AQUATIC, identified(computers[3]).getAnimalAttributes().getType());
		assertNotEquals(Type.AQUATIC, identified(computers[4]).getAnimalAttributes().getType());
		for (int i = 5; i < 7; i++) {
			assertTrue(computers[i].getStackInSlot(1).isEmpty(), "no extinct animal fits " + inputs[i]);
			assertEquals(1, computers[i].getStackInSlot(0).getCount());
		}
	}

	@Test
	void genomeStorageHoldsFiveDrivesPerAnimal() {
		BlockPos pos = place(spot(), NWBlocks.GENOMESTORAGE, Direction.NORTH);
		place(pos.east(), NWBlocks.COMPUTER, Direction.NORTH);
		IItemHandler items = items(pos);
		// For k from 1 to 5, a drive with "uuid-k" and variant k goes into storage slot k.
		for (int k = 1; k <= 5; k++) {
			put(items, 0, drive("mononykus", "uuid-" + k, k));
			PacketDistributor.sendToServer(new SetStorage(player.getStringUUID(), pos, "mononykus", k));
		}
		StorageData stored = storage(pos, "mononykus");
		assertEquals(5, stored.count());
		put(items, 0, drive("mononykus", "extra", 0));
		// Storage slot 3 is already full, so the extra drive stays in slot 0.
		PacketDistributor.sendToServer(new SetStorage(player.getStringUUID(), pos, "mononykus", 3));
		assertEquals("uuid-3", stored.getSlot3uuid(), "a full slot is not overwritten");
		// Nautilus has no storage entry, and ouranosaurus slot 1 holds nothing, so neither payload
		// moves the drive.
		PacketDistributor.sendToServer(new SetStorage(player.getStringUUID(), pos, "nautilus", 1));
		PacketDistributor.sendToServer(new RetrieveStorage(player.getStringUUID(), pos, "ouranosaurus", 1));
		assertEquals("extra", items.getStackInSlot(0).get(DataComponentTypes.DNA_DATA), "the drive stays in its slot");
		// a drive is not retrieved over another; nothing is stored from an empty slot
		PacketDistributor.sendToServer(new RetrieveStorage(player.getStringUUID(), pos, "mononykus", 1));
		assertEquals("extra", items.getStackInSlot(0).get(DataComponentTypes.DNA_DATA));
		assertEquals(5, stored.count());
		// Slot 0 is emptied, so the next payload tries to store from an empty slot.
		items.extractItem(0, 1, false);
		PacketDistributor.sendToServer(new SetStorage(player.getStringUUID(), pos, "ouranosaurus", 1));
		// The map keyed by animal has no entry for nautilus.
		assertNull(((GenomeStorageBE) level.getBlockEntity(pos)).getANIMAL_DATA().get(animal("nautilus")), "living animals have no storage");
		assertEquals(0, storage(pos, "ouranosaurus").count());
	}

	@Test
	void storageAndEditorAreOnlineOnlyBesideAComputerFacingTheSameWay() {
		// The storage is placed first, then a computer to its east and an editor to the computer's
		// east. The computer faces south at first.
		BlockPos storage = place(spot(), NWBlocks.GENOMESTORAGE, Direction.NORTH);
		BlockPos computer = storage.east(), editor = computer.east();
		assertTrue(open(storage, NWMenus.GENOME_STORAGE).slots.isEmpty(), "alone: offline");
		place(computer, NWBlocks.COMPUTER, Direction.SOUTH);
		place(editor, NWBlocks.GENOMEEDITOR, Direction.NORTH);
		assertTrue(open(storage, NWMenus.GENOME_STORAGE).slots.isEmpty(), "computer facing another way: offline");
		assertTrue(open(editor, NWMenus.GENOME_EDITOR).slots.isEmpty());
		// Placing the computer again facing north replaces it, and both machines come online.
		place(computer, NWBlocks.COMPUTER, Direction.NORTH);
		assertFalse(open(storage, NWMenus.GENOME_STORAGE).slots.isEmpty(), "storage left of the computer");
		assertFalse(open(editor, NWMenus.GENOME_EDITOR).slots.isEmpty(), "editor right of the computer");
		// Here the editor sits west of its computer, which is the storage's side and not the
		// editor's.
		BlockPos wrongSide = place(editor.east(4), NWBlocks.GENOMEEDITOR, Direction.NORTH);
		place(wrongSide.east(), NWBlocks.COMPUTER, Direction.NORTH);
		assertTrue(open(wrongSide, NWMenus.GENOME_EDITOR).slots.isEmpty(), "an editor left of the computer is offline");
		// a menu open while its machine comes online closes, rather than gaining slots its screen lacks
		player.gameMode.useItemOn(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(wrongSide), Direction.UP, wrongSide, false));
		// This menu stays open while a computer is placed to the west, which makes the editor east
		// of it and online.
		AbstractContainerMenu offline = player.containerMenu;
		place(wrongSide.west(), NWBlocks.COMPUTER, Direction.NORTH);
		ticks(1);
		// One tick later the player's menu is no longer the offline one.
		assertNotSame(offline, player.containerMenu);
	}

	@Test
	void synthesizerIdlesOnAWrongOrMissingInput() {
		BlockPos pos = place(spot(), NWBlocks.DNA_SYNTHESIZER, Direction.NORTH);
		AbstractContainerMenu menu = open(pos, NWMenus.DNA_SYNTHESIZER);
		ItemStack unidentified = with(NWItems.UNIDENTIFIED_PEN_DRIVE, 1, "cretaceous");
		// The menu slot refuses an unidentified drive, yet the handler accepts it through put()
		// further down.
		assertFalse(menu.getSlot(0).mayPlace(unidentified), "only an animal's pen drive");
		assertFalse(menu.getSlot(1).mayPlace(new ItemStack(NWItems.EMPTY_TEST_TUBE.get())), "the water tube slot");
		// `wrong` gets an unidentified drive with both tubes. `dry` gets a proper drive and an
		// empty tube but no water tube.
		IItemHandler wrong = items(pos), dry = items(place(pos.south(4), NWBlocks.DNA_SYNTHESIZER, Direction.NORTH));
		put(wrong, 0, unidentified);
		put(dry, 0, drive("mononykus", "uuid-4", 0));
		for (IItemHandler h : new IItemHandler[] {wrong, dry}) put(h, 2, new ItemStack(NWItems.EMPTY_TEST_TUBE.get()));
		put(wrong, 1, new ItemStack(NWItems.WATER_TEST_TUBE.get()));
		ticks(300);
		assertTrue(wrong.getStackInSlot(3).isEmpty() && dry.getStackInSlot(3).isEmpty());
		// Neither synthesizer spends its drive.
		assertEquals(1, wrong.getStackInSlot(0).getCount());
		assertEquals(1, dry.getStackInSlot(0).getCount());
	}

	static IItemHandler centrifuge(ItemStack input, int tubes) {
		return centrifugeAt(spot(), input, tubes);
	}

	static IItemHandler centrifugeAt(BlockPos pos, ItemStack input, int tubes) {
		IItemHandler items = items(place(pos, NWBlocks.CENTRIFUGE, Direction.NORTH));
		put(items, 0, new ItemStack(Items.WATER_BUCKET));
		// The tube slot is filled only when `tubes` is above zero, which leaves it empty for the
		// no-tube case.
		if (tubes > 0) put(items, 1, new ItemStack(NWItems.EMPTY_TEST_TUBE.get(), tubes));
		put(items, 2, input);
		return items;
	}

	static NWAnimal<?> identified(IItemHandler computer) {
		ItemStack drive = computer.getStackInSlot(1);
		// Gives the first extinct animal in getAnimals() order whose pen drive matches slot 1. If
		// none matches, it fails with the stack's text.
		return NWAnimals.getAnimals().stream().filter(a -> a.getAnimalAttributes().isExtinct() && drive.is(a.getItems().getPen_drive())).findFirst().orElseThrow(() -> new AssertionError(drive.toString()));
	}

	static ItemStack drive(String animal, String uuid, int variant) {
		// The drive's DNA data holds the given uuid string, which storage and the editor carry
		// through unchanged.
		ItemStack stack = animal(animal).getItems().getPen_drive().toStack();
		stack.set(DataComponentTypes.DNA_DATA, uuid);
		stack.set(DataComponentTypes.ENTITY_VARIANT, variant);
		return stack;
	}

	static StorageData storage(BlockPos pos, String animal) {
		// Gives null for an animal the storage has no entry for, as with nautilus.
		return ((GenomeStorageBE) level.getBlockEntity(pos)).getANIMAL_DATA().get(animal(animal));
	}

	/** Saves the machine and loads it again into a fresh block entity in its place, as a reloaded level does; gives its items. */
	static IItemHandler reload(BlockPos pos) {
		BlockEntity saved = level.getBlockEntity(pos);
		// saveWithFullMetadata writes the block entity's id and position with its data, and
		// loadStatic builds a new entity from them that replaces the old one.
		level.setBlockEntity(BlockEntity.loadStatic(pos, saved.getBlockState(), saved.saveWithFullMetadata(level.registryAccess()), level.registryAccess()));
		// The handler is fetched again from the replacement block entity.
		return items(pos);
	}

	static void machine(BlockPos pos, String name, String type, String value) {
		// Sends a machine setting as the dimension, position, machine name and two strings for the
		// setting's type and value.
		PacketDistributor.sendToServer(new UpdateMachine(level.dimension().location(), pos, name, type, value));
	}

	static void fill(IItemHandler womb, ItemStack syringe) {
		// The womb's slots are: 2 for the gestation sac, 3 for the syringe and 5 for the
		// nutrients. Slot 0 takes water and slot 4 is the output.
		put(womb, 2, new ItemStack(NWItems.EMPTY_GESTATION_SAC.get()));
		put(womb, 3, syringe);
		put(womb, 5, new ItemStack(Items.GOLDEN_CARROT, 6));
	}
}
