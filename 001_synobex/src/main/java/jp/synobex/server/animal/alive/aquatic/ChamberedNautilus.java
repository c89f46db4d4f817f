/*
 * Defines the chambered nautilus. The constructor builds its attribute set with a
 * SingleTextureLocator that overrides nothing, an underground water spawn category and the
 * Nautilus factory. getAnimator returns a callback that drives the shell animations. In water, the
 * nautilus's in-shell flag steps the controller through IDLE or SWIM, then RETRACT_SHELL, then
 * IDLE_HIDDEN, and back through UNRETRACTING_SHELL to IDLE or SWIM, waiting for each transition
 * clip to finish. Out of water it shows BEACHED.
 */
package jp.synobex.server.animal.alive.aquatic;

import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.aquatic.Nautilus;

import net.minecraft.world.entity.MobCategory;

import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class ChamberedNautilus extends NWAnimal<Nautilus> {
    public ChamberedNautilus() {
        super(
                new NWAnimal.AnimalAttributes<>("nautilus")
                        .setAttackSpeed(1)
                        .setAttackDamage(1)
                        .setMaxHealth(12)
                        .setLocator(new SingleTextureLocator<>())
                        .setColors(0xC9BFAF, 0xAE4635)
                        .setMovementSpeed(0.15F, 1.2F)
                        .persistent()
                        .setMaxTurnRate(5)
                        .setRenderScale(0.75F)
                        .setMaxHeadRotation(10, 20)
                        .bucketable()
                        .setDimensions(0.5F, 0.6F, false)
                        .setCategory(MobCategory.UNDERGROUND_WATER_CREATURE)
                        .setFactory(Nautilus::new)
        );
    }

    @Override
    public Animator<Nautilus> getAnimator() {
        return new Animator<>() {
            @Override
            public PlayState animate(AnimationState<NWAnimalBase> entity) {

                AnimationController<NWAnimalBase> controller = entity.getController();
                if (entity.getAnimatable() instanceof Nautilus nautilus) {

                    RawAnimation curAnimation = controller.getCurrentRawAnimation();

                    if (entity.getAnimatable().isInWater()) {
                        boolean shouldRetract = nautilus.isinShell();
                        // While in the shell, IDLE or SWIM starts RETRACT_SHELL. A RETRACT_SHELL
                        // that is still playing is left alone. Once it finishes, or if any other
                        // animation such as BEACHED is current, IDLE_HIDDEN is set.
                        if (shouldRetract) {
                            if (curAnimation == NWAnimations.IDLE || curAnimation == NWAnimations.SWIM) {
                                controller.setAnimation(NWAnimations.RETRACT_SHELL);
                            } else if (curAnimation != NWAnimations.RETRACT_SHELL || controller.hasAnimationFinished()) {
                                controller.setAnimation(NWAnimations.IDLE_HIDDEN);
                            }
                        } else {
                            // Out of the shell, a still-playing UNRETRACTING_SHELL is left to
                            // finish. From IDLE_HIDDEN the unretract clip starts; from anything
                            // else the choice is SWIM when moving or IDLE when still. A flag that
                            // clears mid-retract therefore skips straight to SWIM or IDLE.
                            if (curAnimation != NWAnimations.UNRETRACTING_SHELL || controller.hasAnimationFinished()) {
                                if (curAnimation == NWAnimations.IDLE_HIDDEN) {
                                    controller.setAnimation(NWAnimations.UNRETRACTING_SHELL);
                                } else {
                                    if (entity.isMoving()) {
                                        controller.setAnimation(NWAnimations.SWIM);
                                    } else {
                                        controller.setAnimation(NWAnimations.IDLE);
                                    }
                                }
                            }
                        }
                    } else {
                        // BEACHED is set only when it is not already current, so leaving the water
                        // interrupts any shell animation.
                        if (curAnimation != NWAnimations.BEACHED) {
                            controller.setAnimation(NWAnimations.BEACHED);
                        }
                    }
                    return PlayState.CONTINUE;
                }
                return PlayState.STOP;
            }
        };
    }
}
