// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundRotateHeadPacket: an entity's new head rotation.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

/**
 * Exact float yaw here; Minecraft packs it into a byte.
 */
public record ClientboundRotateHeadPacket(int entityId, float yHeadRot) implements Packet<ClientGamePacketListener> {
	public ClientboundRotateHeadPacket(Entity entity) {
		this(entity.getId(), entity.getYHeadRot());
	}

	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.handleRotateMob(this);
	}
}
