package jp.synobex.server.world.feature.biome;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Placed versions of NWBiomeConfiguredFeatures, registered after those of NWPlacedFeatures in the
 * same context. The sequoia groves are built from the shared placed features (see NWBiomes), so
 * there are none at present.
 */
public class NWBiomePlacedFeatures {
    /**
     * Adds no entries. Keys added here must not repeat those of NWPlacedFeatures, which registers
     * first.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
    }
}
