// Stand-in for NeoForge's net.neoforged.neoforge.common.Tags: the common ("c" namespace) tags the mod names.
package net.neoforged.neoforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;

public class Tags {
	public static class Biomes {
		public static final TagKey<Biome> IS_FOREST = create("is_forest");
		public static final TagKey<Biome> IS_JUNGLE = create("is_jungle");
		public static final TagKey<Biome> IS_OCEAN = create("is_ocean");
		public static final TagKey<Biome> IS_RIVER = create("is_river");

		private static TagKey<Biome> create(String name) {
			return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("c", name));
		}
	}
}
