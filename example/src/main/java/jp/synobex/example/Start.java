package jp.synobex.example;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.stream.Collectors;

import jp.synobex.NewWorld;
import jp.synobex.datagen.NWDataGenerator;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

/**
 * The start. Without arguments: loads New World through the stand-in host as a client with its integrated server,
 * runs some ticks (each server tick followed by a client tick and a frame), prints what was loaded, then runs the server
 * commands typed on standard input ("stop" ends).
 * With "data FOLDER": the host's data run, writing what the mod's data providers generate into FOLDER.
 */
public final class Start {
	public static void main(String[] args) throws IOException {
		// The mod is loaded before either branch, so the data run also sees its registers.
		ModContainer mod = ModLoader.load(NewWorld.class, Dist.CLIENT);
		// Needs exactly two arguments. "data" alone or with more arguments falls through to the
		// client run.
		if (args.length == 2 && args[0].equals("data")) {
			DataGenerator generator = new DataGenerator(Path.of(args[1]));
			// the host's built-in registries and its data-pack ones (the vanilla enchantments the loot tables name)
			var registries = new RegistrySetBuilder().add(Registries.ENCHANTMENT, Enchantments::bootstrap).build(RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY));
			// Listeners add their providers during this event, so it must be posted before run.
			ModLoader.postEvent(new GatherDataEvent(generator, new ExistingFileHelper(false), CompletableFuture.completedFuture(registries), true, true));
			// Providers write only here, after all of them have been added.
			generator.run();
			System.out.println("Data run: " + generator.getProvidersView().size() + " providers wrote to " + args[1]);
			return;
		}

		// the client's resources (renderers, models, screens), the integrated server with one level, the client joined to it
		Minecraft client = Minecraft.getInstance();
		client.loadClientResources();
		// Built from the same registry set that the tests' server uses.
		MinecraftServer server = new MinecraftServer(NWDataGenerator.BUILDER);
		ServerLevel level = new ServerLevel(server, Level.OVERWORLD);
		ServerPlayer serverPlayer = new ServerPlayer(server, level, "Player");
		ClientLevel clientLevel = new ClientLevel(Level.OVERWORLD, server.registryAccess());
		// The client joins before the server is started, so the connection that placeNewPlayer
		// takes already exists.
		client.joinLevel(clientLevel, new LocalPlayer(clientLevel, BlockPos.ZERO, 0.0F, "Player"), serverPlayer);
		server.start();
		server.getPlayerList().placeNewPlayer(client.getConnection().getConnection(), serverPlayer);
		// Twenty rounds, each ending with a frame rendered at partial tick 0.
		for (int i = 0; i < 20; i++) {
			server.tickServer();
			client.tick();
			client.renderFrame(0);
		}

		System.out.println("Loaded mod " + mod.getModId() + "; entries per register:");
		// Only ids in the mod's namespace are counted, and registers with none are not printed.
		for (Registry<?> registry : server.registryAccess().registries().toList()) {
			long count = registry.keySet().stream().filter(id -> id.getNamespace().equals(mod.getModId())).count();
			if (count > 0) System.out.println("  " + registry.key().location().getPath() + ": " + count);
		}
		// Plants are blocks too, so this number is part of the block count printed above.
		System.out.println("  (of the blocks, plants: " + NWPlants.PLANTS.getEntries().size() + ")");
		// what the chunks generated around the player hold, besides their flat terrain
		Map<Block, Long> placed = level.getStoredBlocks().values().stream().collect(Collectors.groupingBy(BlockState::getBlock, Collectors.counting()));
		// A plant absent from the chunks counts as 0 through getOrDefault.
		long plants = NWPlants.PLANTS.getEntries().stream().mapToLong(plant -> placed.getOrDefault(plant.get(), 0L)).sum();
		System.out.println("Around the player: " + placed.getOrDefault(NWBlocks.FOSSIL_ORE.get(), 0L) + " fossil ores, " + placed.getOrDefault(NWBlocks.DEEPSLATE_FOSSIL_ORE.get(), 0L) + " deepslate fossil ores, " + plants + " plants of the mod");
		System.out.println("Type server commands (for example: newworld debug path); stop ends.");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Ends on "stop", surrounding spaces ignored, or at end of input. A frame is rendered
		// after each line handled.
		for (String line; (line = in.readLine()) != null && !line.strip().equals("stop"); client.renderFrame(0)) {
			// A blank line runs no command but still ticks once.
			if (!line.isBlank()) server.getCommands().performPrefixedCommand(server.createCommandSourceStack(), line.strip());
			server.tickServer();
			client.tick();
		}
		// Reached both on "stop" and at end of input.
		server.stop();
	}
}
