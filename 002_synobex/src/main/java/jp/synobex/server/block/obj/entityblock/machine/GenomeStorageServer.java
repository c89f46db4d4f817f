/*
 * Defines a machine block that faces one of four horizontal directions and is backed by a
 * GenomeStorageBE block entity. Placement sets FACING opposite to the player's horizontal look
 * direction. Rotation, mirroring, the outline lookup and isOnline all read that one property, and
 * the four outline shapes are built once, when the class loads, from a north-facing model. On the
 * server, a right-click opens the block entity's menu. Replacing the block with a different block
 * calls drops on the entity first. The ticker forwards to the entity's tick only while isFirstTick
 * reports true.
 */
package jp.synobex.server.block.obj.entityblock.machine;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.generic.Utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The type Genome storage server block.
 */
public class GenomeStorageServer extends BaseEntityBlock {

    /**
     * The constant CODEC.
     */
    public static final MapCodec<GenomeStorageServer> CODEC = simpleCodec(GenomeStorageServer::new);

    /**
     * The constant FACING.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * The constant shape_north.
     */
    public static final VoxelShape shape_north = makeShapeNorth();
    /**
     * The constant shape_east.
     */
    public static final VoxelShape shape_east = Utils.rotateShape(shape_north, Rotation.CLOCKWISE_90);
    /**
     * The constant shape_south.
     */
    public static final VoxelShape shape_south = Utils.rotateShape(shape_north, Rotation.CLOCKWISE_180);
    /**
     * The constant shape_west.
     */
    public static final VoxelShape shape_west = Utils.rotateShape(shape_north, Rotation.COUNTERCLOCKWISE_90);

    /**
     * Instantiates a new Genome storage server.
     *
     * @param pProperties the p properties
     */
    public GenomeStorageServer(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    /**
     * Gets shape.
     *
     * @param pState   the p state
     * @param pLevel   the p level
     * @param pPos     the p pos
     * @param pContext the p context
     * @return the shape
     */
    @Override
    protected @NotNull VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // Returns one of the four precomputed constants, so no shape is built per call. FACING is
        // horizontal, so the default branch only ever sees NORTH.
        return switch (pState.getValue(FACING)) {
            case EAST -> shape_east;
            case SOUTH -> shape_south;
            case WEST -> shape_west;
            default -> shape_north;
        };
    }

