// Stand-in for Minecraft's net.minecraft.world.level.block.TallGrassBlock: short grass and fern (replaceable, no collision).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's, this stub does not implement BonemealableBlock.
 */
public class TallGrassBlock extends BushBlock {
	public static final MapCodec<TallGrassBlock> CODEC = simpleCodec(TallGrassBlock::new);
	protected static final VoxelShape SHAPE = Block.box(2, 0, 2, 14, 13, 14);

	public TallGrassBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends TallGrassBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}
}
