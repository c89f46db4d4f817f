// Stand-in for Minecraft's net.minecraft.world.level.block.WallSignBlock: a sign on the side of a block (FACING away from the wall).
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
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class WallSignBlock extends SignBlock {
	public static final MapCodec<WallSignBlock> CODEC = simpleCodec(p -> new WallSignBlock(WoodType.OAK, p));
	public static final DirectionProperty FACING = HorizontalDirectionalBlock.FACING;

	public WallSignBlock(WoodType type, Properties properties) {
		super(type, properties.sound(type.soundType()));
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(WATERLOGGED, false));
	}

	@Override
	protected MapCodec<? extends WallSignBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return switch (state.getValue(FACING)) {
			case SOUTH -> Block.box(0, 4.5, 0, 16, 12.5, 2);
			case WEST -> Block.box(14, 4.5, 0, 16, 12.5, 16);
			case EAST -> Block.box(0, 4.5, 0, 2, 12.5, 16);
			default -> Block.box(0, 4.5, 14, 16, 12.5, 16);
		};
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return level.getBlockState(pos.relative(state.getValue(FACING).getOpposite())).isSolid();
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		// The game tries the player's horizontal looking directions in turn, facing away from
		// each, until one survives. Here only the clicked face is tried, so a top or bottom face,
		// or an unsupported side, gives null at once.
		Direction face = context.getClickedFace();
		if (face.getAxis().isHorizontal()) {
			BlockState s = defaultBlockState().setValue(FACING, face)
					.setValue(WATERLOGGED, context.getLevel().getFluidState(context.getClickedPos()).getType() == Fluids.WATER);
			if (s.canSurvive(context.getLevel(), context.getClickedPos())) {
				return s;
			}
		}
		return null;
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return direction.getOpposite() == state.getValue(FACING) && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
	}

	@Override
	public float getYRotationDegrees(BlockState state) {
		return state.getValue(FACING).toYRot();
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
}
