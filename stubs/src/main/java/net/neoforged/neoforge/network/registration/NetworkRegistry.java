// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.NetworkRegistry: the registered payload kinds (codec, handler, directions) and their delivery in one process: encode to a ByteBuf, decode, call the handler of the receiving side.
package net.neoforged.neoforge.network.registration;

import io.netty.buffer.Unpooled;

import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;
import java.util.function.Supplier;

public final class NetworkRegistry {
	/** One registered payload kind. */
	public record Registration(CustomPacketPayload.Type<?> type, StreamCodec<? super RegistryFriendlyByteBuf, ?> codec, IPayloadHandler<?> handler,
							   boolean toServer, boolean toClient, String version, boolean optional) {
	}

	private static final Map<ResourceLocation, Registration> PAYLOADS = new LinkedHashMap<>();
	/** The client-side player that receives what is sent to a server player (set by the client host; null: none). */
	private static Function<ServerPlayer, Player> clientPlayerOf = p -> null;
	/** The server player that stands for the local client (set by the host; default: the first player on the server). */
	private static Supplier<ServerPlayer> localServerPlayer = () -> {
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		return server == null || server.getPlayerList().getPlayers().isEmpty() ? null : server.getPlayerList().getPlayers().get(0);
	};

	private NetworkRegistry() {
	}

	public static synchronized void register(Registration registration) {
		ResourceLocation id = registration.type().id();
		if (PAYLOADS.containsKey(id)) throw new IllegalStateException("Payload " + id + " is already registered");
		PAYLOADS.put(id, registration);
	}

	public static synchronized Registration get(ResourceLocation id) {
		return PAYLOADS.get(id);
	}

	public static synchronized Map<ResourceLocation, Registration> getAll() {
		return Map.copyOf(PAYLOADS);
	}

	public static void setClientPlayerLookup(Function<ServerPlayer, Player> lookup) {
		clientPlayerOf = lookup;
	}

	public static void setLocalServerPlayer(Supplier<ServerPlayer> supplier) {
		localServerPlayer = supplier;
	}

	public static ServerPlayer getLocalServerPlayer() {
		return localServerPlayer.get();
	}

	/** Sends a payload from the client to the server. */
	public static void sendToServer(CustomPacketPayload payload) {
		deliver(payload, PacketFlow.SERVERBOUND, getLocalServerPlayer(), null);
	}

	/** Sends a payload from the server to the client of player. */
	public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
		deliver(payload, PacketFlow.CLIENTBOUND, clientPlayerOf.apply(player), player);
	}

	/** Encodes the payload with its codec on a fresh buffer, decodes it, and hands the copy to the registered handler. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	static void deliver(CustomPacketPayload payload, PacketFlow flow, Player receiver, ServerPlayer serverPlayer) {
		ResourceLocation id = payload.type().id();
		Registration reg = get(id);
		if (reg == null) throw new UnsupportedOperationException("Payload " + id + " is not registered (no RegisterPayloadHandlersEvent registration)");
		if (flow.isServerbound() ? !reg.toServer() : !reg.toClient()) {
			throw new UnsupportedOperationException("Payload " + id + " may not be sent to the " + (flow.isServerbound() ? "server" : "client"));
		}
		MinecraftServer server = ServerLifecycleHooks.getCurrentServer();
		RegistryAccess registries = server != null ? server.registryAccess() : null;
		RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), registries);
		try {
			((StreamCodec) reg.codec()).encode(buf, payload);
			CustomPacketPayload copy = (CustomPacketPayload) ((StreamCodec) reg.codec()).decode(buf);
			if (buf.isReadable()) throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
			((IPayloadHandler) reg.handler()).handle(copy, new Context(flow, receiver, serverPlayer));
		} finally {
			buf.release();
		}
	}

	/** The context handed to a handler: one thread, so work runs at once. */
	private record Context(PacketFlow flow, Player player, ServerPlayer serverPlayer) implements IPayloadContext {
		@Override
		public void reply(CustomPacketPayload payload) {
			if (flow.isServerbound()) {
				if (player instanceof ServerPlayer sp) sendToClient(sp, payload);
			} else {
				sendToServer(payload);
			}
		}

		@Override
		public void disconnect(Component reason) {
			// Only prints the reason. Unlike NeoForge, no connection is closed here, so later
			// payloads still arrive.
			System.out.println("Disconnected " + (player == null ? "client" : player.getName().getString()) + ": " + reason.getString());
		}

		@Override
		public CompletableFuture<Void> enqueueWork(Runnable task) {
			// Runs the task at once on the calling thread, where NeoForge queues it for the main
			// thread. A RuntimeException becomes a failed future instead of escaping.
			try {
				task.run();
				return CompletableFuture.completedFuture(null);
			} catch (RuntimeException e) {
				return CompletableFuture.failedFuture(e);
			}
		}

		@Override
		public <T> CompletableFuture<T> enqueueWork(Supplier<T> task) {
			try {
				return CompletableFuture.completedFuture(task.get());
			} catch (RuntimeException e) {
				return CompletableFuture.failedFuture(e);
			}
		}
	}
}
