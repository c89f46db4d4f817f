/*
 * Puts a movement gate in front of the vanilla wandering goal. The goal system polls canUse and
 * canContinueToUse, and each one asks canMove before the parent's own check.
 */
package jp.synobex.server.animal.obj.extinct.ai;

import jp.synobex.server.entity.living.NWAnimalBase;

import net.minecraft.world.entity.ai.goal.RandomStrollGoal;

/**
 * Random wandering that never starts, and stops at once, while the animal cannot move (asleep or
 * tranquilized).
 */
public class NWRandomStrollGoal extends RandomStrollGoal {
    private final NWAnimalBase animal;

    public NWRandomStrollGoal(NWAnimalBase animal, double speedModifier) {
        super(animal, speedModifier);
        this.animal = animal;
    }

    public NWRandomStrollGoal(NWAnimalBase animal, double speedModifier, int interval) {
        super(animal, speedModifier, interval);
        this.animal = animal;
    }

    @Override
    public boolean canUse() {
        // canMove is tested first, so the parent's random chance and position search are skipped
        // while the animal cannot move.
        return this.animal.canMove() && super.canUse();
    }

    @Override
    public boolean canContinueToUse() {
        return this.animal.canMove() && super.canContinueToUse();
    }
}
