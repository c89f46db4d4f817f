// Stand-in for Minecraft's net.minecraft.server.network.ServerGamePacketListenerImpl: the server's connection to one player.
package net.minecraft.server.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerGamePacketListenerImpl {
	public final ServerPlayer player;
	private final List<Packet<?>> sent = new ArrayList<>();

	public ServerGamePacketListenerImpl(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * The stand-in host runs both sides in one process: custom payloads go straight to the client handler
	 * registered for their type; other packets are kept here.
	 */
	public void send(Packet<?> packet) {
		if (packet instanceof ClientboundCustomPayloadPacket custom) {
			NetworkRegistry.sendToClient(this.player, custom.payload());
		} else {
			this.sent.add(packet);
		}
	}

	public List<Packet<?>> getSentPackets() {
		return this.sent;
	}
}
