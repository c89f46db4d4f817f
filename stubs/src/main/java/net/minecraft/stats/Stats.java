// Stand-in for Minecraft's net.minecraft.stats.Stats: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.stats;

public class Stats {
}
