/*
 * Places a plushie whose identity is held in a PlushieBlockEntity, not in the block state, so the
 * state holds only the sixteen-step facing. Placement picks that facing, and newBlockEntity and
 * getTicker attach and run the entity. getPlushieStack reads the entity's type back out, both for
 * middle-click picking and for the survival drop when the block is broken.
 */
package jp.synobex.server.block.obj.entityblock;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;
import jp.synobex.server.block.obj.entityblock.fence.FenceBlockBase;
import jp.synobex.server.item.obj.PlushieItem;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.RotationSegment;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * A placed plushie. Which plushie it is lives in its block entity, which the GeckoLib renderer
 * draws turned by the same sixteen-step ROTATION as the fence posts. Breaking it gives back that
 * plushie's item.
 */
public class PlushieBlock extends BaseEntityBlock {
    /**
     * Builds the block from its properties alone, since the plushie type is not part of the block
     * itself.
     */
    public static final MapCodec<PlushieBlock> CODEC = simpleCodec(PlushieBlock::new);
    /**
     * Pixel box from 4 to 12 on both horizontal axes and from 0 to 10 high. That gives an 8 by 8
     * base, 10 pixels tall, centred in the block.
     */
    private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 10, 12);

    public PlushieBlock(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        // Starts at segment 0. ROTATION is borrowed from FenceBlockBase, so plushies and fence
        // posts share the same 0 to 15 range.
        this.registerDefaultState(this.stateDefinition.any().setValue(FenceBlockBase.ROTATION, 0));
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull VoxelShape getShape(@NotNull BlockState pState, @NotNull BlockGetter pLevel, @NotNull BlockPos pPos, @NotNull CollisionContext pContext) {
        return SHAPE;
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // Adds half a turn to the player's yaw so the plushie faces them, then rounds to 22.5
        // degree steps. Yaw 0 becomes 180, which is segment 8; yaw 90 becomes 270, which is
        // segment 12.
        return this.defaultBlockState().setValue(FenceBlockBase.ROTATION, RotationSegment.convertToSegment(pContext.getRotation() + 180.0F));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(FenceBlockBase.ROTATION);
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new PlushieBlockEntity(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level pLevel, @NotNull BlockState pState, @NotNull BlockEntityType<T> pBlockEntityType) {
        // Hands back a ticker only when the asked type is the registered plushie type. There is no
        // side check, so it runs on both client and server.
        return createTickerHelper(pBlockEntityType, NWBlockEntities.PLUSHIE.get(), (level, pos, state, blockEntity) -> blockEntity.tick(level));
    }

    private ItemStack getPlushieStack(LevelReader pLevel, BlockPos pPos) {
        // Yields an empty stack when the entity is missing, belongs to another class, or has no
        // type yet, so callers never receive null.
        if (pLevel.getBlockEntity(pPos) instanceof PlushieBlockEntity plushie && plushie.getPlushieType() != null) {
            return PlushieItem.getStackFromType(plushie.getPlushieType());
        }
        return ItemStack.EMPTY;
    }

    @Override
    public @NotNull ItemStack getCloneItemStack(@NotNull LevelReader pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState) {
        return this.getPlushieStack(pLevel, pPos);
    }

    @Override
    public @NotNull BlockState playerWillDestroy(@NotNull Level pLevel, @NotNull BlockPos pPos, @NotNull BlockState pState, Player pPlayer) {
        // This runs before the block is removed, while the entity can still be read. Creative
        // players get no drop, and the client spawns nothing.
        if (!pLevel.isClientSide && !pPlayer.isCreative()) {
            Block.popResource(pLevel, pPos, this.getPlushieStack(pLevel, pPos));
        }
        return super.playerWillDestroy(pLevel, pPos, pState, pPlayer);
    }
}
