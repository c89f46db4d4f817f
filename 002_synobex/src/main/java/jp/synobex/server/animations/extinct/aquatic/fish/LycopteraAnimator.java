/*
 * Picks the Lycoptera's animation on each poll of its one controller. In water it swims fast while
 * it has a target, swims while moving otherwise, and idles when still. Out of water it plays
 * BEACHED. Any animatable that is not an NWExtinctAquaticBase stops the controller.
 */
package jp.synobex.server.animations.extinct.aquatic.fish;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

public class LycopteraAnimator extends NWAnimal.Animator {

    @Override
    protected void initAnimator(NWAnimalBase entity, AnimatableManager.ControllerRegistrar registrarrARFuck) {
        // One controller with a 9-tick transition, driven by baseBehavior.
        registrarrARFuck.add(new AnimationController<>(entity,"baseBehaviourController",9, this::baseBehavior));
    }

    private PlayState baseBehavior(AnimationState<NWAnimalBase> event) {
        var controller = event.getController();
        if (event.getAnimatable() instanceof NWExtinctAquaticBase fishAnimal) {
            var curAnimation = controller.getCurrentRawAnimation();
            if(event.getAnimatable().isInWater()){
                if(curAnimation != NWAnimations.IDLE || curAnimation != NWAnimations.SWIM || curAnimation != NWAnimations.SWIM_FAST){
                    if(event.isMoving()){
                        // A non-null target is the only thing that selects the fast swim, and
                        // movement alone gives SWIM.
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
                // BEACHED is set only when some other animation is current, so it is not
                // re-applied on every call.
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
