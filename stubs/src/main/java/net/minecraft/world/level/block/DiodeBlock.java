// Stand-in for Minecraft's net.minecraft.world.level.block.DiodeBlock: the base of repeaters and comparators (a thin facing block passing power one way).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Unlike Minecraft's diode, this stub keeps only the flat shape and isDiode, with no support
 * check, signals or ticking.
 */
public abstract class DiodeBlock extends HorizontalDirectionalBlock {
	protected static final VoxelShape SHAPE = Block.box(0, 0, 0, 16, 2, 16);

	protected DiodeBlock(Properties properties) {
		super(properties);
	}

	@Override
	protected abstract MapCodec<? extends DiodeBlock> codec();

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	public static boolean isDiode(BlockState state) {
		return state.getBlock() instanceof DiodeBlock;
	}
}
