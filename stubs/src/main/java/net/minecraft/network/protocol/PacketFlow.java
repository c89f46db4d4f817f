// Stand-in for Minecraft's net.minecraft.network.protocol.PacketFlow: the direction of a packet.
package net.minecraft.network.protocol;

public enum PacketFlow {
	SERVERBOUND, CLIENTBOUND;

	public PacketFlow getOpposite() {
		return this == CLIENTBOUND ? SERVERBOUND : CLIENTBOUND;
	}

	public boolean isServerbound() {
		return this == SERVERBOUND;
	}

	public boolean isClientbound() {
		return this == CLIENTBOUND;
	}
}
