// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: the server's world. Holds what Level holds and runs
// the server tick: clock, scheduled block ticks, random block ticks, block-entity tickers and entity ticks.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.function.BooleanSupplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;

public class ServerLevel extends Level implements WorldGenLevel {
	private final MinecraftServer server;
	private final ServerChunkCache chunkSource;
	private final long seed;
	private final List<ScheduledTick> scheduled = new ArrayList<>();

	/** A level of the given server (its registries) in the given dimension; the server's level list gets it. */
	public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension) {
		// Every level made this way has seed 0; in Minecraft the seed comes from the world's
		// options.
		this(server, dimension, server != null ? server.registryAccess() : RegistryAccess.fromRegistryOfRegistries(BuiltInRegistries.REGISTRY), 0L);
	}

	/** A stand-alone overworld over the built-in registries, without a server. */
	public ServerLevel() {
		this(null, OVERWORLD);
	}

	protected ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, RegistryAccess registries, long seed) {
		super(dimension, registries, false);
		this.server = server;
		this.seed = seed;
		this.chunkSource = new ServerChunkCache(this);
		if (server != null) {
			server.addLevel(this);
		}
	}

	@Override
	public MinecraftServer getServer() {
		return server;
	}

	@Override
	public ServerLevel getLevel() {
		return this;
	}

	@Override
	public long getSeed() {
		return seed;
	}

	public ServerChunkCache getChunkSource() {
		return chunkSource;
	}

	/** Where players join: on the generated terrain's surface at the origin. */
	public BlockPos getSharedSpawnPos() {
		return new BlockPos(0, chunkSource.getGenerator().getSeaLevel() + 1, 0);
	}

	@Override
	protected BlockState getGeneratedState(BlockPos pos) {
		return chunkSource.getGeneratedState(pos);
	}

	@Override
	@SuppressWarnings("unchecked")
	public List<ServerPlayer> players() {
		List<ServerPlayer> out = new ArrayList<>();
		for (Entity e : getAllEntities()) {
			if (e instanceof ServerPlayer p) {
				out.add(p);
			}
		}
		return out;
	}

	public Entity getEntity(UUID id) {
		for (Entity e : getAllEntities()) {
			if (id.equals(e.getUUID())) {
				return e;
			}
		}
		return null;
	}

	/** Sends the block's state, then the block entity's update packet (if it has one), to the clients of the players that see the block. */
	@Override
	public void sendBlockUpdated(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
		net.minecraft.world.level.block.entity.BlockEntity be = getBlockEntity(pos);
		var packet = be == null ? null : be.getUpdatePacket();
		for (ServerPlayer p : chunkSource.chunkMap.getPlayers(new net.minecraft.world.level.ChunkPos(pos), false)) {
			if (p.connection != null && p.connection.hasClient()) {
				p.connection.send(new net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket(pos, getBlockState(pos)));
				if (packet != null) {
					p.connection.send(packet);
				}
			}
		}
	}

	/** Adds the entity; the clients get a copy of it. */
	@Override
	public boolean addFreshEntity(Entity entity) {
		if (!super.addFreshEntity(entity)) {
			return false;
		}
		chunkSource.chunkMap.addEntity(entity);
		return true;
	}

	/** Particles are drawn by clients; this level has none to send them to, so it returns 0. */
	public <T extends ParticleOptions> int sendParticles(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		return 0;
	}

	@Override
	public void scheduleTick(BlockPos pos, Block block, int delay) {
		scheduled.add(new ScheduledTick(pos.immutable(), block, getGameTime() + Math.max(1, delay)));
	}

	/**
	 * Fluid ticks are dropped here; Minecraft's ServerLevel queues them like block ticks.
	 */
	@Override
	public void scheduleTick(BlockPos pos, Fluid fluid, int delay) {
	}

	/** One game tick. */
	public void tick(BooleanSupplier hasTimeLeft) {
		gameTime++;
		if (getGameRules().getBoolean(GameRules.RULE_DAYLIGHT)) {
			dayTime++;
		}
		chunkSource.tick(hasTimeLeft, true);
		runScheduledTicks();
		runRandomTicks(getGameRules().getInt(GameRules.RULE_RANDOMTICKING));
		tickBlockEntities();
		tickEntities();
		chunkSource.chunkMap.tick();
	}

	public void tick() {
		tick(() -> true);
	}

	private void runScheduledTicks() {
		List<ScheduledTick> due = new ArrayList<>();
		for (Iterator<ScheduledTick> it = scheduled.iterator(); it.hasNext(); ) {
			ScheduledTick t = it.next();
			if (t.time <= getGameTime()) {
				due.add(t);
				it.remove();
			}
		}
		for (ScheduledTick t : due) {
			BlockState state = getBlockState(t.pos);
			if (state.is(t.block)) {
				state.tick(this, t.pos, random);
			}
		}
	}

	/** Each randomly ticking block is ticked with chance speed/4096 per game tick (a 16x16x16 section gets speed picks). */
	private void runRandomTicks(int speed) {
		if (speed <= 0) {
			return;
		}
		for (BlockPos pos : getRandomlyTickingBlocks()) {
			BlockState state = getBlockState(pos);
			if (state.isRandomlyTicking() && random.nextInt(4096) < speed) {
				state.randomTick(this, pos, random);
			}
		}
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}
}
