/*
 * Lily-pad style block that floats on water. Placement and survival both require water directly
 * below the position and no fluid directly above it, so a submerged or dry spot fails.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.WaterlilyBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;

import org.jetbrains.annotations.NotNull;

public class FloatingWaterBlock extends WaterlilyBlock {

    public FloatingWaterBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean mayPlaceOn(@NotNull BlockState state, BlockGetter level, BlockPos pos) {
        FluidState belowState =level.getFluidState(pos.below());
        FluidState aboveState =level.getFluidState(pos.above());
        // Only the fluids around pos decide the result.
        return belowState.getType().equals(Fluids.WATER) && aboveState.getType().equals(Fluids.EMPTY);
    }

    @Override
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        // Passes the block's own state and position, so the checks look below and above the block
        // itself.
        return mayPlaceOn(level.getBlockState(pos), level, pos);
    }
}
