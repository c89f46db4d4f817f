// Stand-in for Minecraft's net.minecraft.world.level.levelgen.placement.PlacedFeature: a configured feature with the modifiers that pick where it goes.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<PlacementModifier> placement) {
	/** {"feature": configured feature id or value, "placement": [modifiers]}; written only. */
	public static final com.mojang.serialization.Codec<PlacedFeature> DIRECT_CODEC = net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.encodeOnly(placed -> {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("feature", net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(ConfiguredFeature.CODEC, placed.feature()));
		json.put("placement", placed.placement().stream().map(PlacementModifier::toJson).toList());
		return json;
	});
	public static final com.mojang.serialization.Codec<Holder<PlacedFeature>> CODEC = net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.holderCodec(DIRECT_CODEC);

	public boolean place(WorldGenLevel level, net.minecraft.world.level.chunk.ChunkGenerator generator, RandomSource random, BlockPos origin) {
		// The generator is ignored in this stub; Minecraft builds the placement context from it.
		return place(level, random, origin);
	}

	/** Runs the modifiers from the origin and places the feature at every position they give. */
	public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
		PlacementContext context = new PlacementContext(level);
		Stream<BlockPos> positions = Stream.of(origin);
		for (PlacementModifier modifier : placement)
			positions = positions.flatMap(pos -> modifier.getPositions(context, random, pos));
		ConfiguredFeature<?, ?> configured = feature.value();
		boolean[] placed = {false};
		positions.forEach(pos -> {
			if (configured.place(level, random, pos))
				placed[0] = true;
		});
		return placed[0];
	}
}
