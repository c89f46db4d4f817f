/*
 * Defines a machine block that faces one of four horizontal directions and is backed by a
 * GrinderBE block entity. It follows the same pattern as the genome storage block: placement sets
 * FACING opposite the player's look direction, and rotate, mirror and getShape all read that
 * property. The outline is built once from a north-facing model that reaches past the block's own
 * cell. A server-side right-click opens the entity's menu, and replacing the block calls drops
 * first. Unlike the storage block, the ticker calls the entity's tick on every tick, with no
 * first-tick check.
 */
package jp.synobex.server.block.obj.entityblock.machine;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.generic.Utils;

import net.minecraft.core.BlockPos;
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
 * The type Grinder block.
 */
public class Grinder extends BaseEntityBlock {

    /**
     * The constant CODEC.
     */
    public static final MapCodec<Grinder> CODEC = simpleCodec(Grinder::new);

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
     * Instantiates a new Grinder.
     *
     * @param pProperties the p properties
     */
    public Grinder(BlockBehaviour.Properties pProperties) {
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
        // Returns a precomputed constant for the current facing. Only NORTH reaches the default
        // branch, since FACING is horizontal.
        return switch (pState.getValue(FACING)) {
            case EAST -> shape_east;
            case SOUTH -> shape_south;
            case WEST -> shape_west;
            default -> shape_north;
        };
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
        // Turns the stored facing. For example, EAST with CLOCKWISE_180 becomes WEST, which
        // selects shape_west.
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
        // The mirror becomes a rotation based on the current facing and is applied through rotate.
        // For example, FRONT_BACK on an EAST-facing block gives CLOCKWISE_180, so the block faces
        // WEST.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    /**
     * Opens the grinder menu on the server side.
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
        // The menu is opened only on the server. The client still reports SUCCESS through
        // sidedSuccess, and the server reports CONSUME.
        if (!pLevel.isClientSide()) {
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            if (!(entity instanceof GrinderBE)) {
                // A missing or non-GrinderBE entity at this position raises an exception instead
                // of silently doing nothing.
                throw new IllegalStateException("NW Container provider is missing!");
            }
            pPlayer.openMenu((GrinderBE) entity, pPos);
        }
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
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

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Each placed block gets its own GrinderBE at its own position.
        return new GrinderBE(pPos,pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // The ticker is handed out for every side and type, and instanceof narrows it to
        // GrinderBE. Its tick then runs on every tick on both sides.
        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof GrinderBE be) {
                be.tick(lvl,be);
            }
        };
    }

    @Override
    public void onRemove(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // drops runs only when the block turns into a different block, not on a state change such
        // as rotation. It must come before super.onRemove, which removes the block entity.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof GrinderBE) {
                ((GrinderBE) blockEntity).drops();
            }
        }
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // The static block model is skipped, so visuals come from the block entity's renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Gets state for placement.
     *
     * @param pContext the p context
     * @return the state for placement
     */
    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The front faces the placer. Looking west gives FACING EAST.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered so the setValue and getValue calls on it work for this block.
        pBuilder.add(FACING);
    }


    @SuppressWarnings("deprecation")
    public static VoxelShape makeShapeNorth() {
        // Builds the north-facing outline from boxes in block units. The x range runs from -0.5 to
        // 1.5, so the outline spans two blocks' width, centred on this block. The heights reach up
        // to 1.03125, just over one block.
        VoxelShape shape = Shapes.empty();
        // The base plate covers the full two-block width, x -0.5 to 1.5, at a height of 0.125
        // across the full depth.
        shape = Shapes.join(shape, Shapes.box(-0.5, 0, 0, 1.5, 0.125, 1), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.125, 0.03125, -0.34375, 1, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.4068750000000001, 0.125, 0.03125, -0.3443750000000001, 1, 0.09375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.125, -0.3125, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.96875, -0.0006249999999999867, -0.40625, 1.03125, 0.999375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.34375, 0.125, 0.03125, 1.46875, 1, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3443749999999999, 0.125, 0.03125, 1.4068749999999999, 1, 0.09375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.0312499999999993, 0.5693975476892841, -0.008779224352614912, 1.5312499999999993, 0.8818975476892841, -0.008779224352614912), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.03125, 0.56875, -0.03125, 1.53125, 0.88125, 0.03125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3125, 0.88125, 0.125, 1.5, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.40625, 0.96875, -0.0006249999999999867, 1.46875, 1.03125, 0.999375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0, 1.5, 1.00625, 0.125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.375, 0.3125, 0.015000000000000013, 1.375, 0.375, 0.14), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12562499999999982, 0.020625000000000004, 1.34375, 0.3131249999999998, 0.083125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12499999999999989, 0.875, 1.34375, 0.9999999999999999, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.75, 0.5625, 1.34375, 0.8125, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.870625, 1.5, 1.00625, 0.995625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.3756250000000001, 0.021875000000000033, 1.34375, 0.8756250000000001, 0.021875000000000033), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.9249999999999999, 0.0625, 1.34375, 0.9874999999999999, 0.6875), BooleanOp.OR);
        return shape;
    }
}
