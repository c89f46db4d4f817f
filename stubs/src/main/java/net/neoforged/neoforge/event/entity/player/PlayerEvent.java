// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.player.PlayerEvent: game events about a player
// (logging in and out, player data saved and loaded).
package net.neoforged.neoforge.event.entity.player;

import java.io.File;

import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.event.entity.living.LivingEvent;

public class PlayerEvent extends LivingEvent {
	private final Player player;

	public PlayerEvent(Player player) {
		super(player);
		this.player = player;
	}

	@Override
	public Player getEntity() { return player; }

	public static class PlayerLoggedInEvent extends PlayerEvent {
		public PlayerLoggedInEvent(Player player) { super(player); }
	}

	public static class PlayerLoggedOutEvent extends PlayerEvent {
		public PlayerLoggedOutEvent(Player player) { super(player); }
	}

	public static class SaveToFile extends PlayerEvent {
		private final File playerDirectory;
		private final String playerUUID;

		public SaveToFile(Player player, File playerDirectory, String playerUUID) {
			super(player);
			this.playerDirectory = playerDirectory;
			this.playerUUID = playerUUID;
		}

		public File getPlayerDirectory() { return playerDirectory; }

		public String getPlayerUUID() { return playerUUID; }
	}

	public static class LoadFromFile extends PlayerEvent {
		private final File playerDirectory;
		private final String playerUUID;

		public LoadFromFile(Player player, File playerDirectory, String playerUUID) {
			super(player);
			this.playerDirectory = playerDirectory;
			this.playerUUID = playerUUID;
		}

		public File getPlayerDirectory() { return playerDirectory; }

		public String getPlayerUUID() { return playerUUID; }
	}
}
