// Stand-in for NeoForge's net.neoforged.neoforge.server.ServerLifecycleHooks: knows the running server (set by the server
// when it starts and cleared when it stops); starting also builds the trade lists.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;
import net.neoforged.neoforge.common.VillagerTradingManager;

public class ServerLifecycleHooks {
	private static volatile MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() { return currentServer; }

	/** Remembers the server and builds the trade lists (WandererTradesEvent). */
	public static void handleServerAboutToStart(MinecraftServer server) {
		currentServer = server;
		VillagerTradingManager.loadTrades();
	}

	public static void handleServerStopped(MinecraftServer server) {
		if (currentServer == server) currentServer = null;
	}
}
