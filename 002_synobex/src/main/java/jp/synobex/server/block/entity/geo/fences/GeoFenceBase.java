/*
 * Base block entity for the animated fence blocks, holding one optional linked position to another
 * fence block. The link is saved into the block's NBT as three separate integers and read back the
 * same way, so it survives chunk reloads. Subclasses only choose which registered block entity
 * type to pass up. GeckoLib gets a cache but no animation controllers, so the model renders in its
 * default pose.
 */
package jp.synobex.server.block.entity.geo.fences;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.animatable.GeoBlockEntity;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animatable.instance.SingletonAnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

public class GeoFenceBase extends BlockEntity implements GeoBlockEntity
{
    private final AnimatableInstanceCache cache = new SingletonAnimatableInstanceCache(this);

    /**
     * Position of the linked fence, or null when there is no link. While null, nothing is written
     * for it on save.
     */
    protected BlockPos connectedPos;

    public GeoFenceBase(BlockEntityType<?> blockEntityType, BlockPos pos, BlockState blockState) {
        super(blockEntityType, pos, blockState);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // No default animations
    }

    @Override
    protected void saveAdditional(@NotNull CompoundTag nbt, HolderLookup.@NotNull Provider registries) {
        super.saveAdditional(nbt, registries);
        // Skipping a null link keeps the tag free of the three keys, which is how loading tells
        // that no link exists.
        if(this.connectedPos != null) {
            nbt.putInt("fence.connectedPos.x", connectedPos.getX());
            nbt.putInt("fence.connectedPos.y", connectedPos.getY());
            nbt.putInt("fence.connectedPos.z", connectedPos.getZ());
        }
    }

    @Override
    protected void loadAdditional(@NotNull CompoundTag nbt, HolderLookup.@NotNull Provider registries) {
        super.loadAdditional(nbt, registries);
        // The x key alone is treated as the marker for the whole position. With no x key the
        // current field value is kept.
        if(nbt.contains("fence.connectedPos.x")) {
            this.connectedPos = new BlockPos(nbt.getInt("fence.connectedPos.x"), nbt.getInt("fence.connectedPos.y"), nbt.getInt("fence.connectedPos.z"));
        }
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    public BlockPos getConnectedPos()
    {
        return connectedPos;
    }

    public void setConnectedPos(BlockPos connectedPos)
    {
        this.connectedPos = connectedPos;
    }
}
