/*
 * Drives a GeckoLib animation for the carnivore feeder block from its block state. While the
 * state's OPEN flag, the gate block's property, is set, the feeder plays its opening clip and then
 * loops the held-open clip. Once the flag clears, it plays the closing clip a single time. The
 * entity keeps no other state beyond the animation cache.
 */
package jp.synobex.server.block.entity.geo;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.JurassicParkGate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class CarnivoreFeeder_BEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * thenLoop keeps the held-open pose repeating after the one-shot opening clip finishes.
     */
    private final RawAnimation OPEN =RawAnimation.begin().thenPlay("animation.open").thenLoop("animation.jurassic_park_gate.doors_open");
    private final RawAnimation CLOSE =RawAnimation.begin().thenPlay("animation.close");

    public CarnivoreFeeder_BEntity(BlockPos pos, BlockState  blockState) {
        super(NWBlockEntities.FEEDER_CARNIVORE.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(new AnimationController(this, "gate_controller",
                0,this::animationController));
    }


    /**
     * Runs on each animation pass, so any change to the OPEN property shows up on the next frame.
     */
    private PlayState animationController(AnimationState<GeoAnimatable> controller) {
        if (getBlockState().getValue(JurassicParkGate.OPEN)){
            controller.getController().setAnimation(OPEN);
        }
        else if (controller.getController().getCurrentRawAnimation() == OPEN){
            controller.getController().setAnimation(CLOSE);
        }

        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
