// Stand-in for Minecraft's net.minecraft.network.protocol.common.custom.PathfindingDebugPayload: the path a mob follows, for the client's debug renderer.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.level.pathfinder.Path;

public record PathfindingDebugPayload(int entityId, Path path, float maxNodeDistance) implements CustomPacketPayload {
	public static final Type<PathfindingDebugPayload> TYPE = CustomPacketPayload.createType("debug/path");
	public static final StreamCodec<FriendlyByteBuf, PathfindingDebugPayload> STREAM_CODEC = StreamCodec.of((buf, payload) -> {
		buf.writeInt(payload.entityId);
		payload.path.writeToStream(buf);
		buf.writeFloat(payload.maxNodeDistance);
	}, buf -> new PathfindingDebugPayload(buf.readInt(), Path.createFromStream(buf), buf.readFloat()));

	@Override
	public Type<PathfindingDebugPayload> type() {
		return TYPE;
	}
}
