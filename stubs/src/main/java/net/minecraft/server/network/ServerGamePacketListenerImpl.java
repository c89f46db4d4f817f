// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: the server's connection to one player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	/** The link to the player's client (null: a player without a client). */
	@Nullable
	private final Connection connection;
	private final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this(null, player);
	}

	public ServerGamePacketListenerImpl(@Nullable Connection connection, ServerPlayer player) {
		this.connection = connection;
		this.player = player;
	}

	/**
	 * The stand-in host runs both sides in one process: custom payloads go straight to the client handler
	 * registered for their type; other packets go over the connection to the player's client, or are kept here
	 * when the player has none.
	 */
	public void send(Packet<?> packet) {
		if (packet instanceof ClientboundCustomPayloadPacket custom) {
			NetworkRegistry.sendToClient(this.player, custom.payload());
		} else if (this.connection != null) {
			this.connection.send(packet);
		} else {
			// Minecraft's listener always has a connection; here packets without one are kept in
			// this list.
			this.sent.add(packet);
		}
	}

	/** Whether a client is on the other end. */
	public boolean hasClient() {
		return this.connection != null && this.connection.isConnected();
	}

	public List<Packet<?>> getSentPackets() {
		return this.sent;
	}
}
