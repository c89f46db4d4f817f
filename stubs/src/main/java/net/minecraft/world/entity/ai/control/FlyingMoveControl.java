// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.FlyingMoveControl: steers a flying mob in all three axes.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class FlyingMoveControl extends MoveControl {
	private final int maxTurn;
	private final boolean hoversInPlace;

	public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
		super(mob);
		this.maxTurn = maxTurn;
		this.hoversInPlace = hoversInPlace;
	}

	/** Flies toward the wanted position without gravity: forward at the flying speed, up or down toward it. */
	@Override
	public void tick() {
		if (this.operation == Operation.MOVE_TO) {
			this.operation = Operation.WAIT;
			this.mob.setNoGravity(true);
			double dx = this.wantedX - this.mob.getX();
			double dy = this.wantedY - this.mob.getY();
			double dz = this.wantedZ - this.mob.getZ();
			double distSq = dx * dx + dy * dy + dz * dz;
			if (distSq < MIN_SPEED_SQR) {
				this.mob.setYya(0.0F);
				this.mob.setZza(0.0F);
				return;
			}
			float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			this.mob.setYRot(this.rotlerp(this.mob.getYRot(), yaw, 90.0F));
			float speed = (float) (this.speedModifier * this.mob.getAttributeValue(this.mob.onGround() ? Attributes.MOVEMENT_SPEED : Attributes.FLYING_SPEED));
			this.mob.setSpeed(speed);
			double horizontal = Math.sqrt(dx * dx + dz * dz);
			if (Math.abs(dy) > 1.0E-5 || Math.abs(horizontal) > 1.0E-5) {
				float pitch = (float) -(Math.atan2(dy, horizontal) * (180.0 / Math.PI));
				this.mob.setXRot(this.rotlerp(this.mob.getXRot(), pitch, this.maxTurn));
				this.mob.setYya(dy > 0.0 ? speed : -speed);
			}
		} else {
			if (!this.hoversInPlace) {
				this.mob.setNoGravity(false);
			}
			this.mob.setYya(0.0F);
			this.mob.setZza(0.0F);
		}
	}
}
