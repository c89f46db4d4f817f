package jp.synobex.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.blaze3d.vertex.PoseStack;

import io.netty.buffer.Unpooled;

import jp.synobex.NewWorld;
import jp.synobex.TestHost;
import jp.synobex.client.gui.screen.PaddockSignScreen;
import jp.synobex.client.gui.screen.components.CustomButton;
import jp.synobex.client.gui.screen.components.EmptyButton;
import jp.synobex.client.gui.screen.components.SliderButton;
import jp.synobex.client.gui.screen.components.TextButton;
import jp.synobex.client.gui.screen.obj.machine.GenomeStorageScreen;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.extinct.aquatic.mammal.basilosaurus.BasilosaurusEntity;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.event.payload.block.UpdatePaddockSign;
import jp.synobex.server.event.payload.machine.OpenGui;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.NWGenderSpawnEgg;
import jp.synobex.server.menu.NWMenus;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoBlockRenderer;

/** The client's jobs, on the start's client joined to the test server: renderers, colours, screens and their payloads. */
class ClientJobsTest {
	static final BlockPos BASE = new BlockPos(-5000, 64, 5000);
	static Minecraft mc;
	static ServerLevel level;
	static ClientLevel clientLevel;
	static ServerPlayer serverPlayer;

	@BeforeAll
	static void join() {
		TestHost.load();
		level = TestHost.level;
		mc = Minecraft.getInstance();
		serverPlayer = TestHost.joinClient("ClientTester", BASE);
		clientLevel = mc.level;
	}

	@AfterAll
	static void leave() {
		TestHost.leaveClient(serverPlayer);
	}

	/** The block set on the server (the host sends it to the client); returns the server's block entity. */
	static <T> T place(BlockPos pos, BlockState state) {
		level.setBlock(pos, state, 3);
		@SuppressWarnings("unchecked") T be = (T) level.getBlockEntity(pos);
		return be;
	}

	/** The stack put in on the server (its block entity sends the change to the client). */
	static void insert(int slot, ItemStack stack, IItemHandler server) {
		server.insertItem(slot, stack.copy(), false);
	}

