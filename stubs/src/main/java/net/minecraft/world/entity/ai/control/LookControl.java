// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.LookControl: turns a mob's head toward a point.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public class LookControl implements Control {
	protected final Mob mob;
	protected float yMaxRotSpeed;
	protected float xMaxRotAngle;
	protected int lookAtCooldown;
	protected double wantedX;
	protected double wantedY;
	protected double wantedZ;

	public LookControl(Mob mob) {
		this.mob = mob;
	}

	public void setLookAt(Vec3 pos) {
		this.setLookAt(pos.x, pos.y, pos.z);
	}

	public void setLookAt(Entity entity) {
		this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ());
	}

	public void setLookAt(Entity entity, float yMax, float xMax) {
		this.setLookAt(entity.getX(), entity.getEyeY(), entity.getZ(), yMax, xMax);
	}

	public void setLookAt(double x, double y, double z) {
		this.setLookAt(x, y, z, this.mob.getHeadRotSpeed(), this.mob.getMaxHeadXRot());
	}

	public void setLookAt(double x, double y, double z, float yMax, float xMax) {
		this.wantedX = x;
		this.wantedY = y;
		this.wantedZ = z;
		this.yMaxRotSpeed = yMax;
		this.xMaxRotAngle = xMax;
		this.lookAtCooldown = 2;
	}

	public boolean isLookingAtTarget() {
		return this.lookAtCooldown > 0;
	}

	/**
	 * Unlike Minecraft, this stub neither resets the pitch to zero at the start of the tick nor
	 * clamps the head yaw near the body while the mob is navigating.
	 */
	public void tick() {
		if (this.lookAtCooldown > 0) {
			--this.lookAtCooldown;
			double dx = this.wantedX - this.mob.getX();
			double dy = this.wantedY - this.mob.getEyeY();
			double dz = this.wantedZ - this.mob.getZ();
			float yaw = (float) (Math.atan2(dz, dx) * (180.0 / Math.PI)) - 90.0F;
			float pitch = (float) -(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)) * (180.0 / Math.PI));
			this.mob.yHeadRot = this.rotateTowards(this.mob.yHeadRot, yaw, this.yMaxRotSpeed);
			this.mob.setXRot(this.rotateTowards(this.mob.getXRot(), pitch, this.xMaxRotAngle));
		} else {
			this.mob.yHeadRot = this.rotateTowards(this.mob.yHeadRot, this.mob.yBodyRot, 10.0F);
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
}
