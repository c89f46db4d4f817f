// Stand-in for Minecraft's net.minecraft.world.entity.projectile.Projectile: a thrown or shot entity with an owner.
package net.minecraft.world.entity.projectile;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class Projectile extends Entity {
	@Nullable
	private Entity owner;
	@Nullable
	private UUID ownerUUID;

	protected Projectile(EntityType<? extends Projectile> type, Level level) {
		super(type, level);
	}

	public void setOwner(@Nullable Entity owner) {
		this.owner = owner;
		this.ownerUUID = owner == null ? null : owner.getUUID();
	}

	/**
	 * Gives only the entity set in this session, unlike Minecraft, which looks the owner up again
	 * from the saved UUID after loading.
	 */
	@Nullable
	public Entity getOwner() {
		return this.owner;
	}

	/** Sets the motion along (x, y, z) at the velocity, spread by the inaccuracy, and turns to face it. */
	public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
		Vec3 dir = new Vec3(x, y, z).normalize();
		double spread = 0.0172275 * inaccuracy;
		dir = dir.add((this.random.nextDouble() - this.random.nextDouble()) * spread, (this.random.nextDouble() - this.random.nextDouble()) * spread, (this.random.nextDouble() - this.random.nextDouble()) * spread);
		Vec3 motion = dir.scale(velocity);
		this.setDeltaMovement(motion);
		double horizontal = Math.sqrt(motion.x * motion.x + motion.z * motion.z);
		this.setYRot((float) (Math.atan2(motion.x, motion.z) * (180.0 / Math.PI)));
		this.setXRot((float) (Math.atan2(motion.y, horizontal) * (180.0 / Math.PI)));
		this.yRotO = this.getYRot();
		this.xRotO = this.getXRot();
	}

	public void shootFromRotation(Entity shooter, float xRot, float yRot, float roll, float velocity, float inaccuracy) {
		double rx = Math.toRadians(xRot);
		double ry = Math.toRadians(yRot);
		double x = -Math.sin(ry) * Math.cos(rx);
		double y = -Math.sin(Math.toRadians(xRot + roll));
		double z = Math.cos(ry) * Math.cos(rx);
		this.shoot(x, y, z, velocity, inaccuracy);
		Vec3 shooterMotion = shooter.getDeltaMovement();
		this.setDeltaMovement(this.getDeltaMovement().add(shooterMotion.x, shooter.onGround() ? 0.0 : shooterMotion.y, shooterMotion.z));
	}

	/**
	 * The owner can never be hit here, while Minecraft lets a projectile hit its owner once it has
	 * left them.
	 */
	protected boolean canHitEntity(Entity target) {
		return target.isAlive() && target.isPickable() && target != this.owner;
	}

	protected void onHitEntity(EntityHitResult result) {
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		if (this.ownerUUID != null) {
			tag.putString("Owner", this.ownerUUID.toString());
		}
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		if (tag.contains("Owner")) {
			this.ownerUUID = UUID.fromString(tag.getString("Owner"));
		}
	}
}
