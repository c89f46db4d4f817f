// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: the server level's chunk side; here it generates
// the chunks around the level's players and sends packets to them.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
	public final ChunkMap chunkMap;
	private final ServerLevel level;
	private final ChunkGenerator generator;
	/** The chunks generated so far, as ChunkPos longs. */
	private final Set<Long> generated = new HashSet<>();
	/** Chunks this many or fewer chunks away from a player's chunk (a square) are generated. */
	public static final int GENERATION_RADIUS = 1;

	public ServerChunkCache(ServerLevel level) {
		this.level = level;
		this.chunkMap = new ChunkMap(level);
		this.generator = new ChunkGenerator(level.getMinBuildHeight(), level.getHeight(), level.getSeaLevel());
	}

	/** The level's generator (built from the level's height range and sea level). */
	public ChunkGenerator getGenerator() {
		return generator;
	}

	public ServerLevel getLevel() {
		return level;
	}

	/**
	 * Generates the chunks around each player of the level that are not generated yet: all of them get the
	 * generator's terrain first, then each is decorated with its biome's features. What was set in a chunk before
	 * it was generated stays: the terrain only shows where nothing has been set.
	 */
	public void tick(BooleanSupplier hasTimeLeft, boolean tickChunks) {
		List<ChunkPos> fresh = new ArrayList<>();
		for (ServerPlayer player : level.players()) {
			ChunkPos at = new ChunkPos(player.blockPosition());
			for (int dx = -GENERATION_RADIUS; dx <= GENERATION_RADIUS; dx++)
				for (int dz = -GENERATION_RADIUS; dz <= GENERATION_RADIUS; dz++)
					if (generated.add(ChunkPos.asLong(at.x + dx, at.z + dz))) fresh.add(new ChunkPos(at.x + dx, at.z + dz));
		}
		for (ChunkPos chunk : fresh) generator.applyBiomeDecoration(level, chunk);
	}

	public boolean hasChunk(int x, int z) {
		return generated.contains(ChunkPos.asLong(x, z));
	}

	/** The generator's terrain at pos in a generated chunk, else air. */
	public BlockState getGeneratedState(BlockPos pos) {
		return hasChunk(pos.getX() >> 4, pos.getZ() >> 4) ? generator.getBaseState(pos.getY()) : Blocks.AIR.defaultBlockState();
	}

	/** Sends the packet to every player that sees the entity (all players of the level except the entity itself). */
	public void broadcast(Entity entity, Packet<?> packet) {
		// Every other player of the level gets it, near or not; Minecraft sends it only to players
		// tracking the entity.
		for (ServerPlayer p : level.players()) {
			if (p != entity && p.connection != null) {
				p.connection.send(packet);
			}
		}
	}

	public void broadcastAndSend(Entity entity, Packet<?> packet) {
		broadcast(entity, packet);
		if (entity instanceof ServerPlayer p && p.connection != null) {
			p.connection.send(packet);
		}
	}
}
