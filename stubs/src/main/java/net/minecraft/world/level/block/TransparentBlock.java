// Stand-in for Minecraft's net.minecraft.world.level.block.TransparentBlock: see-through full block (glass); faces between two of the same are not drawn.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Minecraft's version also has an empty visual shape and lets skylight through; this stub has
 * neither.
 */
public class TransparentBlock extends Block {
	public static final MapCodec<TransparentBlock> CODEC = simpleCodec(TransparentBlock::new);

	public TransparentBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends TransparentBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean skipRendering(BlockState state, BlockState adjacent, Direction direction) {
		return adjacent.is(this) || super.skipRendering(state, adjacent, direction);
	}
}
