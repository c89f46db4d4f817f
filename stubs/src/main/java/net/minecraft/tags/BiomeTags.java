// Stand-in for Minecraft's net.minecraft.tags.BiomeTags: the vanilla biome tags the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.Biome;

/**
 * Only a few of Minecraft's biome tags are declared here, and the real class has many more.
 */
public final class BiomeTags {
	public static final TagKey<Biome> IS_OVERWORLD = create("is_overworld");
	public static final TagKey<Biome> IS_OCEAN = create("is_ocean");
	public static final TagKey<Biome> IS_DEEP_OCEAN = create("is_deep_ocean");
	public static final TagKey<Biome> IS_RIVER = create("is_river");
	public static final TagKey<Biome> IS_FOREST = create("is_forest");
	public static final TagKey<Biome> IS_JUNGLE = create("is_jungle");
	public static final TagKey<Biome> IS_TAIGA = create("is_taiga");

	private BiomeTags() {
	}

	private static TagKey<Biome> create(String name) {
		return TagKey.create(Registries.BIOME, ResourceLocation.withDefaultNamespace(name));
	}
}
