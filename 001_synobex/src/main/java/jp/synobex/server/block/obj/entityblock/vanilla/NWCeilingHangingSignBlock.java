/*
 * Ceiling-mounted hanging sign that keeps the parent block's behaviour but creates an
 * NWHangingSignBlockEntity as its block entity. The constructor takes properties first and wood
 * type second, and swaps them into the parent constructor's order.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.CeilingHangingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class NWCeilingHangingSignBlock extends CeilingHangingSignBlock {
    public NWCeilingHangingSignBlock(BlockBehaviour.Properties pProperties, WoodType pType) {
        super(pType, pProperties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // This is the same entity class that NWWallHangingSignBlock creates, so both hanging sign
        // blocks share one entity type.
        return new NWHangingSignBlockEntity(pPos, pState);
    }
}
