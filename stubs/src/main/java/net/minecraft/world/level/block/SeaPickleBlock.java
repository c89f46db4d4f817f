// Stand-in for Minecraft's net.minecraft.world.level.block.SeaPickleBlock: 1..4 glowing pickles, brighter when waterlogged.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SeaPickleBlock extends BushBlock implements SimpleWaterloggedBlock {
	public static final MapCodec<SeaPickleBlock> CODEC = simpleCodec(SeaPickleBlock::new);
	public static final int MAX_PICKLES = 4;
	public static final IntegerProperty PICKLES = BlockStateProperties.PICKLES;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public SeaPickleBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(PICKLES, 1).setValue(WATERLOGGED, true));
	}

	@Override
	protected MapCodec<? extends SeaPickleBlock> codec() {
		return CODEC;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockState here = context.getLevel().getBlockState(context.getClickedPos());
		if (here.is(this)) {
			return here.setValue(PICKLES, Math.min(MAX_PICKLES, here.getValue(PICKLES) + 1));
		}
		boolean water = context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER;
		return super.getStateForPlacement(context).setValue(WATERLOGGED, water);
	}

	@Override
	protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) {
		// This stub needs both a non-empty collision shape and a sturdy top, while Minecraft
		// accepts either a non-empty top face or a sturdy top.
		return !state.getCollisionShape(level, pos).isEmpty() && state.isFaceSturdy(level, pos, Direction.UP);
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return mayPlaceOn(level.getBlockState(pos.below()), level, pos.below());
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// Unlike Minecraft, no water tick is scheduled for a waterlogged pickle.
		return !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		int n = state.getValue(PICKLES);
		// Three pickles get height 7 here, while Minecraft gives three pickles height 6 and only
		// four pickles height 7.
		return n == 1 ? Block.box(6, 0, 6, 10, 6, 10) : n == 2 ? Block.box(3, 0, 3, 13, 6, 13) : Block.box(2, 0, 2, 14, 7, 14);
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(PICKLES, WATERLOGGED);
	}
}
