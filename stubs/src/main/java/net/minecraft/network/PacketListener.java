// Stand-in for Minecraft's net.minecraft.network.PacketListener: what receives packets on one side.
package net.minecraft.network;

import net.minecraft.network.protocol.PacketFlow;

public interface PacketListener {
	PacketFlow flow();

	default boolean isAcceptingMessages() {
		return true;
	}
}
