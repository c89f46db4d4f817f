// Stand-in for Minecraft's net.minecraft.data.worldgen.biome.BiomeData: the bootstrap of the host's own biomes in its
// data pack; here only plains, the stand-in level's biome, with its climate and colours and no features or spawns of its own.
package net.minecraft.data.worldgen.biome;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;

public class BiomeData {
	public static void bootstrap(BootstrapContext<Biome> context) {
		context.register(Biomes.PLAINS, plains());
	}

	/** A new plains biome (its feature and spawn lists are its own, for biome modifiers to add to). */
	public static Biome plains() {
		return new Biome.BiomeBuilder().hasPrecipitation(true).temperature(0.8F).downfall(0.4F)
				.specialEffects(new BiomeSpecialEffects.Builder().waterColor(4159204).waterFogColor(329011).fogColor(12638463).skyColor(7907327).build())
				.mobSpawnSettings(new MobSpawnSettings.Builder().build())
				.generationSettings(new BiomeGenerationSettings.PlainBuilder().build()).build();
	}
}
