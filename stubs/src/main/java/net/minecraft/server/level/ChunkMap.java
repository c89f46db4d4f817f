// Stand-in for Minecraft's net.minecraft.server.level.ChunkMap: which players see which chunk.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.level.ChunkPos;

public class ChunkMap {
	public static final int VIEW_DISTANCE = 10;
	private final ServerLevel level;

	public ChunkMap(ServerLevel level) {
		this.level = level;
	}

	/** Players within the view distance of the chunk (onlyOnWatchDistanceEdge: only those exactly at its edge). */
	public List<ServerPlayer> getPlayers(ChunkPos pos, boolean onlyOnWatchDistanceEdge) {
		List<ServerPlayer> out = new ArrayList<>();
		for (ServerPlayer p : level.players()) {
			ChunkPos at = new ChunkPos(p.blockPosition());
			int d = Math.max(Math.abs(at.x - pos.x), Math.abs(at.z - pos.z));
			if (onlyOnWatchDistanceEdge ? d == VIEW_DISTANCE : d <= VIEW_DISTANCE) {
				out.add(p);
			}
		}
		return out;
	}
}
