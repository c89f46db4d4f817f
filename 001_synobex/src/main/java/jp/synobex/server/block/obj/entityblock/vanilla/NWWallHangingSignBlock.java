/*
 * Wall-mounted hanging sign that differs from the parent only in creating an
 * NWHangingSignBlockEntity, the same entity class the ceiling variant creates. Properties come
 * before the wood type here and are swapped when handed to the parent.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import javax.annotation.Nullable;

import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class NWWallHangingSignBlock extends WallHangingSignBlock {
    public NWWallHangingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pType, pProperties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // A new entity is built on every call, so the result is never null even though the method
        // is marked @Nullable.
        return new NWHangingSignBlockEntity(pPos, pState);
    }
}
