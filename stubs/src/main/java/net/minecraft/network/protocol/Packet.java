// Stand-in for Minecraft's net.minecraft.network.protocol.Packet: a message handed to a listener of type T.
package net.minecraft.network.protocol;

import net.minecraft.network.PacketListener;

public interface Packet<T extends PacketListener> {
	void handle(T listener);

	default boolean isTerminal() {
		return false;
	}
}
