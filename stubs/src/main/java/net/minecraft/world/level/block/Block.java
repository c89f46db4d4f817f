// Stand-in for Minecraft's net.minecraft.world.level.block.Block: a block type with its state definition, placement, breaking and drop behaviour.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;
import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.neoforged.neoforge.common.util.TriState;

public class Block extends BlockBehaviour implements ItemLike {
	public static final MapCodec<Block> CODEC = simpleCodec(Block::new);
	public static final int UPDATE_NEIGHBORS = 1;
	public static final int UPDATE_CLIENTS = 2;
	public static final int UPDATE_INVISIBLE = 4;
	public static final int UPDATE_IMMEDIATE = 8;
	public static final int UPDATE_KNOWN_SHAPE = 16;
	public static final int UPDATE_SUPPRESS_DROPS = 32;
	public static final int UPDATE_MOVE_BY_PISTON = 64;
	public static final int UPDATE_NONE = 4;
	public static final int UPDATE_ALL = 3;
	public static final int UPDATE_ALL_IMMEDIATE = 11;
	public static final int UPDATE_LIMIT = 512;

	protected final StateDefinition<Block, BlockState> stateDefinition;
	private BlockState defaultBlockState;
	private String descriptionId;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
		createBlockStateDefinition(builder);
		this.stateDefinition = builder.create(BlockState::new);
		registerDefaultState(stateDefinition.any());
	}

	/** A codec that rebuilds the block from (default) properties; block fields are not stored. */
	public static <B extends Block> MapCodec<B> simpleCodec(Function<BlockBehaviour.Properties, B> factory) {
		// Minecraft's simpleCodec reads and writes the block's properties, but this one ignores
		// them entirely.
		return MapCodec.unit(() -> factory.apply(BlockBehaviour.Properties.of()));
	}

	/** A box in sixteenths of a block. */
	public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) {
		return Shapes.box(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
	}

	@Override
	protected MapCodec<? extends Block> codec() {
		return CODEC;
	}

	@Override
	protected Block asBlock() {
		return this;
	}

	protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
	}

	public StateDefinition<Block, BlockState> getStateDefinition() {
		return stateDefinition;
	}

	protected final void registerDefaultState(BlockState state) {
		this.defaultBlockState = state;
	}

	public final BlockState defaultBlockState() {
		return defaultBlockState;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	public final BlockState withPropertiesOf(BlockState other) {
		BlockState s = defaultBlockState();
		for (Property p : other.getBlock().getStateDefinition().getProperties()) {
			if (s.hasProperty(p)) {
				s = s.setValue(p, other.getValue(p));
			}
		}
		return s;
	}

	public Holder.Reference<Block> builtInRegistryHolder() {
		// Looked up in the registry, so it throws for an unregistered block. Minecraft returns the
		// holder each block creates on construction.
		return BuiltInRegistries.BLOCK.getHolder(BuiltInRegistries.BLOCK.getResourceKey(this).orElseThrow()).orElseThrow();
	}

	// ----- placing and breaking -----

	public BlockState getStateForPlacement(BlockPlaceContext context) {
		return defaultBlockState();
	}

	public void setPlacedBy(Level level, BlockPos pos, BlockState state, LivingEntity placer, ItemStack stack) {
	}

	public BlockState playerWillDestroy(Level level, BlockPos pos, BlockState state, Player player) {
		// Only returns the state. Minecraft also spawns break particles, angers piglins near
		// guarded blocks and emits a game event.
		return state;
	}

	public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state, BlockEntity blockEntity, ItemStack tool) {
		// Drops only. Minecraft also awards the mined statistic and adds food exhaustion first.
		if (level instanceof ServerLevel server) {
			dropResources(state, server, pos, blockEntity, player, tool);
		}
	}

	public void destroy(LevelAccessor level, BlockPos pos, BlockState state) {
	}

	public void stepOn(Level level, BlockPos pos, BlockState state, Entity entity) {
	}

	/**
	 * Empty here, so landing deals no damage. Minecraft's version makes the entity take normal
	 * fall damage.
	 */
	public void fallOn(Level level, BlockState state, BlockPos pos, Entity entity, float fallDistance) {
	}

	public void animateTick(BlockState state, Level level, BlockPos pos, RandomSource random) {
	}

	public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
	}

	/** NeoForge: the player breaks the block; by default it turns into the fluid left behind. */
	public boolean onDestroyedByPlayer(BlockState state, Level level, BlockPos pos, Player player, boolean willHarvest, FluidState fluid) {
		playerWillDestroy(level, pos, state, player);
		return level.setBlock(pos, fluid.createLegacyBlock(), level.isClientSide ? UPDATE_ALL_IMMEDIATE : UPDATE_ALL);
	}

	/** NeoForge: may the plant stand on this block; DEFAULT leaves it to the plant. */
	public TriState canSustainPlant(BlockState state, BlockGetter level, BlockPos soilPos, Direction facing, BlockState plant) {
		return TriState.DEFAULT;
	}

	public ItemStack getCloneItemStack(LevelReader level, BlockPos pos, BlockState state) {
		return new ItemStack(this);
	}

	public ItemStack getCloneItemStack(BlockState state, HitResult target, LevelReader level, BlockPos pos, Player player) {
		return getCloneItemStack(level, pos, state);
	}

	// ----- drops -----

	/** What breaking the state gives: the block's own item unless the block has no loot (loot tables are not run). */
	public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity) {
		return getDrops(state, level, pos, blockEntity, null, ItemStack.EMPTY);
	}

	public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
		// Breaker and tool go unused, so enchantments such as silk touch cannot change the result
		// as they can with loot tables.
		List<ItemStack> out = new ArrayList<>();
		ResourceLocation table = state.getBlock().getLootTableId();
		if (table != null) {
			Block from = BuiltInRegistries.BLOCK.get(ResourceLocation.fromNamespaceAndPath(table.getNamespace(), table.getPath().substring("blocks/".length())));
			Item item = (from == null ? state.getBlock() : from).asItem();
			if (item != null && !new ItemStack(item).isEmpty()) {
				out.add(new ItemStack(item));
			}
		}
		return out;
	}

	public static void dropResources(BlockState state, Level level, BlockPos pos) {
		if (level instanceof ServerLevel server) {
			dropResources(state, server, pos, null, null, ItemStack.EMPTY);
		}
	}

	public static void dropResources(BlockState state, LevelAccessor level, BlockPos pos, BlockEntity blockEntity) {
		if (level instanceof ServerLevel server) {
			dropResources(state, server, pos, blockEntity, null, ItemStack.EMPTY);
		}
	}

	public static void dropResources(BlockState state, Level level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
		if (level instanceof ServerLevel server) {
			for (ItemStack stack : getDrops(state, server, pos, blockEntity, breaker, tool)) {
				popResource(level, pos, stack);
			}
			state.spawnAfterBreak(server, pos, tool, true);
		}
	}

	public static void popResource(Level level, BlockPos pos, ItemStack stack) {
		if (!level.isClientSide && !stack.isEmpty()) {
			// Spawned at the exact centre with no pickup delay and no doTileDrops gamerule check.
			// Minecraft offsets the item randomly and honours that rule.
			ItemEntity item = new ItemEntity(level, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, stack);
			level.addFreshEntity(item);
		}
	}

	// ----- shape helpers -----

	public static boolean isShapeFullBlock(VoxelShape shape) {
		if (shape.isEmpty()) {
			return false;
		}
		// Judges by bounds only, so a stair-like shape whose boxes reach every face returns true.
		// Minecraft needs the shape to fill the whole cube.
		AABB b = shape.bounds();
		return b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1;
	}

	/** True when the face of the block at pos covers the centre of that face (a 4x4 pixel post fits). */
	public static boolean canSupportCenter(LevelReader level, BlockPos pos, Direction face) {
		BlockState state = level.getBlockState(pos);
		// A single collision box must touch the face and span 7/16 to 9/16 by itself, so two boxes
		// meeting at 8/16 fail. Minecraft tests the union of the support shape's face.
		VoxelShape shape = state.getCollisionShape(level, pos);
		for (AABB b : shape.toAabbs()) {
			boolean onFace = switch (face) {
				case DOWN -> b.minY <= 0;
				case UP -> b.maxY >= 1;
				case NORTH -> b.minZ <= 0;
				case SOUTH -> b.maxZ >= 1;
				case WEST -> b.minX <= 0;
				case EAST -> b.maxX >= 1;
			};
			boolean spans = switch (face.getAxis()) {
				case X -> b.minY <= 7 / 16.0 && b.maxY >= 9 / 16.0 && b.minZ <= 7 / 16.0 && b.maxZ >= 9 / 16.0;
				case Y -> b.minX <= 7 / 16.0 && b.maxX >= 9 / 16.0 && b.minZ <= 7 / 16.0 && b.maxZ >= 9 / 16.0;
				case Z -> b.minX <= 7 / 16.0 && b.maxX >= 9 / 16.0 && b.minY <= 7 / 16.0 && b.maxY >= 9 / 16.0;
			};
			if (onFace && spans) {
				return true;
			}
		}
		return false;
	}

	public static boolean canSupportRigidBlock(BlockGetter level, BlockPos pos) {
		// Uses the default full support type, where Minecraft asks for the rigid one.
		return level.getBlockState(pos).isFaceSturdy(level, pos, Direction.UP);
	}

	public static BlockState updateFromNeighbourShapes(BlockState state, LevelAccessor level, BlockPos pos) {
		BlockState s = state;
		for (Direction d : Direction.values()) {
			BlockPos n = pos.relative(d);
			s = s.updateShape(d, level.getBlockState(n), level, pos, n);
		}
		return s;
	}

	public static void updateOrDestroy(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags) {
		if (newState != oldState) {
			if (newState.isAir()) {
				if (!level.isClientSide()) {
					level.destroyBlock(pos, (flags & UPDATE_SUPPRESS_DROPS) == 0, null, UPDATE_LIMIT);
				}
			} else {
				level.setBlock(pos, newState, flags & ~UPDATE_SUPPRESS_DROPS, UPDATE_LIMIT);
			}
		}
	}

	public static Block byItem(Item item) {
		return item instanceof net.minecraft.world.item.BlockItem bi ? bi.getBlock() : Blocks.AIR;
	}

	// ----- naming -----

	public String getDescriptionId() {
		if (descriptionId == null) {
			var key = BuiltInRegistries.BLOCK.getResourceKey(this);
			if (key.isEmpty()) {
				return Util.makeDescriptionId("block", null);
			}
			descriptionId = Util.makeDescriptionId("block", key.get().location());
		}
		return descriptionId;
	}

	public MutableComponent getName() {
		return Component.translatable(getDescriptionId());
	}

	@Override
	public Item asItem() {
		return Item.byBlock(this);
	}

	@Override
	public String toString() {
		return "Block{" + BuiltInRegistries.BLOCK.getResourceKey(this).map(k -> k.location().toString()).orElse(getClass().getSimpleName()) + "}";
	}
}
