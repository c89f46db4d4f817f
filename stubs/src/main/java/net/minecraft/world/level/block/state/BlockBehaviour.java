// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockBehaviour: the overridable behaviour of a block, its Properties and the state base.
package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.RenderShape;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
	protected final boolean hasCollision;
	protected final float explosionResistance;
	protected final boolean isRandomlyTicking;
	protected final SoundType soundType;
	protected final float friction;
	protected final float speedFactor;
	protected final float jumpFactor;
	protected final boolean dynamicShape;
	protected final Properties properties;

	public BlockBehaviour(Properties properties) {
		this.properties = properties;
		this.hasCollision = properties.hasCollision;
		this.explosionResistance = properties.explosionResistance;
		this.isRandomlyTicking = properties.isRandomlyTicking;
		this.soundType = properties.soundType;
		this.friction = properties.friction;
		this.speedFactor = properties.speedFactor;
		this.jumpFactor = properties.jumpFactor;
		this.dynamicShape = properties.dynamicShape;
	}

	protected abstract MapCodec<? extends Block> codec();

	public Properties properties() {
		return properties;
	}

	protected abstract Block asBlock();

	// ----- overridable behaviour (the state methods below call these) -----

	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return state.isAir() ? Shapes.empty() : Shapes.block();
	}

	protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return hasCollision ? state.getShape(level, pos) : Shapes.empty();
	}

	protected VoxelShape getOcclusionShape(BlockState state, BlockGetter level, BlockPos pos) {
		return state.getShape(level, pos);
	}

	protected VoxelShape getInteractionShape(BlockState state, BlockGetter level, BlockPos pos) {
		return Shapes.empty();
	}

	protected RenderShape getRenderShape(BlockState state) {
		return RenderShape.MODEL;
	}

	protected BlockState rotate(BlockState state, Rotation rotation) {
		return state;
	}

	protected BlockState mirror(BlockState state, Mirror mirror) {
		return state;
	}

	protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
		return true;
	}

	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return state;
	}

	protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
	}

	protected void onPlace(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
	}

	protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
		if (state.hasBlockEntity() && !state.is(newState.getBlock())) {
			level.removeBlockEntity(pos);
		}
	}

	protected void tick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
	}

	protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
		tick(state, level, pos, random);
	}

	protected boolean isRandomlyTicking(BlockState state) {
		return isRandomlyTicking;
	}

	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) {
		return InteractionResult.PASS;
	}

	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
		return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
	}

	protected void attack(BlockState state, Level level, BlockPos pos, Player player) {
	}

	protected void entityInside(BlockState state, Level level, BlockPos pos, Entity entity) {
	}

	protected void spawnAfterBreak(BlockState state, ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
	}

	/**
	 * This default asks only the state's replaceable flag. The game's default also refuses
	 * replacement when the item in hand is this block's own item.
	 */
	protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
		return state.canBeReplaced();
	}

	protected FluidState getFluidState(BlockState state) {
		return Fluids.EMPTY.defaultFluidState();
	}

	protected boolean skipRendering(BlockState state, BlockState adjacentState, Direction direction) {
		return false;
	}

	protected boolean isSignalSource(BlockState state) {
		return false;
	}

	protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 0;
	}

	protected int getDirectSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) {
		return 0;
	}

	protected boolean hasAnalogOutputSignal(BlockState state) {
		return false;
	}

	protected int getAnalogOutputSignal(BlockState state, Level level, BlockPos pos) {
		return 0;
	}

	protected MenuProvider getMenuProvider(BlockState state, Level level, BlockPos pos) {
		return null;
	}

	protected boolean triggerEvent(BlockState state, Level level, BlockPos pos, int id, int param) {
		return false;
	}

	protected float getShadeBrightness(BlockState state, BlockGetter level, BlockPos pos) {
		return state.isCollisionShapeFullBlock(level, pos) ? 0.2F : 1.0F;
	}

	/**
	 * The game's default is true only when the state's shape is not a full block and it holds no
	 * fluid. This stub returns true for any non-occluding block, even one holding fluid, and tests
	 * solid render rather than the shape.
	 */
	protected boolean propagatesSkylightDown(BlockState state, BlockGetter level, BlockPos pos) {
		return !state.canOcclude() || state.getFluidState().isEmpty() && !state.isSolidRender(level, pos);
	}

	/**
	 * The game seeds from Mth.getSeed(pos), a hash of the coordinates, not from the packed
	 * position.
	 */
	protected long getSeed(BlockState state, BlockPos pos) {
		return pos.asLong();
	}

	public float getExplosionResistance() {
		return explosionResistance;
	}

	public float getFriction() {
		return friction;
	}

	public float getSpeedFactor() {
		return speedFactor;
	}

	public float getJumpFactor() {
		return jumpFactor;
	}

	public boolean hasDynamicShape() {
		return dynamicShape;
	}

	/** Id of the loot table this block drops from: "<ns>:blocks/<path>", or another block's, or none. */
	public final ResourceLocation getLootTableId() {
		if (properties.noLoot) {
			return null;
		}
		Block from = properties.lootFrom != null ? properties.lootFrom.get() : asBlock();
		return BuiltInRegistries.BLOCK.getResourceKey(from).map(k -> k.location())
				.map(id -> ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath())).orElse(null);
	}

	public MapColor defaultMapColor() {
		return properties.mapColor.apply(asBlock().defaultBlockState());
	}

	public float defaultDestroyTime() {
		return properties.destroyTime;
	}

	// ----- the properties a block is built from -----

	public static class Properties {
		Function<BlockState, MapColor> mapColor = s -> MapColor.NONE;
		boolean hasCollision = true;
		SoundType soundType = SoundType.STONE;
		ToIntFunction<BlockState> lightEmission = s -> 0;
		float explosionResistance;
		float destroyTime;
		boolean requiresCorrectToolForDrops;
		boolean isRandomlyTicking;
		float friction = 0.6F;
		float speedFactor = 1.0F;
		float jumpFactor = 1.0F;
		boolean noLoot;
		Supplier<? extends Block> lootFrom;
		boolean canOcclude = true;
		boolean isAir;
		boolean ignitedByLava;
		boolean liquid;
		boolean forceSolidOff;
		boolean forceSolidOn;
		PushReaction pushReaction = PushReaction.NORMAL;
		boolean spawnTerrainParticles = true;
		NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
		boolean replaceable;
		StateArgumentPredicate<EntityType<?>> isValidSpawn = (s, l, p, t) -> s.isFaceSturdy(l, p, Direction.UP) && s.getLightEmission() < 14;
		StatePredicate isRedstoneConductor = (s, l, p) -> s.isCollisionShapeFullBlock(l, p);
		StatePredicate isSuffocating = (s, l, p) -> s.blocksMotion() && s.isCollisionShapeFullBlock(l, p);
		StatePredicate isViewBlocking = isSuffocating;
		StatePredicate hasPostProcess = (s, l, p) -> false;
		StatePredicate emissiveRendering = (s, l, p) -> false;
		boolean dynamicShape;
		/**
		 * The game's default is the vanilla feature set, not an empty one.
		 */
		FeatureFlag[] requiredFeatures = new FeatureFlag[0];
		OffsetType offsetType = OffsetType.NONE;

		private Properties() {
		}

		public static Properties of() {
			return new Properties();
		}

		public static Properties ofFullCopy(BlockBehaviour block) {
			Properties p = ofLegacyCopy(block);
			Properties o = block.properties;
			p.jumpFactor = o.jumpFactor;
			p.isRedstoneConductor = o.isRedstoneConductor;
			p.isValidSpawn = o.isValidSpawn;
			p.hasPostProcess = o.hasPostProcess;
			p.isSuffocating = o.isSuffocating;
			p.isViewBlocking = o.isViewBlocking;
			p.noLoot = o.noLoot;
			p.lootFrom = o.lootFrom;
			return p;
		}

		public static Properties ofLegacyCopy(BlockBehaviour block) {
			Properties p = new Properties();
			Properties o = block.properties;
			p.destroyTime = o.destroyTime;
			p.explosionResistance = o.explosionResistance;
			p.hasCollision = o.hasCollision;
			p.isRandomlyTicking = o.isRandomlyTicking;
			p.lightEmission = o.lightEmission;
			p.mapColor = o.mapColor;
			p.soundType = o.soundType;
			p.friction = o.friction;
			p.speedFactor = o.speedFactor;
			p.dynamicShape = o.dynamicShape;
			p.canOcclude = o.canOcclude;
			p.isAir = o.isAir;
			p.ignitedByLava = o.ignitedByLava;
			p.liquid = o.liquid;
			p.forceSolidOff = o.forceSolidOff;
			p.forceSolidOn = o.forceSolidOn;
			p.pushReaction = o.pushReaction;
			p.requiresCorrectToolForDrops = o.requiresCorrectToolForDrops;
			p.offsetType = o.offsetType;
			p.spawnTerrainParticles = o.spawnTerrainParticles;
			p.requiredFeatures = o.requiredFeatures;
			p.emissiveRendering = o.emissiveRendering;
			p.instrument = o.instrument;
			p.replaceable = o.replaceable;
			return p;
		}

		public Properties mapColor(DyeColor color) {
			return mapColor(color.getMapColor());
		}

		public Properties mapColor(MapColor color) {
			this.mapColor = s -> color;
			return this;
		}

		public Properties mapColor(Function<BlockState, MapColor> color) {
			this.mapColor = color;
			return this;
		}

		public Properties noCollission() {
			this.hasCollision = false;
			this.canOcclude = false;
			return this;
		}

		public Properties noOcclusion() {
			this.canOcclude = false;
			return this;
		}

		public Properties friction(float v) {
			this.friction = v;
			return this;
		}

		public Properties speedFactor(float v) {
			this.speedFactor = v;
			return this;
		}

		public Properties jumpFactor(float v) {
			this.jumpFactor = v;
			return this;
		}

		public Properties sound(SoundType sound) {
			this.soundType = sound;
			return this;
		}

		public Properties lightLevel(ToIntFunction<BlockState> light) {
			this.lightEmission = light;
			return this;
		}

		public Properties strength(float destroyTime, float explosionResistance) {
			return destroyTime(destroyTime).explosionResistance(explosionResistance);
		}

		public Properties instabreak() {
			return strength(0.0F);
		}

		public Properties strength(float strength) {
			return strength(strength, strength);
		}

		public Properties randomTicks() {
			this.isRandomlyTicking = true;
			return this;
		}

		public Properties dynamicShape() {
			this.dynamicShape = true;
			return this;
		}

		public Properties noLootTable() {
			this.noLoot = true;
			return this;
		}

		public Properties dropsLike(Block block) {
			return lootFrom(() -> block);
		}

		public Properties lootFrom(Supplier<? extends Block> block) {
			this.lootFrom = block;
			return this;
		}

		public Properties ignitedByLava() {
			this.ignitedByLava = true;
			return this;
		}

		public Properties liquid() {
			this.liquid = true;
			return this;
		}

		public Properties forceSolidOn() {
			this.forceSolidOn = true;
			return this;
		}

		public Properties forceSolidOff() {
			this.forceSolidOff = true;
			return this;
		}

		public Properties pushReaction(PushReaction reaction) {
			this.pushReaction = reaction;
			return this;
		}

		public Properties air() {
			this.isAir = true;
			return this;
		}

		public Properties isValidSpawn(StateArgumentPredicate<EntityType<?>> p) {
			this.isValidSpawn = p;
			return this;
		}

		public Properties isRedstoneConductor(StatePredicate p) {
			this.isRedstoneConductor = p;
			return this;
		}

		public Properties isSuffocating(StatePredicate p) {
			this.isSuffocating = p;
			return this;
		}

		public Properties isViewBlocking(StatePredicate p) {
			this.isViewBlocking = p;
			return this;
		}

		public Properties hasPostProcess(StatePredicate p) {
			this.hasPostProcess = p;
			return this;
		}

		public Properties emissiveRendering(StatePredicate p) {
			this.emissiveRendering = p;
			return this;
		}

		public Properties requiresCorrectToolForDrops() {
			this.requiresCorrectToolForDrops = true;
			return this;
		}

		public Properties destroyTime(float v) {
			this.destroyTime = v;
			return this;
		}

		public Properties explosionResistance(float v) {
			this.explosionResistance = Math.max(0.0F, v);
			return this;
		}

		public Properties offsetType(OffsetType type) {
			this.offsetType = type;
			return this;
		}

		public Properties noTerrainParticles() {
			this.spawnTerrainParticles = false;
			return this;
		}

		public Properties requiredFeatures(FeatureFlag... flags) {
			this.requiredFeatures = flags;
			return this;
		}

		public Properties instrument(NoteBlockInstrument instrument) {
			this.instrument = instrument;
			return this;
		}

		public Properties replaceable() {
			this.replaceable = true;
			return this;
		}
	}

	public enum OffsetType {
		NONE,
		XZ,
		XYZ
	}

	@FunctionalInterface
	public interface StatePredicate {
		boolean test(BlockState state, BlockGetter level, BlockPos pos);
	}

	@FunctionalInterface
	public interface StateArgumentPredicate<A> {
		boolean test(BlockState state, BlockGetter level, BlockPos pos, A value);
	}

	// ----- the state side: asks the block -----

	public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
		protected BlockStateBase(Block owner, Map<Property<?>, Comparable<?>> values) {
			super(owner, values);
		}

		public Block getBlock() {
			return owner;
		}

		public Holder<Block> getBlockHolder() {
			return BuiltInRegistries.BLOCK.wrapAsHolder(owner);
		}

		private Properties props() {
			return owner.properties;
		}

		public boolean is(Block block) {
			return owner == block;
		}

		public boolean is(TagKey<Block> tag) {
			return getBlockHolder().is(tag);
		}

		public boolean is(Holder<Block> block) {
			return block.value() == owner;
		}

		public boolean is(ResourceKey<Block> key) {
			return key.equals(BuiltInRegistries.BLOCK.getResourceKey(owner).orElse(null));
		}

		public boolean is(HolderSet<Block> set) {
			return set.contains(getBlockHolder());
		}

		public boolean isAir() {
			return props().isAir;
		}

		public boolean hasBlockEntity() {
			return owner instanceof EntityBlock;
		}

		public int getLightEmission() {
			return props().lightEmission.applyAsInt(asState());
		}

		public int getLightEmission(BlockGetter level, BlockPos pos) {
			return getLightEmission();
		}

		public MapColor getMapColor(BlockGetter level, BlockPos pos) {
			return props().mapColor.apply(asState());
		}

		public SoundType getSoundType() {
			return owner.soundType;
		}

		public NoteBlockInstrument instrument() {
			return props().instrument;
		}

		public PushReaction getPistonPushReaction() {
			return props().pushReaction;
		}

		public float getDestroySpeed(BlockGetter level, BlockPos pos) {
			return props().destroyTime;
		}

		public boolean requiresCorrectToolForDrops() {
			return props().requiresCorrectToolForDrops;
		}

		public boolean canOcclude() {
			return props().canOcclude;
		}

		public boolean ignitedByLava() {
			return props().ignitedByLava;
		}

		public boolean liquid() {
			return props().liquid;
		}

		public boolean canBeReplaced() {
			return props().replaceable;
		}

		public boolean canBeReplaced(BlockPlaceContext context) {
			return owner.canBeReplaced(asState(), context);
		}

		/**
		 * The game also returns false for cobweb and bamboo sapling before asking isSolid; this
		 * stub makes no such exception.
		 */
		public boolean blocksMotion() {
			return isSolid();
		}

		public boolean isSolid() {
			if (props().forceSolidOn) {
				return true;
			}
			if (props().forceSolidOff || !owner.hasCollision) {
				return false;
			}
			VoxelShape s = owner.getCollisionShape(asState(), net.minecraft.world.level.EmptyBlockGetter.INSTANCE, BlockPos.ZERO, CollisionContext.empty());
			if (s.isEmpty()) {
				return false;
			}
			var b = s.bounds();
			// The game compares the average edge length of the bounds (AABB.getSize) with this
			// threshold and caches the answer per state; here the volume is used and is recomputed
			// on each call. A bottom slab, 1 by 0.5 by 1, averages 0.833 and is solid in the game,
			// but here its volume is 0.5 and its height 0.5, so it is not solid.
			return b.getXsize() * b.getYsize() * b.getZsize() >= 0.7291666666666666 || b.getYsize() >= 1.0;
		}

		public boolean isSolidRender(BlockGetter level, BlockPos pos) {
			return canOcclude() && isFullCube(owner.getOcclusionShape(asState(), level, pos));
		}

		public boolean isCollisionShapeFullBlock(BlockGetter level, BlockPos pos) {
			return isFullCube(getCollisionShape(level, pos));
		}

		/**
		 * Only the bounds are tested, so any shape whose bounding box spans the unit cube, such as
		 * stairs, counts as full here. The game's Block.isShapeFullBlock needs the shape to fill
		 * the whole cube.
		 */
		private static boolean isFullCube(VoxelShape s) {
			if (s.isEmpty()) {
				return false;
			}
			var b = s.bounds();
			return b.minX <= 0 && b.minY <= 0 && b.minZ <= 0 && b.maxX >= 1 && b.maxY >= 1 && b.maxZ >= 1;
		}

		/**
		 * Here one collision box must cover the whole face on its own. The game's full-support
		 * check compares the face shape of all boxes together, and it reads the block's support
		 * shape rather than its collision shape.
		 */
		public boolean isFaceSturdy(BlockGetter level, BlockPos pos, Direction face) {
			VoxelShape s = getCollisionShape(level, pos);
			for (var b : s.toAabbs()) {
				boolean covers = switch (face.getAxis()) {
					case X -> b.minY <= 0 && b.maxY >= 1 && b.minZ <= 0 && b.maxZ >= 1 && (face == Direction.EAST ? b.maxX >= 1 : b.minX <= 0);
					case Y -> b.minX <= 0 && b.maxX >= 1 && b.minZ <= 0 && b.maxZ >= 1 && (face == Direction.UP ? b.maxY >= 1 : b.minY <= 0);
					case Z -> b.minX <= 0 && b.maxX >= 1 && b.minY <= 0 && b.maxY >= 1 && (face == Direction.SOUTH ? b.maxZ >= 1 : b.minZ <= 0);
				};
				if (covers) {
					return true;
				}
			}
			return false;
		}

		public boolean isRedstoneConductor(BlockGetter level, BlockPos pos) {
			return props().isRedstoneConductor.test(asState(), level, pos);
		}

		public boolean isSuffocating(BlockGetter level, BlockPos pos) {
			return props().isSuffocating.test(asState(), level, pos);
		}

		public boolean isViewBlocking(BlockGetter level, BlockPos pos) {
			return props().isViewBlocking.test(asState(), level, pos);
		}

		public boolean hasPostProcess(BlockGetter level, BlockPos pos) {
			return props().hasPostProcess.test(asState(), level, pos);
		}

		public boolean emissiveRendering(BlockGetter level, BlockPos pos) {
			return props().emissiveRendering.test(asState(), level, pos);
		}

		public boolean isValidSpawn(BlockGetter level, BlockPos pos, EntityType<?> type) {
			return props().isValidSpawn.test(asState(), level, pos, type);
		}

		public boolean isRandomlyTicking() {
			return owner.isRandomlyTicking(asState());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos) {
			return getShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return owner.getShape(asState(), level, pos, context);
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos) {
			return getCollisionShape(level, pos, CollisionContext.empty());
		}

		public VoxelShape getCollisionShape(BlockGetter level, BlockPos pos, CollisionContext context) {
			return owner.getCollisionShape(asState(), level, pos, context);
		}

		public VoxelShape getInteractionShape(BlockGetter level, BlockPos pos) {
			return owner.getInteractionShape(asState(), level, pos);
		}

		public Vec3 getOffset(BlockGetter level, BlockPos pos) {
			OffsetType type = props().offsetType;
			if (type == OffsetType.NONE) {
				return Vec3.ZERO;
			}
			long seed = (pos.getX() * 3129871L) ^ (pos.getZ() * 116129781L);
			seed = seed * seed * 42317861L + seed * 11L;
			// The clamp of 0.25 and the vertical scale of 0.2 are fixed here; the game takes them
			// from the block's getMaxHorizontalOffset and getMaxVerticalOffset.
			double max = 0.25;
			double dx = (((seed >> 16) & 15L) / 15.0 - 0.5) * 0.5;
			double dz = (((seed >> 24) & 15L) / 15.0 - 0.5) * 0.5;
			double dy = type == OffsetType.XYZ ? (((seed >> 20) & 15L) / 15.0 - 1.0) * 0.2 : 0.0;
			return new Vec3(Math.max(-max, Math.min(max, dx)), dy, Math.max(-max, Math.min(max, dz)));
		}

		public RenderShape getRenderShape() {
			return owner.getRenderShape(asState());
		}

		public FluidState getFluidState() {
			return owner.getFluidState(asState());
		}

		public BlockState rotate(Rotation rotation) {
			return owner.rotate(asState(), rotation);
		}

		public BlockState mirror(Mirror mirror) {
			return owner.mirror(asState(), mirror);
		}

		public boolean canSurvive(LevelReader level, BlockPos pos) {
			return owner.canSurvive(asState(), level, pos);
		}

		public BlockState updateShape(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
			return owner.updateShape(asState(), direction, neighborState, level, pos, neighborPos);
		}

		public void handleNeighborChanged(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {
			owner.neighborChanged(asState(), level, pos, neighborBlock, neighborPos, movedByPiston);
		}

		public void onPlace(Level level, BlockPos pos, BlockState oldState, boolean movedByPiston) {
			owner.onPlace(asState(), level, pos, oldState, movedByPiston);
		}

		public void onRemove(Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
			owner.onRemove(asState(), level, pos, newState, movedByPiston);
		}

		public void tick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.tick(asState(), level, pos, random);
		}

		public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) {
			owner.randomTick(asState(), level, pos, random);
		}

		public void entityInside(Level level, BlockPos pos, Entity entity) {
			owner.entityInside(asState(), level, pos, entity);
		}

		public void attack(Level level, BlockPos pos, Player player) {
			owner.attack(asState(), level, pos, player);
		}

		public void spawnAfterBreak(ServerLevel level, BlockPos pos, ItemStack stack, boolean dropExperience) {
			owner.spawnAfterBreak(asState(), level, pos, stack, dropExperience);
		}

		public InteractionResult useWithoutItem(Level level, Player player, BlockHitResult hit) {
			return owner.useWithoutItem(asState(), level, hit.getBlockPos(), player, hit);
		}

		public ItemInteractionResult useItemOn(ItemStack stack, Level level, Player player, InteractionHand hand, BlockHitResult hit) {
			return owner.useItemOn(stack, asState(), level, hit.getBlockPos(), player, hand, hit);
		}

		public MenuProvider getMenuProvider(Level level, BlockPos pos) {
			return owner.getMenuProvider(asState(), level, pos);
		}

		public boolean triggerEvent(Level level, BlockPos pos, int id, int param) {
			return owner.triggerEvent(asState(), level, pos, id, param);
		}

		public boolean isSignalSource() {
			return owner.isSignalSource(asState());
		}

		public int getSignal(BlockGetter level, BlockPos pos, Direction direction) {
			return owner.getSignal(asState(), level, pos, direction);
		}

		public int getDirectSignal(BlockGetter level, BlockPos pos, Direction direction) {
			return owner.getDirectSignal(asState(), level, pos, direction);
		}

		public boolean hasAnalogOutputSignal() {
			return owner.hasAnalogOutputSignal(asState());
		}

		public int getAnalogOutputSignal(Level level, BlockPos pos) {
			return owner.getAnalogOutputSignal(asState(), level, pos);
		}

		public boolean skipRendering(BlockState adjacent, Direction direction) {
			return owner.skipRendering(asState(), adjacent, direction);
		}

		public float getShadeBrightness(BlockGetter level, BlockPos pos) {
			return owner.getShadeBrightness(asState(), level, pos);
		}

		public boolean propagatesSkylightDown(BlockGetter level, BlockPos pos) {
			return owner.propagatesSkylightDown(asState(), level, pos);
		}

		public <T extends BlockEntity> BlockEntityTicker<T> getTicker(Level level, BlockEntityType<T> type) {
			return owner instanceof EntityBlock eb ? eb.getTicker(level, asState(), type) : null;
		}

		public List<ItemStack> getDrops(ServerLevel level, BlockPos pos, BlockEntity blockEntity, Entity breaker, ItemStack tool) {
			return Block.getDrops(asState(), level, pos, blockEntity, breaker, tool);
		}
	}
}
