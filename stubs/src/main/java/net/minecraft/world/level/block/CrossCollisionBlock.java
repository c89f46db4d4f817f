// Stand-in for Minecraft's net.minecraft.world.level.block.CrossCollisionBlock: a post with arms towards connected neighbours (fences, bars, panes).
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class CrossCollisionBlock extends Block implements SimpleWaterloggedBlock {
	public static final BooleanProperty NORTH = BlockStateProperties.NORTH;
	public static final BooleanProperty EAST = BlockStateProperties.EAST;
	public static final BooleanProperty SOUTH = BlockStateProperties.SOUTH;
	public static final BooleanProperty WEST = BlockStateProperties.WEST;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;
	private final double half;
	private final double height;

	/** postWidth and height in pixels. */
	protected CrossCollisionBlock(double postWidth, double height, Properties properties) {
		super(properties);
		this.half = postWidth / 2.0;
		this.height = height;
		registerDefaultState(stateDefinition.any().setValue(NORTH, false).setValue(EAST, false).setValue(SOUTH, false).setValue(WEST, false).setValue(WATERLOGGED, false));
	}

	@Override
	protected abstract MapCodec<? extends CrossCollisionBlock> codec();

	public static BooleanProperty property(Direction d) {
		return switch (d) {
			case NORTH -> NORTH;
			case EAST -> EAST;
			case SOUTH -> SOUTH;
			case WEST -> WEST;
			default -> null;
		};
	}

	/** Does this block reach out to the neighbour on that side. */
	protected abstract boolean connectsTo(BlockState neighbor, boolean sturdyFace, Direction direction);

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		double a = 8 - half, b = 8 + half;
		// Post and arms share one width and one height, and collision uses this same shape, while
		// Minecraft's constructor takes separate post and arm widths and heights plus a taller
		// collision height.
		VoxelShape s = Block.box(a, 0, a, b, height, b);
		if (state.getValue(NORTH)) {
			s = Shapes.or(s, Block.box(a, 0, 0, b, height, a));
		}
		if (state.getValue(SOUTH)) {
			s = Shapes.or(s, Block.box(a, 0, b, b, height, 16));
		}
		if (state.getValue(WEST)) {
			s = Shapes.or(s, Block.box(0, 0, a, a, height, b));
		}
		if (state.getValue(EAST)) {
			s = Shapes.or(s, Block.box(b, 0, a, 16, height, b));
		}
		return s;
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		BlockState s = defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(pos).getType() == Fluids.WATER);
		for (Direction d : Direction.Plane.HORIZONTAL) {
			BlockPos n = pos.relative(d);
			BlockState ns = context.getLevel().getBlockState(n);
			s = s.setValue(property(d), connectsTo(ns, ns.isFaceSturdy(context.getLevel(), n, d.getOpposite()), d.getOpposite()));
		}
		return s;
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (direction.getAxis().isHorizontal()) {
			return state.setValue(property(direction), connectsTo(neighbor, neighbor.isFaceSturdy(level, neighborPos, direction.getOpposite()), direction.getOpposite()));
		}
		return state;
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rotation) {
		BlockState s = state;
		for (Direction d : Direction.Plane.HORIZONTAL) {
			s = s.setValue(property(rotation.rotate(d)), state.getValue(property(d)));
		}
		return s;
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		BlockState s = state;
		for (Direction d : Direction.Plane.HORIZONTAL) {
			s = s.setValue(property(mirror.mirror(d)), state.getValue(property(d)));
		}
		return s;
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(NORTH, EAST, WEST, SOUTH, WATERLOGGED);
	}
}
