/*
 * Standing sign block that differs from the parent only in the block entity it creates, an
 * NWSignBlockEntity. Its constructor takes properties and then wood type, and passes them to the
 * parent in the opposite order.
 */
package jp.synobex.server.block.obj.entityblock.vanilla;

import javax.annotation.Nullable;

import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.WoodType;

public class NWStandingSignBlock extends StandingSignBlock {
    public NWStandingSignBlock(BlockBehaviour.Properties properties, WoodType woodType) {
        super(woodType, properties);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(BlockPos pPos, BlockState pState) {
        // This is the same entity class as in NWWallSignBlock, so standing and wall signs use one
        // entity type; it is never null here despite the annotation.
        return new NWSignBlockEntity(pPos, pState);
    }
}
