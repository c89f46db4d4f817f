// Stand-in for Minecraft's net.minecraft.world.level.block.WallBlock: a wall post with low sides towards walls, panes, gates and sturdy faces.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;
import net.minecraft.world.level.block.state.properties.WallSide;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallBlock extends Block implements SimpleWaterloggedBlock {
	public static final MapCodec<WallBlock> CODEC = simpleCodec(WallBlock::new);
	public static final BooleanProperty UP = BlockStateProperties.UP;
	public static final EnumProperty<WallSide> EAST_WALL = BlockStateProperties.EAST_WALL;
	public static final EnumProperty<WallSide> NORTH_WALL = BlockStateProperties.NORTH_WALL;
	public static final EnumProperty<WallSide> SOUTH_WALL = BlockStateProperties.SOUTH_WALL;
	public static final EnumProperty<WallSide> WEST_WALL = BlockStateProperties.WEST_WALL;
	public static final BooleanProperty WATERLOGGED = BlockStateProperties.WATERLOGGED;

	public WallBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(UP, true).setValue(NORTH_WALL, WallSide.NONE).setValue(EAST_WALL, WallSide.NONE)
				.setValue(SOUTH_WALL, WallSide.NONE).setValue(WEST_WALL, WallSide.NONE).setValue(WATERLOGGED, false));
	}

	@Override
	protected MapCodec<? extends WallBlock> codec() {
		return CODEC;
	}

	private static EnumProperty<WallSide> side(Direction d) {
		return switch (d) {
			case NORTH -> NORTH_WALL;
			case EAST -> EAST_WALL;
			case SOUTH -> SOUTH_WALL;
			default -> WEST_WALL;
		};
	}

	private boolean connectsTo(BlockState neighbor, boolean sturdy, Direction direction) {
		// Here any sturdy face connects. Minecraft excludes some blocks, such as leaves and
		// barriers, from sturdy-face connections.
		return neighbor.is(BlockTags.WALLS) || neighbor.getBlock() instanceof IronBarsBlock
				|| neighbor.getBlock() instanceof FenceGateBlock && FenceGateBlock.connectsToDirection(neighbor, direction) || sturdy;
	}

	private BlockState connect(BlockState s, BlockGetter level, BlockPos pos) {
		int sides = 0;
		for (Direction d : Direction.Plane.HORIZONTAL) {
			BlockPos n = pos.relative(d);
			BlockState ns = level.getBlockState(n);
			boolean c = connectsTo(ns, ns.isFaceSturdy(level, n, d.getOpposite()), d.getOpposite());
			// Sides here are only ever LOW. Minecraft makes a side TALL when the block above
			// covers it.
			s = s.setValue(side(d), c ? WallSide.LOW : WallSide.NONE);
			sides += c ? 1 : 0;
		}
		boolean straight = sides == 2 && s.getValue(NORTH_WALL) == s.getValue(SOUTH_WALL);
		return s.setValue(UP, !straight || !level.getBlockState(pos.above()).isAir());
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		BlockPos pos = context.getClickedPos();
		return connect(defaultBlockState().setValue(WATERLOGGED, context.getLevel().getFluidState(pos).getType() == Fluids.WATER), context.getLevel(), pos);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return direction == Direction.DOWN ? state : connect(state, level, pos);
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		// Minecraft gives walls a 24-high collision shape; this stub only overrides getShape,
		// whose post is 16 high.
		VoxelShape s = state.getValue(UP) ? Block.box(4, 0, 4, 12, 16, 12) : Shapes.empty();
		if (state.getValue(NORTH_WALL) != WallSide.NONE) {
			s = Shapes.or(s, Block.box(5, 0, 0, 11, 14, 11));
		}
		if (state.getValue(SOUTH_WALL) != WallSide.NONE) {
			s = Shapes.or(s, Block.box(5, 0, 5, 11, 14, 16));
		}
		if (state.getValue(WEST_WALL) != WallSide.NONE) {
			s = Shapes.or(s, Block.box(0, 0, 5, 11, 14, 11));
		}
		if (state.getValue(EAST_WALL) != WallSide.NONE) {
			s = Shapes.or(s, Block.box(5, 0, 5, 16, 14, 11));
		}
		return s;
	}

	@Override
	protected FluidState getFluidState(BlockState state) {
		return state.getValue(WATERLOGGED) ? Fluids.WATER.defaultFluidState() : super.getFluidState(state);
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(UP, NORTH_WALL, EAST_WALL, WEST_WALL, SOUTH_WALL, WATERLOGGED);
	}
}
