// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket: one slot of an open menu changed.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack item) implements Packet<ClientGamePacketListener> {
	/** The stack is copied, as encoding it would. */
	public ClientboundContainerSetSlotPacket {
		item = item.copy();
	}

	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.handleContainerSetSlot(this);
	}
}
