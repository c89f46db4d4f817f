/*
 * Steers a swimming animal while a move is pending and navigation has a path. Each tick it turns
 * the yaw toward the wanted point, sets speed from the movement attribute times the modifier, and
 * nudges vertical velocity. Otherwise, or when the animal cannot move, speed is set to zero.
 */
package jp.synobex.server.entity.extinct.aquatic.obj;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.objects.ai.control.AnimalMoveControl;

import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;

public class NWExtinctSwimMoveControl extends AnimalMoveControl {
    protected NWExtinctAquaticBase animalBase;
    public NWExtinctSwimMoveControl(NWExtinctAquaticBase pMob, NWAnimal<?> animal) {
        super(pMob, animal);
        this.animalBase = pMob;
    }
    public void tick() {
        if (this.operation == MoveControl.Operation.MOVE_TO && !this.mob.getNavigation().isDone()) {
            if (!animalBase.canMove()) {
                this.mob.setSpeed(0.0F);
                return;
            }

            double distanceX = this.wantedX - this.mob.getX();
            double distanceY = this.wantedY - this.mob.getY();
            double distanceZ = this.wantedZ - this.mob.getZ();
            double distance = Math.abs(distanceX * distanceX + distanceY * distanceY + distanceZ * distanceZ);

            distance = Math.sqrt(distance);
            // Normalised vertical share: a point 3 up and 4 across gives 0.6, so a speed of 0.5
            // adds 0.5 × 0.6 × 0.05 = 0.015 upward per tick.
            distanceY /= distance;
            // Subtracting 90 maps the atan2 angle to yaw, where a target due +Z gives 0.
            float yaw = (float)(Math.atan2(distanceZ, distanceX) * 180.0D / Math.PI) - 90.0F;
            this.mob.setYRot(this.rotlerp(this.mob.getYRot(), yaw, MAX_TURN));
            this.mob.setSpeed((float)(this.mob.getAttributeValue(Attributes.MOVEMENT_SPEED) * this.speedModifier));
            this.mob.setDeltaMovement(this.mob.getDeltaMovement().add(0.0D, (double)this.mob.getSpeed() * distanceY * 0.05D, 0.0D));
        } else {
            this.mob.setSpeed(0.0F);
        }

    }
}
