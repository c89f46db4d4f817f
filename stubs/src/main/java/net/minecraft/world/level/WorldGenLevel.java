// Stand-in for Minecraft's net.minecraft.world.level.WorldGenLevel: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level;

public class WorldGenLevel {
}
