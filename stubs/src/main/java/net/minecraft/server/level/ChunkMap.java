// Stand-in for Minecraft's net.minecraft.server.level.ChunkMap: which players see which chunk, and what their clients are sent:
// the chunks in view when a player joins, and the entities of the level (added, their synched data and moves, removed).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundRotateHeadPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkMap {
	public static final int VIEW_DISTANCE = 10;
	private final ServerLevel level;
	/** The entities whose copies the clients were sent, by id (players are not sent as entities). */
	private final Map<Integer, Entity> tracked = new LinkedHashMap<>();
	/** What the clients were last sent of each tracked entity's position and rotations (body, head), by id. */
	private final Map<Integer, List<Packet<?>>> sentMoves = new HashMap<>();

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

	/** Sends the chunks in view (their blocks and block entities' update tags) and the tracked entities to a joining player's client. */
	public void addPlayer(ServerPlayer player) {
		ChunkPos at = new ChunkPos(player.blockPosition());
		Map<ChunkPos, Map<BlockPos, BlockState>> chunks = new HashMap<>();
		level.getStoredBlocks().forEach((pos, state) -> {
			ChunkPos chunk = new ChunkPos(pos);
			if (Math.max(Math.abs(at.x - chunk.x), Math.abs(at.z - chunk.z)) <= VIEW_DISTANCE) {
				chunks.computeIfAbsent(chunk, c -> new HashMap<>()).put(pos, state);
			}
		});
		Map<ChunkPos, Map<BlockPos, CompoundTag>> tags = new HashMap<>();
		for (BlockEntity be : level.getBlockEntities()) {
			if (chunks.containsKey(new ChunkPos(be.getBlockPos()))) {
				tags.computeIfAbsent(new ChunkPos(be.getBlockPos()), c -> new HashMap<>()).put(be.getBlockPos(), be.getUpdateTag(level.registryAccess()));
			}
		}
		chunks.forEach((chunk, blocks) -> send(player, new ClientboundLevelChunkWithLightPacket(chunk, blocks, tags.getOrDefault(chunk, Map.of()))));
		for (Entity entity : tracked.values()) {
			if (!entity.isRemoved()) {
				sendEntity(player, entity);
			}
		}
	}

	/** A new entity of the level: the clients get a copy of it (players are not sent). */
	public void addEntity(Entity entity) {
		// Players are never tracked, so clients get no copies of other players; Minecraft's
		// ChunkMap tracks players as entities too.
		if (entity instanceof Player || tracked.containsKey(entity.getId())) {
			return;
		}
		tracked.put(entity.getId(), entity);
		// Every player of the level gets the entity, however far away; Minecraft sends it only to
		// players within the entity type's tracking range.
		for (ServerPlayer p : level.players()) {
			sendEntity(p, entity);
		}
	}

	private void sendEntity(ServerPlayer player, Entity entity) {
		send(player, entity.getAddEntityPacket(new ServerEntity(level, entity)));
		List<SynchedEntityData.DataValue<?>> values = entity.getEntityData().getNonDefaultValues();
		if (values != null) {
			send(player, new ClientboundSetEntityDataPacket(entity.getId(), values));
		}
	}

	/** After a level tick: the clients drop the copies of removed entities and take the synched data, positions and rotations that changed. */
	public void tick() {
		List<Integer> removed = new ArrayList<>();
		for (Iterator<Entity> it = tracked.values().iterator(); it.hasNext(); ) {
			Entity entity = it.next();
			if (entity.isRemoved()) {
				removed.add(entity.getId());
				sentMoves.remove(entity.getId());
				it.remove();
			} else {
				List<SynchedEntityData.DataValue<?>> changed = entity.getEntityData().packDirty();
				if (changed != null) {
					broadcast(new ClientboundSetEntityDataPacket(entity.getId(), changed));
				}
				// Every change goes out as a full teleport; Minecraft's tracker sends small moves
				// as relative move packets.
				List<Packet<?>> moves = List.of(new ClientboundTeleportEntityPacket(entity), new ClientboundRotateHeadPacket(entity));
				List<Packet<?>> sent = sentMoves.put(entity.getId(), moves);
				for (Packet<?> move : moves) {
					if (sent == null || !sent.contains(move)) {
						broadcast(move);
					}
				}
			}
		}
		if (!removed.isEmpty()) {
			broadcast(new ClientboundRemoveEntitiesPacket(removed));
		}
	}

	private void broadcast(Packet<?> packet) {
		for (ServerPlayer p : level.players()) {
			send(p, packet);
		}
	}

	/** Only players with a client are sent anything. */
	private static void send(ServerPlayer player, Packet<?> packet) {
		if (player.connection != null && player.connection.hasClient()) {
			player.connection.send(packet);
		}
	}
}
