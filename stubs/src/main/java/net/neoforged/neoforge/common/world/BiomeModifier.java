// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifier: a data-driven change applied to matching biomes.
package net.neoforged.neoforge.common.world;

import net.minecraft.core.Holder;
import net.minecraft.world.level.biome.Biome;

public interface BiomeModifier {
	/** Written only: {"type": ..., and the modifier's fields}. */
	com.mojang.serialization.Codec<BiomeModifier> DIRECT_CODEC = net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.encodeOnly(BiomeModifier::toJson);

	/** The data form of this modifier, with its type. */
	java.util.Map<String, Object> toJson();

	/** Applies this modifier to the given biome when the biome is one it targets and the phase is its own. */
	void modify(Holder<Biome> biome, Phase phase);

	enum Phase {
		BEFORE_EVERYTHING, ADD, REMOVE, MODIFY, AFTER_EVERYTHING
	}
}
