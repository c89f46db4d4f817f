// Stand-in for Minecraft's net.minecraft.network.protocol.game.DebugPackets: senders of debug-renderer data, called as mobs tick (goal selector, path); by themselves they send nothing (the host's debug data is off).
package net.minecraft.network.protocol.game;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.pathfinder.Path;

public class DebugPackets {
	public static void sendPathFindingPacket(Level level, Mob mob, Path path, float maxDistanceToWaypoint) {
	}

	public static void sendGoalSelector(Level level, Mob mob, GoalSelector goalSelector) {
	}

	private static void sendPacketToAllPlayers(ServerLevel level, CustomPacketPayload payload) {
	}
}
