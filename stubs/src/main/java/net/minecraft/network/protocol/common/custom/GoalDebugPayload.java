// Stand-in for Minecraft's net.minecraft.network.protocol.common.custom.GoalDebugPayload: a mob's goals (priority, running, name), for the client's debug renderer.
package net.minecraft.network.protocol.common.custom;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public record GoalDebugPayload(int entityId, BlockPos pos, List<DebugGoal> goals) implements CustomPacketPayload {
	public static final Type<GoalDebugPayload> TYPE = CustomPacketPayload.createType("debug/goal_selector");
	public static final StreamCodec<FriendlyByteBuf, GoalDebugPayload> STREAM_CODEC = StreamCodec.of((buf, payload) -> {
		buf.writeInt(payload.entityId);
		buf.writeBlockPos(payload.pos);
		buf.writeCollection(payload.goals, (b, goal) -> {
			b.writeInt(goal.priority);
			b.writeBoolean(goal.isRunning);
			b.writeUtf(goal.name, 255);
		});
	}, buf -> new GoalDebugPayload(buf.readInt(), buf.readBlockPos(), buf.readList(b -> new DebugGoal(b.readInt(), b.readBoolean(), b.readUtf(255)))));

	public record DebugGoal(int priority, boolean isRunning, String name) {
	}

	@Override
	public Type<GoalDebugPayload> type() {
		return TYPE;
	}
}
