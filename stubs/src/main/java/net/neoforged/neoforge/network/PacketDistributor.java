// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor: sends payloads to the server or to chosen players; in the one-process host each is encoded, decoded and handed to the registered handler.
package net.neoforged.neoforge.network;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.ChunkPos;
import net.neoforged.neoforge.network.registration.NetworkRegistry;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.util.ArrayList;
import java.util.List;

/**
 * Each call hands its payloads to NetworkRegistry, which runs the receiving handler at once with
 * no connection in between; extra payloads also go one by one, where NeoForge sends them together
 * in one bundle packet.
 */
public final class PacketDistributor {
	private PacketDistributor() {
	}

	public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		NetworkRegistry.sendToServer(payload);
		for (CustomPacketPayload p : payloads) NetworkRegistry.sendToServer(p);
	}

	public static void sendToPlayer(ServerPlayer player, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		NetworkRegistry.sendToClient(player, payload);
		for (CustomPacketPayload p : payloads) NetworkRegistry.sendToClient(player, p);
	}

	public static void sendToPlayersInDimension(ServerLevel level, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		sendTo(level.players(), payload, payloads);
	}

	public static void sendToPlayersNear(ServerLevel level, ServerPlayer excluded, double x, double y, double z, double radius, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		List<ServerPlayer> near = new ArrayList<>();
		for (ServerPlayer p : level.players()) {
			if (p != excluded && p.distanceToSqr(x, y, z) < radius * radius) near.add(p);
		}
		sendTo(near, payload, payloads);
	}

	public static void sendToAllPlayers(CustomPacketPayload payload, CustomPacketPayload... payloads) {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		if (server != null) sendTo(server.getPlayerList().getPlayers(), payload, payloads);
	}

	/** Players tracking an entity: here, the players in its level other than itself. */
	public static void sendToPlayersTrackingEntity(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		List<ServerPlayer> out = new ArrayList<>();
		if (entity.level() instanceof ServerLevel level) {
			for (ServerPlayer p : level.players()) if (p != entity) out.add(p);
		}
		sendTo(out, payload, payloads);
	}

	public static void sendToPlayersTrackingEntityAndSelf(Entity entity, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		if (entity.level() instanceof ServerLevel level) sendTo(level.players(), payload, payloads);
	}

	/** Players tracking a chunk: here, every player in the level (no view distance). */
	public static void sendToPlayersTrackingChunk(ServerLevel level, ChunkPos chunk, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		sendTo(level.players(), payload, payloads);
	}

	private static void sendTo(List<ServerPlayer> players, CustomPacketPayload payload, CustomPacketPayload... payloads) {
		for (ServerPlayer p : players) sendToPlayer(p, payload, payloads);
	}
}
