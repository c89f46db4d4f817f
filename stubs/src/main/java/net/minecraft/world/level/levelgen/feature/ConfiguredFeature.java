// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.ConfiguredFeature: a feature with its configuration.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
	/** {"type": feature id, "config": ...}, read and written with the feature's own config codec. */
	public static final Codec<ConfiguredFeature<?, ?>> DIRECT_CODEC = BuiltInRegistries.FEATURE.byNameCodec().dispatch(configured -> configured.feature(), feature -> feature.configuredCodec());
	public static final Codec<Holder<ConfiguredFeature<?, ?>>> CODEC = FeatureConfiguration.holderCodec(DIRECT_CODEC);

	/** The stand-in places without a chunk generator; the generator is accepted as the host's callers pass it. */
	public boolean place(WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator, RandomSource random, BlockPos origin) {
		return place(level, random, origin);
	}

	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		return feature.place(config, level, random, origin);
	}

	@Override
	public String toString() {
		return "Configured: " + feature + ": " + config;
	}
}
