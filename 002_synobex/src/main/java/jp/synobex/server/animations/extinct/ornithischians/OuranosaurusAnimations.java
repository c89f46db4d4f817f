/*
 * Chooses Ouranosaurus animations from movement and state on each poll of one controller with a
 * 6-tick transition. While moving it walks, but runs if it has a target or is panicking. Standing
 * still, sleeping takes priority over being in water, and IDLE covers every other case. Each
 * branch sets its animation only when a different one is current.
 */
package jp.synobex.server.animations.extinct.ornithischians;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

/**
 * Animations for Ouranosaurus
 */
public class OuranosaurusAnimations extends NWAnimal.Animator {
    @Override
    protected void initAnimator(NWAnimalBase entity, AnimatableManager.ControllerRegistrar registrarrARFuck) {
        registrarrARFuck.add(new AnimationController<>(entity,"baseBehaviour",6, this::baseBehavior));
    }

    private PlayState baseBehavior(AnimationState<NWAnimalBase> event) {
        var controller = event.getController();
        if (event.getAnimatable() instanceof NWExtinctBase extinctBase) {
            var curAnimation = controller.getCurrentRawAnimation();
            if(event.isMoving()){
                // Either a target or panic is enough to switch from WALK to RUN.
                if(extinctBase.getTarget() == null && !extinctBase.isPanicking()){
                    if(curAnimation != NWAnimations.WALK) {
                        controller.setAnimation(NWAnimations.WALK);
                    }
                }else {
                    if(curAnimation != NWAnimations.RUN) {
                        controller.setAnimation(NWAnimations.RUN);
                    }
                }
            }else {
                // Checked before water, so a sleeping animal in water plays SLEEPING, not
                // IDLE_IN_WATER.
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
