/*
 * Places a large gate as one base block plus many part blocks of the same type, and opens, closes
 * and removes it as a unit. When the base is placed, setPlacedBy writes every part with two offset
 * properties that point back to the base, and tryFindMainFromState reverses that mapping so clicks
 * and breaks on a part reach the base. Using the gate flips OPEN on the base; opening clears the
 * 15 by 15 wall around the base to air and closing refills it with parts. Only the base has a
 * block entity, ticks and renders, as an animated entity model; parts draw nothing and have the
 * inherited shape only while IS_SOLID is true.
 */
package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import java.util.HashMap;

import jp.synobex.server.block.entity.geo.AquaticGate_BEntity;

import net.minecraft.core.BlockPos;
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
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class AquaticGate extends BaseEntityBlock {
    public AquaticGate(BlockBehaviour.Properties properties) {
        super(properties);
        // Every new state starts as a solid, closed, unpowered base at offset zero; parts are made
        // by overriding these values.
        this.registerDefaultState(this.stateDefinition.any().setValue(VERTICAL_OFFSET, 0).setValue(HORIZONTAL_OFFSET, 0).setValue(IS_BASE, true).setValue(IS_SOLID, true).setValue(OPEN,false).setValue(POWERED, false));
    }
    /**
     * Placement starts from the inherited default state, so the placed block is the base;
     * setPlacedBy then builds the parts around it.
     */
    public BlockState getStateForPlacement(@NotNull BlockPlaceContext context) {
        return super.getStateForPlacement(context).setValue(OPEN, false).setValue(POWERED, false);
    }

    /**
     * A state with IS_SOLID false has no outline or hit area; solid states keep the inherited
     * shape.
     */
    protected @NotNull VoxelShape getShape(BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
        return state.getValue(IS_SOLID) ? super.getShape(state, level, pos, context):Shapes.empty();
    }

    /**
     * Each combination of values is its own block state: 31 × 41 × 2 × 2 × 2 × 2 = 20,336 states
     * for this block.
     */
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(new Property[]{OPEN , POWERED, VERTICAL_OFFSET, HORIZONTAL_OFFSET, IS_BASE, IS_SOLID});
    }

    @Override
    protected @NotNull MapCodec<? extends AquaticGate> codec() {
        return CODEC;
    }

    public static final MapCodec<AquaticGate> CODEC = simpleCodec(AquaticGate::new);
    /**
     * Holds a part's height above the base (0 to 29 as placed), not a horizontal distance;
     * setValue throws if a value falls outside 0..30.
     */
    public static final IntegerProperty HORIZONTAL_OFFSET = IntegerProperty.create("horizontal_offset", 0, 30);
    /**
     * Holds a part's z offset from the base plus 17, so z offsets -13..13 map to 4..30 within the
     * 0..40 range.
     */
    public static final IntegerProperty VERTICAL_OFFSET = IntegerProperty.create("vertical_offset", 0, 40);
    /**
     * True only on the block that carries the block entity and from which the gate is toggled and
     * removed.
     */
    public static final BooleanProperty IS_BASE = BooleanProperty.create("is_base");
    /**
     * Decides in getShape whether the block has a shape; setPlacedBy and setDoorClosed copy it
     * from the base state to every part.
     */
    public static final BooleanProperty IS_SOLID = BooleanProperty.create("is_solid");
    public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
    public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState state, Level level, @NotNull BlockPos pos, @NotNull Player player, @NotNull BlockHitResult hitResult) {
        // A clicked part is mapped to the base, which opens or closes the whole gate; a part whose
        // base is gone does nothing.
        if (!state.getValue(IS_BASE)) {
            // tryFindMainFromState gives back this same position when no base is found, so the
            // check below then sees a part and passes.
            pos = tryFindMainFromState(level, state, pos);
            state = level.getBlockState(pos);
            if (!state.getValue(IS_BASE)) return InteractionResult.PASS;
        }
        // Cycling a boolean property flips it; only the base's OPEN value decides which helper
        // runs below.
        state = state.cycle(OPEN);
        // Flag 10 is 2 (send to clients) plus 8 (re-render at once) and leaves out 1, so
        // neighbours get no update from this write.
        level.setBlock(pos, state, 10);
        // Both helpers return at once on the client, so the wall is rebuilt only on the server and
        // reaches clients through block updates.
        if (this.isOpen(state)) setDoorOpen(level, pos, state); else setDoorClosed(level, pos, state);
        level.gameEvent(player, this.isOpen(state) ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
        // Gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }

    public boolean isOpen(BlockState state) {
        return state.getValue(OPEN);
    }

    /**
     * Rebuilds the 15 × 15 square at x 0, z -7..7 and y 0..14 around the base, minus the base
     * itself, with closed non-base copies of the given state. For example i = 9, c = 4 places a
     * part at (0, 4, 2) with VERTICAL_OFFSET 19 and HORIZONTAL_OFFSET 4.
     */
    public void setDoorClosed(Level level , BlockPos pos , BlockState state){
        if (!level.isClientSide) {
            // int[] keys hash by identity, so each put adds an entry even when two keys hold equal
            // numbers; the map serves as a list of offset and position pairs.
            HashMap<int[] , BlockPos> blocks = new HashMap<>();
            for (int i = 0; i <= 14; i++) {
                for (int c = 0; c < 15; c++) {
                    int offset = i - 7;
                    // i = 7, c = 0 is offset (0, 0, 0), the base's own position, which must not be
                    // turned into a part.
                    if (i == 7 && c == 0) {} else {
                        BlockPos blockpos = pos.offset(0, c, offset);
                        blocks.put(new int[]{i + 10, c} , blockpos);
                    }
                }
            }
            // ints[0] becomes VERTICAL_OFFSET and ints[1] HORIZONTAL_OFFSET, matching what
            // tryFindMainFromState reads back.
            blocks.forEach((ints, blockPos) -> level.setBlock(blockPos, state.setValue(HORIZONTAL_OFFSET, ints[1]).setValue(OPEN, false).setValue(IS_BASE, false).setValue(VERTICAL_OFFSET, ints[0]), 3));
        }
    }

    /**
     * Clears the same 15 × 15 wall that setDoorClosed fills, leaving the base in place, so the
     * gate's opening can be walked through.
     */
    public void setDoorOpen(Level level , BlockPos pos , BlockState state){
        if (!level.isClientSide) {
            HashMap<int[] , BlockPos> blocks = new HashMap<>();
            for (int i = 0; i <= 14; i++) {
                for (int c = 0; c < 15; c++) {
                    int offset = i - 7;
                    if (i == 7 && c == 0) {} else {
                        BlockPos blockpos = pos.offset(0, c, offset);
                        // Flag 3 notifies neighbours and sends the change to clients.
                        level.setBlock(blockpos, Blocks.AIR.defaultBlockState(), 3);
                    }
                }
            }
            for (int c = 0; c <= 15; c++) {
                for (int i = 0; i < 7; i++) {
                    BlockPos blockpos = pos.offset(0, c, -(7 + i));
                    blocks.put(new int[]{i, c}, blockpos);
                    BlockPos blockpos2 = pos.offset(0, c, 7 + i);
                    blocks.put(new int[]{i+24, c}, blockpos2);
                }
            }
        }
    }


    @Override
    public void setPlacedBy(@NotNull Level level, @NotNull BlockPos pos, @NotNull BlockState state, @Nullable LivingEntity placer, @NotNull ItemStack stack) {
        // Runs the inherited placement first, then, on the server only, writes all parts and
        // finally rewrites the base.
        super.setPlacedBy(level, pos, state, placer, stack);
        if (!level.isClientSide) {
            // Fill the surrounding positions with the non-base parts of the gate
            HashMap<int[] , BlockPos> blocks = new HashMap<>();
            // Front wall: z -7..7 by y 0..14 at x 0, with VERTICAL_OFFSET i + 10, the same layout
            // setDoorClosed restores.
            for (int i = 0; i <= 14; i++) {
                for (int c = 0; c < 15; c++) {
                    int offset = i - 7;
                    if (i == 7 && c == 0) {} else {
                        BlockPos blockpos = pos.offset(0, c, offset);
                        blocks.put(new int[]{i + 10, c} , blockpos);
                    }
                }
            }
            // Side posts 16 high (y 0..15) at x -1 and 1, three blocks deep at z 8..10 and z
            // -10..-8; e.g. j = 1 gives z 9 and VERTICAL_OFFSET 26 = 9 + 17.
            for (int i = 0; i < 16; i++) {
                for (int j = 0; j < 3; j++) {
                    BlockPos blockpos = pos.offset(1, i, 8 + j);
                    blocks.put(new int[]{25 + j, i} , blockpos);
                    BlockPos blockpos2 = pos.offset(-1, i, 8 + j);
                    blocks.put(new int[]{25 + j, i} , blockpos2);

                }
                for (int j = 0; j < 3; j++) {
                    BlockPos blockpos = pos.offset(-1, i, -10 + j);
                    blocks.put(new int[]{7 + j, i} , blockpos);
                    BlockPos blockpos1 = pos.offset(1, i, -10 + j);
                    blocks.put(new int[]{7 + j, i} , blockpos1);

                }
            }
            for (int i = 0; i < 16; i++) {
                // At y 15 only, a 5 × 6 deck spans x -2..2 with z 8..13 on one side and z -13..-8
                // on the other; these are the outermost parts, which is why the base search and
                // removal reach x ±2 and z ±13.
                if (i == 1) {
                    for (int j = 0; j < 6; j++) {
                        for (int k = 0; k < 5; k++) {
                            BlockPos blockpos = pos.offset(k - 2, i + 14, 8 + j);
                            blocks.put(new int[]{25 + j, i + 14} , blockpos);
                            BlockPos blockpos2 = pos.offset(k - 2, i + 14, -13 + j);
                            blocks.put(new int[]{4 + j, i + 14} , blockpos2);
                        }
                    }
                }
                // Upper columns, three by three at x -1..1, rise from y 14 to y 29, the highest
                // HORIZONTAL_OFFSET the gate uses.
                for (int j = 0; j < 3; j++) {
                    for (int k = -1; k < 2; k++) {
                        BlockPos blockpos = pos.offset(k, i + 14, 8 + j);
                        blocks.put(new int[]{25 + j, i + 14} , blockpos);

                        BlockPos blockpos2 = pos.offset(k, i + 14, -10 + j);
                        blocks.put(new int[]{7 + j, i + 14} , blockpos2);


                    }
                }

            }
            // Parts copy the placed state, so POWERED and IS_SOLID come from the base.
            blocks.forEach((ints, blockPos) -> level.setBlock(blockPos, state.setValue(HORIZONTAL_OFFSET, ints[1]).setValue(OPEN, false).setValue(IS_BASE, false).setValue(VERTICAL_OFFSET, ints[0]), 3));
            // The base is written last with HORIZONTAL_OFFSET 0 and VERTICAL_OFFSET 7; no part
            // position coincides with it, since the wall loop skips (0, 0, 0) and every other part
            // lies off x 0 or beyond z ±7.
            level.setBlock(pos , state.setValue(HORIZONTAL_OFFSET , 0).setValue(IS_BASE, true).setValue(OPEN , false).setValue(IS_BASE, true).setValue(VERTICAL_OFFSET, 7),3);
        }
    }


    /**
     * Breaking any block of the gate removes the whole gate: the base through the inherited
     * removal, then every part in the box the gate spans (x -2..2, y 0..29, z -13..13).
     */
    @Override
    public boolean onDestroyedByPlayer(@NotNull BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull Player player, boolean willHarvest, @NotNull FluidState fluid) {
        // A part whose base is gone resolves to its own position, so the removal and the scan
        // below are then centred on that part.
        BlockPos base = state.getValue(IS_BASE) ? pos : tryFindMainFromState(level, state, pos);
        // The base's current state is passed, not the state of the broken part, so the inherited
        // removal acts on the base.
        boolean removed = super.onDestroyedByPlayer(level.getBlockState(base), level, base, player, willHarvest, fluid);
        if (!level.isClientSide) {
            // The box is as wide as the deck (x -2..2), as high as the columns (y 0..29) and as
            // long as both sides (z -13..13).
            for (BlockPos part : BlockPos.betweenClosed(base.offset(-2, 0, -13), base.offset(2, 29, 13))) {
                // Only blocks of this gate type in the box are cleared; anything else there stays.
                if (level.getBlockState(part).is(this)) level.setBlock(part, Blocks.AIR.defaultBlockState(), 3);
            }
        }
        return removed;
    }

    /**
     * Parts store their height above the base as HORIZONTAL_OFFSET and their place along the wall
     * plus 17 as VERTICAL_OFFSET; the side parts stand up to two blocks off the wall's plane, so
     * the base is looked for across x -2..2. Gives the part's own position when no base is found.
     */
    public static BlockPos tryFindMainFromState(Level level, BlockState state, BlockPos pos) {
        for (int x = -2; x <= 2; x++) {
            // Example: a wall part placed with i = 10, c = 5 holds HORIZONTAL_OFFSET 5 and
            // VERTICAL_OFFSET 20; from its position this gives offset (x, -5, -3), which lands on
            // the base at x = 0.
            BlockPos base = pos.offset(x, -state.getValue(HORIZONTAL_OFFSET), 17 - state.getValue(VERTICAL_OFFSET));
            // The && keeps getValue(IS_BASE) from being read on a state of another block, which
            // would lack the property.
            if (level.getBlockState(base).getBlock() instanceof AquaticGate && level.getBlockState(base).getValue(IS_BASE)) return base;
        }
        return pos;
    }

    @Override
    public @Nullable <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level world, @NotNull BlockState blockState , @NotNull BlockEntityType<T> type) {
        // The ticker is handed out for every state and type, on both sides; the instanceof check
        // limits ticking to a block holding an AquaticGate_BEntity, which newBlockEntity gives
        // only to the base.
        return (level, pos, state, blockEntity) -> {
            if (blockEntity instanceof AquaticGate_BEntity be){
                be.tick(level , be , state , pos);
            }
        };
    }

    /**
     * Built once when the class loads and handed out by getSHAPE.
     */
    private static final VoxelShape SHAPE = makeShape();

    /**
     * Unites 24 boxes given in block units relative to the base, so the shape reaches far beyond
     * one block (about y 0..30.5 and z -17.4..18.4); each box has a twin mirrored across the plane
     * z = 0.5.
     */
    public static VoxelShape makeShape() {
        VoxelShape shape = Shapes.empty();
        shape = Shapes.join(shape,Shapes.box(-0.24722222222222223,0,-7.154629629629629,1.2472222222222222,15.272222222222222,0.5324074074074074), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.7657407407407408,0,-16.739814814814817,1.7657407407407408,0.25,0.6138888888888872), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.42500000000000027,0.03518518518518521,-16.71018518518519,-0.21944444444444433,0.35370370370370374,0.5472222222222223), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(1.2194444444444443,0.03518518518518521,-16.71018518518519,1.4250000000000003,0.35370370370370374,0.5472222222222223), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148148148145,15.385185185185177,-9.787962962962961,2.0398148148148145,22.375925925925916,-7.0046296296296315), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.025,22.1111111111111,-8.784259259259258,2.025,30.53888888888889,-7.0046296296296315), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(1.3305555555555557,0.2666666666666586,-9.787962962962961,2.0398148148148145,15.41851851851851,-7.0046296296296315), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148148148145,0.2666666666666586,-9.787962962962961,-0.3305555555555557,15.41851851851851,-7.0046296296296315), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.5212962962962959,16.403703703703677,-10.058333333333332,1.521296296296296,17.66851851851849,-9.917592592592591), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.15277777777777812,16.403703703703677,-10.058333333333332,0.8472222222222219,17.135185185185154,-9.917592592592591), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.24722222222222223,0,0.46759259259259256,1.2472222222222222,15.272222222222222,8.154629629629628), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.42500000000000027,0.03518518518518521,0.4527777777777778,-0.21944444444444433,0.35370370370370374,17.71018518518519), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(1.2194444444444443,0.03518518518518521,0.4527777777777778,1.4250000000000003,0.35370370370370374,17.71018518518519), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148148148145,15.385185185185177,8.004629629629632,2.0398148148148145,22.375925925925916,10.787962962962961), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.5212962962962959,16.403703703703677,10.917592592592591,1.521296296296296,17.66851851851849,11.058333333333332), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(0.15277777777777812,16.403703703703677,10.917592592592591,0.8472222222222219,17.135185185185154,11.058333333333332), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(1.3305555555555557,0.2666666666666586,8.004629629629632,2.0398148148148145,15.41851851851851,10.787962962962961), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148148148145,0.2666666666666586,8.004629629629632,-0.3305555555555557,15.41851851851851,10.787962962962961), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.025,22.1111111111111,8.004629629629632,2.025,30.53888888888889,9.784259259259258), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148536682128,21.895323350601323,-9.18302743268776,2.010185146331787,26.174952980230966,-8.066360766021097), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-1.0398148536682128,21.895323350601323,9.066360766021097,2.010185146331787,26.174952980230966,10.18302743268776), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.7657407407407408,-0.03333333333333344,-17.365740740740744,1.7657407407407408,1.4388888888888889,-16.704629629629633), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.7657407407407408,-0.03333333333333344,17.704629629629633,1.7657407407407408,1.4388888888888889,18.365740740740744), BooleanOp.OR);
        shape = Shapes.join(shape,Shapes.box(-0.7657407407407408,0,0.38611111111111285,1.7657407407407408,0.25,17.739814814814817), BooleanOp.OR);
        return shape;
    }

    public static VoxelShape getSHAPE() {
        return SHAPE;
    }

    @Override
    public @Nullable BlockEntity newBlockEntity(@NotNull BlockPos pos, @NotNull BlockState state) {
        // Parts get no block entity, so only the base holds entity state and ticks.
        if (!state.getValue(IS_BASE)){
            return null;
        }
        return new AquaticGate_BEntity(pos, state);
    }


    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState state) {
        // The base is drawn as an animated block entity model; parts draw nothing themselves.
        return state.getValue(IS_BASE) ? RenderShape.ENTITYBLOCK_ANIMATED:RenderShape.INVISIBLE;
    }
}
