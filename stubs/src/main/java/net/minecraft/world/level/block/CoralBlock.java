// Stand-in for Minecraft's net.minecraft.world.level.block.CoralBlock: a live coral block that turns into its dead form away from water.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class CoralBlock extends Block {
	/**
	 * Decoding always sets air as the dead form, so such a block simply vanishes when it dries,
	 * while Minecraft's codec reads the dead block from the data.
	 */
	public static final MapCodec<CoralBlock> CODEC = simpleCodec(p -> new CoralBlock(Blocks.AIR, p));
	private final Block deadBlock;

	public CoralBlock(Block deadBlock, Properties properties) {
		super(properties);
		this.deadBlock = deadBlock;
	}

	@Override
	protected MapCodec<? extends CoralBlock> codec() {
		return CODEC;
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!scanForWater(level, pos)) {
			level.setBlock(pos, deadBlock.defaultBlockState(), UPDATE_CLIENTS);
		}
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (!scanForWater(level, pos)) {
			level.scheduleTick(pos, this, 60 + level.getRandom().nextInt(40));
		}
		return state;
	}

	protected boolean scanForWater(BlockGetter level, BlockPos pos) {
		for (Direction d : Direction.values()) {
			if (level.getFluidState(pos.relative(d)).is(FluidTags.WATER)) {
				return true;
			}
		}
		return false;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		if (!scanForWater(context.getLevel(), context.getClickedPos())) {
			context.getLevel().scheduleTick(context.getClickedPos(), this, 60 + context.getLevel().getRandom().nextInt(40));
		}
		return defaultBlockState();
	}
}