	static Screen use(BlockPos pos) {
		serverPlayer.gameMode.useItemOn(serverPlayer, level, serverPlayer.getMainHandItem(), InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
		mc.renderScreen(0, 0, 0);
		return mc.screen;
	}

	static <T extends GuiEventListener> List<T> widgets(Class<T> type) {
		List<T> out = new ArrayList<>();
		for (GuiEventListener child : mc.screen.children()) if (type.isInstance(child)) out.add(type.cast(child));
		return out;
	}

	/**
	 * Every entity and block-entity type of the mod has its renderer, and it draws a fresh one in the client level without an
	 * exception (the GeckoLib renderers run their animations, bones and layers over the model files the project does not ship).
	 */
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void everyRegisteredTypeHasItsRenderer() {
		List<String> failed = new ArrayList<>();
		int x = 0;
		for (var e : BuiltInRegistries.ENTITY_TYPE.entrySet()) {
			if (!e.getKey().location().getNamespace().equals(NewWorld.modID)) continue;
			EntityRenderer renderer = mc.getEntityRenderers().get(e.getValue());
			assertTrue(renderer != null, "entity renderer for " + e.getKey().location());
			Entity entity = e.getValue().create(clientLevel);
			entity.moveTo(BASE.getX() + (x += 4), BASE.getY() + 20, BASE.getZ() - 20, 0, 0);
			draw(failed, e.getKey().location().toString(), () -> renderer.render(entity, 0, 0, new PoseStack(), mc.renderBuffers().bufferSource(), 0xF000F0));
		}
		// the glowing fungi's block entity only switches its block's state: it draws nothing of its own
		BuiltInRegistries.BLOCK_ENTITY_TYPE.entrySet().stream().filter(e -> e.getKey().location().getNamespace().equals(NewWorld.modID) && e.getValue() != NWBlockEntities.GLOWING_FUNGI.get())
				.forEach(e -> assertTrue(mc.getBlockEntityRenderers().get(e.getValue()) != null, "block entity renderer for " + e.getKey().location()));
		// one block entity of each type that the mod's blocks make, drawn in the client level
		Set<BlockEntityType<?>> drawn = new HashSet<>(Set.of(NWBlockEntities.GLOWING_FUNGI.get()));
		for (var e : BuiltInRegistries.BLOCK.entrySet()) {
			if (!e.getKey().location().getNamespace().equals(NewWorld.modID) || !(e.getValue() instanceof EntityBlock block)) continue;
			for (BlockState state : e.getValue().getStateDefinition().getPossibleStates()) {
				BlockPos pos = BASE.offset(x += 4, 20, -24);
				BlockEntity made = block.newBlockEntity(pos, state);
				if (made == null || !drawn.add(made.getType())) continue;
				clientLevel.setBlock(pos, state, 3);
				BlockEntity be = clientLevel.getBlockEntity(pos);
				draw(failed, e.getKey().location().toString(), () -> ((BlockEntityRenderer) mc.getBlockEntityRenderers().get(be.getType())).render(be, 0, new PoseStack(), mc.renderBuffers().bufferSource(), 0xF000F0, 0));
			}
		}
		assertTrue(drawn.size() > 10, "drawn: " + drawn.size());
		assertEquals(List.of(), failed);
	}

	/** The placeholder geo model of the small incubator carries the egg cups its renderer looks up. */
	@Test
	@SuppressWarnings({"unchecked", "rawtypes"})
	void placeholderModelsHaveTheBonesTheCodeLooksUp() {
		BlockPos pos = BASE.offset(6, 0, 0);
		SmallIncubatorBE incubator = place(pos, NWBlocks.SMALL_INCUBATOR.get().defaultBlockState());
		GeoBlockRenderer renderer = (GeoBlockRenderer) mc.getBlockEntityRenderers().get(incubator.getType());
		renderer.render(clientLevel.getBlockEntity(pos), 0, new PoseStack(), mc.renderBuffers().bufferSource(), 0xF000F0, 0);
		for (int cup = 1; cup <= 5; cup++) assertTrue(renderer.getGeoModel().getBone("eggCup" + cup).isPresent(), "eggCup" + cup);
	}

	/** Server ticks, each followed by a client tick and a frame, as the host's game loop runs them. */
	static void play(int ticks) {
		for (int i = 0; i < ticks; i++) {
			TestHost.server.tickServer();
			mc.tick();
			mc.renderFrame(0);
		}
	}

	/** A basilosaurus in a pool: the client's copy follows it, and the frames that draw the copy bring its parts to its bones, in the level. */
	@Test
	void basilosaurusCopyAndPartsFollowIt() {
		BlockPos pool = BASE.offset(-8, 0, 12);
		TestHost.pool(pool.offset(-4, -1, -6), pool.offset(24, 6, 6));
		BasilosaurusEntity whale = NWAnimals.BASILOSAURUS.getAnimalAttributes().getEntityType().create(level);
		whale.moveTo(pool.getX() + 0.5, pool.getY() + 3, pool.getZ() + 0.5, 0, 0);
		level.addFreshEntity(whale);
		for (int move = 0; move < 2; move++) {
			play(20);
			Entity twin = clientLevel.getEntity(whale.getId());
			assertEquals(whale.position(), twin.position());
			for (var part : whale.getSubEntities().entrySet()) {
				assertTrue(part.getValue().position().distanceTo(whale.position()) < whale.getBbWidth(), part.getKey() + " at " + part.getValue().position() + ", the whale at " + whale.position());
			}
			whale.teleportTo(whale.getX() + 10, whale.getY(), whale.getZ());
		}
		whale.discard();
	}

	static void draw(List<String> failed, String what, Runnable render) {
		try {
			render.run();
		} catch (RuntimeException ex) {
			failed.add(what + ": " + ex);
		}
	}

	@Test
	void coloursOfGiantGrassAndGenderedEggs() {
		BlockPos pos = BASE.offset(0, 0, -6);
		BlockState upper = NWPlants.GIANT_GRASS.get().defaultBlockState().setValue(BasicTripplePlant.PART, TripleBlockPart.UPPER);
		assertEquals(BiomeColors.getAverageGrassColor(clientLevel, pos.below(2)), mc.getBlockColors().getColor(upper, clientLevel, pos, 0));
		assertEquals(GrassColor.getDefaultColor(), mc.getBlockColors().getColor(upper, null, null, 0));
		assertEquals(GrassColor.get(0.5D, 1.0D), mc.getItemColors().getColor(new ItemStack(NWPlants.GIANT_GRASS.get()), 0));

		// a gendered egg in BOTH mode alternates female and male tints with the client tick counter
		List<Item> eggs = BuiltInRegistries.ITEM.stream().filter(NWGenderSpawnEgg.class::isInstance).toList();
		assertTrue(!eggs.isEmpty() && eggs.stream().allMatch(egg -> mc.getItemColors().hasColor(egg)));
		NewWorld.timerTicks = 0;
		List<Integer> female = eggs.stream().map(egg -> mc.getItemColors().getColor(egg.getDefaultInstance(), 0)).toList();
		for (int i = 0; i < 40; i++) mc.tick();
		assertEquals(40, NewWorld.timerTicks);
		List<Integer> male = eggs.stream().map(egg -> mc.getItemColors().getColor(egg.getDefaultInstance(), 0)).toList();
		assertNotEquals(female, male);
	}

	/** The creative screen's search tab lists what the mod's tabs give it, the sub-tabs' items (filled through their event) among them, each stack once. */
	@Test
	void creativeSearchTabShowsTheSubTabsItems() {
		CreativeModeInventoryScreen screen = new CreativeModeInventoryScreen(mc.player);
		mc.setScreen(screen);
		screen.selectTab(CreativeModeTabs.searchTab());
		List<Item> search = screen.getMenu().items.stream().map(ItemStack::getItem).toList();
		for (Item item : List.of(NWAnimals.BASILOSAURUS.getItems().getSpawnEgg().get(), AttractionSigns.values()[0].getItem().get(), MuralVariant.values()[0].getItem().get(), NWPlants.GIANT_GRASS.get().asItem()))
			assertEquals(1, search.stream().filter(item::equals).count(), item.toString());
		mc.setScreen(null);
	}

	@Test
	void everyMenuTypeOpensItsScreenAndTheConfigScreenOpens() {
		int x = 0;
		for (var holder : NWMenus.MENU_TYPES.getEntries()) {
			BlockPos pos = BASE.offset(x += 3, 0, 8);
			Block block = BuiltInRegistries.BLOCK.get(holder.getId());
			if (block.defaultBlockState().hasBlockEntity()) place(pos, block.defaultBlockState());
			RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), level.registryAccess());
			buf.writeBlockPos(pos);
			Screen screen = MenuScreens.create(holder.get(), mc, 1, Component.empty(), buf);
			assertTrue(screen != null && mc.screen == screen, "screen of " + holder.getId());
			mc.renderScreen(10, 10, 0);
		}
		Screen config = TestHost.mod.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(TestHost.mod, null);
		mc.setScreen(config);
		mc.renderScreen(0, 0, 0);
		mc.setScreen(null);
	}

	@Test
	void paddockSignScreenButtonsUpdateTheSign() {
		NWPaddockSignEntity sign = sign(BASE.offset(0, 1, 2));
		NWPaddockSignEntity twin = (NWPaddockSignEntity) clientLevel.getEntity(sign.getId());
		sign.interact(serverPlayer, InteractionHand.MAIN_HAND);
		PaddockSignScreen screen = assertInstanceOf(PaddockSignScreen.class, mc.screen);
		mc.renderScreen(0, 0, 0);
		// custom mode: each tile (islands, dinosaurs, colours, text) sets the client's copy and sends it; the server's sign ends the same
		List<EmptyButton> tiles = widgets(EmptyButton.class);
		assertTrue(tiles.size() > 10, "tiles: " + tiles.size());
		for (EmptyButton tile : tiles) tile.onPress();
		assertEquals(twin.getEntityData().get(NWPaddockSignEntity.ANIMAL_ID), sign.getEntityData().get(NWPaddockSignEntity.ANIMAL_ID));
		assertEquals(twin.getEntityData().get(NWPaddockSignEntity.ISLAND_ID), sign.getEntityData().get(NWPaddockSignEntity.ISLAND_ID));
		assertEquals(twin.getEntityData().get(NWPaddockSignEntity.VARIANT_ID), sign.getEntityData().get(NWPaddockSignEntity.VARIANT_ID));
		assertNotEquals(0, sign.getEntityData().get(NWPaddockSignEntity.ANIMAL_ID) + sign.getEntityData().get(NWPaddockSignEntity.VARIANT_ID));
		// the sign's renderer finds the extra model of the chosen island and colour among the baked ones
		String island = PaddockSignIsland.getFromId(sign.getEntityData().get(NWPaddockSignEntity.ISLAND_ID)).getRawStr() + "_" + PaddockSignVariant.getFromId(sign.getEntityData().get(NWPaddockSignEntity.VARIANT_ID)).getName();
		assertTrue(mc.getModelManager().getBakedModels().containsKey(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/islands/" + island))), island);
		// the facility tab (the first button) switches the sign to a facility sign
		mc.screen.children().stream().filter(c -> !(c instanceof EmptyButton)).findFirst().map(c -> (net.minecraft.client.gui.components.Button) c).orElseThrow().onPress();
		assertTrue(sign.getEntityData().get(NWPaddockSignEntity.IS_FACILITY));
		assertEquals(screen, mc.screen);
		mc.setScreen(null);
	}

	/** A paddock sign on the server (the host sends its copy to the client). */
	static NWPaddockSignEntity sign(BlockPos pos) {
		NWPaddockSignEntity sign = new NWPaddockSignEntity(NWEntities.PADDOCK_SIGN.get(), level, pos);
		sign.setDirection(Direction.SOUTH);
		level.addFreshEntity(sign);
		return sign;
	}

	@Test
	void paddockSignRules() {
		NWPaddockSignEntity sign = sign(BASE.offset(0, 1, -2));
		ResourceLocation overworld = level.dimension().location();
		// only "paddock_screen" (any case) opens a screen; one for an entity the client does not know builds no widgets
		mc.setScreen(null);
		PacketDistributor.sendToPlayer(serverPlayer, new OpenGui(overworld, "other", sign.getId()));
		assertEquals(null, mc.screen);
		PacketDistributor.sendToPlayer(serverPlayer, new OpenGui(overworld, "PADDOCK_SCREEN", -1));
		mc.renderScreen(0, 0, 0);
		assertTrue(mc.screen instanceof PaddockSignScreen && mc.screen.children().isEmpty());
		mc.setScreen(null);
		// on the server: a type other than facility or preset clears both flags; a malformed number changes nothing
		PacketDistributor.sendToServer(new UpdatePaddockSign(overworld, sign.getId(), "type", "preset"));
		assertTrue(sign.getEntityData().get(NWPaddockSignEntity.IS_PRESET));
		PacketDistributor.sendToServer(new UpdatePaddockSign(overworld, sign.getId(), "type", "animal"));
		assertTrue(!sign.getEntityData().get(NWPaddockSignEntity.IS_PRESET) && !sign.getEntityData().get(NWPaddockSignEntity.IS_FACILITY));
		PacketDistributor.sendToServer(new UpdatePaddockSign(overworld, sign.getId(), "island", "two"));
		assertEquals(0, sign.getEntityData().get(NWPaddockSignEntity.ISLAND_ID));
	}

	@Test
	void incubatorSliderSendsItsValue() {
		BlockPos pos = BASE.offset(2, 0, 0);
		SmallIncubatorBE incubator = place(pos, NWBlocks.SMALL_INCUBATOR.get().defaultBlockState());
		use(pos);
		SliderButton slider = widgets(SliderButton.class).getFirst();
		mc.screen.mouseClicked(slider.getX() + slider.getWidth() - 1, slider.getY() + 1, 0);
		mc.screen.mouseReleased(slider.getX() + slider.getWidth() - 1, slider.getY() + 1, 0);
		assertEquals(100, incubator.getSliderPos1());
		mc.setScreen(null);
		// the server's update of the mode reaches the client's incubator
		SmallIncubatorBE twin = (SmallIncubatorBE) clientLevel.getBlockEntity(pos);
		boolean mode = twin.isTerrestialMode();
		PacketDistributor.sendToPlayer(serverPlayer, new UpdateMachine(level.dimension().location(), pos, "small_incubator", "terrestial", String.valueOf(!mode)));
		assertEquals(!mode, twin.isTerrestialMode());
	}

	static Object buttonsOf(Screen screen) {
		try {
			Field buttons = GenomeStorageScreen.class.getDeclaredField("buttons");
			buttons.setAccessible(true);
			return buttons.get(screen);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	void genomeEditorAndStorageButtonsReachTheServer() {
		NWAnimal<?> animal = NWAnimals.getAnimals().stream().filter(a -> a.getAnimalAttributes().isExtinct() && a.getAnimalAttributes().getSupportedVariants().size() > 1).findFirst().orElseThrow();
		ItemStack drive = BuiltInRegistries.ITEM.get(NewWorld.createIdentifier(animal.getAnimalAttributes().getName() + "_pen_drive")).getDefaultInstance();
		drive.set(DataComponentTypes.DNA_DATA.get(), "dna");
		BlockState computer = NWBlocks.COMPUTER.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH);

		// editor: a computer on its left, a drive and melanin inside; pick a variant, then the set button
		BlockPos editorPos = BASE.offset(-2, 0, 0);
		place(editorPos.west(), computer);
		GenomeEditorBE editor = place(editorPos, NWBlocks.GENOMEEDITOR.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
		GenomeEditorBE clientEditor = (GenomeEditorBE) clientLevel.getBlockEntity(editorPos);
		insert(0, drive, editor.getItemHandler());
		insert(1, new ItemStack(NWItems.TEST_TUBE_MELANIN.get()), editor.getItemHandler());
		use(editorPos);
		mc.renderScreen(0, 0, 0);
		List<TextButton> variants = widgets(TextButton.class);
		assertTrue(variants.size() > 1, "variant buttons: " + variants.size());
		variants.getLast().onPress();
		int chosen = clientEditor.getItemHandler().getStackInSlot(0).getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0);
		widgets(CustomButton.class).getFirst().onPress();
		assertEquals(chosen, editor.getItemHandler().getStackInSlot(0).getOrDefault(DataComponentTypes.ENTITY_VARIANT, -1));
		assertTrue(editor.getItemHandler().getStackInSlot(1).isEmpty());
		// a drive swapped for another animal's keeps its variant, one the first animal doesn't list
		List<NWEntityVariant> firstListed = animal.getAnimalAttributes().getSupportedVariants();
		NWAnimal<?> other = NWAnimals.getAnimals().stream().filter(a -> a.getAnimalAttributes().isExtinct() && a.getAnimalAttributes().getSupportedVariants().stream().filter(v -> !v.getGlow()).limit(8).anyMatch(v -> !firstListed.contains(v))).findFirst().orElseThrow();
		int kept = other.getAnimalAttributes().getSupportedVariants().stream().filter(v -> !v.getGlow()).limit(8).filter(v -> !firstListed.contains(v)).findFirst().orElseThrow().getId();
		ItemStack otherDrive = BuiltInRegistries.ITEM.get(NewWorld.createIdentifier(other.getAnimalAttributes().getName() + "_pen_drive")).getDefaultInstance();
		otherDrive.set(DataComponentTypes.ENTITY_VARIANT.get(), kept);
		editor.getItemHandler().extractItem(0, 1, false);
		insert(0, otherDrive, editor.getItemHandler());
		insert(1, new ItemStack(NWItems.TEST_TUBE_MELANIN.get()), editor.getItemHandler());
		TestHost.server.tickServer();
		mc.renderScreen(0, 0, 0);
		mc.renderScreen(0, 0, 0);
		assertEquals(kept, clientEditor.getItemHandler().getStackInSlot(0).getOrDefault(DataComponentTypes.ENTITY_VARIANT, 0));

		// storage: a computer on its right, a drive of the first listed animal inside; the first empty slot button stores it
		BlockPos storagePos = BASE.offset(0, 0, 3);
		place(storagePos.east(), computer);
		GenomeStorageBE storage = place(storagePos, NWBlocks.GENOMESTORAGE.get().defaultBlockState().setValue(BlockStateProperties.HORIZONTAL_FACING, Direction.NORTH));
		GenomeStorageBE clientStorage = (GenomeStorageBE) clientLevel.getBlockEntity(storagePos);
		NWAnimal<?> listed = clientStorage.getANIMAL_DATA().keySet().iterator().next();
		drive = BuiltInRegistries.ITEM.get(NewWorld.createIdentifier(listed.getAnimalAttributes().getName() + "_pen_drive")).getDefaultInstance();
		drive.set(DataComponentTypes.DNA_DATA.get(), "dna");
		insert(0, drive, storage.getItemHandler());
		use(storagePos);
		mc.renderScreen(0, 0, 0);
		widgets(CustomButton.class).getFirst().onPress();
		assertTrue(storage.getItemHandler().getStackInSlot(0).isEmpty());
		assertTrue(!storage.getANIMAL_DATA().get(listed).isEmpty(1));
		assertTrue(!clientStorage.getANIMAL_DATA().get(listed).isEmpty(1), "the refresh reaches the client");
		// retrieve mode (nothing inside, the emptied slot reaches the client with the next tick): one button per filled slot, rebuilt each frame without piling up
		TestHost.server.tickServer();
		for (int frame = 0; frame < 100; frame++) mc.renderScreen(0, 0, 0);
		assertEquals(1, widgets(CustomButton.class).size());
		assertEquals(1, ((List<?>) buttonsOf(mc.screen)).size());
		mc.setScreen(null);
	}
}
