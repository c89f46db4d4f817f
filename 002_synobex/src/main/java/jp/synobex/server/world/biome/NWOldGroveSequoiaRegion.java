/*
 * Adds an overworld TerraBlender region that places the old-growth sequoia grove in warm-to-hot,
 * arid-to-dry, far-inland surface climate. addBiomes builds every combination of the listed
 * climate values, pairs each with the biome, overlays them on the vanilla overworld layout and
 * hands each resulting pair to the supplied consumer.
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

public class NWOldGroveSequoiaRegion extends Region {
	public NWOldGroveSequoiaRegion(ResourceLocation name, int weight) {
		super(name, RegionType.OVERWORLD, weight);
	}

	@Override
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
		VanillaParameterOverlayBuilder builder = new VanillaParameterOverlayBuilder();
		// Each span collapses to one interval and the other dimensions list one or two values, so
		// the product is 1×1×1×2×1×2 = 4 parameter points.
		new ParameterUtils.ParameterPointListBuilder()
				.temperature(ParameterUtils.Temperature.span(ParameterUtils.Temperature.WARM, ParameterUtils.Temperature.HOT))
				.humidity(ParameterUtils.Humidity.span(ParameterUtils.Humidity.ARID, ParameterUtils.Humidity.DRY))
				.continentalness(ParameterUtils.Continentalness.FAR_INLAND)
				.erosion(ParameterUtils.Erosion.EROSION_4, ParameterUtils.Erosion.EROSION_5)
				.depth(ParameterUtils.Depth.SURFACE)
				.weirdness(ParameterUtils.Weirdness.LOW_SLICE_VARIANT_ASCENDING, ParameterUtils.Weirdness.LOW_SLICE_NORMAL_DESCENDING)
				.build().forEach(point -> builder.add(point, NWBiomes.OLD_GROWTH_SEQUOIA_GROVE));
		builder.build().forEach(mapper);
	}
}
