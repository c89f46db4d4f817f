/*
 * Builds biome tags in the newworld namespace for data generation. The butterfly spawn tag is
 * filled from the biome lists of every butterfly variant. The nautilus and arapaima tags use fixed
 * vanilla biomes. The tag keys are public constants so other code can refer to the same keys that
 * this provider fills.
 */
package jp.synobex.datagen.server;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import jp.synobex.server.entity.objects.enums.NWButterflyVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.Nullable;

public class NWBiomeTagProvider extends BiomeTagsProvider {
    public static final TagKey<Biome> BUTTERFLY_SPAWNS = bind("butterfly_spawns");
    public static final TagKey<Biome> NAUTILUS_SPAWNS = bind("nautilus_spawns");
    public static final TagKey<Biome> ARAPAIMA_SPAWNS = bind("arapaima_spawns");

    public NWBiomeTagProvider(PackOutput pOutput, CompletableFuture<HolderLookup.Provider> pProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(pOutput, pProvider, "newworld", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider pProvider) {
        // Biomes from all variants are merged into one list, and a biome shared by several
        // variants is not removed as a duplicate here.
        var biomes = new ArrayList<ResourceKey<Biome>>();
        for (var value : NWButterflyVariant.values()) {
            biomes.addAll(value.getBiomes());
        }
        var butterFlyAppender = tag(BUTTERFLY_SPAWNS);
        for (var biome : biomes) {
            butterFlyAppender.add(biome);
        }
        // Nautilus spawns are limited to these two deep ocean biomes.
        tag(NAUTILUS_SPAWNS).add(Biomes.DEEP_OCEAN,Biomes.DEEP_LUKEWARM_OCEAN);
        tag(ARAPAIMA_SPAWNS).add(Biomes.SWAMP, Biomes.RIVER);
    }

    /**
     * Puts every key in the biome registry under the newworld namespace, so "butterfly_spawns"
     * becomes newworld:butterfly_spawns.
     */
    private static TagKey<Biome> bind(String pName) {
        return TagKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("newworld", pName));
    }
}
