// Stand-in for NeoForge's net.neoforged.neoforge.common.world.BiomeModifiers: the built-in biome modifiers.
package net.neoforged.neoforge.common.world;

import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderSet;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public final class BiomeModifiers {
	private static final com.mojang.serialization.Codec<Holder<Biome>> BIOME = FeatureConfiguration.holderCodec(Biome.DIRECT_CODEC);

	private BiomeModifiers() {
	}

	/** Adds placed features to a generation step of the targeted biomes. */
	public record AddFeaturesBiomeModifier(HolderSet<Biome> biomes, HolderSet<PlacedFeature> features, GenerationStep.Decoration step) implements BiomeModifier {
		@Override
		public java.util.Map<String, Object> toJson() {
			java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
			json.put("type", "neoforge:add_features");
			json.put("biomes", FeatureConfiguration.holderSetTree(biomes, BIOME));
			json.put("features", FeatureConfiguration.holderSetTree(features, PlacedFeature.CODEC));
			json.put("step", step.getName());
			return json;
		}

		@Override
		public void modify(Holder<Biome> biome, Phase phase) {
			if (phase != Phase.ADD || !biomes.contains(biome))
				return;
			// NeoForge hands modify a builder for the biome and adds the features through it; this
			// stub instead appends them straight to the biome's own feature list for the step.
			List<Holder<PlacedFeature>> list = biome.value().getGenerationSettings().features(step);
			features.stream().forEach(list::add);
		}
	}

	/** Adds mob spawners to the targeted biomes, each under its entity type's category. */
	public record AddSpawnsBiomeModifier(HolderSet<Biome> biomes, List<MobSpawnSettings.SpawnerData> spawners) implements BiomeModifier {
		@Override
		public java.util.Map<String, Object> toJson() {
			java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
			json.put("type", "neoforge:add_spawns");
			json.put("biomes", FeatureConfiguration.holderSetTree(biomes, BIOME));
			json.put("spawners", spawners.stream().map(MobSpawnSettings.SpawnerData::toJson).toList());
			return json;
		}

		public static AddSpawnsBiomeModifier singleSpawn(HolderSet<Biome> biomes, MobSpawnSettings.SpawnerData spawner) {
			return new AddSpawnsBiomeModifier(biomes, List.of(spawner));
		}

		@Override
		public void modify(Holder<Biome> biome, Phase phase) {
			if (phase != Phase.ADD || !biomes.contains(biome))
				return;
			// In the same way, the spawner goes straight into the biome's spawn list for its
			// category, not through NeoForge's spawn settings builder.
			for (MobSpawnSettings.SpawnerData spawner : spawners)
				biome.value().getMobSettings().getMobs(spawner.type.getCategory()).add(spawner);
		}
	}
}
