/*
 * Moss on the side of a block, with one horizontal FACING value that picks both its outline and
 * its support. Placement walks the directions the player looks in and keeps the first facing whose
 * support survives. canSurvive and updateShape then keep checking that same support after every
 * neighbour change, dropping the block to air when it fails. rotate and mirror only turn FACING.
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
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A thin layer of moss on the side of a block. FACING points away from the block it covers; it
 * stays while that side is sturdy.
 */
public class GroveMossWallBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Each sheet is 1 pixel thick and lies against the side opposite FACING. NORTH, for example,
     * sits at z 15 to 16, the south edge, next to a support block to the south.
     */
    private static final VoxelShape NORTH = Block.box(0, 0, 15, 16, 16, 16);
    private static final VoxelShape SOUTH = Block.box(0, 0, 0, 16, 16, 1);
    private static final VoxelShape WEST = Block.box(15, 0, 0, 16, 16, 16);
    private static final VoxelShape EAST = Block.box(0, 0, 0, 1, 16, 16);

    public GroveMossWallBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // NORTH is only a starting value. Placement always sets FACING before a state is used.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return switch (state.getValue(FACING)) {
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            case EAST -> EAST;
            // FACING holds only horizontal values, so this branch is reached only by NORTH.
            default -> NORTH;
        };
    }

    /**
     * Takes the first horizontal direction the player looks in whose wall holds the moss.
     */
    @Override
    public @Nullable BlockState getStateForPlacement(BlockPlaceContext context) {
        for (Direction direction : context.getNearestLookingDirections()) {
            // Up and down are skipped because FACING cannot hold vertical values.
            if (direction.getAxis().isHorizontal()) {
                // The moss faces back toward the player. Looking east, for example, gives FACING
                // west, with the support block on the east.
                BlockState state = this.defaultBlockState().setValue(FACING, direction.getOpposite());
                if (state.canSurvive(context.getLevel(), context.getClickedPos())) {
                    return state;
                }
            }
        }
        // A null here cancels placement, because no horizontal wall around the clicked cell can
        // hold the moss.
        return null;
    }

    @Override
    protected boolean canSurvive(BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        Direction facing = state.getValue(FACING);
        BlockPos supportPos = pos.relative(facing.getOpposite());
        // The support must be sturdy on the face that points at the moss. That is its FACING side;
        // for moss facing west it is the west face of the block to the east.
        return level.getBlockState(supportPos).isFaceSturdy(level, supportPos, facing);
    }

    @Override
    protected @NotNull BlockState updateShape(@NotNull BlockState state, @NotNull Direction direction, @NotNull BlockState neighborState, @NotNull LevelAccessor level, @NotNull BlockPos pos, @NotNull BlockPos neighborPos) {
        // A neighbour change on any side re-runs the check, so removing the support wall turns the
        // moss into air.
        return state.canSurvive(level, pos) ? state : Blocks.AIR.defaultBlockState();
    }

    @Override
    protected @NotNull BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring reuses rotate. The mirror supplies the rotation that carries this facing to
        // its mirror image.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }
}
