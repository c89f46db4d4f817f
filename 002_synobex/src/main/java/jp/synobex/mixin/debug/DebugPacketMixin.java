/*
 * Hooks two static DebugPackets senders so that, when NWDebug flags are set, pathfinding and
 * goal-selector debug payloads are actually sent to clients. Each hook runs at the head of the
 * vanilla method, builds a payload from the mob, and passes it to one of two helper overloads. The
 * Entity overload sends to players tracking that entity; the BlockPos overload sends to players
 * who have the chunk containing that position loaded.
 */
package jp.synobex.mixin.debug;

import jp.synobex.NWDebug;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.common.custom.GoalDebugPayload;
import net.minecraft.network.protocol.common.custom.PathfindingDebugPayload;
import net.minecraft.network.protocol.game.DebugPackets;
import net.minecraft.server.level.ChunkMap;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DebugPackets.class)
public abstract class DebugPacketMixin {
	
	@Shadow
	private static void sendPacketToAllPlayers(ServerLevel level, CustomPacketPayload payload) {}
	
	/**
	 * Runs before the vanilla body; cancellable so the vanilla send can be skipped. With the path
	 * flag on, the mob's path goes to the players watching the mob.
	 */
	@Inject(method = "sendPathFindingPacket",cancellable = true,at = @At("HEAD"))
	private static void sendPathFindingPacket(Level world, Mob mobEntity, Path path, float nodeReachProximity, CallbackInfo callbackInfo) {
		// The cast assumes a server-side level, so this hook must only run on the server.
		if (NWDebug.debugPath) {
			nw$sendToAllWatching((ServerLevel) world, new PathfindingDebugPayload(mobEntity.getId(), path, nodeReachProximity), mobEntity);
		}
	}

	
	/**
	 * With the goal flag on, each available goal becomes a DebugGoal holding its priority, whether
	 * it is running, and its toString text. The payload is then sent by block position, so it
	 * reaches chunk watchers rather than the mob's trackers.
	 */
	@Inject(method = "sendGoalSelector",cancellable = true,at = @At("HEAD"))
	private static void sendGoalSelector(Level level, Mob mob, GoalSelector goalSelector, CallbackInfo callbackInfo) {
		if (NWDebug.debugGoal) {
			nw$sendToAllWatching((ServerLevel) level, new GoalDebugPayload(mob.getId(), mob.blockPosition(), goalSelector.getAvailableGoals().stream()
					.map(goal -> new GoalDebugPayload.DebugGoal(goal.getPriority(), goal.isRunning(), goal.getGoal().toString())).toList()), mob.blockPosition());
		}
	}
	
	@Unique
	private static void nw$sendToAllWatching(ServerLevel world, CustomPacketPayload payload, Entity watch) {
		// The payload is wrapped in a clientbound custom-payload packet, and the chunk source's
		// broadcast sends it to players tracking the entity.
		Packet<?> packet = new ClientboundCustomPayloadPacket(payload);
		world.getLevel().getChunkSource().broadcast(watch, packet);
	}

	@Unique
	private static void nw$sendToAllWatching(ServerLevel world, CustomPacketPayload payload,BlockPos watch) {
		Packet<?> packet = new ClientboundCustomPayloadPacket(payload);
		// An arithmetic right shift by 4 floors the block coordinate to a chunk coordinate, so
		// negatives map correctly: x = -17 gives -2 and x = 17 gives 1.
		int cx = watch.getX() >> 4;
		int cz = watch.getZ() >> 4;
		// Sends to every player tracking the chunk that contains the position
		ChunkMap storage = world.getLevel().getChunkSource().chunkMap;
		// The false argument asks for all players watching the chunk, not only those at the edge
		// of their view distance.
		storage.getPlayers(new ChunkPos(cx, cz), false).forEach(player -> player.connection.send(packet));
	}
}
