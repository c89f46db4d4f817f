// Stand-in for Minecraft's net.minecraft.server.level.ServerEntity: the server's tracker of one entity (handed to getAddEntityPacket).
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

/**
 * Reads the entity's current position and rotations, where Minecraft's tracker returns those it
 * last sent.
 */
public class ServerEntity {
	private final ServerLevel level;
	private final Entity entity;

	public ServerEntity(ServerLevel level, Entity entity) {
		this.level = level;
		this.entity = entity;
	}

	public ServerLevel level() {
		return level;
	}

	public Entity entity() {
		return entity;
	}

	public Vec3 getPositionBase() {
		return entity.position();
	}

	public float getLastSentYRot() {
		return entity.getYRot();
	}

	public float getLastSentXRot() {
		return entity.getXRot();
	}

	public float getLastSentYHeadRot() {
		return entity.getYHeadRot();
	}

	public BlockPos blockPosition() {
		return entity.blockPosition();
	}
}
