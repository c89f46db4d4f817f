/*
 * Defines two biome keys and, for the data generator, the biomes behind them. Both are built by
 * sequoiaGrove and differ only in the giant-tree placed feature that is added first.
 */
package jp.synobex.server.world.biome;

import jp.synobex.server.world.feature.NWPlacedFeatures;

import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.carver.ConfiguredWorldCarver;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * The mod's own biomes, the two sequoia groves that the TerraBlender regions add to the overworld.
 * bootstrap defines them for the data generator.
 */
public class NWBiomes {
	public static final ResourceKey<Biome> OLD_GROWTH_SEQUOIA_GROVE = register("old_growth_sequoia_grove");
	public static final ResourceKey<Biome> GIANT_SEQUOIA_GROVE = register("giant_sequoia_grove");

	/**
	 * Only builds the key newworld:<name>; the biome itself is defined in bootstrap.
	 */
	private static ResourceKey<Biome> register(String name) {
		return ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("newworld", name));
	}

	public static void bootstrap(BootstrapContext<Biome> context) {
		context.register(OLD_GROWTH_SEQUOIA_GROVE, sequoiaGrove(context, NWPlacedFeatures.SEQUIONA_GIANT));
		context.register(GIANT_SEQUOIA_GROVE, sequoiaGrove(context, NWPlacedFeatures.SEQUIONA_GIANT_RARE));
	}

	/**
	 * A mild, wet forest of sequoias on grove moss, with hollow logs on the ground. The old-growth
	 * grove gets a giant sequoia in every chunk, the other one fewer.
	 */
	private static Biome sequoiaGrove(BootstrapContext<Biome> context, ResourceKey<PlacedFeature> giantTrees) {
		// The lookups resolve placed features and carvers by key. No carver is added, so the
		// groves carve nothing of their own.
		HolderGetter<PlacedFeature> placed = context.lookup(Registries.PLACED_FEATURE);
		HolderGetter<ConfiguredWorldCarver<?>> carvers = context.lookup(Registries.CONFIGURED_CARVER);

		BiomeGenerationSettings.Builder generation = new BiomeGenerationSettings.Builder(placed, carvers);
		// The four features share the vegetal step in the same order in both groves. Biomes that
		// order shared features differently within one step make the game reject the feature
		// order.
		generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, giantTrees);
		generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, NWPlacedFeatures.SEQUIONA);
		generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, NWPlacedFeatures.HOLLOW_LOGS);
		generation.addFeature(GenerationStep.Decoration.VEGETAL_DECORATION, NWPlacedFeatures.GROVE_MOSS);

		// No spawns are added, so the groves list no creatures for natural spawning.
		MobSpawnSettings.Builder spawns = new MobSpawnSettings.Builder();

		return new Biome.BiomeBuilder()
				.hasPrecipitation(true)
				.temperature(0.6F)
				.downfall(0.8F)
				.specialEffects(new BiomeSpecialEffects.Builder()
						.waterColor(0x3F76E4)
						.waterFogColor(0x050533)
						.fogColor(0xC0D8FF)
						.skyColor(0x7BA4FF)
						.build())
				.mobSpawnSettings(spawns.build())
				.generationSettings(generation.build())
				.build();
	}
}
