// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.MoveControl: turns a mob toward a wanted position and sets its speed.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class MoveControl implements Control {
	public static final float MIN_SPEED = 5.0E-4F;
	public static final float MIN_SPEED_SQR = 2.5000003E-7F;
	protected static final int MAX_TURN = 90;
	protected final Mob mob;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;
	protected double speedModifier;
	protected float strafeForwards;
	protected float strafeRight;
	protected Operation operation = Operation.WAIT;

	public MoveControl(Mob mob) {
		this.mob = mob;
	}

	public boolean hasWanted() {
		return this.operation == Operation.MOVE_TO;
	}

	public double getSpeedModifier() {
		return this.speedModifier;
	}

	public void setWantedPosition(double x, double y, double z, double speed) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.speedModifier = speed;
		if (this.operation != Operation.JUMPING) {
			this.operation = Operation.MOVE_TO;
		}
	}

	public void strafe(float forwards, float right) {
		this.operation = Operation.STRAFE;
		this.strafeForwards = forwards;
		this.strafeRight = right;
		this.speedModifier = 0.25;
	}

	public void stop() {
		this.operation = Operation.WAIT;
		this.mob.setSpeed(0.0F);
	}

	/**
	 * MOVE_TO: faces the wanted position and sets the mob's speed (speed modifier x movement speed), which
	 * travel turns into forward motion; swimming or gravity-free mobs also get vertical input. A block
	 * higher than the step height right ahead makes it jump. The wish lasts one tick; navigation renews it.
	 */
	public void tick() {
		if (this.operation == Operation.MOVE_TO) {
			this.operation = Operation.WAIT;
			double dx = this.wantedX - this.mob.getX();
			double dy = this.wantedY - this.mob.getY();
			double dz = this.wantedZ - this.mob.getZ();
			double distSq = dx * dx + dy * dy + dz * dz;
			if (distSq < MIN_SPEED_SQR) {
				this.mob.setZza(0.0F);
				this.mob.setYya(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			this.mob.setYRot(this.rotlerp(this.mob.getYRot(), yaw, MAX_TURN));
			this.mob.yBodyRot = this.mob.getYRot();
			float speed = (float) (this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
			this.mob.setSpeed(speed);
			// Vertical input for swimming or gravity-free mobs is this stub's own step;
			// Minecraft's MoveControl sets no yya here.
			if (this.mob.isInWater() || this.mob.isNoGravity()) {
				this.mob.setYya((float) (dy / Math.sqrt(distSq)) * speed);
			} else {
				this.mob.setYya(0.0F);
			}
			// Minecraft also jumps when the block at the mob's position has a collision top above
			// the mob, except doors and fences, and has no water exception.
			if (dy > this.mob.maxUpStep() && dx * dx + dz * dz < Math.max(1.0F, this.mob.getBbWidth()) && !this.mob.isInWater()) {
				this.mob.getJumpControl().jump();
				this.operation = Operation.JUMPING;
			}
		} else if (this.operation == Operation.JUMPING) {
			this.mob.setSpeed((float) (this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED)));
			if (this.mob.onGround()) {
				this.operation = Operation.WAIT;
			}
		} else if (this.operation == Operation.STRAFE) {
			// Minecraft also checks that the strafe target is walkable before moving.
			float speed = (float) (this.speedModifier * this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED));
			this.mob.setSpeed(speed);
			this.mob.setZza(this.strafeForwards);
			this.mob.setXxa(this.strafeRight);
			this.operation = Operation.WAIT;
		} else {
			this.mob.setZza(0.0F);
			this.mob.setYya(0.0F);
		}
	}

	public double getWantedX() {
		return this.wantedX;
	}

	public double getWantedY() {
		return this.wantedY;
	}

	public double getWantedZ() {
		return this.wantedZ;
	}

	protected float rotlerp(float from, float to, float maxStep) {
		return this.rotateTowards(from, to, maxStep);
	}

	public enum Operation {
		WAIT, MOVE_TO, STRAFE, JUMPING
	}
}
