// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayer: the server side of a player, with its connection.
package net.minecraft.server.level;

import java.util.OptionalInt;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.game.ClientboundContainerSetDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.network.ServerGamePacketListenerImpl;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerSynchronizer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerPlayer extends Player {
	public ServerGamePacketListenerImpl connection;
	public final ServerPlayerGameMode gameMode = new ServerPlayerGameMode(this);
	private final MinecraftServer server;
	/** Sends the open menu's changes over this player's connection. */
	private final ContainerSynchronizer containerSynchronizer = new ContainerSynchronizer() {
		@Override
		public void sendSlotChange(AbstractContainerMenu menu, int slot, ItemStack stack) {
			// State id 0 here; Minecraft's server sends the menu's incremented state id.
			connection.send(new ClientboundContainerSetSlotPacket(menu.containerId, 0, slot, stack));
		}

		@Override
		public void sendDataChange(AbstractContainerMenu menu, int id, int value) {
			connection.send(new ClientboundContainerSetDataPacket(menu.containerId, id, value));
		}
	};

	public ServerPlayer(MinecraftServer server, ServerLevel level, String name) {
		super(level, level.getSharedSpawnPos(), 0.0F, name);
		this.server = server;
		this.connection = new ServerGamePacketListenerImpl(this);
	}

	public ServerLevel serverLevel() {
		return (ServerLevel) this.level();
	}

	public MinecraftServer getServer() {
		return this.server;
	}

	@Override
	public OptionalInt openMenu(@Nullable MenuProvider provider) {
		return this.openMenu(provider, (Consumer<RegistryFriendlyByteBuf>) null);
	}

	@Override
	public OptionalInt openMenu(MenuProvider provider, BlockPos pos) {
		return this.openMenu(provider, buf -> buf.writeBlockPos(pos));
	}

	/**
	 * Opens the menu here, then, when this is the local client's player, its client copy and screen from the
	 * extra data written by the writer (as the host sends it to the client).
	 */
	@Override
	public OptionalInt openMenu(MenuProvider provider, @Nullable Consumer<RegistryFriendlyByteBuf> extraDataWriter) {
		OptionalInt id = this.createMenu(provider);
		Minecraft minecraft = Minecraft.getInstance();
		// Minecraft sends an open-screen packet instead; this stub builds the client screen in
		// process, only for the local server player.
		if (id.isPresent() && minecraft != null && minecraft.player != null && NetworkRegistry.getLocalServerPlayer() == this) {
			if (extraDataWriter == null) {
				MenuScreens.create(this.containerMenu.getType(), minecraft, id.getAsInt(), provider.getDisplayName());
			} else {
				RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer(), this.level().registryAccess());
				extraDataWriter.accept(buf);
				MenuScreens.create(this.containerMenu.getType(), minecraft, id.getAsInt(), provider.getDisplayName(), buf);
			}
		}
		if (id.isPresent() && this.connection.hasClient()) this.containerMenu.setSynchronizer(this.containerSynchronizer);
		return id;
	}

	/** A player tick, then the open menu sends what changed to the client. */
	@Override
	public void tick() {
		super.tick();
		if (this.containerMenu != null) this.containerMenu.broadcastChanges();
	}
}
