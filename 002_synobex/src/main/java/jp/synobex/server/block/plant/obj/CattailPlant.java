/*
 * Adds waterlogging to a two-block plant built on BasicDoublePlant and widens the ground it may
 * root on. The WATERLOGGED flag is added to the state definition and set at placement from the
 * fluid already in the clicked cell. While it is set, getFluidState reports still water and each
 * shape update schedules a water tick. Decisions the parent makes, such as refusing a spot, pass
 * through unchanged.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A two-block cattail whose lower half may stand in water. It roots in dirt, sand, gravel, clay or
 * mud, the grounds of river and swamp beds.
 */
public class CattailPlant extends BasicDoublePlant implements SimpleWaterloggedBlock {
    public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

    public CattailPlant(DoublePlantProperties properties) {
        super(properties);
        // This runs after createBlockStateDefinition has added WATERLOGGED, so the default state
        // starts dry and keeps every value the parent set.
        this.registerDefaultState(this.defaultBlockState().setValue(WATERLOGGED, false));
    }

    @Override
    protected boolean mayPlaceOn(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos) {
        // Dirt- or sand-tagged blocks, gravel, clay and mud are accepted outright. Any other
        // ground falls back to the parent's rule.
        return state.is(BlockTags.DIRT) || state.is(BlockTags.SAND) || state.is(Blocks.GRAVEL) || state.is(Blocks.CLAY) || state.is(Blocks.MUD) || super.mayPlaceOn(state, level, pos);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        BlockState state = super.getStateForPlacement(context);
        // A null from the parent means the spot was refused, so no waterlogged variant is built.
        if (state == null) return null;
        // Only a water source counts, because Fluids.WATER is the still fluid. Flowing water in
        // the clicked cell therefore leaves the plant dry.
        return state.setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
    }

    @Override
    protected @NotNull BlockState updateShape(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        if (state.getValue(WATERLOGGED)) {
            // This keeps the held water live, so it can spread into neighbouring cells when they
            // change.
            level.scheduleTick(pos, Fluids.WATER, Fluids.WATER.getTickDelay(level));
        }
        return super.updateShape(state, direction, neighborState, level, pos, neighborPos);
    }

    @Override
    protected @NotNull FluidState getFluidState(BlockState state) {
        // A waterlogged plant reports a still, non-falling water source, which is what the
        // scheduled water ticks act on.
        return state.getValue(WATERLOGGED) ? Fluids.WATER.getSource(false) : super.getFluidState(state);
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        super.createBlockStateDefinition(builder);
        builder.add(WATERLOGGED);
    }
}
