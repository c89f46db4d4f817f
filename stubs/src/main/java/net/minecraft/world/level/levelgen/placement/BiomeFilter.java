// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.BiomeFilter: keeps positions whose biome has the feature.
package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;

public class BiomeFilter extends PlacementFilter {
	private static final BiomeFilter INSTANCE = new BiomeFilter();

	public static BiomeFilter biome() {
		return INSTANCE;
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		return json("minecraft:biome");
	}

	/** The stand-in world keeps no biome per position, so every position passes. */
	@Override
	protected boolean shouldPlace(PlacementContext context, RandomSource random, BlockPos pos) {
		return true;
	}
}
