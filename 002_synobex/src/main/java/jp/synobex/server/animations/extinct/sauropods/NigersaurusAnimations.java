/*
 * Chooses Nigersaurus animations from movement and state on each poll of one controller with a
 * 6-tick transition. It follows the same walk, run, sleep and idle rules as the Ouranosaurus
 * animator, but when moving it checks water first, so a swimming animal plays SWIM regardless of
 * its target or panic state. Standing still, sleep takes priority over water, and IDLE covers the
 * rest. Each animation is set only when a different one is current.
 */
package jp.synobex.server.animations.extinct.sauropods;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

/**
 * Animations for Nigersaurus
 */
public class NigersaurusAnimations extends NWAnimal.Animator {
    @Override
    protected void initAnimator(NWAnimalBase entity, AnimatableManager.ControllerRegistrar registrarrARFuck) {
        registrarrARFuck.add(new AnimationController<>(entity,"baseBehaviour",6, this::baseBehavior));
    }

    private PlayState baseBehavior(AnimationState<NWAnimalBase> event) {
        var controller = event.getController();
        if (event.getAnimatable() instanceof NWExtinctBase extinctBase) {
            var curAnimation = controller.getCurrentRawAnimation();
            if(event.isMoving()){
                // Water is tested before target and panic, so a panicking animal in water still
                // plays SWIM rather than RUN.
                if(extinctBase.isInWater()){
                    if(curAnimation != NWAnimations.SWIM) {
                        controller.setAnimation(NWAnimations.SWIM);
                    }
                }else {
                    if(extinctBase.getTarget() == null && !extinctBase.isPanicking()){
                        if(curAnimation != NWAnimations.WALK) {
                            controller.setAnimation(NWAnimations.WALK);
                        }
                    }else {
                        if(curAnimation != NWAnimations.RUN) {
                            controller.setAnimation(NWAnimations.RUN);
                        }
                    }
                }
            }else {
                // Sleep is tested before water, so a sleeping animal in water plays SLEEPING.
                if(extinctBase.isSleeping()){
                    if(curAnimation != NWAnimations.SLEEPING)controller.setAnimation(NWAnimations.SLEEPING);
                }else if(extinctBase.isInWater()) {
                    if(curAnimation != NWAnimations.IDLE_IN_WATER) {
                        controller.setAnimation(NWAnimations.IDLE_IN_WATER);
                    }
                }else {
                    if(curAnimation != NWAnimations.IDLE) {
                        controller.setAnimation(NWAnimations.IDLE);
                    }
                }
            }
        }else {
            // Animatables that are not NWExtinctBase stop the controller.
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }
}
