/*
 * Checks, against the loaded server that TestHost provides, four things: the mod's registrations
 * resolve, a machine payload sent from a client reaches its block entity, the debug command flips
 * its flag and replies, and a rewritten config file reaches NewWorldConfig. All tests share the
 * static mod, server and level, which are copied once in load. The debug and config tests put back
 * the global state they change, so later tests see it unchanged.
 */
package jp.synobex;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.objects.NWMemoryModuleTypes;
import jp.synobex.server.event.payload.block.UpdateMachine;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.creativetab.NWCreativeTabs;
import jp.synobex.server.menu.NWMenus;
import jp.synobex.server.sound.NWSounds;
import jp.synobex.server.world.feature.NWFeatures;
import jp.synobex.server.world.feature.predicate.NWBlockPredicates;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The joins, through the stand-in host: loading, payloads, the debug command, the config. */
class JoinsTest {
	static ModContainer mod;
	static MinecraftServer server;
	static ServerLevel level;

	@BeforeAll
	static void load() {
		// Called first, so the three fields below are read only after loading has run.
		TestHost.load();
		mod = TestHost.mod;
		server = TestHost.server;
		level = TestHost.level;
	}

	@Test
	void everyDeferredEntryResolves() {
		// Thirteen deferred registers; for every entry, holder.get() must return non-null, and the
		// entry's id is the failure message.
		List<DeferredRegister<?>> registers = List.of(NWEntities.ENTITIES, NWCreativeTabs.CREATIVE_TABS, NWBlocks.BLOCKS, NWBlockEntities.BLOCK_ENTITY_TYPES,
				NWPlants.PLANTS, NWItems.ITEMS, NWMenus.MENU_TYPES, DataComponentTypes.DATA_COMPONENTS, NWFeatures.FEATURES,
				NWBlockPredicates.BLOCK_PREDICATES, NWSounds.SOUND_EVENTS, NWTrunkPlacerTypes.TRUNK_PLACER_TYPES, NWMemoryModuleTypes.MEMORY_MODULES);
		int entries = 0;
		for (DeferredRegister<?> register : registers) {
			register.getEntries().forEach(holder -> assertNotNull(holder.get(), holder.getId().toString()));
			entries += register.getEntries().size();
		}
		// The per-entry check passes trivially on an empty register, so this floor on the summed
		// entry count catches a total of 1000 or less.
		assertTrue(entries > 1000, "entries: " + entries);
		// Every animal must have its entity type set, reported by the animal's name; the nautilus
		// type must also have a spawn placement.
		NWAnimals.getAnimals().forEach(animal -> assertNotNull(animal.getAnimalAttributes().getEntityType(), animal.getAnimalAttributes().getName()));
		assertTrue(SpawnPlacements.hasPlacement(NWAnimals.NAUTILUS.getAnimalAttributes().getEntityType()));
	}

	@Test
	void payloadGoesThroughItsCodecToItsHandler() {
		BlockPos pos = new BlockPos(0, 64, 0);
		// Flag 3 both updates neighbours and sends the change to clients; the mode is read before
		// any packet is sent.
		level.setBlock(pos, NWBlocks.SMALL_INCUBATOR.get().defaultBlockState(), 3);
		SmallIncubatorBE incubator = (SmallIncubatorBE) level.getBlockEntity(pos);
		boolean before = incubator.isTerrestialMode();
		// A client joins two blocks south of the incubator, and the switch action with an empty
		// value must invert the terrestial mode.
		ServerPlayer player = TestHost.joinClient("sender", pos.south(2));
		PacketDistributor.sendToServer(new UpdateMachine(level.dimension().location(), pos, "small_incubator", "switch", ""));
		TestHost.leaveClient(player);
		// The assertion follows leaveClient, so the test expects the handler to have run by the
		// time the client has left.
		assertEquals(!before, incubator.isTerrestialMode());
	}

	@Test
	void debugCommand() {
		List<String> said = new ArrayList<>();
		// Records each message's text in said; it accepts both success and failure output, so
		// either reply lands in the list.
		CommandSource console = new CommandSource() {
			public void sendSystemMessage(Component message) { said.add(message.getString()); }
			public boolean acceptsSuccess() { return true; }
			public boolean acceptsFailure() { return true; }
			public boolean shouldInformAdmins() { return false; }
		};
		// Permission level 4, at the origin, with null as the last argument.
		CommandSourceStack source = new CommandSourceStack(console, Vec3.ZERO, level, 4, "Test", Component.literal("Test"), server, null);
		boolean before = NWDebug.debugPath;
		server.getCommands().performPrefixedCommand(source, "/newworld debug path");
		assertEquals(!before, NWDebug.debugPath);
		// Only the last message is checked: toggling path must answer with the translated update
		// text.
		assertTrue(said.getLast().contains(Component.translatable("command.newworld.debug.update").getString()), said.toString());
		server.getCommands().performPrefixedCommand(source, "/newworld debug neighbors");
		// neighbors is expected to be rejected with the translated unknown message.
		assertTrue(said.getLast().contains(Component.translatable("command.newworld.debug.unknown").getString()), said.toString());
		NWDebug.debugPath = before; // a global flag: the other tests' mobs would send their paths
	}

	@Test
	void configValuesReachTheirFields() throws IOException {
		// The first registered config; its text is saved so the finally block can write the file
		// back.
		ModConfig config = mod.getConfigs().getFirst();
		Path file = config.getFullPath();
		String saved = Files.readString(file);
		try {
			// Rewrites the file, then load rereads it and the Reloading event is posted so the
			// mod's listeners see the new values before the asserts.
			Files.writeString(file, "debugMode = false\ndisableSequoia = false\ndisableFestive = true\n");
			config.load();
			mod.getEventBus().post(new ModConfigEvent.Reloading(config));
			assertFalse(NewWorldConfig.disableSequoia);
			assertTrue(NewWorldConfig.disableFestive);
		} finally {
			// Writes back the saved text and repeats load and the event, even after a failed
			// assertion, so later tests see the original settings.
			Files.writeString(file, saved);
			config.load();
			mod.getEventBus().post(new ModConfigEvent.Reloading(config));
		}
	}
}
