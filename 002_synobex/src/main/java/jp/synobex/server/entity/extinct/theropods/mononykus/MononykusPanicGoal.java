/*
 * Extends the vanilla panic goal so the mononykus also flees after hearing a player-caused
 * vibration, not only after being hurt or set on fire.
 */
package jp.synobex.server.entity.extinct.theropods.mononykus;

import net.minecraft.world.entity.ai.goal.PanicGoal;

public class MononykusPanicGoal extends PanicGoal {

    private final MononykusEntity mononykus;

    public MononykusPanicGoal(MononykusEntity mob, double pSpeedModifier) {
        super(mob, pSpeedModifier);
        this.mononykus = mob;
    }


    @Override
    protected boolean shouldPanic() {
        // The super check comes first, and the || short-circuits, so scared() runs and clears the
        // flag only when the vanilla reasons don't already apply.
        return super.shouldPanic() || mononykus.scared();
    }
}
