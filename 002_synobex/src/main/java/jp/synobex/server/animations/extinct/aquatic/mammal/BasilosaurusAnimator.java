/*
 * Drives the Basilosaurus with two GeckoLib controllers that run side by side. The base controller
 * follows the same water rules as the fish animator: SWIM_FAST with a target, SWIM when moving,
 * IDLE when still, and BEACHED on land. The sway controller compares the body's yaw with its
 * previous value and plays a left or right sway, using a 45-tick transition. boneResetTime returns
 * the same 45.
 */
package jp.synobex.server.animations.extinct.aquatic.mammal;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.extinct.aquatic.mammal.basilosaurus.BasilosaurusEntity;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

public class BasilosaurusAnimator extends NWAnimal.Animator {

    @Override
    protected void initAnimator(NWAnimalBase entity, AnimatableManager.ControllerRegistrar registrarrARFuck) {
        registrarrARFuck.add(new AnimationController<>(entity,"baseBehaviourController",9, this::baseBehavior));
        // A separate controller, so the sway runs alongside the base swim animations, and its
        // 45-tick transition makes changes of direction blend slowly.
        registrarrARFuck.add(new AnimationController<>(entity, "swayController", 45, this::swayController));
    }

    private PlayState swayController(AnimationState<NWAnimalBase> event) {
        if(event.getAnimatable() instanceof BasilosaurusEntity animatable){
            var currentYaw = animatable.getYRot();
            var lastYaw = animatable.yRotO;
            // This is the yaw change since the previous tick. Going from 10 to 12 gives +2 and
            // SWAY_LEFT, and going from 12 to 10 gives -2 and SWAY_RIGHT.
            var diff = currentYaw - lastYaw;
            if(diff > 0) {
                return event.setAndContinue(NWAnimations.SWAY_LEFT);
            }else if(diff < 0) {
                return event.setAndContinue(NWAnimations.SWAY_RIGHT);
            }else {
                // With no turn, the sway that is already set is left playing rather than replaced.
                return PlayState.CONTINUE;
            }
        }
        return PlayState.STOP;
    }

    @Override
    public int boneResetTime() {
        return 45;
    }

    private PlayState baseBehavior(AnimationState<NWAnimalBase> event) {
        var controller = event.getController();
        if (event.getAnimatable() instanceof NWExtinctAquaticBase fishAnimal) {
            var curAnimation = controller.getCurrentRawAnimation();
            if(event.getAnimatable().isInWater()){
                if(curAnimation != NWAnimations.IDLE || curAnimation != NWAnimations.SWIM || curAnimation != NWAnimations.SWIM_FAST){
                    if(event.isMoving()){
                        // Only a target upgrades movement to SWIM_FAST.
                        if(fishAnimal.getTarget() != null){
                            controller.setAnimation(NWAnimations.SWIM_FAST);
                        }else {
                            controller.setAnimation(NWAnimations.SWIM);
                        }
                    }else {
                        controller.setAnimation(NWAnimations.IDLE);
                    }
                }
            }else {
                if(curAnimation != NWAnimations.BEACHED){
                    controller.setAnimation(NWAnimations.BEACHED);
                }

            }
        }else {
            return PlayState.STOP;
        }
        return PlayState.CONTINUE;
    }
}
