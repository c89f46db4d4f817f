// Stand-in for TerraBlender's terrablender.api.Region: a weighted set of climate points mapped to biomes.
package terrablender.api;

import com.mojang.datafixers.util.Pair;

import java.util.function.Consumer;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Climate;

public abstract class Region {
	private final ResourceLocation name;
	private final RegionType type;
	private final int weight;

	public Region(ResourceLocation name, RegionType type, int weight) {
		this.name = name;
		this.type = type;
		this.weight = weight;
	}

	/** Hands every climate point of this region, with its biome, to the mapper. */
	public void addBiomes(Registry<Biome> registry, Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper) {
	}

	protected void addBiome(Consumer<Pair<Climate.ParameterPoint, ResourceKey<Biome>>> mapper, Climate.ParameterPoint point, ResourceKey<Biome> biome) {
		mapper.accept(Pair.of(point, biome));
	}

	public ResourceLocation getName() {
		return name;
	}

	public RegionType getType() {
		return type;
	}

	public int getWeight() {
		return weight;
	}
}
