/*
 * Swim movement control for aquatic animals. While a move-to order is active and navigation has a
 * path, it turns the mob toward the target, sets its speed from the movement-speed attribute and
 * pushes it vertically toward the target's height; otherwise the mob's speed is set to zero.
 */
package jp.synobex.server.entity.living.animal.aquatic.obj;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.objects.ai.control.AnimalMoveControl;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class NWSwimMoveControl extends AnimalMoveControl {
    protected NWAquaticAnimalBase animalBase;

    public NWSwimMoveControl(NWAquaticAnimalBase aquaticMob, NWAnimal<?> animal) {
        super(aquaticMob, animal);
        this.animalBase = aquaticMob;
    }

    @Override
    public void tick() {
        if (this.operation == MoveControl.Operation.MOVE_TO && !this.mob.getNavigation().isDone()) {
            // The mob is halted, but the move order itself is kept.
            if (!this.animalBase.canMove()) {
                this.mob.setSpeed(0.0F);
                return;
            }
            double d0 = this.wantedX - this.mob.getX();
            double d1 = this.wantedY - this.mob.getY();
            double d2 = this.wantedZ - this.mob.getZ();
            double d3 = Math.abs(d0*d0 + d1*d1 + d2*d2);
            d3 = Math.sqrt(d3);
            // Dividing by the distance turns the height gap into a unit-vector component between
            // -1 and 1.
            d1 = d1 / d3;
            // Converts the horizontal direction into yaw degrees; a target straight along +Z gives
            // 90 - 90 = 0.
            float f = (float)(Math.atan2(d2, d0) * 180.0D / Math.PI) - 90.0F;
            this.mob.setYRot(this.rotlerp(this.mob.getYRot(), f, MAX_TURN));
            this.mob.setSpeed((float) (this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * this.speedModifier));
            // Only vertical velocity is added here, scaled by speed and 0.05, so a speed of 0.5
            // straight up adds 0.025 per tick.
            this.mob.setDeltaMovement(this.mob.getDeltaMovement().add(0.0D, (double)this.mob.getSpeed() * d1 * 0.05D, 0.0D));

        } else {
            this.mob.setSpeed(0.0F);
        }
    }
}
