// Stand-in for NeoForge's net.neoforged.neoforge.server.ServerLifecycleHooks: knows the running server (set by the server
// when it starts and cleared when it stops).
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
	private static volatile MinecraftServer currentServer;

	public static MinecraftServer getCurrentServer() { return currentServer; }

	public static void handleServerAboutToStart(MinecraftServer server) { currentServer = server; }

	public static void handleServerStopped(MinecraftServer server) {
		if (currentServer == server) currentServer = null;
	}
}
