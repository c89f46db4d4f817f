// Stand-in for Minecraft's net.minecraft.network.protocol.game.ClientboundLevelChunkWithLightPacket: a chunk sent to a client
// that starts seeing it: its block states and the update tag of each of its block entities (light is computed on each side).
package net.minecraft.network.protocol.game;

import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.block.state.BlockState;

public record ClientboundLevelChunkWithLightPacket(ChunkPos chunk, Map<BlockPos, BlockState> blocks, Map<BlockPos, CompoundTag> blockEntityTags)
		implements Packet<ClientGamePacketListener> {
	@Override
	public void handle(ClientGamePacketListener listener) {
		listener.handleLevelChunkWithLight(this);
	}
}
