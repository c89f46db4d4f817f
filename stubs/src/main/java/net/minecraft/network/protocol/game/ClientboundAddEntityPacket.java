// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundAddEntityPacket: tells the client to create an entity (id, uuid, type, position, rotation, data).
package net.minecraft.network.protocol.game;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;

import java.util.UUID;

public class ClientboundAddEntityPacket implements Packet<ClientGamePacketListener> {
	private final int id;
	private final UUID uuid;
	private final EntityType<?> type;
	private final double x;
	private final double y;
	private final double z;
	private final float xRot;
	private final float yRot;
	/**
	 * Rotations stay exact floats in this stub, and there is no velocity or head yaw; Minecraft
	 * packs each rotation into a byte.
	 */
	private final int data;

	public ClientboundAddEntityPacket(int id, UUID uuid, double x, double y, double z, float xRot, float yRot, EntityType<?> type, int data) {
		this.id = id;
		this.uuid = uuid;
		this.type = type;
		this.x = x;
		this.y = y;
		this.z = z;
		this.xRot = xRot;
		this.yRot = yRot;
		this.data = data;
	}

	public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity) {
		this(entity, serverEntity, 0);
	}

	/**
	 * The serverEntity argument is ignored: position and rotations come from the entity now, while
	 * Minecraft takes the values its ServerEntity last sent.
	 */
	public ClientboundAddEntityPacket(Entity entity, ServerEntity serverEntity, int data) {
		this(entity.getId(), entity.getUUID(), entity.getX(), entity.getY(), entity.getZ(), entity.getXRot(), entity.getYRot(), entity.getType(), data);
	}

	/** Spawns at the given block position (e.g. hanging entities). */
	public ClientboundAddEntityPacket(Entity entity, int data, BlockPos pos) {
		this(entity.getId(), entity.getUUID(), pos.getX(), pos.getY(), pos.getZ(), entity.getXRot(), entity.getYRot(), entity.getType(), data);
	}

	public ClientboundAddEntityPacket(Entity entity, int data) {
		this(entity.getId(), entity.getUUID(), entity.getX(), entity.getY(), entity.getZ(), entity.getXRot(), entity.getYRot(), entity.getType(), data);
	}

	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.handleAddEntity(this);
	}

	public int getId() {
		return id;
	}

	public UUID getUUID() {
		return uuid;
	}

	public EntityType<?> getType() {
		return type;
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public float getXRot() {
		return xRot;
	}

	public float getYRot() {
		return yRot;
	}

	public int getData() {
		return data;
	}
}
