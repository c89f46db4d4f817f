/*
 * A four-way facing block whose state holds only its direction, leaving everything else to a
 * SmallIncubatorBE made for each position. An empty-handed use on the server opens that entity's
 * menu, and every tick is forwarded to it. Replacing the block with a different one makes the
 * entity run drops() before it is discarded.
 */
package jp.synobex.server.block.obj.entityblock.machine;

import com.mojang.serialization.MapCodec;

import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;

import net.minecraft.core.BlockPos;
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
 * The small incubator block: hatches up to five eggs.
 */
public class Incubator extends BaseEntityBlock {

    /**
     * A codec of Properties alone; codec() returns it.
     */
    public static final MapCodec<Incubator> CODEC = simpleCodec(Incubator::new);

    /**
     * Horizontal only, so a rotation or mirror can never yield UP or DOWN.
     */
    public static final DirectionProperty FACING = BlockStateProperties.HORIZONTAL_FACING;

    public Incubator(BlockBehaviour.Properties pProperties) {
        super(pProperties);
    }

    @Override
    protected @NotNull MapCodec<? extends BaseEntityBlock> codec() {
        return CODEC;
    }

    @Override
    protected @NotNull BlockState rotate(BlockState pState, Rotation pRot) {
        // e.g. a SOUTH-facing incubator under COUNTERCLOCKWISE_90 ends up facing EAST.
        return pState.setValue(FACING, pRot.rotate(pState.getValue(FACING)));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
        // FRONT_BACK mirroring flips EAST to WEST and leaves NORTH alone; LEFT_RIGHT acts on the
        // north-south axis instead.
        return pState.rotate(pMirror.getRotation(pState.getValue(FACING)));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // The front faces the placing player: looking east yields a block facing west.
        return this.defaultBlockState().setValue(FACING, pContext.getHorizontalDirection().getOpposite());
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        // Registers FACING so defaultBlockState and setValue accept it.
        pBuilder.add(FACING);
    }

    @Override
    protected @NotNull InteractionResult useWithoutItem(@NotNull BlockState pState, Level pLevel, @NotNull BlockPos pPos,
                                                        @NotNull Player pPlayer, @NotNull BlockHitResult pHitResult) {
        // The menu is opened server-side only; the block position goes to the client menu.
        if (!pLevel.isClientSide()) {
            BlockEntity entity = pLevel.getBlockEntity(pPos);
            if (!(entity instanceof SmallIncubatorBE)) {
                // Throws if no SmallIncubatorBE is here, since the menu can only be opened through
                // one.
                throw new IllegalStateException("NW Container provider is missing!");
            }
            // The instanceof check just above is what makes this cast hold.
            pPlayer.openMenu((SmallIncubatorBE) entity, pPos);
        }
        // The client gets SUCCESS and the server gets CONSUME, so only the client swings the arm.
        return InteractionResult.sidedSuccess(pLevel.isClientSide());
    }

    @Nullable
    @Override
    public BlockEntity newBlockEntity(@NotNull BlockPos pPos, @NotNull BlockState pState) {
        return new SmallIncubatorBE(pPos, pState);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> getTicker(@NotNull Level level, @NotNull BlockState state, @NotNull BlockEntityType<T> type) {
        // Both sides tick; the incubator itself works on the server only.
        return (lvl, pos, st, blockEntity) -> {
            if (blockEntity instanceof SmallIncubatorBE be) {
                // The entity receives itself as the second argument.
                be.tick(lvl, be);
            }
        };
    }

    @Override
    public void onRemove(BlockState pState, @NotNull Level pLevel, @NotNull BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Blocks are compared rather than states, so changing only FACING does not spill the
        // contents.
        if (pState.getBlock() != pNewState.getBlock()) {
            BlockEntity blockEntity = pLevel.getBlockEntity(pPos);
            if (blockEntity instanceof SmallIncubatorBE) {
                ((SmallIncubatorBE) blockEntity).drops();
            }
        }
        // Runs last: the superclass removes the block entity when the block differs, so drops()
        // could not reach it afterwards.
        super.onRemove(pState, pLevel, pPos, pNewState, pIsMoving);
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // Drawn through the block entity renderer, with no static block model.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }
}
