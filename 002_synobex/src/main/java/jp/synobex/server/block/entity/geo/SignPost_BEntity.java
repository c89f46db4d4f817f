/*
 * Gives the sign post block a GeckoLib animatable that registers no controllers, which leaves its
 * model static in its default pose.
 */
package jp.synobex.server.block.entity.geo;

import jp.synobex.server.block.entity.NWBlockEntities;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class SignPost_BEntity  extends BlockEntity implements GeoBlockEntity {
    /**
     * GeoBlockEntity needs this cache to exist even with no animations.
     */
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    public SignPost_BEntity(BlockPos pos, BlockState blockState) {
        super(NWBlockEntities.SIGN_POST.get(), pos, blockState);
    }

    /**
     * No controllers are added, so no animation state is ever tracked for this block.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {



    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

}
