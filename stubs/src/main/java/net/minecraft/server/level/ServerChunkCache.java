// Stand-in for Minecraft's net.minecraft.server.level.ServerChunkCache: the server level's chunk side; here it sends packets to the level's players.
package net.minecraft.server.level;

import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.chunk.ChunkGenerator;

public class ServerChunkCache {
	public final ChunkMap chunkMap;
	private final ServerLevel level;
	private final ChunkGenerator generator;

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

	/** Sends the packet to every player that sees the entity (all players of the level except the entity itself). */
	public void broadcast(Entity entity, Packet<?> packet) {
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
