// Stand-in for Minecraft's net.minecraft.world.level.block.CoralWallFanBlock: a live coral fan on a wall; dies away from water.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class CoralWallFanBlock extends BaseCoralWallFanBlock {
	/**
	 * Decoding always sets air as the dead form, while Minecraft's codec reads the dead block from
	 * the data.
	 */
	public static final MapCodec<CoralWallFanBlock> CODEC = simpleCodec(p -> new CoralWallFanBlock(Blocks.AIR, p));
	private final Block deadBlock;

	public CoralWallFanBlock(Block deadBlock, Properties properties) {
		super(properties);
		this.deadBlock = deadBlock;
	}

	@Override
	protected MapCodec<? extends CoralWallFanBlock> codec() {
		return CODEC;
	}

	@Override
	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean moved) {
		tryScheduleDieTick(state, level, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (!scanForWater(state, level, pos)) {
			level.setBlock(pos, deadBlock.defaultBlockState().setValue(WATERLOGGED, false).setValue(FACING, state.getValue(FACING)), UPDATE_CLIENTS);
		}
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (direction.getOpposite() == state.getValue(FACING) && !state.canSurvive(level, pos)) {
			return Blocks.AIR.defaultBlockState();
		}
		tryScheduleDieTick(state, level, pos);
		return state;
	}
}
