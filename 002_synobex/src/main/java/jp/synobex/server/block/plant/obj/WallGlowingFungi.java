/*
 * The wall-mounted form of GlowingFungi: it keeps its parent's behaviour and only changes how it
 * is shaped, supported and placed. It shares WallPlant's FACING property and hands outline,
 * survival and placement to WallPlant's static helpers. Because those helpers call canSurvive on
 * the state, the survive rules used are this block's own wallProperties.
 */
package jp.synobex.server.block.plant.obj;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The wall form of a glowing fungus. It glows like the standing one (same block entity and
 * ticker) and hangs on a wall like a WallPlant, sharing its FACING property.
 */
public class WallGlowingFungi extends GlowingFungi {
    /**
     * Reusing the same property object lets WallPlant's helpers read and set FACING on these
     * states directly.
     */
    public static final DirectionProperty FACING = WallPlant.FACING;
    /**
     * This copy of the constructor argument is what the wall survival check reads for survive
     * blocks and tags.
     */
    private final PlantProperties wallProperties;

    public WallGlowingFungi(PlantProperties plantProperties) {
        super(plantProperties);
        this.wallProperties = plantProperties;
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return WallPlant.getWallShape(state.getValue(FACING));
    }

    @Override
    protected boolean canSurvive(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // When wallProperties lists survive blocks or tags, the wall must match one of them.
        // Otherwise the wall only needs to be sturdy.
        return WallPlant.canSurviveOnWall(this.wallProperties, state.getValue(FACING), level, pos);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        // The helper tries the facings and calls canSurvive on this block's state, so the check
        // above decides which facing is chosen.
        return WallPlant.getWallPlacement(this.defaultBlockState(), context);
    }

    @Override
    protected @NotNull BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState state, Mirror mirror) {
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        // The parent's properties are registered first, then FACING is added beside them.
        super.createBlockStateDefinition(builder);
        builder.add(FACING);
    }
}
