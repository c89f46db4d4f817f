package jp.synobex.server.entity.objects.ai.control;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.util.Mth;
import net.minecraft.world.entity.ai.control.MoveControl;

/**
 * Move control for all animals: an animal that cannot move (asleep or tranquilized) stands still,
 * and turning is limited to the animal's max turn rate per tick.
 */
public class AnimalMoveControl extends MoveControl {
    protected final NWAnimalBase animalBase;
    protected final NWAnimal<?> animal;

    public AnimalMoveControl(NWAnimalBase mob, NWAnimal<?> animal) {
        super(mob);
        this.animalBase = mob;
        this.animal = animal;
    }

    @Override
    public void tick() {
        if (!this.animalBase.canMove()) {
            // WAIT plus zero speed and forward input halt it at once instead of coasting on the
            // last input; the vanilla step is skipped.
            this.operation = Operation.WAIT;
            this.mob.setSpeed(0.0F);
            this.mob.setZza(0.0F);
            return;
        }
        // Yaw before the vanilla step, to measure the turn it makes.
        float yRot = this.mob.getYRot();
        super.tick();
        // The vanilla step may turn up to 90 degrees; a turn larger than the max turn rate is cut
        // down to it, so big animals swing round slowly.
        float turn = Mth.wrapDegrees(this.mob.getYRot() - yRot);
        int maxTurn = this.animal.getAnimalAttributes().getMaxTurnRate();
        if (Math.abs(turn) > maxTurn) {
            // A max turn of 30 cuts a 90 degree swing to 30. wrapDegrees takes the short way, so a
            // turn from 350 to 10 counts as 20.
            this.mob.setYRot(yRot + Math.signum(turn) * maxTurn);
        }
    }
}
