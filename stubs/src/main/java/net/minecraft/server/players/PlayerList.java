// Stand-in for Minecraft's net.minecraft.server.players.PlayerList: the players on the server (those in its levels).
package net.minecraft.server.players;

import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.entity.Entity;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PlayerList {
	private final MinecraftServer server;

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public MinecraftServer getServer() {
		return server;
	}

	/**
	 * A player joins over the connection to its client: it is put into its level, its client is sent the chunks and
	 * entities in view, and PlayerLoggedInEvent is posted on the game bus.
	 */
	public void placeNewPlayer(Connection connection, ServerPlayer player) {
		player.connection = new ServerGamePacketListenerImpl(connection, player);
		player.serverLevel().addFreshEntity(player);
		player.serverLevel().getChunkSource().chunkMap.addPlayer(player);
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** A player leaves: PlayerLoggedOutEvent is posted, its menu closed, and it is taken out of its level. */
	public void remove(ServerPlayer player) {
		NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedOutEvent(player));
		player.closeContainer();
		player.remove(Entity.RemovalReason.UNLOADED_WITH_PLAYER);
	}

	public List<ServerPlayer> getPlayers() {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerLevel level : server.getAllLevels()) out.addAll(level.players());
		return out;
	}

	public int getPlayerCount() {
		return getPlayers().size();
	}

	public ServerPlayer getPlayer(UUID id) {
		for (ServerPlayer p : getPlayers()) if (p.getUUID().equals(id)) return p;
		return null;
	}

	public ServerPlayer getPlayerByName(String name) {
		for (ServerPlayer p : getPlayers()) if (p.getName().getString().equalsIgnoreCase(name)) return p;
		return null;
	}

	/**
	 * overlay is ignored here; Minecraft shows the message above the hotbar when true.
	 */
	public void broadcastSystemMessage(Component message, boolean overlay) {
		server.sendSystemMessage(message);
		for (ServerPlayer p : getPlayers()) p.sendSystemMessage(message);
	}
}
