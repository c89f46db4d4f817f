// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerBlock: a small flower plant.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's flower, this stub holds no suspicious stew effect.
 */
public class FlowerBlock extends BushBlock {
	public static final MapCodec<FlowerBlock> CODEC = simpleCodec(FlowerBlock::new);
	protected static final VoxelShape SHAPE = Block.box(5, 0, 5, 11, 10, 11);

	public FlowerBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected MapCodec<? extends FlowerBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE.move(state.getOffset(level, pos).x, 0, state.getOffset(level, pos).z);
	}
}
