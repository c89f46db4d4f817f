// Stand-in for Minecraft's net.minecraft.world.level.block.ButtonBlock: pressed by hand it gives power for a number of ticks.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.AttachFace;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class ButtonBlock extends FaceAttachedHorizontalDirectionalBlock {
	/**
	 * Decoding ignores the stored data and always builds a stone button held for 20 ticks, while
	 * Minecraft's codec reads the block set type and the press duration from the data.
	 */
	public static final MapCodec<ButtonBlock> CODEC = simpleCodec(p -> new ButtonBlock(BlockSetType.STONE, 20, p));
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	private final BlockSetType type;
	private final int ticksToStayPressed;

	public ButtonBlock(BlockSetType type, int ticksToStayPressed, Properties properties) {
		super(properties.sound(type.soundType()));
		this.type = type;
		this.ticksToStayPressed = ticksToStayPressed;
		registerDefaultState(stateDefinition.any().setValue(FACING, Direction.NORTH).setValue(POWERED, false).setValue(FACE, AttachFace.WALL));
	}

	@Override
	protected MapCodec<? extends ButtonBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		double depth = state.getValue(POWERED) ? 1 : 2;
		// Floor and ceiling buttons keep one footprint, 6 pixels along x and 4 along z, whatever
		// FACING is, while in Minecraft that footprint turns for east or west facing.
		return switch (state.getValue(FACE)) {
			case FLOOR -> Block.box(5, 0, 6, 11, depth, 10);
			case CEILING -> Block.box(5, 16 - depth, 6, 11, 16, 10);
			case WALL -> switch (state.getValue(FACING)) {
				case EAST -> Block.box(0, 6, 5, depth, 10, 11);
				case WEST -> Block.box(16 - depth, 6, 5, 16, 10, 11);
				case SOUTH -> Block.box(5, 6, 0, 11, 10, depth);
				default -> Block.box(5, 6, 16 - depth, 11, 10, 16);
			};
		};
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (state.getValue(POWERED)) {
			return InteractionResult.CONSUME;
		}
		press(state, level, pos, player);
		return InteractionResult.sidedSuccess(level.isClientSide);
	}

	public void press(BlockState state, Level level, BlockPos pos, Player player) {
		level.setBlock(pos, state.setValue(POWERED, true), UPDATE_ALL);
		updateNeighbours(state, level, pos);
		level.scheduleTick(pos, this, ticksToStayPressed);
		level.playSound(player, pos, type.buttonClickOn(), SoundSource.BLOCKS, 1.0F, 1.0F);
		level.gameEvent(player, GameEvent.BLOCK_ACTIVATE, pos);
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		// Here every scheduled tick releases a powered button, while Minecraft first checks for an
		// arrow in a button whose set type lets arrows press it, and keeps it pressed while one is
		// there.
		if (state.getValue(POWERED)) {
			level.setBlock(pos, state.setValue(POWERED, false), UPDATE_ALL);
			updateNeighbours(state, level, pos);
			level.playSound(null, pos, type.buttonClickOff(), SoundSource.BLOCKS, 1.0F, 1.0F);
			level.gameEvent(null, GameEvent.BLOCK_DEACTIVATE, pos);
		}
	}

	@Override
	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean moved) {
		if (!moved && !state.is(newState.getBlock()) && state.getValue(POWERED)) {
			updateNeighbours(state, level, pos);
		}
		super.onRemove(state, level, pos, newState, moved);
	}

	private void updateNeighbours(BlockState state, Level level, BlockPos pos) {
		level.updateNeighborsAt(pos, this);
		level.updateNeighborsAt(pos.relative(getConnectedDirection(state).getOpposite()), this);
	}

	@Override
	protected boolean isSignalSource(BlockState state) {
		return true;
	}

	@Override
	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return state.getValue(POWERED) ? 15 : 0;
	}

	@Override
	protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return state.getValue(POWERED) && getConnectedDirection(state) == direction ? 15 : 0;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(FACING, POWERED, FACE);
	}
}