    /**
     * Codec map codec.
     *
     * @return the map codec
     */
    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    /**
     * Rotate block state.
     *
     * @param pState the p state
     * @param pRot   the p rot
     * @return the block state
     */
    @Override
    protected @NotNull BlockState rotate(BlockState pState, Rotation pRot) {
        // Rotation.rotate turns the stored facing. For example, NORTH with CLOCKWISE_90 gives
        // EAST, and getShape then picks shape_east.
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    /**
     * Mirror block state.
     *
     * @param pState  the p state
     * @param pMirror the p mirror
     * @return the block state
     */
    @Override
    protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
        // A mirror is turned into a rotation relative to the current facing and then applied
        // through rotate. For example, LEFT_RIGHT on a NORTH-facing block gives CLOCKWISE_180,
        // which yields SOUTH, while FRONT_BACK on NORTH gives no rotation.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    /**
     * Gets state for placement.
     *
     * @param pContext the p context
     * @return the state for placement
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The front is turned toward the placer. A player looking north gets a block whose FACING
        // is SOUTH.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here, or the setValue and getValue calls on FACING elsewhere
        // in this class would fail for this block's states.
        pBuilder.add(FACING);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The same ticker is returned for every level side and entity type, so the instanceof
        // check filters out other entities. Tick runs only on ticks where be.isFirstTick() returns
        // true.
        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof GenomeStorageBE be) {
                if (be.isFirstTick())
                    be.tick(lvl, be);
            }
        };
    }

    /**
     * Opens the storage menu on the server side.
     *
     * @param pState     the p state
     * @param pLevel     the p level
     * @param pPos       the p pos
     * @param pPlayer    the p player
     * @param pHitResult the p hit result
     * @return the interaction result
     */
    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos,
                                                        @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        // The menu is opened only on the server. sidedSuccess then returns SUCCESS on the client
        // and CONSUME on the server.
        if (!pLevel.isClientSide()) {
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            if (!(entity instanceof GenomeStorageBE)) {
                // A missing or wrong-typed block entity at this position is treated as a broken
                // state and raises an exception rather than being ignored.
                throw new IllegalStateException("NW Container provider is missing!");
            }
            pPlayer.openMenu((GenomeStorageBE) entity, pPos);
        }
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
    }

    @Override
    public void onRemove(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops runs only when the block becomes a different block, so a state change of this same
        // block keeps the entity and its contents. It must run before super.onRemove, which
        // removes the block entity.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof GenomeStorageBE) {
                ((GenomeStorageBE) blockEntity).drops();
            }
        }
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    public static boolean isOnline(BlockState state, Level level, BlockPos pos) {
        // The neighbour checked is one step clockwise of the facing. A block facing NORTH at x=0
        // checks the block at x=1 (EAST).
        Direction direction = state.getValue(FACING);
        Direction counterClockWise = direction.getClockWise();
        BlockState state1 = level.getBlockState(pos.relative(counterClockWise, 1));
        // The result is true only when that neighbour is a Computer whose FACING equals this
        // block's facing. Any other neighbour gives false.
        if (state1.getBlock() instanceof Computer){
            return state1.getValue(FACING) == direction;
        }
        return false;
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Each placed block gets its own GenomeStorageBE at its own position.
        return new GenomeStorageBE(pPos, pState);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // ENTITYBLOCK_ANIMATED skips the static block model, so the block's visuals come from the
        // block entity's renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }


    @SuppressWarnings("deprecation")
    public static VoxelShape makeShapeNorth() {
        // Builds the north-facing outline as a union of boxes in block units, where 0 to 1 spans
        // one block. For example, the first box covers x 0.9375 to 1 and z 0.40625 to 0.90625 at
        // floor level. The other three facings are derived from this result.
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(0.9375, 0, 0.40625, 1, 0.1875, 0.90625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.843125, 0.0625, 0.34375, 0.905625, 0.125, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.718125, 0.0625, 0.34375, 0.780625, 0.125, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.593125, 0.0625, 0.34375, 0.655625, 0.125, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.468125, 0.0625, 0.34375, 0.530625, 0.125, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.343125, 0.0625, 0.34375, 0.405625, 0.125, 0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.843125, 0.0625, 0.90625, 0.905625, 0.125, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.718125, 0.0625, 0.90625, 0.780625, 0.125, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.593125, 0.0625, 0.90625, 0.655625, 0.125, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.468125, 0.0625, 0.90625, 0.530625, 0.125, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.343125, 0.0625, 0.90625, 0.405625, 0.125, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.311875, 0, 0.34375, 0.936875, 0.0625, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.65625, 0.21875, 0.39375, 0.90625, 0.28125, 0.5625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.65625, 0.1875, 0.60625, 0.90625, 0.25, 0.91875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.625, 0.15625, 0.375, 0.9375, 0.21875, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.34375, 0.16875, 0.625, 0.59375, 0.23125, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.34375, 0.24375000000000002, 0.625, 0.59375, 0.30625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.34375, 0.31875, 0.625, 0.59375, 0.38125, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.375, 0.15625, 0.65625, 0.5625, 0.34375, 0.84375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.25, 0, 0.40625, 0.625, 0.1875, 0.46875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.25, 0, 0.53125, 0.625, 0.1875, 0.59375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125, 0.03125, 0.375, 0.9375, 0.15625, 0.9375), BooleanOp.OR);
        return shape;
    }
}
