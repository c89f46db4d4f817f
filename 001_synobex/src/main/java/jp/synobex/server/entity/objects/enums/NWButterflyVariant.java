/*
 * Butterfly variants, each with a fixed numeric id, a serialized name and the biomes it can appear
 * in. Ids map back to variants through a wrapping lookup, and names map back through a string
 * codec. Spawning picks a variant either from the biome's key or uniformly at random. Each variant
 * can also carry a deferred item, which stays null until it is set from outside.
 */
package jp.synobex.server.entity.objects.enums;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Random;
import java.util.function.IntFunction;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum NWButterflyVariant implements StringRepresentable {

    BLUE_MORPHO(0, "blue_morpho", Biomes.SPARSE_JUNGLE, Biomes.FLOWER_FOREST),
    CLOUDLESS_SULPHUR(1, "cloudless_sulphur", Biomes.BIRCH_FOREST, Biomes.FLOWER_FOREST, Biomes.OLD_GROWTH_BIRCH_FOREST, Biomes.SUNFLOWER_PLAINS),
    GOLIATH_BIRWING(2, "goliath_birwing", Biomes.FLOWER_FOREST, Biomes.BIRCH_FOREST, Biomes.CHERRY_GROVE, Biomes.BAMBOO_JUNGLE),
    MONARCH(3, "monarch", Biomes.OLD_GROWTH_PINE_TAIGA, Biomes.OLD_GROWTH_SPRUCE_TAIGA, Biomes.OLD_GROWTH_BIRCH_FOREST, Biomes.DARK_FOREST),
    POLYDAMAS_SHALLOWTAIL(4, "polydamas_shallowtail", Biomes.BIRCH_FOREST, Biomes.TAIGA, Biomes.PLAINS, Biomes.FLOWER_FOREST, Biomes.FOREST);

    public static final Codec<NWButterflyVariant> CODEC = StringRepresentable.fromEnum(NWButterflyVariant::values);
    /**
     * Out-of-range ids wrap around the five variants, so byId(5) gives BLUE_MORPHO and byId(-1)
     * gives POLYDAMAS_SHALLOWTAIL.
     */
    private static final IntFunction<NWButterflyVariant> BY_ID = ByIdMap.continuous(NWButterflyVariant::getId, values(), ByIdMap.OutOfBoundsStrategy.WRAP);
    private final int id;
    private final String name;
    private final ArrayList<ResourceKey<Biome>> biomes = new ArrayList<>();
    /**
     * Null until setItemRegistry is called, and getItemRegistry returns it as it is.
     */
    private DeferredItem<Item> itemRegistry;

    private static final Random random = new Random();
    private static final Random rng = new Random();

    @SafeVarargs
    NWButterflyVariant(int variantID, String butterFlyName, ResourceKey<Biome>... biomes) {
        this.id = variantID;
        this.name = butterFlyName;
        this.biomes.addAll(List.of(biomes));
    }

    public static NWButterflyVariant byId(int pVariantId) {
        return BY_ID.apply(pVariantId);
    }

    /**
     * Collects every variant whose biome list contains the holder's key, then picks uniformly
     * among them. FLOWER_FOREST yields four candidates, each with one-in-four odds, while
     * DARK_FOREST yields only MONARCH. A holder with no key, or a biome that no variant lists,
     * goes to the findAny branch over all variants.
     */
    public static NWButterflyVariant fromBiome(Holder<Biome> pBiome) {
        ArrayList<NWButterflyVariant> values = new ArrayList<>();
        for (NWButterflyVariant value : values()) {
            for (ResourceKey<Biome> biome : value.getBiomes()) {
                Optional<ResourceKey<Biome>> biomeKey = pBiome.unwrapKey();
                if (biomeKey.isPresent() && biomeKey.get() == biome) {
                    values.add(value);
                }
            }
        }
        if (values.isEmpty()) {
            ArrayList<NWButterflyVariant> variants = new ArrayList<>(List.of(values()));
            return variants.stream().findAny().orElse(NWButterflyVariant.BLUE_MORPHO);
        } else if (values.size() > 1) {
            return values.get(random.nextInt(values.size()));
        } else {
            return values.getFirst();
        }
    }

    /**
     * Resolves every listed biome through the getter and throws if one is absent. Repeats are
     * kept, so FLOWER_FOREST appears four times in the result.
     */
    public static List<? extends Holder<Biome>> getAllBiomes(HolderGetter<Biome> biomes) {
        ArrayList<Holder<Biome>> arrayList = new ArrayList<>();
        for (NWButterflyVariant value : values()) {
            for (ResourceKey<Biome> biome : value.getBiomes()) {
                arrayList.add(biomes.getOrThrow(biome));
            }
        }
        return arrayList;
    }

    /**
     * Uniform over all five variants, without regard to biome.
     */
    public static NWButterflyVariant random() {
        return values()[rng.nextInt(NWButterflyVariant.values().length)];
    }

    @NotNull
    @Override
    public String getSerializedName() {
        return this.name;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Returns the variant's own list, so changes made through it alter which biomes fromBiome and
     * getAllBiomes later see.
     */
    public ArrayList<ResourceKey<Biome>> getBiomes() {
        return this.biomes;
    }

    public DeferredItem<Item> getItemRegistry() {
        return this.itemRegistry;
    }

    public void setItemRegistry(DeferredItem<Item> itemRegistry) {
        this.itemRegistry = itemRegistry;
    }
}
