// Stand-in for Minecraft's net.minecraft.data.worldgen.placement.PlacementUtils: shortcuts for building placed features.
package net.minecraft.data.worldgen.placement;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightmapPlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

public class PlacementUtils {
	public static final PlacementModifier HEIGHTMAP = HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING);
	public static final PlacementModifier HEIGHTMAP_NO_LEAVES = HeightmapPlacement.onHeightmap(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES);
	public static final PlacementModifier HEIGHTMAP_TOP_SOLID = HeightmapPlacement.onHeightmap(Heightmap.Types.OCEAN_FLOOR_WG);
	public static final PlacementModifier HEIGHTMAP_WORLD_SURFACE = HeightmapPlacement.onHeightmap(Heightmap.Types.WORLD_SURFACE_WG);
	public static final PlacementModifier HEIGHTMAP_OCEAN_FLOOR = HeightmapPlacement.onHeightmap(Heightmap.Types.OCEAN_FLOOR);

	public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> modifiers) {
		context.register(key, new PlacedFeature(feature, List.copyOf(modifiers)));
	}

	public static void register(BootstrapContext<PlacedFeature> context, ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
		register(context, key, feature, List.of(modifiers));
	}

	/** base placements, and extra more with the given chance. */
	public static PlacementModifier countExtra(int base, float chance, int extra) {
		float inverse = 1.0F / chance;
		if (Math.abs(inverse - (int) inverse) > 1.0E-5F)
			throw new IllegalStateException("Chance data cannot be represented as list weight");
		// Minecraft builds a weighted list of two constant counts here, with weights inverse-1 and
		// 1, while this stub draws one float against chance on each sample; the odds match (chance
		// 0.25 gives inverse 4, weights 3 and 1, so the extra comes 1 time in 4), but the random
		// source is consumed differently.
		return CountPlacement.of(new IntProvider() {
			@Override
			public int sample(RandomSource random) {
				return random.nextFloat() < chance ? base + extra : base;
			}

			@Override
			public int getMinValue() {
				return base;
			}

			@Override
			public int getMaxValue() {
				return base + extra;
			}
		});
	}

	public static PlacementModifier isEmpty() {
		return BlockPredicateFilter.forPredicate(BlockPredicate.ONLY_IN_AIR_PREDICATE);
	}

	public static PlacementModifier filteredByBlockSurvival(Block block) {
		return BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(block.defaultBlockState(), BlockPos.ZERO));
	}

	public static Holder<PlacedFeature> inlinePlaced(Holder<ConfiguredFeature<?, ?>> feature, PlacementModifier... modifiers) {
		return Holder.direct(new PlacedFeature(feature, List.of(modifiers)));
	}

	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> inlinePlaced(F feature, FC config, PlacementModifier... modifiers) {
		return inlinePlaced(Holder.<ConfiguredFeature<?, ?>>direct(new ConfiguredFeature<>(feature, config)), modifiers);
	}

	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> onlyWhenEmpty(F feature, FC config) {
		return filtered(feature, config, BlockPredicate.ONLY_IN_AIR_PREDICATE);
	}

	public static <FC extends FeatureConfiguration, F extends Feature<FC>> Holder<PlacedFeature> filtered(F feature, FC config, BlockPredicate predicate) {
		return inlinePlaced(feature, config, BlockPredicateFilter.forPredicate(predicate));
	}
}
