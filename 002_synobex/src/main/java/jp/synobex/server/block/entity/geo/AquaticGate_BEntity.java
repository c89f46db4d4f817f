/*
 * Backs an animated gate block with GeckoLib. One controller reads the block's OPEN property on
 * each animation pass and switches between an open-then-hold animation and a close animation. The
 * block state is the only input, so opening and closing are driven by whatever code changes that
 * property. This entity keeps no state of its own that affects the animation.
 */
package jp.synobex.server.block.entity.geo;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.entityblock.AquaticGate;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.PlayState;
import software.bernie.geckolib.animation.RawAnimation;

public class AquaticGate_BEntity extends BlockEntity implements GeoBlockEntity {
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);
    /**
     * Plays the opening clip once, then loops the held-open clip so the gate stays open for as
     * long as the property is true.
     */
    private final RawAnimation OPEN =RawAnimation.begin().thenPlay("animation.open").thenLoop("animation.opened");
    private final RawAnimation CLOSE =RawAnimation.begin().thenPlay("animation.close");
    private AABB curAabb;
    public AquaticGate_BEntity(BlockPos pos, BlockState  blockState) {
        super(NWBlockEntities.AQUATIC_GATE.get(), pos, blockState);
        curAabb = null;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A transition length of 0 ticks switches clips immediately, with no blending.
        controllers.add(new AnimationController(this, "gate_controller",
                0,this::animationController));
    }

    public void tick(Level level, AquaticGate_BEntity blockEntity, BlockState BlockState, BlockPos pos) {


    }

    private PlayState animationController(AnimationState<GeoAnimatable> controller) {
        if (getBlockState().getValue(AquaticGate.OPEN)){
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
