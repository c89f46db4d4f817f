/*
 * Animates the herbivore feeder block through GeckoLib and takes the open or closed decision from
 * the OPEN property of its current block state. Setting the property starts a one-shot opening
 * clip followed by a looping held-open clip. Clearing it swaps to the closing clip, but only if
 * the open animation was the one running.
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

public class HerbivoreFeeder_BEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    private final RawAnimation OPEN =RawAnimation.begin().thenPlay("animation.open").thenLoop("animation.jurassic_park_gate.doors_open");
    private final RawAnimation CLOSE =RawAnimation.begin().thenPlay("animation.close");

    public HerbivoreFeeder_BEntity(BlockPos pos, BlockState  blockState) {
        super(NWBlockEntities.FEEDER.get(), pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Registers the single controller that is queried on each animation pass. A zero
        // transition makes clip changes instant.
        controllers.add(new AnimationController(this, "gate_controller",
                0,this::animationController));
    }


    private PlayState animationController(AnimationState<GeoAnimatable> controller) {
        if (getBlockState().getValue(JurassicParkGate.OPEN)){
            controller.getController().setAnimation(OPEN);
        }
        else if (controller.getController().getCurrentRawAnimation() == OPEN){
            controller.getController().setAnimation(CLOSE);
        }

        // CONTINUE keeps the controller active, so the next state change is still picked up.
        return PlayState.CONTINUE;
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
}
