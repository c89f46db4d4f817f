// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket: an entity's new position and rotations (body, pitch).
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public record ClientboundTeleportEntityPacket(int id, double x, double y, double z, float yRot, float xRot, boolean onGround) implements Packet<ClientGamePacketListener> {
	public ClientboundTeleportEntityPacket(Entity entity) {
		this(entity.getId(), entity.getX(), entity.getY(), entity.getZ(), entity.getYRot(), entity.getXRot(), entity.onGround());
	}

	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.handleTeleportEntity(this);
	}
}
