package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.SignPost_BEntity;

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
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Two-block-tall sign post, a pole that paddock signs hang on (upper half) and arrow signs point
 * from (lower half). The lower half carries the block entity; both halves share FACING, and
 * breaking either half removes the other.
 */
public class SignPost extends BaseEntityBlock {
    /**
     * Builds the block from its properties alone; codec() returns it.
     */
    public static final MapCodec<SignPost> CODEC=simpleCodec(SignPost::new);
    public static final EnumProperty<DoubleBlockHalf> HALF= BlockStateProperties.DOUBLE_BLOCK_HALF;
    /**
     * Horizontal only, so rotate and mirror never yield an up or down facing.
     */
    public static final DirectionProperty FACING= BlockStateProperties.HORIZONTAL_FACING;
    /**
     * A 4 by 4 pixel pole through the centre at full height; both halves use this same shape.
     */
    private static final VoxelShape SHAPE = Block.box(6, 0, 6, 10, 16, 10);
    public SignPost(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Default HALF is LOWER, so the state from getStateForPlacement is always the bottom half.
        // The top half is only created in setPlacedBy.
        this.registerDefaultState(this.stateDefinition.any().setValue(HALF, DoubleBlockHalf.LOWER));
    }
    @Override@NotNull
    protected MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }
    @Override@NotNull
    protected VoxelShape getShape(BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }
    /**
     * Only FACING turns and HALF is kept, so a rotated pair stays upper over lower.
     */
    @Override@NotNull
    protected BlockState rotate(BlockState pState, Rotation pRot) {
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    @Override@NotNull
    protected BlockState mirror(BlockState pState, Mirror pMirror) {
        // Mirroring is expressed as the rotation the mirror applies to the current facing, so it
        // reuses rotate() and only FACING changes.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The post faces back toward the placing player, e.g. a player looking north places a
        // south-facing post.
        BlockPos blockPos = pContext.getClickedPos();
        Level level = pContext.getLevel();
        // Returning null cancels placement. getMaxBuildHeight() - 1 is the highest buildable Y,
        // and a post there would have no room for its upper half.
        if (blockPos.getY() >= level.getMaxBuildHeight() - 1 || !level.getBlockState(blockPos.above()).canBeReplaced(pContext)) {
            return null;
        }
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
        // Only the lower half gets a SignPost_BEntity. The upper half returns null, so any
        // per-frame data lives on the bottom block.
        return pState.getValue(HALF)== DoubleBlockHalf.UPPER?null:new SignPost_BEntity(pPos, pState);
    }
    /**
     * Runs on both sides. Once the clicked half is gone, the value returned is the outcome of
     * removing its partner.
     */
    @Override
    public boolean onDestroyedByPlayer(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos, Player pPlayer, boolean pWillHarvest, FluidState pFluid) {
        // The partner half is only removed when the normal break succeeded. Otherwise false is
        // returned and neither block changes.
        if (super.onDestroyedByPlayer(pState, pLevel, pPos, pPlayer, pWillHarvest, pFluid)) {
            if (pState.getValue(HALF)==DoubleBlockHalf.LOWER){
                // On the client the partner half is replaced with the fluid's legacy block using
                // flags 11, and on the server it is removed outright. Either way a lone half is
                // never left behind.
                return pLevel.isClientSide()?pLevel.setBlock(pPos.above(), pFluid.createLegacyBlock(), 11):pLevel.removeBlock(pPos.above(), false);
            }else {
                // For the upper half the partner is the block below. Flags 11 are 1, 2 and 8:
                // neighbour update, client sync and immediate re-render.
                return pLevel.isClientSide()?pLevel.setBlock(pPos.below(), pFluid.createLegacyBlock(), 11):pLevel.removeBlock(pPos.below(), false);
            }
        } else {
            return false;
        }
    }
    @Override
    public void setPlacedBy(Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, @Nullable LivingEntity pPlacer, @NotNull ItemStack pStack) {
        // FACING is read from the placed lower state so that both halves match.
        Direction facing = pState.getValue(FACING);
        // This is the only place the upper half is made, so a post that is set without an item
        // placement stands as a lone lower half.
        BlockPos blockPos = pPos.above();
        // The upper half copies the placed facing. Flag 3 updates neighbours and sends the change
        // to clients. getStateForPlacement has already checked that the block above can be replaced.
        pLevel.setBlock(blockPos, this.defaultBlockState().setValue(HALF,DoubleBlockHalf.UPPER).setValue(FACING,facing), 3);
    }
}
