// Stand-in for Minecraft's net.minecraft.world.level.block.ColoredFallingBlock: sand-like block with a dust colour; with nothing below it drops down
// (moved straight to the first support below, without a falling entity).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.ColorRGBA;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class ColoredFallingBlock extends Block {
	/**
	 * Decoding ignores the stored data and always gives dust colour 0, while Minecraft's codec
	 * reads the colour from the data.
	 */
	public static final MapCodec<ColoredFallingBlock> CODEC = simpleCodec(p -> new ColoredFallingBlock(new ColorRGBA(0), p));
	protected final ColorRGBA dustColor;

	public ColoredFallingBlock(ColorRGBA dustColor, Properties properties) {
		super(properties);
		this.dustColor = dustColor;
	}

	@Override
	protected MapCodec<? extends ColoredFallingBlock> codec() {
		return CODEC;
	}

	public int getDustColor(BlockState state, net.minecraft.world.level.BlockGetter level, BlockPos pos) {
		return dustColor.rgba();
	}

	public static boolean isFree(BlockState state) {
		return state.isAir() || state.liquid() || state.canBeReplaced();
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
		level.scheduleTick(pos, this, 2);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		level.scheduleTick(pos, this, 2);
		return state;
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		BlockPos to = pos;
		while (to.getY() > level.getMinBuildHeight() && isFree(level.getBlockState(to.below()))) {
			to = to.below();
		}
		if (!to.equals(pos)) {
			level.removeBlock(pos, false);
			level.setBlock(to, state, UPDATE_ALL);
		}
	}
}
