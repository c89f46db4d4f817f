// Stand-in for Minecraft's net.minecraft.world.level.block.FenceGateBlock: a gate in a fence line, opened by hand or by redstone.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FenceGateBlock extends HorizontalDirectionalBlock {
	/**
	 * Every gate decoded here is oak, while Minecraft's codec reads the wood type from the data.
	 */
	public static final MapCodec<FenceGateBlock> CODEC = simpleCodec(p -> new FenceGateBlock(WoodType.OAK, p));
	public static final BooleanProperty OPEN = BlockStateProperties.OPEN;
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	public static final BooleanProperty IN_WALL = BlockStateProperties.IN_WALL;
	private final WoodType type;

	public FenceGateBlock(WoodType type, Properties properties) {
		super(properties.sound(type.soundType()));
		this.type = type;
		registerDefaultState(stateDefinition.any().setValue(OPEN, false).setValue(POWERED, false).setValue(IN_WALL, false));
	}

	@Override
	protected MapCodec<? extends FenceGateBlock> codec() {
		return CODEC;
	}

	public WoodType type() {
		return type;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		double lift = state.getValue(IN_WALL) ? 3 : 0;
		return state.getValue(FACING).getAxis() == Direction.Axis.X ? Block.box(6, 0 - lift, 0, 10, 16 - lift, 16) : Block.box(0, 0 - lift, 6, 16, 16 - lift, 10);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		if (state.getValue(OPEN)) {
			return Shapes.empty();
		}
		return state.getValue(FACING).getAxis() == Direction.Axis.Z ? Block.box(0, 0, 6, 16, 24, 10) : Block.box(6, 0, 0, 10, 24, 16);
	}

	public static boolean connectsToDirection(BlockState state, Direction direction) {
		return state.getValue(FACING).getAxis() == direction.getClockWise().getAxis();
	}

	private static boolean isWall(BlockState state) {
		return state.is(BlockTags.WALLS);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		if (state.getValue(FACING).getClockWise().getAxis() != direction.getAxis()) {
			return super.updateShape(state, direction, neighbor, level, pos, neighborPos);
		}
		boolean inWall = isWall(neighbor) || isWall(level.getBlockState(pos.relative(direction.getOpposite())));
		return state.setValue(IN_WALL, inWall);
	}

	@Override
	public BlockState getStateForPlacement(BlockPlaceContext context) {
		Level level = context.getLevel();
		BlockPos pos = context.getClickedPos();
		boolean powered = level.hasNeighborSignal(pos);
		Direction facing = context.getHorizontalDirection();
		Direction.Axis axis = facing.getAxis();
		boolean inWall = axis == Direction.Axis.Z && (isWall(level.getBlockState(pos.west())) || isWall(level.getBlockState(pos.east())))
				|| axis == Direction.Axis.X && (isWall(level.getBlockState(pos.north())) || isWall(level.getBlockState(pos.south())));
		return defaultBlockState().setValue(FACING, facing).setValue(OPEN, powered).setValue(POWERED, powered).setValue(IN_WALL, inWall);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (state.getValue(OPEN)) {
			state = state.setValue(OPEN, false);
		} else {
			Direction d = player.getDirection();
			if (state.getValue(FACING) == d.getOpposite()) {
				state = state.setValue(FACING, d);
			}
			state = state.setValue(OPEN, true);
		}
		level.setBlock(pos, state, UPDATE_CLIENTS | UPDATE_IMMEDIATE);
		boolean open = state.getValue(OPEN);
		// The pitch is fixed at 1.0 here, while Minecraft varies it randomly between 0.9 and 1.0.
		level.playSound(player, pos, open ? type.fenceGateOpen() : type.fenceGateClose(), SoundSource.BLOCKS, 1.0F, 1.0F);
		level.gameEvent(player, open ? GameEvent.BLOCK_OPEN : GameEvent.BLOCK_CLOSE, pos);
		return InteractionResult.sidedSuccess(level.isClientSide);
	}

	@Override
	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block block, BlockPos fromPos, boolean moved) {
		boolean powered = level.hasNeighborSignal(pos);
		// Minecraft does this only on the server, and when OPEN flips it also plays the gate sound
		// and emits a game event. This stub only updates the state, on either side.
		if (state.getValue(POWERED) != powered) {
			level.setBlock(pos, state.setValue(POWERED, powered).setValue(OPEN, powered), UPDATE_CLIENTS);
		}
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, OPEN, POWERED, IN_WALL);
	}
}
