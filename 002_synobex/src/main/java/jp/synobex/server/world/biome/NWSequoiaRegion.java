/*
 * Adds a second overworld TerraBlender region for the giant sequoia grove, built the same way as
 * the old-growth one but over a wider climate slice: inland as well as far inland, one more
 * erosion level and three weirdness bands.
 */
package jp.synobex.server.world.biome;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

import terrablender.api.ParameterUtils;
import terrablender.api.Region;
import terrablender.api.RegionType;
import terrablender.api.VanillaParameterOverlayBuilder;

public class NWSequoiaRegion extends Region {
	public NWSequoiaRegion(ResourceLocation name, int weight) {
		super(name, RegionType.OVERWORLD, weight);
	}

	@Override
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
		VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();
		// Points are the product of the listed values, here 1×1×2×3×1×3 = 18, and each one is
		// mapped to GIANT_SEQUOIA_GROVE.
		new ParameterUtils.ParameterPointListBuilder()
				.temperature(ParameterUtils.Temperature.span(ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT))
				.humidity(ParameterUtils.Humidity.span(ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY))
				.continentalness(ParameterUtils.Continentalness.INLAND, ParameterUtils.Continentalness.FAR_INLAND)
				.erosion(ParameterUtils.Erosion.EROSION_4, ParameterUtils.Erosion.EROSION_5, ParameterUtils.Erosion.EROSION_6)
				.depth(ParameterUtils.Depth.SURFACE)
				.weirdness(ParameterUtils.Weirdness.LOW_SLICE_NORMAL_DESCENDING, ParameterUtils.Weirdness.PEAK_NORMAL, ParameterUtils.Weirdness.MID_SLICE_NORMAL_DESCENDING)
				.build().forEach(point -> builder.add(point, NWBiomes.GIANT_SEQUOIA_GROVE));
		// Only the climate cells listed above change; the rest of this region keeps its vanilla
		// overworld biomes.
		builder.build().forEach(mapper);
	}
}
