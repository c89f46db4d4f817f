// Stand-in for Minecraft's net.minecraft.client.renderer.debug.DebugRenderer: the client side of the host's debug payloads. It receives
// the paths and goal selectors the server sends and keeps them by entity id (its path and goal-selector parts); it draws nothing.
package net.minecraft.client.renderer.debug;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.network.protocol.common.custom.GoalDebugPayload;
import net.minecraft.network.protocol.common.custom.PathfindingDebugPayload;
import net.minecraft.world.level.pathfinder.Path;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class DebugRenderer {
	public final Map<Integer, Path> paths = new HashMap<>();
	public final Map<Integer, List<GoalDebugPayload.DebugGoal>> goalSelectors = new HashMap<>();

	/** Registers the client's receivers of the two payload kinds (server to client). */
	public DebugRenderer() {
		IPayloadHandler<PathfindingDebugPayload> path = (payload, context) -> this.paths.put(payload.entityId(), payload.path());
		IPayloadHandler<GoalDebugPayload> goals = (payload, context) -> this.goalSelectors.put(payload.entityId(), payload.goals());
		NetworkRegistry.register(new NetworkRegistry.Registration(PathfindingDebugPayload.TYPE, PathfindingDebugPayload.STREAM_CODEC, path, false, true, "host", true));
		NetworkRegistry.register(new NetworkRegistry.Registration(GoalDebugPayload.TYPE, GoalDebugPayload.STREAM_CODEC, goals, false, true, "host", true));
	}
}
