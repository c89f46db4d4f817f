// Stand-in for NeoForge's net.neoforged.neoforge.server.ServerLifecycleHooks: knows the running server (set by the server
// when it starts and cleared when it stops); starting also builds the trade lists and applies the biome modifiers.
package net.neoforged.neoforge.server;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.biome.Biome;
import net.neoforged.neoforge.common.VillagerTradingManager;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ServerLifecycleHooks {
	private static volatile MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() { return currentServer; }

	/** Remembers the server, builds the trade lists (WandererTradesEvent) and applies the biome modifiers. */
	public static void handleServerAboutToStart(MinecraftServer server) {
		// Unlike NeoForge, whose hook also posts ServerAboutToStartEvent, this stub posts no
		// event.
		currentServer = server;
		VillagerTradingManager.loadTrades();
		runModifiers(server);
	}

	/** Each biome modifier of the server's data-pack registries changes the biomes it targets, phase by phase. */
	private static void runModifiers(MinecraftServer server) {
		Registry<BiomeModifier> modifiers = server.registryAccess().<BiomeModifier>registry(NeoForgeRegistries.Keys.BIOME_MODIFIERS).orElse(null);
		Registry<Biome> biomes = server.registryAccess().<Biome>registry(Registries.BIOME).orElse(null);
		if (modifiers == null || biomes == null) return;
		for (BiomeModifier.Phase phase : BiomeModifier.Phase.values())
			for (BiomeModifier modifier : modifiers)
				biomes.holders().forEach(biome -> modifier.modify(biome, phase));
	}

	public static void handleServerStopped(MinecraftServer server) {
		if (currentServer == server) currentServer = null;
	}
}
