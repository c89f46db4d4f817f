// Stand-in for Minecraft's net.minecraft.network.protocol.common.ServerboundCustomPayloadPacket: carries a custom payload to the server.
package net.minecraft.network.protocol.common;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record ServerboundCustomPayloadPacket(CustomPacketPayload payload) implements Packet<ServerCommonPacketListener> {
	@Override
	public void handle(ServerCommonPacketListener listener) {
		listener.handleCustomPayload(this);
	}
}
