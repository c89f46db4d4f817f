// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket: shows a text above the client's hotbar.
package net.minecraft.network.protocol.game;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;

public record ClientboundSetActionBarTextPacket(Component text) implements Packet<ClientGamePacketListener> {
	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.setActionBarText(this);
	}
}
