// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration: tries and spread of a patch.
package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.Codec;

import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public record RandomPatchConfiguration(int tries, int xzSpread, int ySpread, Holder<PlacedFeature> feature) implements FeatureConfiguration {
	/** Written only. */
	public static final Codec<RandomPatchConfiguration> CODEC = FeatureConfiguration.encodeOnly(config -> {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("tries", config.tries());
		json.put("xz_spread", config.xzSpread());
		json.put("y_spread", config.ySpread());
		json.put("feature", FeatureConfiguration.toTree(PlacedFeature.CODEC, config.feature()));
		return json;
	});
}
