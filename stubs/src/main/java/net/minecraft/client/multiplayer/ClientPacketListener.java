// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientPacketListener: the client's end of its connection to the
// server. It applies what the server sends to the client level it joined: block states and block-entity data, entities
// made from their type with their synched data, their moves, and the slots and data values of the open menu.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.PacketFlow;
import net.minecraft.network.protocol.common.ClientboundCustomPayloadPacket;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundAddEntityPacket;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundBlockUpdatePacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetDataPacket;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket;
import net.minecraft.network.protocol.game.ClientboundRemoveEntitiesPacket;
import net.minecraft.network.protocol.game.ClientboundRotateHeadPacket;
import net.minecraft.network.protocol.game.ClientboundSetActionBarTextPacket;
import net.minecraft.network.protocol.game.ClientboundSetEntityDataPacket;
import net.minecraft.network.protocol.game.ClientboundTeleportEntityPacket;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientPacketListener implements ClientGamePacketListener {
	/** Blocks set from the server keep their shape and tell no neighbours (the server did both). */
	private static final int SERVER_VERIFIED = Block.UPDATE_ALL | Block.UPDATE_KNOWN_SHAPE;
	private final Minecraft minecraft;
	private final ClientLevel level;
	private final Connection connection = new Connection(PacketFlow.CLIENTBOUND);

	public ClientPacketListener(Minecraft minecraft, ClientLevel level) {
		this.minecraft = minecraft;
		this.level = level;
		this.connection.setListener(this);
	}

	public Connection getConnection() {
		return this.connection;
	}

	public ClientLevel getLevel() {
		return this.level;
	}

	@Override
	public void handleBlockUpdate(ClientboundBlockUpdatePacket packet) {
		this.level.setBlock(packet.pos(), packet.blockState(), SERVER_VERIFIED);
	}

	@Override
	public void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet) {
		packet.blocks().forEach((pos, state) -> this.level.setBlock(pos, state, SERVER_VERIFIED));
		for (var entry : packet.blockEntityTags().entrySet()) {
			BlockEntity be = this.level.getBlockEntity(entry.getKey());
			if (be != null) be.handleUpdateTag(entry.getValue(), this.level.registryAccess());
		}
	}

	@Override
	public void handleBlockEntityData(ClientboundBlockEntityDataPacket packet) {
		BlockEntity be = this.level.getBlockEntity(packet.getPos());
		if (be != null && be.getType() == packet.getType()) be.onDataPacket(this.connection, packet, this.level.registryAccess());
	}

	/** The client's copy is made from the entity's type; the synched data follows in its own packet. */
	@Override
	public void handleAddEntity(ClientboundAddEntityPacket packet) {
		Entity entity = packet.getType().create(this.level);
		if (entity == null) return;
		entity.recreateFromPacket(packet);
		this.level.addFreshEntity(entity);
	}

	@Override
	public void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet) {
		for (int id : packet.entityIds()) {
			Entity entity = this.level.getEntity(id);
			if (entity != null) {
				entity.setRemoved(Entity.RemovalReason.DISCARDED);
				entity.onClientRemoval();
			}
		}
	}

	@Override
	public void handleSetEntityData(ClientboundSetEntityDataPacket packet) {
		Entity entity = this.level.getEntity(packet.id());
		if (entity != null) entity.getEntityData().assignValues(packet.packedItems());
	}

	/** The client's copy takes the server's position and rotations. */
	@Override
	public void handleTeleportEntity(ClientboundTeleportEntityPacket packet) {
		Entity entity = this.level.getEntity(packet.id());
		if (entity != null) {
			entity.lerpTo(packet.x(), packet.y(), packet.z(), packet.yRot(), packet.xRot(), 3);
			entity.setOnGround(packet.onGround());
		}
	}

	@Override
	public void handleRotateMob(ClientboundRotateHeadPacket packet) {
		Entity entity = this.level.getEntity(packet.entityId());
		if (entity != null) entity.setYHeadRot(packet.yHeadRot());
	}

	@Override
	public void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet) {
		AbstractContainerMenu menu = openMenu(packet.containerId());
		// Only the open menu is updated; Minecraft also takes id -1 (carried stack) and -2
		// (inventory slot).
		if (menu != null && packet.slot() >= 0 && packet.slot() < menu.slots.size()) menu.setItem(packet.slot(), packet.stateId(), packet.item());
	}

	@Override
	public void handleContainerSetData(ClientboundContainerSetDataPacket packet) {
		AbstractContainerMenu menu = openMenu(packet.containerId());
		if (menu != null) menu.setData(packet.id(), packet.value());
	}

	private AbstractContainerMenu openMenu(int containerId) {
		var player = this.minecraft.player;
		return player != null && player.level() == this.level && player.containerMenu != null && player.containerMenu.containerId == containerId ? player.containerMenu : null;
	}

	/** No HUD is drawn: the action bar text is not shown. */
	@Override
	public void setActionBarText(ClientboundSetActionBarTextPacket packet) {
	}

	/** Custom payloads reach their registered handler through NetworkRegistry before a connection sees them. */
	@Override
	public void handleCustomPayload(ClientboundCustomPayloadPacket packet) {
	}
}
