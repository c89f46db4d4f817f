/*
 * Defines a horizontally facing machine block whose state and behaviour are tied to a GrinderBE
 * block entity at the same position. Placement sets FACING from the placer's view, and getShape
 * uses FACING to pick one of four outlines built once in the static initializer. A right-click on
 * the server opens the GrinderBE menu, and the ticker passes every tick to GrinderBE.tick.
 * Replacing the block with a different block calls drops() on the entity before the superclass
 * removes it.
 */
package jp.synobex.server.block.obj.entityblock.machine;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.machines.GrinderBE;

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
 * The block holds only its FACING property, and every other piece of per-position data lives in
 * the GrinderBE instance that newBlockEntity creates.
 */
public class Grinder extends BaseEntityBlock {

    /**
     * simpleCodec builds a codec that rebuilds the block from its Properties through the
     * one-argument constructor, and codec() hands back this same instance.
     */
    public static final MapCodec<Grinder> CODEC = simpleCodec(Grinder::new);
    /**
     * Only the four horizontal directions are allowed, so getShape and the placement logic never
     * see UP or DOWN.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    /**
     * The four outlines are static finals assigned in the static block at the end of the class, so
     * each is built once and shared by every placed grinder instead of being rebuilt on each
     * getShape call.
     */
    public static final VoxelShape shape_north;
    public static final VoxelShape shape_south;
    public static final VoxelShape shape_east;
    public static final VoxelShape shape_west;

    public Grinder(Properties pProperties) {
        super(pProperties);
    }

    /**
     * The game asks for the outline and the collision shape through this method, and it returns a
     * prebuilt shape based only on FACING, ignoring level, position and context.
     */
    protected VoxelShape getShape(BlockState pState, BlockGetter pLevel, BlockPos pPos, CollisionContext pContext) {
        return switch (pState.getValue(FACING)) {
            case EAST -> shape_east;
            case SOUTH -> shape_south;
            case WEST -> shape_west;
            // Because FACING is horizontal-only, the default branch is reached only for NORTH.
            default -> shape_north;
        };
    }

    /**
     * Update the provided state given the provided rotation.
     */
    protected BlockState rotate(BlockState pState, Rotation pRot) {
        // Rotation turns the stored direction. For example, CLOCKWISE_90 turns NORTH into EAST, so
        // getShape then returns shape_east.
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    /**
     * Update the provided state given the provided mirror.
     */
    protected BlockState mirror(BlockState pState, Mirror pMirror) {
        // The mirror is turned into the rotation it implies for the current facing and applied
        // through BlockState.rotate, which calls back into rotate above.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    protected InteractionResult useWithoutItem(BlockState pState, Level pLevel, BlockPos pPos, Player pPlayer, BlockHitResult pHitResult) {
        // The menu is opened only on the server, and the client just reports the interaction as
        // handled.
        if(!pLevel.isClientSide()){
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            // A missing or mismatched block entity is treated as a broken world state and raises
            // an exception instead of silently ignoring the click.
            if (!(entity instanceof GrinderBE)) throw new IllegalStateException("NW Container provider is missing!");
            // The position is passed as the second argument so that it travels with the menu-open
            // packet as extra data for the client-side menu.
            pPlayer.openMenu(((GrinderBE)entity), pPos);
        }

        // sidedSuccess gives SUCCESS on the client, which swings the arm, and CONSUME on the
        // server, so no further interaction handling runs on either side.
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        // Called once when the block is placed, this ties each grinder position to a fresh
        // GrinderBE that later calls find through getBlockEntity.
        return new GrinderBE(pPos, pState);
    }

    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockState state, BlockEntityType<T> type) {
        // A ticker is returned on both client and server for any requested type, and the lambda
        // ignores its state argument.
        return (lvl, pos, st, blockEntity) -> {
            // The pattern match screens out any other block entity type, so only a GrinderBE is
            // ticked, and it is passed both as the receiver and as tick's second argument.
            if (blockEntity instanceof GrinderBE be) {
                be.tick(lvl, be);
            }
        };
    }

    public void onRemove(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Comparing blocks rather than states means a change of FACING alone, such as from rotate,
        // keeps the block entity and its contents, and only a real replacement triggers drops.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            // drops() must run here, before super.onRemove, because the superclass removes the
            // block entity when the block changes, after which getBlockEntity would no longer find
            // it.
            if (blockEntity instanceof GrinderBE) {
                ((GrinderBE) blockEntity).drops();
            }
        }

