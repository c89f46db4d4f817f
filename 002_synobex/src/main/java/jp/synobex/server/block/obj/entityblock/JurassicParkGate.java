/*
 * Defines a multi-block gate: a base block lays out invisible part blocks at x offsets -5..5 and
 * rows 0..8 above it, all at z offset 0, so the layout never turns with facing. Each part stores
 * its column in HORIZONTAL_OFFSET (the base column is 5) and its row in VERTICAL_OFFSET, and
 * tryFindMainFromState turns these back into the base position, so clicks and breaking on any part
 * act on the base. Only the base has a block entity, is drawn (animated through that entity) and
 * has its OPEN value toggled by use. Each toggle then rewrites IS_SOLID over a 5-wide, 6-tall door
 * area, so an open gate can be walked through. The parts exist only after setPlacedBy has run on
 * the server, and breaking any block clears the whole layout measured from the base.
 */
package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;

import jp.synobex.server.block.entity.geo.JurassicParkGate_BEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The base and the part blocks are all this one block class; IS_BASE tells them apart, and the two
 * offset properties locate a part relative to the base.
 */
public class JurassicParkGate extends BaseEntityBlock {
    /**
     * Builds the block codec from only the block properties, so no extra fields of this class are
     * serialized.
     */
    public static final MapCodec<JurassicParkGate> CODEC = simpleCodec(JurassicParkGate::new);
    /**
     * The layout only writes columns 0..10 here and rows 0..8 in VERTICAL_OFFSET, so both ranges
     * leave spare room; a value outside a declared range would be rejected by setValue.
     */
    public static final IntegerProperty HORIZONTAL_OFFSET = IntegerProperty.create("horizontal_offset",0,30);
    public static final IntegerProperty VERTICAL_OFFSET = IntegerProperty.create("vertical_offset",0,15);
    /**
     * True only for the placed block that owns the block entity; every part written by setPlacedBy
     * has it set to false.
     */
    public static final BooleanProperty IS_BASE = BooleanProperty.create("is_base");
    /**
     * When false, getShape returns an empty shape, so the block has no outline or collision;
     * checkForDoorUpdate sets it to the opposite of the base's OPEN value.
     */
    public static final BooleanProperty IS_SOLID = BooleanProperty.create("is_solid");
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    /**
     * A multi-box outline in base-relative block units, set once by the static initializer and
     * handed out only through getSHAPE.
     */
    private static final VoxelShape SHAPE;

    public JurassicParkGate(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // The default state describes a closed, solid base at offset 0/0; parts get their own
        // values later from setPlacedBy.
        this.registerDefaultState(this.stateDefinition.any().setValue(VERTICAL_OFFSET, 0).setValue(HORIZONTAL_OFFSET, 0).
                setValue(IS_BASE, true).setValue(IS_SOLID, true).setValue(OPEN, false).setValue(POWERED, false));
    }

