/*
 * Defines the butterfly animal. The constructor builds one attribute set and hands it to NWAnimal:
 * combat values, speeds, render scale, size, spawn and drop flags, a per-variant texture locator
 * and the ButterFly factory. getAnimator picks a clip on each animation call in three layers. A
 * dead butterfly stops, an unattached one flies or idles on the ground, and one attached to a
 * surface holds a roof or wall pose depending on the attached direction.
 */
package jp.synobex.server.animal.alive.insects;

import jp.synobex.NewWorld;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.animal.obj.locators.SingleTextureLocator;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.living.animal.NWAnimations;
import jp.synobex.server.entity.living.animal.insect.ButterFly;

import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;

public class ButterflyAnimal extends NWAnimal<ButterFly> {

    public ButterflyAnimal() {
        super(new AnimalAttributes<ButterFly>("butterfly")
                .setAttackSpeed(1).setAttackDamage(15).setMaxHealth(7)
                .setLocator(new SingleTextureLocator<ButterFly>() {
                    @Override
                    public ResourceLocation getTextureLocation(ButterFly entity) {
                        // The name is lower-cased, so a mixed-case attribute name still maps to a
                        // lower-case texture folder and file prefix.
                        String entity_name = entity.getAnimal().getAnimalAttributes().getName().toLowerCase();
                        // The path is textures/entity/animal/<name>/<name>_<variant>.png, giving
                        // one texture per variant; for example, name "butterfly" and a variant
                        // named v give textures/entity/animal/butterfly/butterfly_v.png.
                        return NewWorld.createIdentifier("textures/entity/animal/"+entity_name+"/"+entity_name+"_"+entity.getVariant().getName()+".png");
                    }
                })
                .setMovementSpeed(0.1f, 1)
                .setFlyingSpeed(0.2f)
                .setMaxTurnRate(4)
                .setMaxHeadRotation(3, 3)
                .setRenderScale(0.185f)
                .spawnFar()
                .trackingRange(64)
                .disableDrops()
                .persistent()
                .setDimensions(0.3f, 0.3f, false)
                .setFactory(ButterFly::new)
        );
    }

    @Override
    public Animator<ButterFly> getAnimator() {
        return new Animator<>() {
            @Override
            public PlayState animate(AnimationState<NWAnimalBase> animationState) {
                // Stop animation if dead
                ButterFly butterFly = (ButterFly) animationState.getAnimatable();
                // This check runs before everything else, so none of the attached, flying or
                // ground idle branches below run for a dead entity.
                if(!butterFly.isAlive()){
                    return PlayState.STOP;
                }
                if (animationState.getAnimatable() instanceof ButterFly butterFlyEntity) {
                    // Unattached butterflies choose between flight and ground idle; attached ones
                    // fall through to the surface poses in the else branch.
                    if(!butterFlyEntity.isAttached()){
                        if(butterFlyEntity.isFlying()){
                            // Flight always wins over the ground idle logic, and FLYING is
                            // requested on every call while isFlying holds.
                            animationState.getController().setAnimation(NWAnimations.FLYING);
                        }else {
                            // A flap or wing move that is still playing is left to run to its end.
                            if(animationState.getController().getCurrentAnimation() != null
                                    && (animationState.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_FLAP)
                                    || animationState.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_WING_MOVE))
                                    && !animationState.getController().hasAnimationFinished()){
                                return PlayState.CONTINUE;
                            }
                            // Ground idle stays on IDLE when nothing is playing, when the last
                            // clip was something else or has finished, or on 5 of 6 random rolls;
                            // only the remaining 1 in 6 picks a flap or wing move.
                            if(animationState.getController().getCurrentAnimation() == null || !animationState.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE)
                            || butterFly.getRandom().nextInt(6)<5){
                                animationState.getController().setAnimation(NWAnimations.IDLE);
                            }else {
                                // The roll is only reached when IDLE is the current clip, because
                                // the || chain above short-circuits. The 1-in-6 branch then splits
                                // evenly, so each of IDLE_FLAP and IDLE_WING_MOVE is picked on 1
                                // in 12 such calls.
                                animationState.getController().setAnimation(butterFlyEntity.getRandom().nextBoolean() ?NWAnimations.IDLE_FLAP:NWAnimations.IDLE_WING_MOVE);
                                return PlayState.CONTINUE;
                            }
                        }
                    }else {
                        // Only Direction.UP counts as a roof; every other attached direction,
                        // including DOWN, uses the wall pose.
                        if(butterFlyEntity.getAttachedDir().equals(Direction.UP)){
                            if(animationState.getController().getCurrentAnimation() == null) {
                                animationState.getController().setAnimation(NWAnimations.IDLE_ROOF);
                            }else {
                                if(!animationState.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_ROOF)){
                                    // The controller is reset before the switch so the roof pose
                                    // starts from its beginning after a different clip was
                                    // running.
                                    animationState.getController().forceAnimationReset();
                                    animationState.getController().setAnimation(NWAnimations.IDLE_ROOF);
                                }
                            }
                        }else {
                            if(animationState.getController().getCurrentAnimation() == null){
                                animationState.getController().setAnimation(NWAnimations.IDLE_WALL);
                            }else {
                                if(!animationState.getController().getCurrentRawAnimation().equals(NWAnimations.IDLE_WALL)){
                                    // This is the same reset-then-set order as the roof case, so
                                    // the wall pose also starts fresh after any other clip.
                                    animationState.getController().forceAnimationReset();
                                    animationState.getController().setAnimation(NWAnimations.IDLE_WALL);
                                }
                            }
                        }
                    }
                }
                // Flying, ground idle and attached cases all end here, so the controller keeps
                // running in each of them.
                return PlayState.CONTINUE;
            }
        };
    }
}
