// Stand-in for Minecraft's net.minecraft.network.protocol.common.ServerCommonPacketListener: the server side's receiver of common packets (custom payloads).
package net.minecraft.network.protocol.common;

import net.minecraft.network.PacketListener;
import net.minecraft.network.protocol.PacketFlow;

public interface ServerCommonPacketListener extends PacketListener {
	@Override
	default PacketFlow flow() {
		return PacketFlow.SERVERBOUND;
	}

	void handleCustomPayload(ServerboundCustomPayloadPacket packet);
}
