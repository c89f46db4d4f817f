/*
 * Defines the arapaima. The constructor builds its attribute set and hands it to the base class:
 * stats, a texture lookup, colours, movement, scale, head rotation, bucketing, size, a
 * water-creature spawn category and the ArapaimaE factory. getAnimator returns a callback that, on
 * each call, picks the attack, swim, fast swim, idle or beached animation from the entity's
 * current state.
 */
package jp.synobex.server.animal.alive.aquatic;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.aquatic.ArapaimaE;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.MobCategory;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class Arapaima extends NWAnimal<ArapaimaE> {
    public Arapaima() {
        super(
                new AnimalAttributes<>(
                        "arapaima")
                        .setAttackSpeed(1)
                        .setAttackDamage(4)
                        .setMaxHealth(12)
                        .setLocator(new SingleTextureLocator<>() {
                            // The path is built from the lowercased name and the baby flag. For
                            // "arapaima", a baby resolves to
                            // textures/entity/animal/arapaima/arapaima_child.png and an adult to
                            // textures/entity/animal/arapaima/arapaima.png.
                            @Override
                            public ResourceLocation getTextureLocation(ArapaimaE entity) {
                                String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
                                return NewWorld.createIdentifier("textures/entity/animal/" + entity_name + "/" + entity_name + (entity.isBaby() ? "_child" : "") + ".png");
                            }
                        })
                        .setColors(0x736864, 0x96553F)
                        .setMovementSpeed(0.115F, 1.2F)
                        .persistent()
                        .setMaxTurnRate(6)
                        .setRenderScale(0.75F)
                        .addGrowthStageScaling(NWGrowthStages.INFANT, 0.25F)
                        .setMaxHeadRotation(20, 40)
                        .bucketable()
                        .setDimensions(1.2f, 0.6f, false)
                        .setCategory(MobCategory.WATER_CREATURE)
                        .setFactory(ArapaimaE::new)
        );
    }

    @Override
    public Animator<ArapaimaE> getAnimator() {
        return new Animator<>() {
            @Override
            public PlayState animate(AnimationState<NWAnimalBase> entity) {
                AnimationController<NWAnimalBase> controller = entity.getController();
                if (entity.getAnimatable() instanceof ArapaimaE arapaima) {

                    // Attack takes priority: while the entity is swinging, nothing else is checked
                    // on this call.
                    if (arapaima.swinging) {
                        entity.setAnimation(NWAnimations.ATTACK);
                        return PlayState.CONTINUE;
                    } else {
                        // When swinging has stopped but ATTACK is still current, the controller is
                        // reset and the call returns. The movement choice below then applies only
                        // from the next call.
                        if (entity.getController().getCurrentRawAnimation() == NWAnimations.ATTACK) {
                            controller.forceAnimationReset();
                            return PlayState.CONTINUE;
                        }
                    }

                    RawAnimation curAnimation = controller.getCurrentRawAnimation();

                    if (entity.getAnimatable().isInWater()) {
                        if (curAnimation != NWAnimations.IDLE || curAnimation != NWAnimations.SWIM || curAnimation != NWAnimations.SWIM_FAST) {
                            // In water, moving with a target picks SWIM_FAST, moving without one
                            // picks SWIM, and standing still picks IDLE.
                            if (entity.isMoving()) {
                                if (arapaima.getTarget() != null) {
                                    controller.setAnimation(NWAnimations.SWIM_FAST);
                                } else {
                                    controller.setAnimation(NWAnimations.SWIM);
                                }
                            } else {
                                controller.setAnimation(NWAnimations.IDLE);
                            }
                        }
                    } else {
                        // Out of water, BEACHED is set only when it is not already current.
                        if (curAnimation != NWAnimations.BEACHED) {
                            controller.setAnimation(NWAnimations.BEACHED);
                        }
                    }

                    return PlayState.CONTINUE;
                }
                // STOP is returned for any animatable that is not an ArapaimaE.
                return PlayState.STOP;
            }
        };
    }
}
