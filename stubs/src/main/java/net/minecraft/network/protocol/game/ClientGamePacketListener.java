// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientGamePacketListener: the client's receiver of in-game packets.
package net.minecraft.network.protocol.game;

import net.minecraft.network.protocol.common.ClientCommonPacketListener;

/**
 * Only these handlers exist in this stub, while Minecraft's interface declares a handler for every
 * game packet.
 */
public interface ClientGamePacketListener extends ClientCommonPacketListener {
	void handleAddEntity(ClientboundAddEntityPacket packet);

	void handleRemoveEntities(ClientboundRemoveEntitiesPacket packet);

	void handleSetEntityData(ClientboundSetEntityDataPacket packet);

	void handleTeleportEntity(ClientboundTeleportEntityPacket packet);

	void handleRotateMob(ClientboundRotateHeadPacket packet);

	void handleBlockUpdate(ClientboundBlockUpdatePacket packet);

	void handleLevelChunkWithLight(ClientboundLevelChunkWithLightPacket packet);

	void handleBlockEntityData(ClientboundBlockEntityDataPacket packet);

	void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet);

	void handleContainerSetData(ClientboundContainerSetDataPacket packet);

	void setActionBarText(ClientboundSetActionBarTextPacket packet);
}
