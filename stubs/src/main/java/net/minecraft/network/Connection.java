// Stand-in for Minecraft's net.minecraft.network.Connection: one side's end of a network link; in the one-process host it hands packets straight to the other side's listener.
package net.minecraft.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.PacketFlow;

public class Connection {
	private final PacketFlow receiving;
	private PacketListener packetListener;

	public Connection(PacketFlow receiving) {
		this.receiving = receiving;
	}

	public PacketFlow getReceiving() {
		return receiving;
	}

	public PacketFlow getSending() {
		return receiving.getOpposite();
	}

	public void setListener(PacketListener listener) {
		this.packetListener = listener;
	}

	public PacketListener getPacketListener() {
		return packetListener;
	}

	/** Hands the packet to the listener of this link, if it takes packets of that kind. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void send(Packet<?> packet) {
		// Handled at once here, where Minecraft encodes it onto the netty channel.
		if (packetListener != null && packetListener.isAcceptingMessages()) {
			try {
				((Packet) packet).handle(packetListener);
			} catch (ClassCastException wrongListener) {
				// a packet for another kind of listener is dropped
			}
		}
	}

	public boolean isConnected() {
		return packetListener != null;
	}
}
