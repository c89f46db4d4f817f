package jp.synobex.server.world.feature.placement;

import java.util.List;

import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;

/**
 * Placement of an ore vein: count tries per chunk, each spread over the chunk, at a height from the
 * given range, in the biomes that list the feature.
 */
public class NWOrePlacement {
    /**
     * Order matters. Count makes the copies of the origin, spread moves each copy within its
     * chunk, height sets Y, and the biome filter drops copies outside the biomes that list the
     * feature.
     */
    public static List<PlacementModifier> commonOrePlacement(int count, PlacementModifier height) {
        return List.of(CountPlacement.of(count), InSquarePlacement.spread(), height, BiomeFilter.biome());
    }
}
