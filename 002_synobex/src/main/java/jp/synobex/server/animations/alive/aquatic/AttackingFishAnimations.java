/*
 * Drives GeckoLib animations for fish that attack, with two controllers running side by side. One
 * picks the body animation from water contact, movement and target, and the other plays the attack
 * while the fish is swinging. Each blends over 9 ticks when its animation changes. Animatables
 * that are not a FishAnimal get STOP from both handlers, so nothing plays for them.
 */
package jp.synobex.server.animations.alive.aquatic;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.aquatic.FishAnimal;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AttackingFishAnimations extends NWAnimal.Animator {

    @Override
    protected void initAnimator(NWAnimalBase base, AnimatableManager.ControllerRegistrar animatable) {
        animatable.add(new AnimationController(base, "baseBehaviourController", 9, this::baseBehavior));
        // Keeping the attack in its own controller lets it play alongside the swim or idle
        // animation rather than replacing it.
        animatable.add(new AnimationController(base, "baseAttackController", 9, this::attackController));
    }

    private PlayState attackController(final AnimationState<NWAnimalBase> entity)
    {
        final AnimationController<NWAnimalBase> controller = entity.getController();

        if (entity.getAnimatable() instanceof FishAnimal fishAnimal) {
            // swinging is read from the fish on each pass. While it is set, ATTACK is chosen and
            // forceAnimationReset is called on every pass; once it clears, STOP ends this
            // controller's animation.
            if(fishAnimal.swinging) {
                entity.setAnimation(NWAnimations.ATTACK); // The animation to play
                controller.forceAnimationReset();
                return PlayState.CONTINUE;
            }
        }

        return PlayState.STOP;
    }

    private PlayState baseBehavior(final AnimationState<NWAnimalBase> entity)
    {
        final AnimationController<NWAnimalBase> controller = entity.getController();

        if (entity.getAnimatable() instanceof FishAnimal fishAnimal) {
            final RawAnimation curAnimation = controller.getCurrentRawAnimation();

            // Main Animation Choice

            if(entity.getAnimatable().isInWater())
            {
                if((curAnimation != NWAnimations.IDLE) || (curAnimation != NWAnimations.SWIM) || (curAnimation != NWAnimations.SWIM_FAST))
                {
                    if(entity.isMoving())
                    {
                        // A non-null target picks SWIM_FAST, so a fish with something to chase
                        // uses the faster cycle; no target gives plain SWIM.
                        if(fishAnimal.getTarget() != null)
                        {
                            controller.setAnimation(NWAnimations.SWIM_FAST);
                            return PlayState.CONTINUE;
                        }
                        else
                        {
                            controller.setAnimation(NWAnimations.SWIM);
                            return PlayState.CONTINUE;
                        }
                    }
                    else
                    {
                        controller.setAnimation(NWAnimations.IDLE);
                        return PlayState.CONTINUE;
                    }
                }
                return PlayState.CONTINUE;
            }
            else
            {
                // Out of water the fish always shows BEACHED; the early return avoids setting
                // BEACHED again while it is already playing.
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
