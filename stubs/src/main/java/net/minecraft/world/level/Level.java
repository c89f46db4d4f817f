// Stand-in for Minecraft's net.minecraft.world.level.Level: a world kept in maps (block states, block entities and entities by position/id),
// with neighbour and shape updates, light from the stored blocks, and a clock.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.Predicate;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraft.world.level.gameevent.GameEventListener;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.neoforged.neoforge.capabilities.BlockCapability;

public abstract class Level implements LevelAccessor, AutoCloseable {
	public static final ResourceKey<Level> OVERWORLD = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("overworld"));
	public static final ResourceKey<Level> NETHER = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_nether"));
	public static final ResourceKey<Level> END = ResourceKey.create(Registries.DIMENSION, ResourceLocation.withDefaultNamespace("the_end"));
	public static final int TICKS_PER_DAY = 24000;

	public final boolean isClientSide;
	public final RandomSource random = RandomSource.create();
	private final ResourceKey<Level> dimension;
	private final RegistryAccess registryAccess;
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Set<BlockPos> randomlyTicking = new HashSet<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<Integer, Entity> entities = new LinkedHashMap<>();
	private final Set<BlockPos> lightSources = new HashSet<>();
	private final Map<Long, TreeSet<Integer>> skyBlockers = new HashMap<>();
	private final GameRules gameRules = new GameRules();
	private final List<GameEventListener> gameEventListeners = new ArrayList<>();
	private DamageSources damageSources;
	private Holder<Biome> biome;
	protected long gameTime;
	protected long dayTime;

	protected Level(ResourceKey<Level> dimension, RegistryAccess registryAccess, boolean isClientSide) {
		this.dimension = dimension;
		this.registryAccess = registryAccess;
		this.isClientSide = isClientSide;
	}

	public ResourceKey<Level> dimension() {
		return dimension;
	}

	@Override
	public RegistryAccess registryAccess() {
		return registryAccess;
	}

	@Override
	public boolean isClientSide() {
		return isClientSide;
	}

	@Override
	public RandomSource getRandom() {
		return random;
	}

	@Override
	public MinecraftServer getServer() {
		return null;
	}

	public GameRules getGameRules() {
		return gameRules;
	}

	public DamageSources damageSources() {
		if (damageSources == null) {
			damageSources = new DamageSources(registryAccess);
		}
		return damageSources;
	}

	/**
	 * These two values are fixed here, whereas Minecraft takes the height and the lowest build
	 * height from the level's dimension type.
	 */
	@Override
	public int getHeight() {
		return 384;
	}

	@Override
	public int getMinBuildHeight() {
		return -64;
	}

	@Override
	public int getSeaLevel() {
		return 63;
	}

	/** The whole level is one biome, plains: the registered entry when the biome registry has it, else a plain plains biome made here. */
	@Override
	public Holder<Biome> getBiome(BlockPos pos) {
		if (biome == null) {
			biome = registryAccess.registry(Registries.BIOME).flatMap(r -> r.getHolder(Biomes.PLAINS))
					.<Holder<Biome>>map(h -> h).orElseGet(() -> new Holder.Reference<>(Biomes.PLAINS, net.minecraft.data.worldgen.biome.BiomeData.plains()));
		}
		return biome;
	}

	// ----- blocks -----

	@Override
	public BlockState getBlockState(BlockPos pos) {
		BlockState s = blocks.get(pos);
		return s != null ? s : getGeneratedState(pos);
	}

	/** The generated terrain's block at pos, shown where nothing has been set: none here (a server level generates chunks). */
	protected BlockState getGeneratedState(BlockPos pos) {
		return Blocks.AIR.defaultBlockState();
	}

	@Override
	public FluidState getFluidState(BlockPos pos) {
		return getBlockState(pos).getFluidState();
	}

	/** Every position set to a non-air state (a copy; the generated terrain is not in it). */
	public Map<BlockPos, BlockState> getStoredBlocks() {
		Map<BlockPos, BlockState> stored = new HashMap<>(blocks);
		stored.values().removeIf(BlockState::isAir);
		return stored;
	}

	/** The positions set to a randomly ticking state (a copy). */
	public List<BlockPos> getRandomlyTickingBlocks() {
		return List.copyOf(randomlyTicking);
	}

	@Override
	public boolean isStateAtPosition(BlockPos pos, Predicate<BlockState> test) {
		return test.test(getBlockState(pos));
	}

	@Override
	public boolean isFluidAtPosition(BlockPos pos, Predicate<FluidState> test) {
		return test.test(getFluidState(pos));
	}

	public boolean setBlockAndUpdate(BlockPos pos, BlockState state) {
		return setBlock(pos, state, Block.UPDATE_ALL);
	}

	/**
	 * Unlike Minecraft, neighbours' indirect shapes are not updated here, and comparators next to
	 * a block with an analog output signal get no extra update.
	 */
	@Override
	public boolean setBlock(BlockPos pos, BlockState state, int flags, int recursionLeft) {
		if (isOutsideBuildHeight(pos)) {
			return false;
		}
		pos = pos.immutable();
		BlockState old = getBlockState(pos);
		if (old == state) {
			return false;
		}
		if (state.isAir() && getGeneratedState(pos).isAir()) {
			blocks.remove(pos);
		} else {
			blocks.put(pos, state);
		}
		if (state.isRandomlyTicking()) {
			randomlyTicking.add(pos);
		} else {
			randomlyTicking.remove(pos);
		}
		updateLight(pos, state);
		boolean moved = (flags & Block.UPDATE_MOVE_BY_PISTON) != 0;
		if (!isClientSide) {
			old.onRemove(this, pos, state, moved);
		} else if (old.hasBlockEntity() && !state.is(old.getBlock())) {
			removeBlockEntity(pos);
		}
		if (state.hasBlockEntity()) {
			BlockEntity be = blockEntities.get(pos);
			if (be != null && old.is(state.getBlock())) {
				be.setBlockState(state);
			} else {
				BlockEntity fresh = ((EntityBlock) state.getBlock()).newBlockEntity(pos, state);
				if (fresh != null) {
					setBlockEntity(fresh);
				} else if (be != null) {
					removeBlockEntity(pos);
				}
			}
		}
		if (!isClientSide) {
			state.onPlace(this, pos, old, moved);
		}
		if (getBlockState(pos) != state) {
			return true;
		}
		if ((flags & Block.UPDATE_CLIENTS) != 0) {
			sendBlockUpdated(pos, old, state, flags);
		}
		if ((flags & Block.UPDATE_NEIGHBORS) != 0) {
			blockUpdated(pos, old.getBlock());
		}
		if ((flags & Block.UPDATE_KNOWN_SHAPE) == 0 && recursionLeft > 0) {
			int f = flags & ~(Block.UPDATE_NEIGHBORS | Block.UPDATE_SUPPRESS_DROPS);
			for (Direction d : Direction.values()) {
				BlockPos n = pos.relative(d);
				BlockState ns = getBlockState(n);
				BlockState updated = ns.updateShape(d.getOpposite(), state, this, n, pos);
				if (updated != ns) {
					if (updated.isAir()) {
						destroyBlock(n, (f & Block.UPDATE_SUPPRESS_DROPS) == 0, null, recursionLeft - 1);
					} else {
						setBlock(n, updated, f, recursionLeft - 1);
					}
				}
			}
		}
		return true;
	}

	@Override
	public boolean removeBlock(BlockPos pos, boolean movedByPiston) {
		FluidState fluid = getFluidState(pos);
		return setBlock(pos, fluid.createLegacyBlock(), Block.UPDATE_ALL | (movedByPiston ? Block.UPDATE_MOVE_BY_PISTON : 0));
	}

	/**
	 * Unlike Minecraft, this sends no BLOCK_DESTROY game event and no block-break level event.
	 */
	@Override
	public boolean destroyBlock(BlockPos pos, boolean dropBlock, Entity entity, int recursionLeft) {
		BlockState state = getBlockState(pos);
		if (state.isAir()) {
			return false;
		}
		if (dropBlock) {
			Block.dropResources(state, this, pos, getBlockEntity(pos), entity, net.minecraft.world.item.ItemStack.EMPTY);
		}
		boolean done = setBlock(pos, getFluidState(pos).createLegacyBlock(), Block.UPDATE_ALL, recursionLeft);
		if (done) {
			state.getBlock().destroy(this, pos, state);
		}
		return done;
	}

	/** Tells the clients; this level has none. */
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	@Override
	public void blockUpdated(BlockPos pos, Block block) {
		updateNeighborsAt(pos, block);
	}

	public void updateNeighborsAt(BlockPos pos, Block block) {
		for (Direction d : Direction.values()) {
			neighborChanged(pos.relative(d), block, pos);
		}
	}

	public void neighborChanged(BlockPos pos, Block block, BlockPos fromPos) {
		if (!isClientSide) {
			getBlockState(pos).handleNeighborChanged(this, pos, block, fromPos, false);
		}
	}

	public void updateNeighbourForOutputSignal(BlockPos pos, Block block) {
		updateNeighborsAt(pos, block);
	}

	/**
	 * Builds a new LevelChunk on each call, whereas Minecraft hands back the loaded chunk object.
	 */
	public LevelChunk getChunkAt(BlockPos pos) {
		return new LevelChunk(this, new ChunkPos(pos));
	}

	public LevelChunk getChunk(int chunkX, int chunkZ) {
		return new LevelChunk(this, new ChunkPos(chunkX, chunkZ));
	}

	// ----- block entities -----

	@Override
	public BlockEntity getBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.get(pos);
		return be == null || be.isRemoved() ? null : be;
	}

	@Override
	public <T extends BlockEntity> Optional<T> getBlockEntity(BlockPos pos, BlockEntityType<T> type) {
		BlockEntity be = getBlockEntity(pos);
		return be != null && be.getType() == type ? Optional.of(type.cast(be)) : Optional.empty();
	}

	/**
	 * No checks here: Minecraft ignores a block entity outside the build height, and its chunk
	 * ignores one whose block state has no block entity.
	 */
	public void setBlockEntity(BlockEntity be) {
		BlockPos pos = be.getBlockPos().immutable();
		BlockEntity old = blockEntities.put(pos, be);
		if (old != null && old != be) {
			old.setRemoved();
		}
		be.setLevel(this);
		be.clearRemoved();
		be.onLoad();
	}

	public void removeBlockEntity(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) {
			be.setRemoved();
		}
	}

	/** All block entities in this level (a copy). */
	public List<BlockEntity> getBlockEntities() {
		return new ArrayList<>(blockEntities.values());
	}

	/** Runs the ticker each block's EntityBlock.getTicker gives for its block entity. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void tickBlockEntities() {
		for (BlockEntity be : getBlockEntities()) {
			if (be.isRemoved()) {
				continue;
			}
			BlockPos pos = be.getBlockPos();
			BlockState state = getBlockState(pos);
			if (!state.hasBlockEntity()) {
				continue;
			}
			BlockEntityTicker ticker = state.getTicker(this, be.getType());
			if (ticker != null) {
				ticker.tick(this, pos, state, be);
			}
		}
	}

	// ----- entities -----

	@Override
	public boolean addFreshEntity(Entity entity) {
		// Stored by id only; a Minecraft server level refuses an entity whose UUID it already
		// holds, and this does no such check.
		if (entity.isRemoved()) {
			return false;
		}
		entities.put(entity.getId(), entity);
		if (this instanceof net.minecraft.server.level.ServerLevel) {
			entity.updateDynamicGameEventListener(net.minecraft.world.level.gameevent.DynamicGameEventListener::add);
		}
		return true;
	}

	/** By id; the parts of multipart entities are found through their parents, as NeoForge does. */
	public Entity getEntity(int id) {
		Entity e = entities.get(id);
		if (e != null) {
			return e.isRemoved() ? null : e;
		}
		for (Entity parent : getAllEntities()) {
			if (parent.isMultipartEntity() && parent.getParts() != null) {
				for (net.neoforged.neoforge.entity.PartEntity<?> part : parent.getParts()) {
					if (part.getId() == id) {
						return part;
					}
				}
			}
		}
		return null;
	}

	/** Every entity still in this level (a copy). */
	public List<Entity> getAllEntities() {
		List<Entity> out = new ArrayList<>();
		for (Entity e : entities.values()) {
			if (!e.isRemoved()) {
				out.add(e);
			}
		}
		return out;
	}

	public Iterable<Entity> entitiesForRendering() {
		return getAllEntities();
	}

	/**
	 * Parts of multipart entities are not returned here, unlike Minecraft, which adds them
	 * alongside their parent.
	 */
	@Override
	public List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter) {
		List<Entity> out = new ArrayList<>();
		for (Entity e : getAllEntities()) {
			if (e != except && e.getBoundingBox().intersects(box) && filter.test(e)) {
				out.add(e);
			}
		}
		return out;
	}

	@Override
	public List<? extends Player> players() {
		List<Player> out = new ArrayList<>();
		for (Entity e : getAllEntities()) {
			if (e instanceof Player p) {
				out.add(p);
			}
		}
		return out;
	}

	/** Ticks every entity that rides nothing, then its passengers (rideTick), then drops removed entities. */
	public void tickEntities() {
		for (Entity e : getAllEntities()) {
			if (!e.isRemoved() && !e.isPassenger()) {
				e.tick();
				tickPassengers(e);
			}
		}
		entities.values().removeIf(Entity::isRemoved);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity p : new ArrayList<>(vehicle.getPassengers())) {
			if (!p.isRemoved() && p.getVehicle() == vehicle) {
				p.rideTick();
				tickPassengers(p);
			}
		}
	}

	@Override
	public boolean isUnobstructed(BlockState state, BlockPos pos, CollisionContext context) {
		for (AABB b : state.getCollisionShape(this, pos, context).move(pos.getX(), pos.getY(), pos.getZ()).toAabbs()) {
			for (Entity e : getEntities(null, b, x -> true)) {
				if (e.blocksBuilding) {
					return false;
				}
			}
		}
		return true;
	}

	/** No other building-blocking entity overlaps this one. */
	@Override
	public boolean isUnobstructed(Entity entity) {
		if (!entity.blocksBuilding) {
			return true;
		}
		for (Entity e : getEntities(entity, entity.getBoundingBox(), x -> true)) {
			if (e.blocksBuilding && !e.isRemoved() && e.getVehicle() != entity && entity.getVehicle() != e) {
				return false;
			}
		}
		return true;
	}

	/** NeoForge: a capability of the block at pos (asks the capability's providers). */
	public <T, C> T getCapability(BlockCapability<T, C> capability, BlockPos pos, C context) {
		return capability.getCapability(this, pos, getBlockState(pos), getBlockEntity(pos), context);
	}

	public <T> T getCapability(BlockCapability<T, Void> capability, BlockPos pos) {
		return getCapability(capability, pos, null);
	}

	public boolean mayInteract(Player player, BlockPos pos) {
		return true;
	}

	// ----- light and time -----

	private static long column(BlockPos pos) {
		return ((long) pos.getX() << 32) ^ (pos.getZ() & 0xffffffffL);
	}

	private void updateLight(BlockPos pos, BlockState state) {
		if (state.getLightEmission() > 0) {
			lightSources.add(pos);
		} else {
			lightSources.remove(pos);
		}
		boolean blocksSky = !state.isAir() && (state.canOcclude() || !state.getFluidState().isEmpty());
		TreeSet<Integer> col = skyBlockers.computeIfAbsent(column(pos), k -> new TreeSet<>());
		if (blocksSky) {
			col.add(pos.getY());
		} else {
			col.remove(pos.getY());
		}
	}

	/** Sky light is 15 with nothing opaque above, else 0; block light falls off by one per step from each light source. */
	@Override
	public int getBrightness(LightLayer layer, BlockPos pos) {
		if (layer == LightLayer.SKY) {
			TreeSet<Integer> col = skyBlockers.get(column(pos));
			for (BlockPos p = pos.above(); !getGeneratedState(p).isAir(); p = p.above())
				if (!blocks.containsKey(p) && getGeneratedState(p).canOcclude()) return 0;
			return col == null || col.higher(pos.getY()) == null ? 15 : 0;
		}
		int best = 0;
		// Block light here passes through every block; Minecraft's light engine stops it at opaque
		// blocks.
		for (BlockPos src : lightSources) {
			int d = Math.abs(src.getX() - pos.getX()) + Math.abs(src.getY() - pos.getY()) + Math.abs(src.getZ() - pos.getZ());
			best = Math.max(best, getBlockState(src).getLightEmission() - d);
		}
		return best;
	}

	public long getGameTime() {
		return gameTime;
	}

	@Override
	public long dayTime() {
		return dayTime;
	}

	public long getDayTime() {
		return dayTime;
	}

	public void setDayTime(long time) {
		this.dayTime = time;
	}

	/** Sun angle as a fraction of a turn (0 at noon, 0.5 at midnight). */
	public float getTimeOfDay(float partialTick) {
		// Minecraft ignores partialTick here and, in a dimension with a fixed time such as the
		// nether, uses that time; this cycles in every dimension.
		double f = ((dayTime + partialTick) / TICKS_PER_DAY - 0.25) % 1.0;
		if (f < 0) {
			f += 1.0;
		}
		double g = 0.5 - Math.cos(f * Math.PI) / 2.0;
		return (float) ((f * 2.0 + g) / 3.0);
	}

	@Override
	public int getSkyDarken() {
		double d = 1.0 - (Math.cos(getTimeOfDay(1.0F) * Math.PI * 2) * 2.0 + 0.5);
		d = Math.max(0.0, Math.min(1.0, d));
		return (int) (d * 11.0);
	}

	/** Moon brightness by phase (8 phases, one per day): 1.0 at full moon down to 0.0 at new moon. */
	public float getMoonBrightness() {
		int phase = (int) (dayTime / TICKS_PER_DAY % 8L + 8L) % 8;
		return new float[] {1.0F, 0.75F, 0.5F, 0.25F, 0.0F, 0.25F, 0.5F, 0.75F}[phase];
	}

	/** Local difficulty: this level plays on normal difficulty; chunks keep no inhabited time. */
	@Override
	public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) {
		return new DifficultyInstance(Difficulty.NORMAL, getDayTime(), 0L, getMoonBrightness());
	}

	public Difficulty getDifficulty() {
		return Difficulty.NORMAL;
	}

	public boolean isDay() {
		// Minecraft also gives false in any dimension with a fixed time; here only the sky
		// darkening counts.
		return getSkyDarken() < 4;
	}

	public boolean isNight() {
		return !isDay();
	}

	/**
	 * Always false here, as is thunder; Minecraft reads the level's rain and thunder levels.
	 */
	public boolean isRaining() {
		return false;
	}

	public boolean isThundering() {
		return false;
	}

	// ----- ticks, sounds, particles, events (no clients, no listeners in this level) -----

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
	}

	/**
	 * Block and fluid ticks are dropped here; Minecraft runs them after the delay.
	 */
	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
	}

	@Override
	public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playSound(Player except, Entity entity, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public void playLocalSound(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
	}

	@Override
	public void addParticle(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
	}

	@Override
	public void levelEvent(Player except, int type, BlockPos pos, int data) {
	}

	/** Listeners told about game events within their radius (server levels only). */
	public void registerGameEventListener(GameEventListener listener) {
		gameEventListeners.add(listener);
	}

	public void unregisterGameEventListener(GameEventListener listener) {
		gameEventListeners.remove(listener);
	}

	@Override
	public void gameEvent(Holder<GameEvent> event, Vec3 pos, GameEvent.Context context) {
		if (!(this instanceof net.minecraft.server.level.ServerLevel server)) {
			return;
		}
		for (GameEventListener l : new ArrayList<>(gameEventListeners)) {
			Optional<Vec3> at = l.getListenerSource().getPosition(this);
			int r = l.getListenerRadius();
			if (at.isPresent() && at.get().distanceToSqr(pos) <= (double) r * r) {
				l.handleGameEvent(server, event, context, pos);
			}
		}
	}

	public void broadcastEntityEvent(Entity entity, byte event) {
	}

	public void blockEvent(BlockPos pos, Block block, int id, int param) {
		// Runs at once here; a Minecraft server level queues block events and runs them later in
		// its tick.
		getBlockState(pos).triggerEvent(this, pos, id, param);
	}

	@Override
	public void close() {
		entities.clear();
		blockEntities.clear();
		blocks.clear();
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + dimension.location() + "]";
	}
}
