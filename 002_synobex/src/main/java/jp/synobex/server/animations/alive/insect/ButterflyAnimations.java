/*
 * Chooses the butterfly's animation each time GeckoLib polls its single controller, based on
 * whether the butterfly is flying, resting on the ground, or attached to a surface. While free and
 * airborne it plays FLYING. On the ground it loops IDLE and now and then swaps in one of two wing
 * variants, letting each finish before IDLE resumes. When attached, the attachment direction picks
 * a wall or roof pose, and the controller is reset only when that pose changes. A missing or dead
 * entity stops the controller.
 */
package jp.synobex.server.animations.alive.insect;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.insect.ButterFly;

import net.minecraft.core.Direction;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

public class ButterflyAnimations extends NWAnimal.Animator {
    @Override
    protected void initAnimator(NWAnimalBase entity, AnimatableManager.ControllerRegistrar registrarrARFuck){
        // Registers one controller, driven by baseBehavior, with a 9-tick transition between
        // animations.
        registrarrARFuck.add(new AnimationController<>(entity,"baseBehaviourController",9, this::baseBehavior));
    }

    private PlayState baseBehavior(AnimationState<NWAnimalBase> event) {
        var anim = (ButterFly)event.getAnimatable();
        // Casting null yields null, so this check still catches a missing animatable after the
        // cast above, returning STOP before any animation is set.
        if(anim == null) return PlayState.STOP;
        if(!anim.isAlive())return PlayState.STOP;
        if (event.getAnimatable() instanceof ButterFly butterFly) {
            if(!butterFly.isAttached()){
                if(butterFly.isFlying()) {
                    event.getController().setAnimation(NWAnimations.FLYING);
                }else {
                    if(event.getController().getCurrentAnimation() != null){
                        if(event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE)){
                            // occasionally break up the idle loop with a wing animation
                            var weight = anim.getRandom().nextInt(6);
                            // nextInt(6) returns 0 to 5, so only a roll of 5 passes. That is about
                            // one chance in six on each call while IDLE is current, and
                            // nextBoolean then picks between the two variants evenly.
                            if(weight>=5){
                                event.getController().setAnimation(butterFly.getRandom().nextBoolean() ? NWAnimations.IDLE_FLAP : NWAnimations.IDLE_WING_MOVE);
                                return PlayState.CONTINUE;
                            }
                        }else if(!event.getController().hasAnimationFinished()
                                && (event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_FLAP)
                                || event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_WING_MOVE))){
                            // let a wing variant play to its end before falling back to IDLE
                            return PlayState.CONTINUE;
                        }
                    }
                    // Reached when no animation has started yet, when the current one is neither
                    // IDLE nor an unfinished wing variant, or when the roll missed, so any finished
                    // wing variant falls back to IDLE.
                    event.getController().setAnimation(NWAnimations.IDLE);
                    return PlayState.CONTINUE;
                }
            }else{
                // Any attachment face except UP counts as a wall, and UP selects the roof pose.
                if(!butterFly.getAttachedDir().equals(Direction.UP)){
                    if(event.getController().getCurrentAnimation() != null){
                        if(!event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_WALL)){
                            // The reset runs only on a pose change, so a pose that is already
                            // playing keeps looping instead of restarting on every call.
                            event.getController().forceAnimationReset();
                            event.getController().setAnimation(NWAnimations.IDLE_WALL);
                        }
                    }else {
                        // With no current animation there is nothing to reset, so the pose is set
                        // directly.
                        event.getController().setAnimation(NWAnimations.IDLE_WALL);
                    }
                }else {
                    if(event.getController().getCurrentAnimation() != null){
                        if(!event.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_ROOF)){
                            event.getController().forceAnimationReset();
                            event.getController().setAnimation(NWAnimations.IDLE_ROOF);
                        }
                    }else {
                        event.getController().setAnimation(NWAnimations.IDLE_ROOF);
                    }
                }
            }
        }
        return PlayState.CONTINUE;
    }
}
