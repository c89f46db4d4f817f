// Stand-in for Minecraft's net.minecraft.world.entity.decoration.HangingEntity: an entity fixed to a block face (paintings, signs).
package net.minecraft.world.entity.decoration;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.server.level.ServerEntity;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class HangingEntity extends Entity {
	public static final Predicate<Entity> HANGING_ENTITY = entity -> entity instanceof HangingEntity;
	protected BlockPos pos;
	protected Direction direction = Direction.SOUTH;
	private int checkInterval;

	protected HangingEntity(EntityType<? extends HangingEntity> type, Level level) {
		super(type, level);
		this.pos = BlockPos.ZERO;
	}

	protected HangingEntity(EntityType<? extends HangingEntity> type, Level level, BlockPos pos) {
		this(type, level);
		this.pos = pos;
	}

	@Override
	protected void defineSynchedData(net.minecraft.network.syncher.SynchedEntityData.Builder builder) {
	}

	protected abstract AABB calculateBoundingBox(BlockPos pos, Direction direction);

	public abstract void dropItem(@Nullable Entity brokenEntity);

	public abstract void playPlacementSound();

	/**
	 * The game's HangingEntity rejects vertical faces; this stub accepts up and down, pitching the
	 * entity to -90 and 90 degrees.
	 */
	protected void setDirection(Direction direction) {
		this.direction = direction;
		if (direction.getAxis().isHorizontal()) {
			this.setXRot(0.0F);
			this.setYRot(direction.get2DDataValue() * 90);
		} else {
			this.setXRot(-90 * direction.getAxisDirection().getStep());
			this.setYRot(0.0F);
		}
		this.xRotO = this.getXRot();
		this.yRotO = this.getYRot();
		this.recalculateBoundingBox();
	}

	@Override
	public Direction getDirection() {
		return this.direction;
	}

	public BlockPos getPos() {
		return this.pos;
	}

	/** Places the entity at the centre of its box and stores the box. */
	protected void recalculateBoundingBox() {
		if (this.direction == null || this.pos == null) {
			return;
		}
		AABB box = this.calculateBoundingBox(this.pos, this.direction);
		Vec3 centre = box.getCenter();
		this.setPosRaw(centre.x, centre.y, centre.z);
		this.setBoundingBox(box);
	}

	/** The blocks behind the entity that must hold it. */
	protected AABB calculateSupportBox() {
		return this.getBoundingBox().move(this.direction.getStepX() * -0.5, this.direction.getStepY() * -0.5, this.direction.getStepZ() * -0.5).deflate(1.0E-7);
	}

	/** Room for the entity, solid blocks behind all of it, and no other hanging entity in its place. */
	public boolean survives() {
		if (!this.level().noCollision(this)) {
			return false;
		}
		// Only solid blocks count here, whereas the game also lets repeaters and comparators hold
		// a hanging entity.
		boolean held = BlockPos.betweenClosedStream(this.calculateSupportBox()).allMatch(p -> this.level().getBlockState(p).isSolid());
		return held && this.level().getEntities(this, this.getBoundingBox(), HANGING_ENTITY).isEmpty();
	}

	/** Every 100 ticks: drops and removes itself when it no longer survives. */
	@Override
	public void tick() {
		super.tick();
		if (!this.level().isClientSide && this.checkInterval++ >= 100) {
			this.checkInterval = 0;
			if (!this.isRemoved() && !this.survives()) {
				this.kill();
				this.dropItem(null);
			}
		}
	}

	@Override
	public boolean isPickable() {
		return true;
	}

	@Override
	public boolean hurt(DamageSource source, float amount) {
		if (this.isInvulnerableTo(source)) {
			return false;
		}
		if (!this.isRemoved() && !this.level().isClientSide) {
			this.kill();
			this.dropItem(source.getEntity());
		}
		return true;
	}

	@Override
	public void move(MoverType type, Vec3 delta) {
		if (!this.level().isClientSide && !this.isRemoved() && delta.lengthSqr() > 0.0) {
			this.kill();
			this.dropItem(null);
		}
	}

	@Override
	public void push(double x, double y, double z) {
		if (!this.level().isClientSide && !this.isRemoved() && x * x + y * y + z * z > 0.0) {
			this.kill();
			this.dropItem(null);
		}
	}

	@Override
	public void setPos(double x, double y, double z) {
		this.pos = new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		this.recalculateBoundingBox();
		if (this.getBoundingBox() == null) {
			super.setPos(x, y, z);
		}
	}

	@Override
	public void addAdditionalSaveData(CompoundTag tag) {
		tag.putInt("TileX", this.pos.getX());
		tag.putInt("TileY", this.pos.getY());
		tag.putInt("TileZ", this.pos.getZ());
	}

	@Override
	public void readAdditionalSaveData(CompoundTag tag) {
		// The game keeps the current position when the stored tile lies 16 or more blocks away;
		// this stub always takes the stored one.
		this.pos = new BlockPos(tag.getInt("TileX"), tag.getInt("TileY"), tag.getInt("TileZ"));
	}

	@Override
	public Vec3 trackingPosition() {
		return Vec3.atLowerCornerOf(this.pos);
	}

	@Override
	public Packet<ClientGamePacketListener> getAddEntityPacket(ServerEntity serverEntity) {
		return new ClientboundAddEntityPacket(this, this.direction.get3DDataValue(), this.getPos());
	}

	@Override
	public void recreateFromPacket(ClientboundAddEntityPacket packet) {
		super.recreateFromPacket(packet);
		this.pos = BlockPos.containing(packet.getX(), packet.getY(), packet.getZ());
		this.setDirection(Direction.from3DDataValue(packet.getData()));
	}
}
