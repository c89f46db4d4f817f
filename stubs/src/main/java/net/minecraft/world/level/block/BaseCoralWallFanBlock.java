// Stand-in for Minecraft's net.minecraft.world.level.block.BaseCoralWallFanBlock: a dead coral fan on a wall (horizontal FACING away from the wall).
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
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BaseCoralWallFanBlock extends BaseCoralFanBlock {
	public static final MapCodec<BaseCoralWallFanBlock> CODEC = simpleCodec(BaseCoralWallFanBlock::new);
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public BaseCoralWallFanBlock(Properties properties) {
		super(properties);
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, true));
	}

	@Override
	protected MapCodec<? extends BaseCoralWallFanBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return switch (state.getValue(FACING)) {
			case SOUTH -> Block.box(0, 4, 0, 16, 12, 11);
			case WEST -> Block.box(5, 4, 0, 16, 12, 16);
			case EAST -> Block.box(0, 4, 0, 11, 12, 16);
			default -> Block.box(0, 4, 5, 16, 12, 16);
		};
	}

	@Override
	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state.setValue(FACING, rotation.rotate(state.getValue(FACING)));
	}

	@Override
	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state.rotate(mirror.getRotation(state.getValue(FACING)));
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, WATERLOGGED);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		// As in the base class, a waterlogged fan schedules no water tick here, though Minecraft's
		// wall fan does.
		return direction.getOpposite() == state.getValue(FACING) && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		Direction facing = state.getValue(FACING);
		BlockPos wall = pos.relative(facing.getOpposite());
		return level.getBlockState(wall).isFaceSturdy(level, wall, facing);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// Tries only the clicked face, then gives null. Minecraft instead walks each horizontal
		// nearest-looking direction in turn, sets FACING to its opposite, and keeps the first
		// state that can survive.
		BlockState base = super.getStateForPlacement(context);
		Direction face = context.getClickedFace();
		if (face.getAxis().isHorizontal()) {
			BlockState s = base.setValue(FACING, face);
			if (s.canSurvive(context.getLevel(), context.getClickedPos())) {
				return s;
			}
		}
		return null;
	}
}
