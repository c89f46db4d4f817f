/*
 * Defines the mononykus extinct animal. The constructor registers eight variants, combat and size
 * values, default and male colours, an infant growth-stage scale, six bone names and two feather
 * drops. getAnimator chooses a clip on each call through a priority chain: movement first (run
 * when panicking, otherwise walk), then sleeping, then water, then a land idle that now and then
 * plays a call or display. A call or display that is still running is left until the controller
 * reports PAUSED before another idle clip replaces it.
 */
package jp.synobex.server.animal.extinct.theropods;

import jp.synobex.server.animal.obj.DropType;
import jp.synobex.server.animal.obj.DroppableItem;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.ExtinctTextureLocator;
import jp.synobex.server.entity.extinct.MononykusEntity;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.sound.NWSounds;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.util.ClientUtil;

public class MononykusAnimal extends NWAnimal<MononykusEntity> {
    public MononykusAnimal() {
        // The two additionalItems entries add tail_feathers with at most 2 and feathers with at
        // most 3, both with DropType RANDOM.
        super(new AnimalAttributes<MononykusEntity>("mononykus")
                .addSupportedVariants(NWEntityVariants.DESERT, NWEntityVariants.GROVE, NWEntityVariants.BADLANDS, NWEntityVariants.OCEAN, NWEntityVariants.REDWOOD, NWEntityVariants.SAVANNA, NWEntityVariants.TUNDRA, NWEntityVariants.VOID)
                .setAttackSpeed(1).setAttackDamage(15).setMaxHealth(15)
                .setLocator(new ExtinctTextureLocator<MononykusEntity>())
                .setColors(5522484, 7160368)
                .setColorsMale(8548955, 12550501)
                .setRenderScale(0.2895f)
                .setMovementSpeed(0.12f, 1.1f)
                .addGrowthStageScaling(NWGrowthStages.INFANT, 0.09f)
                .setDimensions(0.6f, 0.85f, false)
                .setMaxTurnRate(12)
                .setMaxHeadRotation(22, 20)
                .persistent()
                .setFactory(MononykusEntity::new)
                .trackingRange(64)
                .setExtinct()
                .addBones("arm_bones","body_bones","leg_bones","neck_vertebrae","skull","tail_bones")
                .additionalItems(new DroppableItem("tail_feathers", 2, DropType.RANDOM))
                .additionalItems(new DroppableItem("feathers", 3, DropType.RANDOM))
        );
    }

    @Override
    public Animator<MononykusEntity> getAnimator() {
        return new Animator<>() {
            @Override
            public PlayState animate(AnimationState<NWAnimalBase> nwAnimalBaseAnimationState) {
                boolean isMoving = nwAnimalBaseAnimationState.isMoving();
                NWExtinctBase entity = (NWExtinctBase) nwAnimalBaseAnimationState.getAnimatable();
                var controller = nwAnimalBaseAnimationState.getController();
                // Clips below are compared with == and !=, so a match depends on the controller
                // returning the same NWAnimations object that was set, not an equal copy.
                var current = controller.getCurrentRawAnimation();
                // When nothing has played yet, IDLE is started and the method returns, so the
                // branches below never compare against null.
                if (current == null) {
                    controller.setAnimation(NWAnimations.IDLE);
                    return PlayState.CONTINUE;
                }
                // Movement takes precedence over sleeping, water and idle.
                if(isMoving) {
                    if(entity.isPanicking()){
                        if(current != NWAnimations.RUN){
                            // Every switch returns at once; when the wanted clip is already
                            // current, control falls through to the final CONTINUE without
                            // touching the controller.
                            controller.setAnimation(NWAnimations.RUN);
                            return PlayState.CONTINUE;
                        }
                    } else {
                        if(current != NWAnimations.WALK){
                            controller.setAnimation(NWAnimations.WALK);
                            return PlayState.CONTINUE;
                        }
                    }
                }else if(entity.isSleeping()) {
                    if(current != NWAnimations.IDLE_IN_WATER){
                        controller.setAnimation(NWAnimations.IDLE_IN_WATER);
                        return PlayState.CONTINUE;
                    }
                }else if (entity.isInWater()) {
                    if(current != NWAnimations.IDLE_IN_WATER) {
                        controller.setAnimation(NWAnimations.IDLE_IN_WATER);
                        return PlayState.CONTINUE;
                    }
                }else {
                    // nextInt(100) <= 3 accepts 0, 1, 2 and 3, so a special idle is rolled on 4 of
                    // every 100 land idle calls, split by nextBoolean into 2 for a call and 2 for
                    // a display.
                    if(entity.getRandom().nextInt(100) <= 3){
                        if (entity.getRandom().nextBoolean()) {
                            if (current != NWAnimations.IDLE_CALL) {
                                // A display that is still playing blocks the call; it only gives
                                // way once the controller state is PAUSED.
                                if(current == NWAnimations.IDLE_DISPLAY && controller.getAnimationState() != AnimationController.State.PAUSED) {
                                    return PlayState.CONTINUE;
                                }
                                // This point is reached only when the call clip is about to start,
                                // so the calling sound plays once per call rather than on every
                                // tick. The sound is skipped when there is no client player.
                                Player player = ClientUtil.getClientPlayer();
                                if (player != null) {
                                    // The sound is played through the client player's level at the
                                    // entity's coordinates in the AMBIENT category.
                                    player.level().playSound(player, entity.getX(), entity.getY(), entity.getZ(), NWSounds.MONONYKUS_CALLING.get(), SoundSource.AMBIENT);
                                }
                                controller.setAnimation(NWAnimations.IDLE_CALL);
                                return PlayState.CONTINUE;
                            }
                        } else {
                            if (current != NWAnimations.IDLE_DISPLAY) {
                                // This mirrors the call branch: a running call is not cut short by
                                // a display.
                                if(current == NWAnimations.IDLE_CALL && controller.getAnimationState() != AnimationController.State.PAUSED) {
                                    return PlayState.CONTINUE;
                                }
                                controller.setAnimation(NWAnimations.IDLE_DISPLAY);
                                return PlayState.CONTINUE;
                            }
                        }
                    }else {
                        // On the other 96 of 100 rolls the clip returns to IDLE, but only once a
                        // running call or display has reached PAUSED. The roll repeats on each
                        // call meanwhile, so another special idle can still be chosen first.
                        if(current != NWAnimations.IDLE) {
                            if((current == NWAnimations.IDLE_CALL
                                    || current == NWAnimations.IDLE_DISPLAY) && controller.getAnimationState() != AnimationController.State.PAUSED) {
                                return PlayState.CONTINUE;
                            }
                            controller.setAnimation(NWAnimations.IDLE);
                            return PlayState.CONTINUE;
                        }
                    }
                }
                return PlayState.CONTINUE;
            }
        };
    }
}
