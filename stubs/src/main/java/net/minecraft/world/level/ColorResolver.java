// Stand-in for Minecraft's net.minecraft.world.level.ColorResolver: a colour (grass, foliage, water) from a biome and a position.
package net.minecraft.world.level;

import net.minecraft.world.level.biome.Biome;

@FunctionalInterface
public interface ColorResolver {
	int getColor(Biome biome, double x, double z);
}
