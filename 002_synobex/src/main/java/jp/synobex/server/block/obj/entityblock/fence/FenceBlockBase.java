/*
 * Gives every fence post a single state property, a 0 to 15 ROTATION chosen at placement and kept
 * consistent when structures are rotated or mirrored. The class is abstract, so subclasses supply
 * the block entity and the codec.
 */
package jp.synobex.server.block.obj.entityblock.fence;

import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.BaseEntityBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.block.state.properties.RotationSegment;

import org.jetbrains.annotations.NotNull;

/**
 * Base of the security fence posts. The post is drawn by its GeckoLib block entity and turned in
 * sixteen steps (ROTATION) toward the player who placed it; the fence types read that rotation to
 * run their cables.
 */
public abstract class FenceBlockBase extends BaseEntityBlock {
    /**
     * Sixteen steps of 22.5 degrees each; PlushieBlock reuses this property.
     */
    public static final IntegerProperty ROTATION = BlockStateProperties.ROTATION_16;

    protected FenceBlockBase(BlockBehaviour.Properties pProperties) {
        super(pProperties);
        this.registerDefaultState(this.stateDefinition.any().setValue(ROTATION, 0));
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext pContext) {
        // Adds 180 to the yaw so the post faces its placer, then rounds to sixteenths: yaw 45
        // gives 225, which is segment 10.
        return this.defaultBlockState().setValue(ROTATION, RotationSegment.convertToSegment(pContext.getRotation() + 180.0F));
    }

    @Override
    protected @NotNull RenderShape getRenderShape(@NotNull BlockState pState) {
        // There is no baked model; the block entity's renderer draws the post.
        return RenderShape.ENTITYBLOCK_ANIMATED;
    }

    @Override
    protected @NotNull BlockState rotate(BlockState pState, Rotation pRotation) {
        // A quarter turn adds four segments modulo 16, so clockwise 90 takes 14 to 2.
        return pState.setValue(ROTATION, pRotation.rotate(pState.getValue(ROTATION), 16));
    }

    @Override
    protected @NotNull BlockState mirror(BlockState pState, Mirror pMirror) {
        // Reflects the segment within the 16 steps, so a front-to-back mirror turns 3 into 13.
        return pState.setValue(ROTATION, pMirror.mirror(pState.getValue(ROTATION), 16));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> pBuilder) {
        pBuilder.add(ROTATION);
    }
}
