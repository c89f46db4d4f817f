// Stand-in for NeoForge's net.neoforged.neoforge.network.registration.PayloadRegistrar: registers payload kinds with their stream codec, handler and direction.
package net.neoforged.neoforge.network.registration;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
	private final String version;
	private final boolean optional;
	private final HandlerThread thread;

	public PayloadRegistrar(String version) {
		this(version, false, HandlerThread.MAIN);
	}

	private PayloadRegistrar(String version, boolean optional, HandlerThread thread) {
		this.version = version;
		this.optional = optional;
		this.thread = thread;
	}

	/**
	 * The thread setting never reaches the registration, so handlers are stored as given, where
	 * NeoForge wraps them in MainThreadPayloadHandler for HandlerThread.MAIN.
	 */
	private <T extends CustomPacketPayload> PayloadRegistrar add(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler, boolean toServer, boolean toClient) {
		NetworkRegistry.register(new NetworkRegistry.Registration(type, codec, handler, toServer, toClient, version, optional));
		return this;
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, false);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, false, true);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar playBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, true);
	}

	/**
	 * Registered just as the play methods are, since this registry has no configuration phase,
	 * which NeoForge's common methods also cover.
	 */
	public <T extends CustomPacketPayload> PayloadRegistrar commonToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, false);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar commonToClient(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, false, true);
	}

	public <T extends CustomPacketPayload> PayloadRegistrar commonBidirectional(CustomPacketPayload.Type<T> type, StreamCodec<? super FriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {
		return add(type, codec, handler, true, true);
	}

	public PayloadRegistrar versioned(String version) {
		return new PayloadRegistrar(version, optional, thread);
	}

	public PayloadRegistrar optional() {
		return new PayloadRegistrar(version, true, thread);
	}

	public PayloadRegistrar executesOn(HandlerThread thread) {
		return new PayloadRegistrar(version, optional, thread);
	}
}
