// Stand-in for TerraBlender's terrablender.api.VanillaParameterOverlayBuilder: collects climate points and their biomes for a region.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public class VanillaParameterOverlayBuilder {
	private final List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> entries = new ArrayList<>();

	public VanillaParameterOverlayBuilder add(Climate.ParameterPoint point, ResourceKey<Biome> biome) {
		entries.add(Pair.of(point, biome));
		return this;
	}

	/** The added points with their biomes; the stand-in has no vanilla layout to fill the rest from. */
	public List<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> build() {
		return List.copyOf(entries);
	}
}
