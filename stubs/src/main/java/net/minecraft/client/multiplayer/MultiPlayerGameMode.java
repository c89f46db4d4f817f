// Stand-in for Minecraft's net.minecraft.client.multiplayer.MultiPlayerGameMode: the client's actions sent to the server.
// In the stand-in host the server runs in the same process: an action reaches the local player's server twin directly.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class MultiPlayerGameMode {
	private final Minecraft minecraft;

	public MultiPlayerGameMode(Minecraft minecraft) {
		this.minecraft = minecraft;
	}

	/** A click on a menu button (such as a loom pattern): the server's copy of the open menu handles the same id. */
	public void handleInventoryButtonClick(int containerId, int buttonId) {
		ServerPlayer serverPlayer = NetworkRegistry.getLocalServerPlayer();
		// Unlike Minecraft's server, this skips the spectator and stillValid checks.
		if (serverPlayer != null && serverPlayer.containerMenu != null && serverPlayer.containerMenu.containerId == containerId
				&& serverPlayer.containerMenu.clickMenuButton(serverPlayer, buttonId)) {
			serverPlayer.containerMenu.broadcastChanges();
		}
	}

	public Minecraft getMinecraft() {
		return this.minecraft;
	}
}
