// Stand-in for Minecraft's net.minecraft.world.level.chunk.ChunkGenerator: the generator of a level's terrain. Here a flat
// one: deepslate at the bottom, stone, dirt, then grass at sea level; chunks are decorated with their biome's placed features.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class ChunkGenerator {
	/** Layers of deepslate at the bottom of the terrain, and of dirt under its grass. */
	private static final int DEEPSLATE_LAYERS = 8;
	private static final int DIRT_LAYERS = 3;

	private final int minY;
	private final int genDepth;
	private final int seaLevel;

	public ChunkGenerator(int minY, int genDepth, int seaLevel) {
		this.minY = minY;
		this.genDepth = genDepth;
		this.seaLevel = seaLevel;
	}

	public int getMinY() {
		return minY;
	}

	public int getGenDepth() {
		return genDepth;
	}

	public int getSeaLevel() {
		return seaLevel;
	}

	/** The terrain's block at height y, the same in every column: the grass is at sea level, air above it. */
	public BlockState getBaseState(int y) {
		if (y < minY || y > seaLevel) return Blocks.AIR.defaultBlockState();
		if (y < minY + DEEPSLATE_LAYERS) return Blocks.DEEPSLATE.defaultBlockState();
		if (y < seaLevel - DIRT_LAYERS) return Blocks.STONE.defaultBlockState();
		return (y < seaLevel ? Blocks.DIRT : Blocks.GRASS_BLOCK).defaultBlockState();
	}

	/**
	 * Places the placed features of the chunk's biome, step by step in their order, each from the chunk's corner
	 * through its placement modifiers; the random is seeded by the level's seed and the chunk.
	 */
	public void applyBiomeDecoration(WorldGenLevel level, ChunkPos chunk) {
		BlockPos origin = chunk.getWorldPosition();
		BiomeGenerationSettings settings = level.getBiome(origin).value().getGenerationSettings();
		// Minecraft reseeds the random per feature from its step and index; here one random runs
		// through all, so adding a feature shifts later ones.
		RandomSource random = RandomSource.create(level.getSeed() ^ chunk.toLong() * 341873128712L);
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			for (Holder<PlacedFeature> feature : settings.features(step))
				feature.value().place(level, this, random, origin);
	}
}
