/*
 * Defines a machine block that faces one horizontal way and carries a GenomeEditorBE block entity,
 * which it creates, ticks and opens. Placement turns the block toward the player, and rotate and
 * mirror keep FACING right when structures are transformed. Using the block on the server opens
 * the block entity's menu and passes the block position along. The ticker runs on both sides and
 * hands each tick to the block entity. When the block is replaced by a different block, the
 * entity's drops() runs before the entity is removed. isOnline reads a neighbouring Computer's
 * FACING and needs no block entity.
 */
package jp.synobex.server.block.obj.entityblock.machine;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The genome editor block; it works only while online, see isOnline.
 */
public class GenomeModificationServer extends BaseEntityBlock {

    /**
     * The codec rebuilds the block from its Properties alone, which matches the single
     * constructor.
     */
    public static final MapCodec<GenomeModificationServer> CODEC = simpleCodec(GenomeModificationServer::new);

    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public GenomeModificationServer(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull BlockState rotate(BlockState pState, Rotation pRot) {
        // The Rotation maps the stored facing, so a block facing NORTH and turned CLOCKWISE_90
        // ends up facing EAST.
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
        // The mirror becomes the rotation that carries the current facing onto its mirrored
        // facing, and rotate above applies it.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The opposite of the player's look direction makes the front face the player, so a player
        // looking north places a block facing south.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // FACING must be declared here, because setValue or getValue with a property the state
        // lacks throws.
        pBuilder.add(FACING);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos,
                                                        @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        // The menu is opened server-side only; the block position goes to the client menu.
        if (!pLevel.isClientSide()) {
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            // A missing block entity, or one of another type, fails loudly here instead of leaving
            // the click doing nothing.
            if (!(entity instanceof GenomeEditorBE)) {
                throw new IllegalStateException("NW Container provider is missing!");
            }
            // The position is written into the menu's opening data so the client side can find the
            // same block entity.
            pPlayer.openMenu((GenomeEditorBE) entity, pPos);
        }
        // This returns SUCCESS on the client and CONSUME on the server, so the hand swings only
        // client-side.
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new GenomeEditorBE(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Both sides tick; the editor only checks whether it is online.
        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof GenomeEditorBE be) {
                be.tick(lvl, be);
            }
        };
    }

    @Override
    public void onRemove(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Only a real change of block counts as removal, so a new FACING on the same block keeps
        // the entity and its contents.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof GenomeEditorBE) {
                ((GenomeEditorBE) blockEntity).drops();
            }
        }
        // super.onRemove removes the block entity, which is why drops() must run before this call.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // ENTITYBLOCK_ANIMATED skips the static block model, so the block is drawn only by its
        // block entity renderer.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    /**
     * Reports whether a Computer sits on the counter-clockwise side of this block's facing and
     * faces the same way, the mirror of GenomeStorageServer.isOnline, so a storage and an editor
     * can flank one computer.
     */
    public static boolean isOnline(BlockState state, Level level, BlockPos pos) {
        Direction direction = state.getValue(FACING);
        // The computer must sit on the counter-clockwise side; for a block facing NORTH that is
        // the block to the WEST.
        BlockState state1 = level.getBlockState(pos.relative(direction.getCounterClockWise(), 1));
        if (state1.getBlock() instanceof Computer) {
            // A computer in that spot still counts only if it faces the same way; any other block
            // gives false.
            return state1.getValue(FACING) == direction;
        }
        return false;
    }
}
