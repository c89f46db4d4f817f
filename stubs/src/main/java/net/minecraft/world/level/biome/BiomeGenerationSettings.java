// Stand-in for Minecraft's net.minecraft.world.level.biome.BiomeGenerationSettings: the placed features a biome generates, per step.
package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class BiomeGenerationSettings {
	public static final BiomeGenerationSettings EMPTY = new BiomeGenerationSettings(new EnumMap<>(GenerationStep.Decoration.class));

	private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features;

	BiomeGenerationSettings(Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features) {
		this.features = features;
	}

	/** The features of one step, in order; the list can be added to by biome modifiers. */
	public List<Holder<PlacedFeature>> features(GenerationStep.Decoration step) {
		return features.computeIfAbsent(step, s -> new ArrayList<>());
	}

	/** One list of placed feature ids or values per generation step, in step order. */
	java.util.List<Object> toJson() {
		java.util.List<Object> steps = new ArrayList<>();
		for (GenerationStep.Decoration step : GenerationStep.Decoration.values())
			steps.add(features.getOrDefault(step, List.of()).stream().map(holder -> net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(PlacedFeature.CODEC, holder)).toList());
		return steps;
	}

	public boolean hasFeature(PlacedFeature feature) {
		return features.values().stream().flatMap(List::stream).anyMatch(holder -> holder.value() == feature);
	}

	public static class PlainBuilder {
		private final Map<GenerationStep.Decoration, List<Holder<PlacedFeature>>> features = new EnumMap<>(GenerationStep.Decoration.class);

		public PlainBuilder addFeature(GenerationStep.Decoration step, Holder<PlacedFeature> feature) {
			features.computeIfAbsent(step, s -> new ArrayList<>()).add(feature);
			return this;
		}

		public PlainBuilder addFeature(int step, Holder<PlacedFeature> feature) {
			return addFeature(GenerationStep.Decoration.values()[step], feature);
		}

		public BiomeGenerationSettings build() {
			return new BiomeGenerationSettings(features);
		}
	}

	public static class Builder extends PlainBuilder {
		private final HolderGetter<PlacedFeature> placedFeatures;

		/**
		 * The carver getter is ignored here; Minecraft's builder keeps it to look up carvers by
		 * key.
		 */
		public Builder(HolderGetter<PlacedFeature> placedFeatures, HolderGetter<?> worldCarvers) {
			this.placedFeatures = placedFeatures;
		}

		public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
			addFeature(step, placedFeatures.getOrThrow(feature));
			return this;
		}
	}
}
