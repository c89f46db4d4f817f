// Stand-in for Minecraft's net.minecraft.network.protocol.common.ClientCommonPacketListener: the client side's receiver of common packets (custom payloads).
package net.minecraft.network.protocol.common;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.PacketFlow;

public interface ClientCommonPacketListener extends PacketListener {
	@Override
	default PacketFlow flow() {
		return PacketFlow.CLIENTBOUND;
	}

	void handleCustomPayload(ClientboundCustomPayloadPacket packet);
}