        // Kept after the drop handling so the standard removal, including deleting the block
        // entity, happens last.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected RenderShape getRenderShape(BlockState pState) {
        // ENTITYBLOCK_ANIMATED skips the normal baked block model, so what appears in the world
        // comes from a block entity renderer and not from a static model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The machine's front faces the player who places it. For example, a player looking north
        // gets FACING = SOUTH.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be registered here, or the setValue calls in placement, rotate and getShape
        // would fail because the state has no such property.
        pBuilder.add(FACING);
    }

    /**
     * Joins boxes into one outline with OR, starting from the empty shape, with coordinates in
     * block units where 1.0 is one block edge. X runs from -0.5 to 1.5, so the outline spans two
     * blocks wide and overhangs half a block on each side of its own cell, while Z stays mostly
     * within 0 to 1.
     */
    public static VoxelShape makeShapeNorth(){
        VoxelShape shape = Shapes.empty();

        // The base plate covers the whole footprint at the bottom (y 0 to 0.125), and every later
        // box is added on top of it.
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.0, 0.0, 1.5, 0.125, 1.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.125, 0.03125, -0.34375, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.4068750000000001, 0.125, 0.03125, -0.3443750000000001, 1.0, 0.09375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.125, -0.3125, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.96875, -0.0006249999999999867, -0.40625, 1.03125, 0.999375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.34375, 0.125, 0.03125, 1.46875, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3443749999999999, 0.125, 0.03125, 1.4068749999999999, 1.0, 0.09375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.0312499999999993, 0.5693975476892841, -0.008779224352614912, 1.5312499999999993, 0.8818975476892841, -0.008779224352614912), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.03125, 0.56875, -0.03125, 1.53125, 0.88125, 0.03125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3125, 0.88125, 0.125, 1.5, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.40625, 0.96875, -0.0006249999999999867, 1.46875, 1.03125, 0.999375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.0, 1.5, 1.00625, 0.125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.375, 0.3125, 0.015000000000000013, 1.375, 0.375, 0.14), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12562499999999982, 0.020625000000000004, 1.34375, 0.3131249999999998, 0.083125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12499999999999989, 0.875, 1.34375, 0.9999999999999999, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.75, 0.5625, 1.34375, 0.8125, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.870625, 1.5, 1.00625, 0.995625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.3756250000000001, 0.021875000000000033, 1.34375, 0.8756250000000001, 0.021875000000000033), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.9249999999999999, 0.0625, 1.34375, 0.9874999999999999, 0.6875), BooleanOp.OR);

        return shape;
    }

    /**
     * Same parts as the north shape turned a quarter turn, with each north box mapped to new x = 1
     * - old z and new z = old x. For example, the north strip at x -0.406875 to -0.344375 and z
     * 0.03125 to 0.09375 becomes x 0.90625 to 0.96875 and z -0.406875 to -0.344375.
     */
    public static VoxelShape makeShapeEast(){
        VoxelShape shape = Shapes.empty();

        shape = Shapes.join(shape, Shapes.box(0.0, 0.0, -0.5, 1.0, 0.125, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, -0.46875, 0.96875, 1.0, -0.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.90625, 0.125, -0.4068750000000001, 0.96875, 1.0, -0.3443750000000001), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125, 0.88125, -0.5, 0.875, 1.00625, -0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0006249999999999867, 0.96875, -0.46875, 1.0006249999999999, 1.03125, -0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, 1.34375, 0.96875, 1.0, 1.46875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.90625, 0.125, 1.3443749999999999, 0.96875, 1.0, 1.4068749999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125, 0.88125, 1.3125, 0.875, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0006249999999999867, 0.96875, 1.40625, 1.0006249999999999, 1.03125, 1.46875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.875, 0.88125, -0.5, 1.0, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.86, 0.3125, -0.375, 0.985, 0.375, 1.375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.916875, 0.12562499999999982, -0.34375, 0.979375, 0.3131249999999998, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0625, 0.12499999999999989, -0.34375, 0.125, 0.9999999999999999, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125, 0.75, -0.34375, 0.4375, 0.8125, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.004375000000000018, 0.88125, -0.5, 0.12937500000000002, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.9781249999999999, 0.3756250000000001, -0.34375, 0.9781249999999999, 0.8756250000000001, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.3125, 0.9249999999999999, -0.34375, 0.9375, 0.9874999999999999, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.0087792243526148, 0.5693975476892841, 1.0312499999999993, 1.0087792243526148, 0.8818975476892841, 1.5312499999999993), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.96875, 0.56875, 1.03125, 1.03125, 0.88125, 1.53125), BooleanOp.OR);

        return shape;
    }

    /**
     * The north shape flipped front to back, with z replaced by 1 - z and x unchanged. For
     * example, a north box at z 0.03125 to 0.09375 appears here at z 0.90625 to 0.96875, while its
     * x range of -0.406875 to -0.344375 stays the same.
     */
    public static VoxelShape makeShapeSouth(){
        VoxelShape shape = Shapes.empty();

        shape = Shapes.join(shape, Shapes.box(-0.5, 0.0, 0.0, 1.5, 0.125, 1.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.34375, 0.125, 0.03125, 1.46875, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.344375, 0.125, 0.90625, 1.406875, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3125, 0.88125, 0.125, 1.5, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.40625, 0.96875, 0.0006249999999999867, 1.46875, 1.03125, 1.0006249999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.125, 0.03125, -0.34375, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.4068749999999999, 0.125, 0.90625, -0.3443749999999999, 1.0, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.125, -0.3125, 1.00625, 0.875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.46875, 0.96875, 0.0006249999999999867, -0.40625, 1.03125, 1.0006249999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.875, 1.5, 1.00625, 1.0), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.375, 0.3125, 0.86, 1.375, 0.375, 0.985), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12562499999999982, 0.916875, 1.34375, 0.3131249999999998, 0.979375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.12499999999999989, 0.0625, 1.34375, 0.9999999999999999, 0.125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.75, 0.125, 1.34375, 0.8125, 0.4375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5, 0.88125, 0.004375000000000018, 1.5, 1.00625, 0.12937500000000002), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.3756250000000001, 0.9781249999999999, 1.34375, 0.8756250000000001, 0.9781249999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.34375, 0.9249999999999999, 0.3125, 1.34375, 0.9874999999999999, 0.9375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.5312499999999993, 0.5693975476892841, 1.0087792243526148, -0.031249999999999334, 0.8818975476892841, 1.0087792243526148), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.53125, 0.56875, 0.96875, -0.03125, 0.88125, 1.03125), BooleanOp.OR);

        return shape;
    }

    /**
     * The north shape with its x and z coordinates swapped. For example, the north side wall at x
     * 1.34375 to 1.46875 becomes a wall at z 1.34375 to 1.46875, and the full-width top rails now
     * run along z from -0.5 to 1.5.
     */
    public static VoxelShape makeShapeWest(){
        VoxelShape shape = Shapes.empty();

        shape = Shapes.join(shape, Shapes.box(0.0, 0.0, -0.5, 1.0, 0.125, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, 1.34375, 0.96875, 1.0, 1.46875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, 1.344375, 0.09375, 1.0, 1.406875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125, 0.88125, 1.3125, 0.875, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.0006249999999999867, 0.96875, 1.40625, 0.999375, 1.03125, 1.46875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, -0.46875, 0.96875, 1.0, -0.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.03125, 0.125, -0.4068749999999999, 0.09375, 1.0, -0.3443749999999999), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.125, 0.88125, -0.5, 0.875, 1.00625, -0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.0006249999999999867, 0.96875, -0.46875, 0.999375, 1.03125, -0.40625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0, 0.88125, -0.5, 0.125, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.015000000000000013, 0.3125, -0.375, 0.14, 0.375, 1.375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.020625000000000004, 0.12562499999999982, -0.34375, 0.083125, 0.3131249999999998, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.875, 0.12499999999999989, -0.34375, 0.9375, 0.9999999999999999, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.5625, 0.75, -0.34375, 0.875, 0.8125, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.870625, 0.88125, -0.5, 0.995625, 1.00625, 1.5), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.021875000000000033, 0.3756250000000001, -0.34375, 0.021875000000000033, 0.8756250000000001, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0625, 0.9249999999999999, -0.34375, 0.6875, 0.9874999999999999, 1.34375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.008779224352614912, 0.5693975476892841, -0.5312499999999993, -0.008779224352614912, 0.8818975476892841, -0.031249999999999334), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.03125, 0.56875, -0.53125, 0.03125, 0.88125, -0.03125), BooleanOp.OR);

        return shape;
    }

    static {
        // Runs at class initialization, so all four shapes exist before any grinder state is first
        // asked for its outline.
        shape_north = makeShapeNorth();
        shape_south = makeShapeSouth();
        shape_east = makeShapeEast();
        shape_west = makeShapeWest();
    }
}
