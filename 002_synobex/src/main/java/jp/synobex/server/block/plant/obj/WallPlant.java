/*
 * A bush-style plant that grows out of the side of a block, chosen by one horizontal FACING value.
 * Its static helpers for outline, wall survival and facing choice are public, so other wall
 * blocks, such as WallGlowingFungi, reuse them. Survival reads the PlantProperties kept on the
 * block, and placement picks the first looked-at horizontal direction whose support passes that
 * check.
 */
package jp.synobex.server.block.plant.obj;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.BushBlock;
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
 * A plant growing out of the side of a block. FACING points away from the block it grows on; the
 * plant survives while that block is one of the plant's survive blocks or tags, or, when none are
 * given, while its face is sturdy.
 */
public class WallPlant extends BushBlock {
    /**
     * The codec goes through the Properties-only constructor, which leaves the plant properties
     * null. Decoded blocks therefore fall back to the sturdy-face rule.
     */
    public static final MapCodec<WallPlant> CODEC = simpleCodec(WallPlant::new);
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;
    /**
     * Each outline is 12 by 12 and 8 pixels deep, set against the supporting side. NORTH, for
     * example, fills z 8 to 16, beside a support to the south.
     */
    private static final VoxelShape NORTH = Block.box(2, 2, 8, 14, 14, 16);
    private static final VoxelShape SOUTH = Block.box(2, 2, 0, 14, 14, 8);
    private static final VoxelShape WEST = Block.box(8, 2, 2, 16, 14, 14);
    private static final VoxelShape EAST = Block.box(0, 2, 2, 8, 14, 14);
    /**
     * This may be null, and a null value means the plant has no survive lists.
     */
    private final PlantProperties properties;

    public WallPlant(PlantProperties properties) {
        this(properties.getProperties(), properties);
    }

    private WallPlant(BlockBehaviour.Properties properties) {
        this(properties, null);
    }

    private WallPlant(BlockBehaviour.Properties blockProperties, @Nullable PlantProperties properties) {
        super(blockProperties);
        this.properties = properties;
        // NORTH is only a starting value. getWallPlacement sets FACING before a state is placed.
        this.registerDefaultState(this.stateDefinition.any().setValue(FACING, Direction.NORTH));
    }

    @Override
    protected @NotNull MapCodec<? extends BushBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return getWallShape(state.getValue(FACING));
    }

    @Override
    protected boolean canSurvive(@NotNull BlockState state, @NotNull LevelReader level, @NotNull BlockPos pos) {
        // Delegates to canSurviveOnWall, which reads the survive lists from properties. It runs
        // for placement, through getWallPlacement, as well as for later survival checks.
        return canSurviveOnWall(this.properties, state.getValue(FACING), level, pos);
    }

    @Override
    public @Nullable BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        return getWallPlacement(this.defaultBlockState(), context);
    }

    @Override
    protected @NotNull BlockState rotate(BlockState state, Rotation rotation) {
        return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState state, Mirror mirror) {
        // Mirroring reuses rotate. The mirror supplies the rotation that carries the current
        // facing to its mirror image.
        return state.rotate(mirror.getRotation(state.getValue(FACING)));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(FACING);
    }

    /**
     * The outline sits against the supporting block, e.g. a plant facing north hangs on the block
     * to its south.
     */
    public static VoxelShape getWallShape(Direction facing) {
        // FACING is horizontal, so the default branch is reached only by NORTH.
        return switch (facing) {
            case SOUTH -> SOUTH;
            case WEST -> WEST;
            case EAST -> EAST;
            default -> NORTH;
        };
    }

    /**
     * The support is the block behind the plant, opposite FACING. A plant facing west, for
     * example, is checked against the block to its east.
     */
    public static boolean canSurviveOnWall(@Nullable PlantProperties properties, Direction facing, LevelReader level, BlockPos pos) {
        BlockPos supportPos = pos.relative(facing.getOpposite());
        BlockState support = level.getBlockState(supportPos);
        // With no properties, or with both lists empty, any wall whose FACING side is sturdy will
        // do.
        if (properties == null || (properties.getSurviveBlocks().isEmpty() && properties.getSurviveTags().isEmpty()))
            return support.isFaceSturdy(level, supportPos, facing);
        // With survive lists present, sturdiness is ignored. A tag or block match is enough, and
        // tags are tried before single blocks.
        for (TagKey<Block> surviveTag : properties.getSurviveTags()) {
            if (support.is(surviveTag)) {
                return true;
            }
        }
        for (Block surviveBlock : properties.getSurviveBlocks()) {
            if (support.is(surviveBlock)) {
                return true;
            }
        }
        // Lists were given but neither matched, so the plant cannot stay even on a sturdy wall.
        return false;
    }

    /**
     * Tries the horizontal directions the player looks in, nearest first, and keeps the first one
     * whose wall holds the plant.
     */
    public static @Nullable BlockState getWallPlacement(BlockState defaultState, BlockPlaceContext context) {
        for (Direction direction : context.getNearestLookingDirections()) {
            if (direction.getAxis().isHorizontal()) {
                // The plant faces back toward the player. Looking north, for example, gives FACING
                // south, with the support to the north.
                BlockState state = defaultState.setValue(FACING, direction.getOpposite());
                // canSurvive is called on the state, so it dispatches to whichever block
                // defaultState belongs to. Callers get their own survival rules, not WallPlant's.
                if (state.canSurvive(context.getLevel(), context.getClickedPos())) {
                    return state;
                }
            }
        }
        // A null here cancels placement, because no horizontal neighbour can hold the plant.
        return null;
    }
}
