/*
 * Defines a block two cells tall that faces one of four horizontal directions. Its lower half
 * holds a SignFrame_BEntity, and its upper half is a partner state with no entity.
 * getStateForPlacement checks that both halves fit, and setPlacedBy then writes the upper half
 * with the same FACING. Breaking either half through onDestroyedByPlayer also clears the other.
 * HALF and FACING choose one of eight outline shapes, each built once from a north-facing form.
 */
package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.SignFrame_BEntity;
import jp.synobex.server.generic.Utils;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SignFrame extends BaseEntityBlock {
    /**
     * Rebuilds the block from its Properties alone, so the block carries no extra serialized
     * fields.
     */
    public static final MapCodec<SignFrame> CODEC=simpleCodec(SignFrame::new);
    public static final EnumProperty<DoubleBlockHalf> HALF= BlockStateProperties.DOUBLE_BLOCK_HALF;
    public static final DirectionProperty FACING= BlockStateProperties.HORIZONTAL_FACING;
    //下Block VoxelShape
    public static final VoxelShape
            shape_north=makeShape(false),
            shape_east=Utils.rotateShape(shape_north, Rotation.CLOCKWISE_90),
            shape_south=Utils.rotateShape(shape_north, Rotation.CLOCKWISE_180),
            shape_west=Utils.rotateShape(shape_north, Rotation.COUNTERCLOCKWISE_90);
    //上Block VoxelShape
    public static final VoxelShape
            shape_north_top=makeShape(true),
            shape_east_top=Utils.rotateShape(shape_north_top, Rotation.CLOCKWISE_90),
            shape_south_top=Utils.rotateShape(shape_north_top, Rotation.CLOCKWISE_180),
            shape_west_top=Utils.rotateShape(shape_north_top, Rotation.COUNTERCLOCKWISE_90);
    public SignFrame(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // HALF starts as LOWER, so a placed item always makes the lower half; the upper half
        // exists only once setPlacedBy writes it.
        this.registerDefaultState(this.stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER));
    }
    @Override@NotNull
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
    @Override@NotNull
    protected VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        // NORTH falls to the default branch. For example, FACING=WEST with HALF=UPPER returns
        // shape_west_top, which is the north top shape turned counterclockwise by 90 degrees.
        Direction facing= pState.getValue(FACING);
        DoubleBlockHalf half=pState.getValue(HALF);
        return switch (facing) {
            case EAST -> half==DoubleBlockHalf.UPPER?shape_east_top:shape_east;
            case SOUTH -> half==DoubleBlockHalf.UPPER?shape_south_top:shape_south;
            case WEST -> half==DoubleBlockHalf.UPPER?shape_west_top:shape_west;
            default -> half==DoubleBlockHalf.UPPER?shape_north_top:shape_north;
        };
    }
    @Override@NotNull
    protected BlockState rotate(BlockState pState, Rotation pRot) {
        // Only FACING turns; HALF is kept, so each half stays the same half after the rotation.
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    @Override@NotNull
    protected BlockState mirror(BlockState pState, Mirror pMirror) {
        // The mirror becomes the rotation it implies for the current facing, and rotate above
        // applies it, so only FACING changes.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // Returning null refuses placement when the upper half cannot fit. With a maximum build
        // height H, a click at y = H − 1 is rejected, because the upper half would land at H. The
        // block above must also be replaceable by this placement.
        if (pContext.getClickedPos().getY() >= pContext.getLevel().getMaxBuildHeight() - 1 || !pContext.getLevel().getBlockState(pContext.getClickedPos().above()).canBeReplaced(pContext)) {
            return null;
        }
        // FACING is the opposite of the player's horizontal look, so a player looking north places
        // a block that faces south, toward them.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FACING);
        pBuilder.add(HALF);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, BlockState pState) {
        // The upper half returns null, so per-block data lives only at the lower position.
        return pState.getValue(HALF)== DoubleBlockHalf.UPPER?null:new SignFrame_BEntity(pPos, pState);
    }
    @Override
    public boolean onDestroyedByPlayer(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, Player pPlayer, boolean pWillHarvest, FluidState pFluid) {
        // The partner half is cleared only after the base removal succeeds; otherwise nothing else
        // changes.
        if (super.onDestroyedByPlayer(pState, pLevel, pPos, pPlayer, pWillHarvest, pFluid)) {
            if (pState.getValue(HALF)==DoubleBlockHalf.LOWER){
                // On the client, the partner is set to the fluid's block with flag 11, which
                // updates neighbours, notifies clients and redraws at once. On the server,
                // removeBlock clears it. The call's result is returned.
                return pLevel.isClientSide()?pLevel.setBlock(pPos.above(), pFluid.createLegacyBlock(), 11):pLevel.removeBlock(pPos.above(), false);
            }else {
                // Same as the lower case, but for an upper half it clears the block below.
                return pLevel.isClientSide()?pLevel.setBlock(pPos.below(), pFluid.createLegacyBlock(), 11):pLevel.removeBlock(pPos.below(), false);
            }
        } else {
            return false;
        }
    }
    @Override
    public void setPlacedBy(Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity pPlacer, @NotNull ItemStack pStack) {
        Direction facing = pState.getValue(FACING);
        BlockPos blockPos = pPos.above();
        // The upper half copies the placed facing. Flag 3 updates neighbours and sends the change
        // to clients. getStateForPlacement has already required the block above to be replaceable.
        pLevel.setBlock(blockPos, this.defaultBlockState().setValue(HALF,DoubleBlockHalf.UPPER).setValue(FACING,facing), 3);
    }
    /**
     * OR-joins boxes in block units, and values below 0 or above 1 reach past the cell. The top
     * variant subtracts ver = 1 from each y, so heights measured from the lower block land in the
     * upper block's space: 0.875 to 2.5625 becomes −0.125 to 1.5625.
     */
    public static VoxelShape makeShape(boolean IsTop){
        VoxelShape shape= Shapes.empty();
        float ver=1;

        if (IsTop){
            shape= Shapes.join(shape,Shapes.box((6f/32),2.2562499999999996-ver,0.39375,(13f/16),2.8499999999999996-ver,0.64375),BooleanOp.OR);
            shape= Shapes.join(shape,Shapes.box(-(4f/32),(0.875f)-ver,((13f)/32),(36f/32),(2.5625f)-ver,(21f/32)),BooleanOp.OR);
        }else {
            // The boxes stack by height, from 0 to 0.375, then to 0.75, then to 0.875, and each is
            // narrower in x and z than the one beneath it.
            shape= Shapes.join(shape,Shapes.box(-(11f/32),0,-(1f/32),(43f/32),(0.3750f),(35f/32)),BooleanOp.OR);
            shape= Shapes.join(shape,Shapes.box((-9f/32),(0.3750f),(3f/32),(41f/32),(0.75f),(31f/32)),BooleanOp.OR);
            shape= Shapes.join(shape,Shapes.box(-(6f/32),(0.75f),(8f/32),(38f/32),(0.875f),(26f/32)),BooleanOp.OR);
        }
        return shape;
    }
}
