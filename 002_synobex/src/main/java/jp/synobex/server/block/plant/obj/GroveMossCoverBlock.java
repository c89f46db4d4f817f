/*
 * A floor carpet of moss that needs a sturdy top face beneath it. canSurvive makes that check, and
 * updateShape repeats it on every neighbour change, turning the block into air once the support is
 * gone. Placement itself returns the plain default state and does no survival check of its own.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;

/**
 * A thin layer of moss lying on top of a block. It stays while the top of the block below is
 * sturdy.
 */
public class GroveMossCoverBlock extends Block {
    /**
     * The shape covers the full 16 by 16 footprint and is 1 pixel of 16 tall.
     */
    private static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 1, 16);

    public GroveMossCoverBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return SHAPE;
    }

    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        return this.defaultBlockState();
    }

    @Override
    protected boolean canSurvive(@NotNull BlockState state, LevelReader level, BlockPos pos) {
        // The check is on the UP face of the block directly below, the face the carpet lies on.
        return level.getBlockState(pos.below()).isFaceSturdy(level, pos.below(), Direction.UP);
    }

    @Override
    protected @NotNull BlockState updateShape(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // This runs for a change on any side, so even a side neighbour changing re-checks the
        // block below. An unsupported cover becomes air rather than being kept.
        return state.canSurvive(level, pos) ? state : Blocks.AIR.defaultBlockState();
    }
}
