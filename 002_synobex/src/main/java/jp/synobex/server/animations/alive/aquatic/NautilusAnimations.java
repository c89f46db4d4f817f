/*
 * Runs a single GeckoLib controller for the nautilus that moves it between swimming, idling,
 * hiding in its shell and being beached. In water, isinShell steers a small state machine. IDLE or
 * SWIM goes to RETRACT_SHELL, which may finish before IDLE_HIDDEN holds. When the flag clears,
 * IDLE_HIDDEN goes to UNRETRACTING_SHELL, which also finishes before movement chooses SWIM or
 * IDLE. Out of water BEACHED is shown, and animatables that are not a NautilusE get STOP.
 */
package jp.synobex.server.animations.alive.aquatic;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.aquatic.NautilusE;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class NautilusAnimations extends NWAnimal.Animator {

    @Override
    protected void initAnimator(NWAnimalBase base, AnimatableManager.ControllerRegistrar animatable) {
        // Basic Behaviour Controller
        animatable.add(new AnimationController(base, "baseBehaviourController", 9, this::baseBehavior));
    }

    private PlayState baseBehavior(final AnimationState<NWAnimalBase> entity)
    {
        final AnimationController<NWAnimalBase> controller = entity.getController();

        if (entity.getAnimatable() instanceof NautilusE nautilus) {
            // Every choice below reads the current raw animation, so each step depends on what the
            // previous call set.
            final RawAnimation curAnimation = controller.getCurrentRawAnimation();

            // Main Animation Choice

            if(entity.getAnimatable().isInWater())
            {
                final boolean shouldRetract = nautilus.isinShell();

                if(shouldRetract)
                {
                    // RETRACT_SHELL is chosen only when idle or swim is current. From any other
                    // animation, or once RETRACT_SHELL has finished, the call sets IDLE_HIDDEN.
                    if((curAnimation == NWAnimations.IDLE) || (curAnimation == NWAnimations.SWIM))
                    {
                        controller.setAnimation(NWAnimations.RETRACT_SHELL);
                        return PlayState.CONTINUE;
                    }
                    else
                    {
                        // While RETRACT_SHELL is still playing, nothing is set, so it runs to its
                        // end. Starting with no current animation, or from BEACHED, skips
                        // RETRACT_SHELL and sets IDLE_HIDDEN at once.
                        if((curAnimation != NWAnimations.RETRACT_SHELL) || controller.hasAnimationFinished())
                        {
                            controller.setAnimation(NWAnimations.IDLE_HIDDEN);
                        }
                        return PlayState.CONTINUE;
                    }
                }
                else
                {
                    // An unfinished UNRETRACTING_SHELL falls through to the CONTINUE below
                    // unchanged. If the flag clears while RETRACT_SHELL is still current, this
                    // check passes; that animation is not IDLE_HIDDEN, so SWIM or IDLE is set
                    // directly, with no unretract step.
                    if((curAnimation != NWAnimations.UNRETRACTING_SHELL) || controller.hasAnimationFinished())
                    {
                        // Leaving the shell from IDLE_HIDDEN goes through UNRETRACTING_SHELL
                        // first. Once it has finished, swim or idle is picked.
                        if(curAnimation == NWAnimations.IDLE_HIDDEN)
                        {
                            controller.setAnimation(NWAnimations.UNRETRACTING_SHELL);
                            return PlayState.CONTINUE;
                        }
                        if(entity.isMoving())
                        {
                            controller.setAnimation(NWAnimations.SWIM);
                            return PlayState.CONTINUE;
                        }
                        else
                        {
                            controller.setAnimation(NWAnimations.IDLE);
                            return PlayState.CONTINUE;
                        }
                    }
                    return PlayState.CONTINUE;
                }
            }
            else
            {
                // BEACHED is set once and then left playing for as long as the nautilus stays out
                // of water.
                if(curAnimation == NWAnimations.BEACHED)
                {
                    return PlayState.CONTINUE;
                }
                controller.setAnimation(NWAnimations.BEACHED);
                return PlayState.CONTINUE;
            }
        }

        return PlayState.STOP;
    }
}
