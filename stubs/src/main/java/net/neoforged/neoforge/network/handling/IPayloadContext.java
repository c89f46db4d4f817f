// Stand-in for NeoForge's net.neoforged.neoforge.network.handling.IPayloadContext: what a payload handler is told (receiving player, direction) and can do (run work on the main thread, reply).
package net.neoforged.neoforge.network.handling;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;

import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

public interface IPayloadContext {
	/** On the server: the sending player; on the client: the local player. */
	Player player();

	PacketFlow flow();

	/** Sends a payload back the other way. */
	void reply(CustomPacketPayload payload);

	void disconnect(Component reason);

	CompletableFuture<Void> enqueueWork(Runnable task);

	<T> CompletableFuture<T> enqueueWork(Supplier<T> task);
}
