package jp.synobex.server.world.feature.biome;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Configured features that only the mod's biomes use, registered after those of
 * NWConfiguredFeatures in the same context, so their keys must differ from those. The sequoia
 * groves are built from the shared features (see NWBiomes), so there are none at present.
 */
public class NWBiomeConfiguredFeatures {
    /**
     * Adds no entries. Keys added here must not repeat those of NWConfiguredFeatures, which
     * registers first.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
    }
}
