// Stand-in for Minecraft's net.minecraft.world.level.gameevent.vibrations.VibrationSystem: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.gameevent.vibrations;

public interface VibrationSystem {
}
