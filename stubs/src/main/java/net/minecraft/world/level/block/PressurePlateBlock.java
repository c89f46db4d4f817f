// Stand-in for Minecraft's net.minecraft.world.level.block.PressurePlateBlock: powered while entities (or, for MOBS, living ones) stand on it.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PressurePlateBlock extends Block {
	public static final MapCodec<PressurePlateBlock> CODEC = simpleCodec(p -> new PressurePlateBlock(BlockSetType.STONE, p));
	public static final BooleanProperty POWERED = BlockStateProperties.POWERED;
	private final BlockSetType type;

	public PressurePlateBlock(BlockSetType type, Properties properties) {
		super(properties.sound(type.soundType()));
		this.type = type;
		registerDefaultState(stateDefinition.any().setValue(POWERED, false));
	}

	@Override
	protected MapCodec<? extends PressurePlateBlock> codec() {
		return CODEC;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return state.getValue(POWERED) ? Block.box(1, 0, 1, 15, 0.5, 15) : Block.box(1, 0, 1, 15, 1, 15);
	}

	@Override
	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return Shapes.empty();
	}

	@Override
	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		BlockPos below = pos.below();
		return Block.canSupportRigidBlock(level, below) || Block.canSupportCenter(level, below, Direction.UP);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return direction == Direction.DOWN && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
	}

	protected int getSignalStrength(Level level, BlockPos pos) {
		// This box spans 0.125 to 0.875 across the block, narrower than Minecraft's pressure plate
		// box of 0.0625 to 0.9375.
		AABB box = new AABB(pos.getX() + 0.125, pos.getY(), pos.getZ() + 0.125, pos.getX() + 0.875, pos.getY() + 0.25, pos.getZ() + 0.875);
		Class<? extends Entity> kind = type.pressurePlateSensitivity() == BlockSetType.PressurePlateSensitivity.MOBS ? LivingEntity.class : Entity.class;
		// Only spectators are filtered out here, while Minecraft also skips entities that ignore
		// block triggers.
		return level.getEntitiesOfClass(kind, box, e -> !e.isSpectator()).isEmpty() ? 0 : 15;
	}

	private void checkPressed(Level level, BlockPos pos, BlockState state) {
		boolean was = state.getValue(POWERED);
		boolean now = getSignalStrength(level, pos) > 0;
		if (was != now) {
			level.setBlock(pos, state.setValue(POWERED, now), UPDATE_CLIENTS);
			level.updateNeighborsAt(pos, this);
			level.updateNeighborsAt(pos.below(), this);
			level.playSound(null, pos, now ? type.pressurePlateClickOn() : type.pressurePlateClickOff(), SoundSource.BLOCKS, 1.0F, 1.0F);
			level.gameEvent(null, now ? GameEvent.BLOCK_ACTIVATE : GameEvent.BLOCK_DEACTIVATE, pos);
		}
		if (now) {
			level.scheduleTick(pos, this, 20);
		}
	}

	@Override
	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
		if (!level.isClientSide && !state.getValue(POWERED)) {
			checkPressed(level, pos, state);
		}
	}

	@Override
	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		if (state.getValue(POWERED)) {
			checkPressed(level, pos, state);
		}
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
		return direction == Direction.UP && state.getValue(POWERED) ? 15 : 0;
	}

	@Override
	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
		builder.add(POWERED);
	}
}
