// Stand-in for NeoForge's net.neoforged.neoforge.registries.NeoForgeRegistries: keys of NeoForge's own registries.
package net.neoforged.neoforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.world.BiomeModifier;

/**
 * Keeps only the biome modifier key; NeoForge defines many more.
 */
public class NeoForgeRegistries {
	public static final class Keys {
		public static final ResourceKey<Registry<BiomeModifier>> BIOME_MODIFIERS = ResourceKey.createRegistryKey(ResourceLocation.fromNamespaceAndPath("neoforge", "biome_modifier"));

		private Keys() {
		}
	}
}
