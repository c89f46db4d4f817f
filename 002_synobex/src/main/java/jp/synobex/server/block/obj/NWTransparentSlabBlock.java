package jp.synobex.server.block.obj;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.NotNull;

/**
 * A see-through slab, like NWTransparentBlock: faces against another of the same slab are not
 * drawn.
 */
public class NWTransparentSlabBlock extends SlabBlock {
    public NWTransparentSlabBlock(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    protected boolean skipRendering(@NotNull BlockState state, BlockState adjacentState, @NotNull Direction direction) {
        // A neighbour of this same slab block hides the shared face whatever its half or double
        // state. Any other neighbour falls back to the vanilla slab rule.
        return adjacentState.is(this) || super.skipRendering(state, adjacentState, direction);
    }
}
