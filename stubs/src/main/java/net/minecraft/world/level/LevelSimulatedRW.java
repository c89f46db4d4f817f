// Stand-in for Minecraft's net.minecraft.world.level.LevelSimulatedRW: simulated read plus write.
package net.minecraft.world.level;

public interface LevelSimulatedRW extends LevelSimulatedReader, LevelWriter {
}
