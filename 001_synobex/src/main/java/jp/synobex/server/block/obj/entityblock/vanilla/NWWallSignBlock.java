/*
 * Wall sign block that keeps the parent's behaviour except for its block entity, which is an
 * NWSignBlockEntity as in NWStandingSignBlock. The constructor swaps its properties and wood type
 * arguments into the parent's order.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class NWWallSignBlock extends WallSignBlock {
    public NWWallSignBlock(BlockBehaviour.Properties properties, WoodType woodType) {
        super(woodType, properties);
    }

    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        return new NWSignBlockEntity(pPos, pState);
    }
}