    /**
     * The defaults already have OPEN and POWERED false, but setting them again keeps a newly
     * placed base closed and unpowered whatever the superclass returns.
     */
    @Override
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext pContext) {
        return super.getStateForPlacement(pContext).setValue(OPEN, false).setValue(POWERED, false);
    }

    /**
     * A solid state uses the superclass shape, one full block cell, not SHAPE; an open door cell
     * becomes empty, so players can walk through it and it cannot be targeted.
     */
    @Override
    protected @NotNull VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return pState.getValue(IS_SOLID) ? super.getShape(pState, pLevel, pPos, pContext) : Shapes.empty();
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(OPEN, POWERED, VERTICAL_OFFSET, HORIZONTAL_OFFSET, IS_BASE, IS_SOLID);
    }

    @Override
    protected @NotNull MapCodec<? extends JurassicParkGate> codec() {
        return CODEC;
    }

    /**
     * Clicking any part toggles the whole gate, because the work is always done on the base state
     * and position.
     */
    protected @NotNull InteractionResult useWithoutItem(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        if (!pState.getValue(IS_BASE)){
            // Example: a part with column 8 and row 3 resolves to 3 blocks toward negative x and 3
            // blocks down, which is where the base sits.
            pPos = tryFindMainFromState(pState,pPos);
            pState = pLevel.getBlockState(pPos);
            // If the base is gone or is some other block, the click is not handled rather than
            // reading gate properties from a foreign state.
            if (!pState.is(this)) {
                return InteractionResult.PASS;
            }
        }
        // While POWERED is true, hand interaction does nothing; this class only ever sets POWERED
        // to false, so it is controlled elsewhere.
        if (pState.getValue(POWERED)) {
            return InteractionResult.PASS;
        } else {
            // Only the base's OPEN value flips; parts keep OPEN false, and the door area shows the
            // change through IS_SOLID instead.
            pState = (BlockState)pState.cycle(OPEN);
            // Flag 10 combines "send to clients" (2) and "re-render at once" (8) without notifying
            // neighbours, so the base's state change is not passed on as a neighbour update.
            pLevel.setBlock(pPos, pState, 10);
            // Must run after setBlock, with the state after the cycle, because checkForDoorUpdate
            // reads OPEN from the state it is given.
            checkForDoorUpdate(pState,pLevel,pPos);
            // The open or close event is chosen from the state after the toggle, so it matches
            // what the gate now shows.
            pLevel.gameEvent(pPlayer, this.isOpen(pState) ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pPos);
            return InteractionResult.sidedSuccess(pLevel.isClientSide);
        }
    }
    /**
     * Toggles collision for the door opening: columns -2..2 around pPos and rows 0..5, 30 blocks
     * including pPos itself. Passing IS_SOLID = !open makes an open gate passable there. Positions
     * whose state lacks IS_SOLID are skipped.
     */
    public static void checkForDoorUpdate(BlockState pState,Level pLevel,BlockPos pPos) {
        // The caller's state decides the result; the door blocks' own OPEN values are not read.
        boolean isOpen = pState.getValue(OPEN);

        for(int i=0;i<6;i++) {
            for(int column=0;column<5;column++) {
                // column 0..4 maps to x offsets -2..+2. Example: column 0 with i = 3 is two blocks
                // toward negative x and three up; column 2 with i = 0 is the base position itself,
                // so the base's own collision is toggled too.
                BlockPos blockPos = pPos.offset(column-2,i,0);
                BlockState blockState = pLevel.getBlockState(blockPos);
                // The check uses the property object, so any block state that has IS_SOLID is
                // rewritten, not only blocks that belong to this gate.
                if (blockState.hasProperty(IS_SOLID)) {
                    pLevel.setBlock(blockPos, blockState.setValue(IS_SOLID, !isOpen), 3);
                }
            }
        }
    }


    /**
     * Reports a redstone connection on every side, including the null direction.
     */
    public boolean canConnectRedstone(BlockState state, BlockGetter level, BlockPos pos, @Nullable Direction direction) {
        return true;
    }

    public boolean isOpen(BlockState pState) {
        return pState.getValue(OPEN);
    }


    /**
     * Returns a ticker for every block entity type it is asked about; the instanceof check inside
     * makes it do nothing except for this gate's entity.
     */
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Parts never have a block entity (newBlockEntity returns null for them), so in practice
        // only the base ticks.
        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof JurassicParkGate_BEntity be){
                be.tick(lvl,be,st,pos);
            }
        };
    }
    static {
        // Shapes.box works in block units rather than pixels, so these boxes reach past the unit
        // cell, from about x -4 to 5 and y -0.125 to 9.36, matching the size of the multi-block
        // layout.
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape, Shapes.box(-4, -0.075, 0, 5, -0.012499999999999997, 1), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.00625, 0.15625, 0.34375, -1.63125, 2.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.00625, 2.15625, 0.34375, -1.63125, 4.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.00625, 4.15625, 0.34375, -1.63125, 6.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.63125, 5.53125, 0.375, 0.2437499999999999, 5.90625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.63125, 0.65625, 0.40625, 0.2437499999999999, 5.53125, 0.59375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.6625, 5.15625, 0.375, 2.15, 5.46875, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.19375, 5.5, 0.371875, 1.80625, 5.875, 0.559375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.19375, 5.499375, 0.440625, 1.80625, 5.874375, 0.628125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.63125, 0.1625, 0.375, 0.2437499999999999, 0.6625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.18125000000000002, 0.15625, 0.34375, 0.49375, 2.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.18125000000000002, 2.15625, 0.34375, 0.49375, 4.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.18125000000000002, 4.15625, 0.34375, 0.49375, 6.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.63125, 1.53125, 0.36875, 0.2437499999999999, 2.15625, 0.61875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.63125, 0.15625, 0.34375, 3.00625, 2.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.63125, 2.15625, 0.34375, 3.00625, 4.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.63125, 4.15625, 0.34375, 3.00625, 6.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.7562500000000001, 5.53125, 0.375, 2.63125, 5.90625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.7562500000000001, 0.65625, 0.40625, 2.63125, 5.53125, 0.59375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.15, 5.15625, 0.375, 2.6625, 5.46875, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.8062499999999999, 5.5, 0.371875, 3.19375, 5.875, 0.559375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.8062499999999999, 5.499375, 0.440625, 3.19375, 5.874375, 0.628125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.7562500000000001, 0.1625, 0.375, 2.63125, 0.6625, 0.625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.50625, 0.15625, 0.34375, 0.81875, 2.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.50625, 2.15625, 0.34375, 0.81875, 4.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.50625, 4.15625, 0.34375, 0.81875, 6.15625, 0.65625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.7562500000000001, 1.53125, 0.36875, 2.63125, 2.15625, 0.61875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.9375, 0, 0.03125, -2, 2.75, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.9375, -0.125, 0.03187499999999999, -3, 2.75, 0.969375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.1875, 2.75, 0.09375, -2, 5.9375, 0.90625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.1875, 2.6375, 0.09437499999999999, -2.4375, 5.95, 0.906875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.8125, 5.9375, 0.15625, -2, 9.3125, 0.84375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.8125, 5.875, 0.156875, -2.1875, 9.3125, 0.844375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 0, 0.03125, 4.9375, 2.75, 0.96875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(4, -0.125, 0.03187499999999999, 4.9375, 2.75, 0.969375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 2.75, 0.09375, 4.1875, 5.9375, 0.90625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.4375, 2.6375, 0.09437499999999999, 4.1875, 5.95, 0.906875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 5.9375, 0.15625, 3.8125, 9.3125, 0.84375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.1875, 5.875, 0.156875, 3.8125, 9.3125, 0.844375), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 0, 0.9075, 4.9375, 2.75, 0.97), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 2.75, 0.845, 4.1875, 5.9375, 0.9075), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3, 5.9375, 0.7825, 3.8125, 9.125, 0.845), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.9375, 0, 0.9075, -2, 2.75, 0.97), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-3.1875, 2.75, 0.845, -2, 5.9375, 0.9075), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.8125, 5.9375, 0.7825, -2, 9.125, 0.845), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.125, 6.3125, 0.28125, -1.6875, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.6875, 6.3125, 0.28125, -1.25, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.25, 6.3125, 0.28125, -0.8125, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.8125, 6.3125, 0.28125, -0.375, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.375, 6.3125, 0.28125, 0.0625, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.0625, 6.3125, 0.28125, 0.5, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.5, 6.3125, 0.28125, 0.9375, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.9375, 6.3125, 0.28125, 1.375, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.375, 6.3125, 0.28125, 1.8125, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.8125, 6.3125, 0.28125, 2.25, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.25, 6.3125, 0.28125, 2.6875, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.6875, 6.3125, 0.28125, 3.125, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.125, 6.3125, 0.28125, 3.5625, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.5625, 6.3125, 0.28125, 4, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(4, 6.3125, 0.28125, 4.4375, 7.875, 0.71875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.1875, 5.875, 0.3125, 2.0625, 6.3125, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.1875, 5.875, 0.3125, 1.3125, 6.0625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.3125, 5.875, 0.3125, 2.125, 6.0625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(2.125, 5.875, 0.3125, 2.5625, 6.0625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0.875, 5.875, 0.3125, 1.5, 6.0625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(1.5, 5.875, 0.3125, 1.875, 6.0625, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(0, 5.875, 0.3125, 0.1875, 6, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.25, 5.875, 0.3125, 0, 6, 0.6875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-1.5625, 6.8125, 0.2375, 2.5625, 8.25, 0.3), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-0.375, 6.375, 0.2375, 1.375, 6.8125, 0.3), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.6875, 9.29375, 0.1875, -2.0625, 9.35625, 0.8125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.0625, 9.29375, 0.1875, 3.6875, 9.35625, 0.8125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.15625, 6.625, -0.0625, 3.46875, 6.75, 0.1875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.15625, 6.625, -0.0625, 3.46875, 6.8125, 0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.65625, 4.1875, -0.125, 3.96875, 4.3125, 0.125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.65625, 4.1875, -0.125, 3.96875, 4.375, 0.25), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.15625, 2.375, -0.1875, 3.46875, 2.5, 0.0625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(3.15625, 2.375, -0.1875, 3.46875, 2.5625, 0.1875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.46875, 6.625, -0.0625, -2.15625, 6.75, 0.1875), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.46875, 6.625, -0.0625, -2.15625, 6.8125, 0.3125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.96875, 4.1875, -0.125, -2.65625, 4.3125, 0.125), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.96875, 4.1875, -0.125, -2.65625, 4.375, 0.25), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.46875, 2.375, -0.1875, -2.15625, 2.5, 0.0625), BooleanOp.OR);
        shape = Shapes.join(shape, Shapes.box(-2.46875, 2.375, -0.1875, -2.15625, 2.5625, 0.1875), BooleanOp.OR);
        // optimize merges the joined boxes into a simpler shape once, at class load.
        SHAPE = shape.optimize();
    }
    /**
     * Runs after the base is placed; builds the layout of part positions, cancels placement if any
     * target is solid, and otherwise writes every part.
     */
    public void setPlacedBy(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity pPlacer, @NotNull ItemStack pStack) {
        super.setPlacedBy(pLevel, pPos, pState, pPlacer, pStack);
        // The layout is changed only on the server; clients get the new blocks through the
        // setBlock updates.
        if (!pLevel.isClientSide){
            // The int[] keys use identity hashing, so each put adds its own entry; the map is only
            // iterated, never searched by key.
            HashMap<int[], BlockPos> blocks = new HashMap<>();
            // Rows 0..2 use i = 0..10 (x offsets -5..5, 11 cells); rows 3..5 use start 1 and limit
            // 8 + 1, so i = 1..9 (x offsets -4..4, 9 cells).
            for(int layer =0;layer<=5;layer++) {
                int layerHeight = 10;
                int start = 0;
                if (layer>2) {
                    layerHeight = layerHeight-2;
                    start=1;
                }
                for (int i = start; i <= layerHeight+start; i++) {
                    // Row 0, column 5 is the base's own position, so no part is stored there.
                    if (i-5 == 0 && layer ==0){
                        continue;
                    }
                    BlockPos blockpos = pPos.offset(i-5, layer, 0);
                    blocks.put(new int[]{i,layer}, blockpos);
                }
            }
            // Row 6 gets only the four outer columns 1, 2, 8 and 9 (x offsets -4, -3, 3, 4),
            // leaving the middle of that row empty.
            BlockPos blockpos = pPos.offset(-4, 6, 0);
            blocks.put(new int[]{1,6}, blockpos);
            blockpos = pPos.offset(-3, 6, 0);
            blocks.put(new int[]{2,6}, blockpos);
            blockpos = pPos.offset(4, 6, 0);
            blocks.put(new int[]{9,6}, blockpos);
            blockpos = pPos.offset(3	, 6, 0);
            blocks.put(new int[]{8,6}, blockpos);
            // Row 7 is a continuous span of columns 2..8, x offsets -3..3.
            for(int i=2;i<=8;i++) {
                blockpos = pPos.offset(i-5, 7, 0);
                blocks.put(new int[]{i,7}, blockpos);
            }
            // Row 8 has only columns 2 and 8, one block on each side.
            blockpos = pPos.offset(-3, 8, 0);
            blocks.put(new int[]{2,8}, blockpos);
            blockpos = pPos.offset(3, 8, 0);
            blocks.put(new int[]{8,8}, blockpos);
            // isSolid is checked for every target before any part is written, so a blocked layout
            // leaves no stray parts behind.
            for (BlockPos pos : blocks.values()){
                if (pLevel.getBlockState(pos).isSolid()){
                    // Example: a solid block three to the left and seven up lies in the row 7
                    // span, so the base is removed again and nothing else is built.
                    pLevel.setBlock(pPos, Blocks.AIR.defaultBlockState(), 3);
                    // The stack was already used up by placing, so one item is dropped back unless
                    // the placer is a player in instant-build mode.
                    if (!(pPlacer instanceof Player player && player.getAbilities().instabuild)) {
                        Block.popResource(pLevel, pPos, pStack.copyWithCount(1));
                    }
                    return;
                }
            }
            // Each part takes the placed state (IS_SOLID and POWERED come from it) with its own
            // column and row, closed and marked as not the base.
            blocks.forEach((pos,blockPos) -> {
                pLevel.setBlock(blockPos, pState.setValue(HORIZONTAL_OFFSET, pos[0]).
                        setValue(OPEN, false).setValue(IS_BASE, false).setValue(VERTICAL_OFFSET, pos[1]), 3);
            });
        }
    }
    /**
     * Breaking any block of the gate is turned into breaking the whole layout; the result is
     * always true.
     */
    public boolean onDestroyedByPlayer(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, boolean willHarvest, @NotNull FluidState fluid) {
        breakFromMain(state,level,pos,player,fluid);
        return true;
    }

    /**
     * Works from the base: a part's position is turned into the base position first, so the
     * clearing loops always use the same reference point.
     */
    private void breakFromMain(BlockState state, Level pLevel, BlockPos pPos, Player player, FluidState fluidState) {
        // The offsets are read from the broken block's state, so the given state must be the state
        // that was at pPos.
        if (!state.getValue(IS_BASE)){
            pPos = tryFindMainFromState(state,pPos);
        }

        // The superclass handles the destroy at the base position with willHarvest forced to true;
        // the clearing loops below skip the base cell at row 0, column 5.
        super.onDestroyedByPlayer(state, pLevel, pPos, player, true, fluidState);
        if (!pLevel.isClientSide){
            // The first clearing pass covers columns 0..10 on rows 0-2, columns 1..9 on rows 3-5
            // and columns 2..8 on row 7, the same cells as the layout built in setPlacedBy.
            for(int layer =0;layer<=5;layer++) {
                int layerHeight = 10;
                if (layer>2) {
                    layerHeight = layerHeight-1;
                }
                // Rows 3..5 start at 1 and run to 9 here, the same i = 1..9 range that setPlacedBy
                // gets from start 1 and limit 8 + 1.
                for(int i=(layer>2?1:0);i<=layerHeight;i++) {
                    if (i-5 == 0 && layer ==0){
                        continue;
                    }
                    BlockPos blockpos = pPos.offset(i-5,layer,0);
                    // Flag 3 notifies neighbours and clients, so each removed part causes normal
                    // block updates.
                    pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
            // These positions are the row 6, 7 and 8 cells of the layout, cleared one by one as in
            // setPlacedBy.
            BlockPos blockpos = pPos.offset(-4, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(-3, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(4, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(3, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            for(int i=2;i<=8;i++) {
                blockpos = pPos.offset(i-5, 7, 0);
                pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            }
            blockpos = pPos.offset(-3, 8, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(3, 8, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
        }
        // This pass uses the same start and limit arithmetic as setPlacedBy, so the cells it
        // clears match the placement layout cell for cell.
        if (!pLevel.isClientSide){
            for(int layer =0;layer<=5;layer++) {
                int layerHeight = 10;
                int start = 0;
                if (layer>2) {
                    layerHeight = layerHeight-2;
                    start=1;
                }
                // For rows above 2, i runs from start 1 to 8 + 1 = 9, x offsets -4..4.
                for(int i=start;i<=layerHeight+start;i++) {
                    if (i-5 == 0 && layer ==0){
                        continue;
                    }
                    BlockPos blockpos = pPos.offset(i-5, layer, 0);
                    pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
                }
            }
            // These are the same row 6 to 8 cells that setPlacedBy listed one by one.
            BlockPos blockpos = pPos.offset(-4, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(-3, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(4, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(3	, 6, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            for(int i=2;i<=8;i++) {
                blockpos = pPos.offset(i-5, 7, 0);
                pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            }
            blockpos = pPos.offset(-3, 8, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
            blockpos = pPos.offset(3, 8, 0);
            pLevel.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
        }
    }
    // Part blocks store their column (base at 5) and row relative to the base block
    public static BlockPos tryFindMainFromState(BlockState state, BlockPos pPos) {
        // A base state has both offsets at 0, which would give x + 5; the callers in this class
        // only use this method for parts.
        int horizontalOffset = state.getValue(HORIZONTAL_OFFSET);
        int verticalOffset = state.getValue(VERTICAL_OFFSET);
        // Column 5 means no x shift; example: column 2 and row 4 give an offset of (+3, -4, 0).
        return pPos.offset(-(horizontalOffset-5),-verticalOffset,0);
    }

    /**
     * Only the base gets the block entity that drives rendering and ticking; parts return null, so
     * the ticker never finds an entity for them.
     */
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        if (!pState.getValue(IS_BASE)) {
            return null;
        } else {
            return new JurassicParkGate_BEntity(pPos, pState);
        }
    }

    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // The base is drawn through its block entity renderer as an animated model; parts are
        // invisible and only provide collision and click targets.
        return pState.getValue(IS_BASE) ? RenderShape.ENTITYBLOCK_ANIMATED : RenderShape.INVISIBLE ;
    }
    /**
     * Exposes the multi-block outline so code that has the class can read it; getShape here uses
     * full-block or empty shapes instead.
     */
    public static VoxelShape getSHAPE() {
        return SHAPE;
    }
}
