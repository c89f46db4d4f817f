/*
 * Chooses, on each animation tick, which clip a Mononykus plays, using the one GeckoLib controller
 * that initAnimator adds. baseBehavior checks for a fresh hit first, then for sleep, then for
 * movement. It steps through multi-clip sequences for falling asleep (sit down, lay down, sleep)
 * and for waking (sit up, stand up, idle) by starting the next clip once the current one has
 * finished. Between ticks, the only state it reads is the clip last set on the controller.
 */
package jp.synobex.server.animations.extinct.theropods;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.theropods.mononykus.MononykusEntity;
import jp.synobex.server.entity.living.NWAnimalBase;

import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class MononykusAnimations extends NWAnimal.Animator {
    @Override
    protected void initAnimator(NWAnimalBase base, AnimatableManager.ControllerRegistrar animatable) {
        // The 6 is the transition length in ticks, so a clip change blends in rather than
        // snapping.
        animatable.add(new AnimationController<>(base, "baseBehaviour", 6, this::baseBehavior));
    }
    private static final RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private static final RawAnimation HURT = RawAnimation.begin().thenPlay("hurt");
    private static final RawAnimation RUNNING = RawAnimation.begin().thenPlay("running");
    private static final RawAnimation WALKING = RawAnimation.begin().thenPlay("walking");
    /**
     * These two reuse the walking and running clips but are separate objects. Because the checks
     * below compare by reference, moving between land and fluid still calls setAnimation.
     */
    private static final RawAnimation SWIMMING = RawAnimation.begin().thenPlay("walking");
    private static final RawAnimation SWIMMING_FAST = RawAnimation.begin().thenPlay("running");
    private static final RawAnimation SLEEPING = RawAnimation.begin().thenPlay("sleeping");
    private static final RawAnimation SIT_DOWN = RawAnimation.begin().thenPlay("sit_down");
    private static final RawAnimation STAND_UP = RawAnimation.begin().thenPlay("stand_up");
    private static final RawAnimation LAY_DOWN = RawAnimation.begin().thenPlay("lay_down");
    private static final RawAnimation SIT_UP = RawAnimation.begin().thenPlay("sit_up");
    private PlayState baseBehavior(AnimationState<NWAnimalBase> state) {
        AnimationController<NWAnimalBase> controller = state.getController();
        if(state.getAnimatable() instanceof MononykusEntity entity){
            RawAnimation cur = controller.getCurrentRawAnimation();
            // hurtTime is set on a hit and counts down each tick, so only the first ticks after a
            // hit take this branch. It overrides both sleep and movement.
            if(entity.hurtTime>=9){
                if(cur!=HURT){
                    controller.setAnimation(HURT);
                }
                return PlayState.CONTINUE;
            }
            if(!entity.isSleeping()){
                // Entered only while waking. If the entity wakes partway through SIT_DOWN or
                // LAY_DOWN, the current clip is in neither set, so it goes straight to movement or
                // IDLE.
                if(cur==SLEEPING || cur==STAND_UP || cur==SIT_UP){
                    if(cur==SLEEPING && cur!=STAND_UP && cur!=SIT_UP && cur!=IDLE){
                        controller.setAnimation(SIT_UP);
                    }
                    // cur was read before any setAnimation this tick, so a clip set here advances
                    // only on a later tick. For example, SLEEPING becomes SIT_UP now, STAND_UP
                    // after SIT_UP ends, and IDLE after that.
                    if(controller.hasAnimationFinished()){
                        if(cur==SIT_UP){
                            controller.setAnimation(STAND_UP);
                        }
                        if(cur==STAND_UP){
                            controller.setAnimation(IDLE);
                        }
                    }
                    return PlayState.CONTINUE;
                }else if(state.isMoving() && entity.canMove()){
                    if(!entity.isInFluidType()){
                        if(entity.isPanicking()){
                            if(cur!=RUNNING) controller.setAnimation(RUNNING);
                        }else {
                            if(cur!=WALKING) controller.setAnimation(WALKING);
                        }
                    }else {
                        if(entity.isPanicking()){
                            if(cur!=SWIMMING_FAST) controller.setAnimation(SWIMMING_FAST);
                        }else {
                            if(cur!=SWIMMING) controller.setAnimation(SWIMMING);
                        }
                    }
                }else {
                    if(cur!=IDLE) controller.setAnimation(IDLE);
                }
            }else {
                // From any other clip, such as WALKING, this sets SIT_DOWN. Once SIT_DOWN finishes
                // it becomes LAY_DOWN, then SLEEPING, which is then left playing.
                if(cur!=SLEEPING && cur!=LAY_DOWN && cur!=SIT_DOWN){
                    controller.setAnimation(SIT_DOWN);
                }
                if(controller.hasAnimationFinished()){
                    if(cur!=SLEEPING && cur!=LAY_DOWN && cur==SIT_DOWN){
                        controller.setAnimation(LAY_DOWN);
                    }
                    if(cur!=SLEEPING && cur==LAY_DOWN){
                        controller.setAnimation(SLEEPING);
                    }
                }
            }
            return PlayState.CONTINUE;
        }else {
            // Returns STOP for any other animatable, so this controller plays nothing for it.
            return PlayState.STOP;
        }
    }
}
