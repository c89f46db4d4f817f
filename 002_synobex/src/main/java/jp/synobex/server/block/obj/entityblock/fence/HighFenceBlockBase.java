/*
 * Binds a fence block type to the GeoHighSecurityFence block entity and leaves the rest of its
 * behaviour to FenceBlockBase.
 */
package jp.synobex.server.block.obj.entityblock.fence;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.fences.GeoHighSecurityFence;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HighFenceBlockBase extends FenceBlockBase {
    /**
     * Rebuilds the block from its Properties alone, matching the single-argument constructor;
     * codec() returns it for this subtype.
     */
    public static final MapCodec<HighFenceBlockBase> CODEC=simpleCodec(HighFenceBlockBase::new);
    public HighFenceBlockBase(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override@NotNull
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // A new GeoHighSecurityFence is made for each position, whatever the state.
        return new GeoHighSecurityFence(pPos, pState);
    }
}
