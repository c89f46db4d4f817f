/*
 * Generates the mod's biome tag data under the "newworld" namespace. The three tag keys are built
 * once as static constants through bind, and addTags then fills them. The butterfly tag is
 * gathered from every butterfly variant's biome list. The nautilus and arapaima tags each get two
 * fixed vanilla biomes.
 */
package jp.synobex.datagen.server;

import java.util.ArrayList;
import java.util.concurrent.CompletableFuture;

import jp.synobex.server.entity.objects.enums.NWButterflyVariant;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.tags.BiomeTagsProvider;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class NWBiomeTagProvider extends BiomeTagsProvider {
    public static final TagKey<Biome> BUTTERFLY_SPAWNS = bind("butterfly_spawns");
    public static final TagKey<Biome> NAUTILUS_SPAWNS = bind("nautilus_spawns");
    public static final TagKey<Biome> ARAPAIMA_SPAWNS = bind("arapaima_spawns");

    public NWBiomeTagProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        super(output, lookupProvider, "newworld", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.@NotNull Provider provider) {
        // Biomes from all variants are pooled in variant order. A biome listed by several variants
        // appears here once per listing and is appended to the tag that many times.
        ArrayList<ResourceKey<Biome>> biomes = new ArrayList<>();
        for (NWButterflyVariant value : NWButterflyVariant.values()) {
            biomes.addAll(value.getBiomes());
        }
        TagsProvider.TagAppender<Biome> butterFlyAppender = tag(BUTTERFLY_SPAWNS);
        for (ResourceKey<Biome> biome : biomes) {
            butterFlyAppender.add(biome);
        }
        tag(NAUTILUS_SPAWNS).add(Biomes.DEEP_OCEAN,Biomes.DEEP_LUKEWARM_OCEAN);
        tag(ARAPAIMA_SPAWNS).add(Biomes.SWAMP, Biomes.RIVER);
    }
    /**
     * Places the given path under the "newworld" namespace, which matches the mod id passed to the
     * constructor, and types it as a biome registry tag. For example, bind("nautilus_spawns")
     * gives newworld:nautilus_spawns.
     */
    private static TagKey<Biome> bind(String name) {
        @NotNull
        final ResourceLocation location = ResourceLocation.fromNamespaceAndPath("newworld", name);
        return TagKey.create(Registries.BIOME, location);
    }
}
