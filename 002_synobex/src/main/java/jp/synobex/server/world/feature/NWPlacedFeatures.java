/*
 * Builds the placed features used in world generation. Each public key names an entry in the
 * "newworld" namespace, and bootstrap pairs it with a configured feature from the registry lookup.
 * It also attaches a chain of placement modifiers that decides how often the feature is tried,
 * where in the chunk and at what height. bootstrap stores the context and the configured-feature
 * lookup in static fields, then calls registerPlant or register for each key. Both helpers read
 * those fields, so they work only once bootstrap has set them. The last step passes the same
 * context to NWBiomePlacedFeatures.
 */
package jp.synobex.server.world.feature;

import java.util.List;

import jp.synobex.server.world.feature.biome.NWBiomePlacedFeatures;
import jp.synobex.server.world.feature.placement.NWOrePlacement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.VerticalAnchor;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.BiomeFilter;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CountPlacement;
import net.minecraft.world.level.levelgen.placement.HeightRangePlacement;
import net.minecraft.world.level.levelgen.placement.InSquarePlacement;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.placement.PlacementModifier;
import net.minecraft.world.level.levelgen.placement.RarityFilter;
import net.minecraft.world.level.levelgen.placement.SurfaceWaterDepthFilter;

/**
 * Holds only static keys and static helpers; nothing here is instantiated.
 */
public class NWPlacedFeatures {

    /**
     * Every key is created when the class initializes, before bootstrap runs, so other code can
     * use these constants without a context. The string given to createKey becomes the registry
     * path, not the field name.
     */
    public static final ResourceKey<PlacedFeature> FLOATING_LEAVES = createKey("floating_leaves");
    public static final ResourceKey<PlacedFeature> FLOATING_ALGAE_SPYROGYRA = createKey("floating_algae_spyrogyra");
    public static final ResourceKey<PlacedFeature> AMBER_PLACED_KEY = createKey("amber_placed");
    public static final ResourceKey<PlacedFeature> PERIDOT_PLACED_KEY = createKey("peridot_placed");
    public static final ResourceKey<PlacedFeature> PERIDOT_EXTRA_PLACED_KEY = createKey("extra_peridot_placed");
    public static final ResourceKey<PlacedFeature> RUBY_PLACED_KEY = createKey("ruby_placed");
    public static final ResourceKey<PlacedFeature> RUBY_EXTRA_PLACED_KEY = createKey("extra_ruby_placed");
    public static final ResourceKey<PlacedFeature> AQUAMARINE_PLACED_KEY = createKey("aquamarine_placed");
    public static final ResourceKey<PlacedFeature> AQUAMARINE_EXTRA_PLACED_KEY = createKey("extra_aquamarine_placed");
    public static final ResourceKey<PlacedFeature> FOSSILS_PLACED_KEY = createKey("fossils_placed");
    public static final ResourceKey<PlacedFeature> ENCASED_ICE_ORE_PLACED_KEY = createKey("encased_ice_placed");
    public static final ResourceKey<PlacedFeature> FROZEN_REMAINS_PLACED_KEY = createKey("frozen_remains_placed");
    public static final ResourceKey<PlacedFeature> SUBFOSSIL_ORE_PLACED_KEY = createKey("subfossils_placed");
    public static final ResourceKey<PlacedFeature> SUBFOSSIL_ORE_EXTRA_PLACED_KEY = createKey("extra_subfossils_placed");

    /**
     * The four cattail entries use a fixed number of attempts per chunk rather than a rarity roll;
     * see their registrations in bootstrap.
     */
    public static final ResourceKey<PlacedFeature> CATTAIL_RIVER = createKey("cattail_river");
    public static final ResourceKey<PlacedFeature> CATTAIL_LUSH = createKey("cattail_lush");
    public static final ResourceKey<PlacedFeature> CATTAIL_MANGROVE = createKey("cattail_mangrove");
    public static final ResourceKey<PlacedFeature> CATTAIL_SWAMP = createKey("cattail_swamp");

    public static final ResourceKey<PlacedFeature> SCARLET_STAR = createKey("scarlet_star");
    public static final ResourceKey<PlacedFeature> BEARD_FERN = createKey("beard_fern");
    public static final ResourceKey<PlacedFeature> KING_FERN = createKey("king_fern");
    public static final ResourceKey<PlacedFeature> DRACAENA = createKey("dracaena");
    public static final ResourceKey<PlacedFeature> LADY_FERN = createKey("lady_fern");
    public static final ResourceKey<PlacedFeature> UGANDA_GRASS = createKey("uganda_grass");
    public static final ResourceKey<PlacedFeature> AMERICAN_YEW = createKey("american_yew");
    public static final ResourceKey<PlacedFeature> OMONGKOSONG = createKey("omongkosong");
    public static final ResourceKey<PlacedFeature> GIANT_GRASS = createKey("giant_grass");
    public static final ResourceKey<PlacedFeature> BOG_LAUREL = createKey("bog_laurel");
    public static final ResourceKey<PlacedFeature> GIANT_PROTEA = createKey("giant_protea");
    public static final ResourceKey<PlacedFeature> FLOWERS = createKey("flowers");
    public static final ResourceKey<PlacedFeature> HORNED_CYCAD = createKey("horned_cycad");
    public static final ResourceKey<PlacedFeature> FLAMINGO_FLOWER = createKey("flamingo_flower");

    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_MAGENTA = createKey("chinese_hibiscus_magenta");
    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_PINK = createKey("chinese_hibiscus_pink");
    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_PURPLE = createKey("chinese_hibiscus_purple");
    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_RED = createKey("chinese_hibiscus_red");
    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_WHITE = createKey("chinese_hibiscus_white");
    public static final ResourceKey<PlacedFeature> CHINESE_HIBISCUS_YELLOW = createKey("chinese_hibiscus_yellow");

    public static final ResourceKey<PlacedFeature> BLUEBERRY = createKey("blueberry");
    public static final ResourceKey<PlacedFeature> CLOUDBERRY = createKey("cloudberry");
    public static final ResourceKey<PlacedFeature> RASPBERRY = createKey("raspberry");
    public static final ResourceKey<PlacedFeature> STRAWBERRY = createKey("strawberry");

    public static final ResourceKey<PlacedFeature> ROSE = createKey("rose");
    public static final ResourceKey<PlacedFeature> PEONY = createKey("peony");
    public static final ResourceKey<PlacedFeature> BUTTERCUP = createKey("buttercup");
    public static final ResourceKey<PlacedFeature> PINK_DAISY = createKey("pink_daisy");

    public static final ResourceKey<PlacedFeature> GROVE_MOSS = createKey("grove_moss");
    public static final ResourceKey<PlacedFeature> GHOST_FUNGUS = createKey("ghost_fungus");
    public static final ResourceKey<PlacedFeature> COMMON_GILL = createKey("common_gill");
    public static final ResourceKey<PlacedFeature> JACK_O_LANTERN = createKey("jack_o_lantern");
    public static final ResourceKey<PlacedFeature> MOON_NIGHT = createKey("moon_night");
    public static final ResourceKey<PlacedFeature> STYPTIC_FUNGUS = createKey("styptic_fungus");

    public static final ResourceKey<PlacedFeature> DEEP_SEA_TUBE_WORM = createKey("deep_sea_tube_worm");
    public static final ResourceKey<PlacedFeature> RED_OGO = createKey("red_ogo");
    public static final ResourceKey<PlacedFeature> GIANT_GREEN_ANEMONE = createKey("giant_green_anemone");


    /**
     * SEQUIONA_GIANT and SEQUIONA_GIANT_RARE resolve to the same configured feature and differ
     * only in their count settings. Data that refers to these entries must use the path strings,
     * such as "sequiona_rare", not the field names.
     */
    public static final ResourceKey<PlacedFeature> SEQUIONA_GIANT = createKey("sequiona_giant");
    public static final ResourceKey<PlacedFeature> SEQUIONA = createKey("sequiona");
    public static final ResourceKey<PlacedFeature> SEQUIONA_GIANT_RARE = createKey("sequiona_rare");
    public static final ResourceKey<PlacedFeature> MEGA_GUANACASTE = createKey("guanacaste");
    public static final ResourceKey<PlacedFeature> SMALL_GUANACASTE = createKey("guanacaste_small");

    public static final ResourceKey<PlacedFeature> BAOBAB = createKey("baobab");

    public static final ResourceKey<PlacedFeature> HOLLOW_LOGS = createKey("hollow_logs");

    /**
     * Set by bootstrap and read by both register overloads; it is null until bootstrap has run, so
     * registering before that fails with a NullPointerException.
     */
    private static BootstrapContext<PlacedFeature> currentContext;
    /**
     * Configured-feature lookup taken from the same context. getOrThrow on it throws when a
     * referenced configured key is absent, which stops bootstrap at that entry.
     */
    private static HolderGetter<ConfiguredFeature<?, ?>> cfg;

    /**
     * Every entry resolves its configured feature at once, so the configured features must already
     * be reachable through the context's lookup when this runs.
     */
    public static void bootstrap(BootstrapContext<PlacedFeature> context) {
        // Stored before anything else because every helper below reads this field instead of
        // taking the context as a parameter.
        currentContext = context;
        cfg = context.lookup(Registries.CONFIGURED_FEATURE);

        // The last argument is the rarity. A value of n gives about a 1 in n chance per chunk, so
        // 2 means roughly half of all chunks try one scarlet star.
        registerPlant(SCARLET_STAR, NWConfiguredFeatures.SCARLET_STAR, 2);
        registerPlant(BEARD_FERN, NWConfiguredFeatures.BEARD_FERN, 2);
        registerPlant(KING_FERN, NWConfiguredFeatures.KING_FERN, 2);
        registerPlant(DRACAENA, NWConfiguredFeatures.DRACAENA, 2);
        registerPlant(LADY_FERN, NWConfiguredFeatures.LADY_FERN, 2);
        registerPlant(UGANDA_GRASS, NWConfiguredFeatures.UGANDA_GRASS, 2);
        registerPlant(AMERICAN_YEW, NWConfiguredFeatures.AMERICAN_YEW, 2);
        // A rarity of 1 means every chunk makes one attempt, which is the densest setting this
        // helper offers.
        registerPlant(OMONGKOSONG, NWConfiguredFeatures.OMONGKOSONG, 1);
        registerPlant(GIANT_GRASS, NWConfiguredFeatures.GIANT_GRASS, 1);
        registerPlant(BOG_LAUREL, NWConfiguredFeatures.BOG_LAUREL, 2);
        registerPlant(GIANT_PROTEA, NWConfiguredFeatures.GIANT_PROTEA, 2);
        registerPlant(FLOWERS, NWConfiguredFeatures.FLOWERS, 4);
        registerPlant(HORNED_CYCAD, NWConfiguredFeatures.HORNED_CYCAD, 1);
        registerPlant(FLAMINGO_FLOWER, NWConfiguredFeatures.FLAMINGO_FLOWER, 1);

        // Purple and white hibiscus use 3, about one chunk in three, while the other colours use
        // 2, about one chunk in two.
        registerPlant(CHINESE_HIBISCUS_MAGENTA, NWConfiguredFeatures.CHINESE_HIBISCUS_MAGENTA, 2);
        registerPlant(CHINESE_HIBISCUS_PINK, NWConfiguredFeatures.CHINESE_HIBISCUS_PINK, 2);
        registerPlant(CHINESE_HIBISCUS_PURPLE, NWConfiguredFeatures.CHINESE_HIBISCUS_PURPLE, 3);
        registerPlant(CHINESE_HIBISCUS_RED, NWConfiguredFeatures.CHINESE_HIBISCUS_RED, 2);
        registerPlant(CHINESE_HIBISCUS_WHITE, NWConfiguredFeatures.CHINESE_HIBISCUS_WHITE, 3);
        registerPlant(CHINESE_HIBISCUS_YELLOW, NWConfiguredFeatures.CHINESE_HIBISCUS_YELLOW, 2);

        registerPlant(BLUEBERRY, NWConfiguredFeatures.BLUEBERRY, 1);
        registerPlant(CLOUDBERRY, NWConfiguredFeatures.CLOUDBERRY, 1);
        registerPlant(RASPBERRY, NWConfiguredFeatures.RASPBERRY, 1);
        registerPlant(STRAWBERRY, NWConfiguredFeatures.STRAWBERRY, 1);
        registerPlant(ROSE, NWConfiguredFeatures.ROSE, 1);
        registerPlant(PEONY, NWConfiguredFeatures.PEONY, 1);
        registerPlant(BUTTERCUP, NWConfiguredFeatures.BUTTERCUP, 1);
        registerPlant(PINK_DAISY, NWConfiguredFeatures.PINK_DAISY, 1);

        registerPlant(GROVE_MOSS, NWConfiguredFeatures.GROVE_MOSS, 2);
        registerPlant(GHOST_FUNGUS, NWConfiguredFeatures.GHOST_FUNGUS, 1);
        registerPlant(JACK_O_LANTERN, NWConfiguredFeatures.JACK_O_LANTERN, 1);
        registerPlant(COMMON_GILL, NWConfiguredFeatures.COMMON_GILL, 1);
        registerPlant(MOON_NIGHT, NWConfiguredFeatures.MOON_NIGHT, 1);
        registerPlant(STYPTIC_FUNGUS, NWConfiguredFeatures.STYPTIC_FUNGUS, 1);

        // The underwater entries go through the same heightmap-based chain as land plants; only
        // the configured feature differs.
        registerPlant(DEEP_SEA_TUBE_WORM, NWConfiguredFeatures.DEEP_SEA_TUBE_WORM, 2);
        registerPlant(RED_OGO, NWConfiguredFeatures.RED_OGO, 2);
        registerPlant(GIANT_GREEN_ANEMONE, NWConfiguredFeatures.GIANT_GREEN_ANEMONE, 2);

        // Written out in full, but the modifier chain is the one registerPlant builds, here with
        // rarity 2 and below with rarity 3.
        register(FLOATING_ALGAE_SPYROGYRA, cfg.getOrThrow(NWConfiguredFeatures.FLOATING_ALGAE_SPYROGYRA), RarityFilter.onAverageOnceEvery(2), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome());
        register(FLOATING_LEAVES, cfg.getOrThrow(NWConfiguredFeatures.FLOATING_LEAVES), RarityFilter.onAverageOnceEvery(3), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome());

        // Ore entries pass a count and a height modifier to NWOrePlacement.commonOrePlacement.
        // With triangle, positions cluster around the midpoint, here (-60 + 30) / 2 = -15, and
        // thin out toward both ends.
        register(AMBER_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.AMBER_ORE_KEY), NWOrePlacement.commonOrePlacement(5, HeightRangePlacement.triangle(VerticalAnchor.absolute(-60), VerticalAnchor.absolute(30))));
        // uniform spreads heights evenly between the two absolute Y values, here from -64 up to
        // 21.
        register(PERIDOT_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.PERIDOT_ORE_KEY), NWOrePlacement.commonOrePlacement(12, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(21))));
        register(PERIDOT_EXTRA_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.PERIDOT_ORE_EXTRA_KEY), NWOrePlacement.commonOrePlacement(30, HeightRangePlacement.uniform(VerticalAnchor.absolute(-64), VerticalAnchor.absolute(250))));
        register(RUBY_EXTRA_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.RUBY_ORE_EXTRA_KEY), NWOrePlacement.commonOrePlacement(20, HeightRangePlacement.uniform(VerticalAnchor.absolute(10), VerticalAnchor.absolute(256))));
        register(RUBY_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.RUBY_ORE_KEY), NWOrePlacement.commonOrePlacement(7, HeightRangePlacement.uniform(VerticalAnchor.absolute(-8), VerticalAnchor.absolute(256))));
        register(AQUAMARINE_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.AQUAMARINE_ORE_KEY), NWOrePlacement.commonOrePlacement(7, HeightRangePlacement.uniform(VerticalAnchor.absolute(-60), VerticalAnchor.absolute(4))));
        register(AQUAMARINE_EXTRA_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.AQUAMARINE_ORE_EXTRA_KEY), NWOrePlacement.commonOrePlacement(13, HeightRangePlacement.uniform(VerticalAnchor.absolute(-60), VerticalAnchor.absolute(0))));
        // The lower anchor is measured from the dimension's minimum height rather than given as an
        // absolute Y, so it lies 64 blocks beneath that minimum; the upper anchor is absolute.
        register(FOSSILS_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.FOSSIL_ORE_KEY), NWOrePlacement.commonOrePlacement(20, HeightRangePlacement.uniform(VerticalAnchor.aboveBottom(-64), VerticalAnchor.absolute(80))));
        // This triangle range from -28 to 20 peaks at (-28 + 20) / 2 = -4.
        register(ENCASED_ICE_ORE_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.ENCASED_ICE_ORE_KEY), NWOrePlacement.commonOrePlacement(5, HeightRangePlacement.triangle(VerticalAnchor.absolute(-28), VerticalAnchor.absolute(20))));
        register(FROZEN_REMAINS_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.FROZEN_REMAINS_KEY), NWOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(25), VerticalAnchor.absolute(256))));
        register(SUBFOSSIL_ORE_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.SUBFOSSIL_KEY), NWOrePlacement.commonOrePlacement(7, HeightRangePlacement.triangle(VerticalAnchor.absolute(40), VerticalAnchor.absolute(256))));
        register(SUBFOSSIL_ORE_EXTRA_PLACED_KEY, cfg.getOrThrow(NWConfiguredFeatures.SUBFOSSIL_EXTRA_KEY), NWOrePlacement.commonOrePlacement(10, HeightRangePlacement.uniform(VerticalAnchor.absolute(55), VerticalAnchor.absolute(70))));

        // CountPlacement makes 125 attempts per chunk before the biome check. The lush variant
        // caps height at 128 blocks above the dimension bottom, while the other three cattail
        // variants span BOTTOM to TOP.
        register(CATTAIL_LUSH, cfg.getOrThrow(NWConfiguredFeatures.CATTAIL_LUSH), CountPlacement.of(125), HeightRangePlacement.uniform(VerticalAnchor.BOTTOM, new VerticalAnchor.AboveBottom(128)), InSquarePlacement.spread(), BiomeFilter.biome());
        register(CATTAIL_MANGROVE, cfg.getOrThrow(NWConfiguredFeatures.CATTAIL_MANGROVE), CountPlacement.of(125), HeightRangePlacement.uniform(VerticalAnchor.BOTTOM, VerticalAnchor.TOP), InSquarePlacement.spread(), BiomeFilter.biome());
        register(CATTAIL_RIVER, cfg.getOrThrow(NWConfiguredFeatures.CATTAIL_RIVER), CountPlacement.of(125), HeightRangePlacement.uniform(VerticalAnchor.BOTTOM, VerticalAnchor.TOP), InSquarePlacement.spread(), BiomeFilter.biome());
        register(CATTAIL_SWAMP, cfg.getOrThrow(NWConfiguredFeatures.CATTAIL_SWAMP), CountPlacement.of(125), HeightRangePlacement.uniform(VerticalAnchor.BOTTOM, VerticalAnchor.TOP), InSquarePlacement.spread(), BiomeFilter.biome());

        // countExtra(base, chance, extra) usually yields base attempts and yields base plus extra
        // with the given chance; here that is one attempt, or two with a 0.005 (1 in 200) chance.
        // Each attempt is then spread inside the chunk and rejected if any water stands over the
        // surface. It is then moved to the ocean-floor heightmap and kept only where an oak
        // sapling would survive and the biome lists this feature.
        register(SEQUIONA_GIANT, cfg.getOrThrow(NWConfiguredFeatures.MEGA_SEQUOIA), PlacementUtils.countExtra(1, 0.005F, 1), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());
        // Same chain as SEQUIONA_GIANT, but with an extra of zero both outcomes give one attempt,
        // so the count is one per chunk.
        register(SEQUIONA_GIANT_RARE, cfg.getOrThrow(NWConfiguredFeatures.MEGA_SEQUOIA), PlacementUtils.countExtra(1, 0.005F, 0), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());
        // countExtra(5, 0.1F, 2) gives 5 attempts in about 9 of 10 chunks and 7 in the rest, which
        // averages 5.2 per chunk before the filters drop unsuitable spots.
        register(SEQUIONA, cfg.getOrThrow(NWConfiguredFeatures.SMALL_SEQUOIA), PlacementUtils.countExtra(5, 0.1F, 2), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());

        // Uses the same count and filter chain as SEQUIONA, so baobab attempts average 5.2 per
        // chunk before filtering.
        register(BAOBAB, cfg.getOrThrow(NWConfiguredFeatures.BAOBAB), PlacementUtils.countExtra(5, 0.1F, 2), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());
        register(SMALL_GUANACASTE, cfg.getOrThrow(NWConfiguredFeatures.SMALL_GUANACASTE), PlacementUtils.countExtra(5, 0.1F, 2), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());
        // Uses the same count settings as SEQUIONA_GIANT_RARE, so it makes one attempt per chunk
        // before the filters.
        register(MEGA_GUANACASTE, cfg.getOrThrow(NWConfiguredFeatures.MEGA_GUANACASTE), PlacementUtils.countExtra(1, 0.005F, 0), InSquarePlacement.spread(), SurfaceWaterDepthFilter.forMaxDepth(0), PlacementUtils.HEIGHTMAP_OCEAN_FLOOR, BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(Blocks.OAK_SAPLING.defaultBlockState(), BlockPos.ZERO)), BiomeFilter.biome());

        // Hollow logs reuse the plant chain with rarity 3, so about one chunk in three makes an
        // attempt on the heightmap surface.
        registerPlant(HOLLOW_LOGS, NWConfiguredFeatures.HOLLOW_LOGS, 3);

        // Called last with the same context, so the biome-specific placed features register into
        // the registry this method fills.
        NWBiomePlacedFeatures.bootstrap(context);
    }

    /**
     * Shared chain for surface vegetation: one rarity roll per chunk, a random x and z inside the
     * chunk, the motion-blocking heightmap for y, then the biome check.
     */
    private static void registerPlant(ResourceKey<PlacedFeature> placedKey, ResourceKey<ConfiguredFeature<?, ?>> configuredKey, int chance) {
        // Order matters: spreading and height selection come before BiomeFilter, so the biome is
        // checked at the final position rather than at the chunk origin.
        register(placedKey, cfg.getOrThrow(configuredKey), RarityFilter.onAverageOnceEvery(chance), InSquarePlacement.spread(), PlacementUtils.HEIGHTMAP, BiomeFilter.biome());
    }

    /**
     * Every key lives in the placed-feature registry under the "newworld" namespace. A name that
     * is not a valid resource path makes ResourceLocation throw while the class initializes.
     */
    private static ResourceKey<PlacedFeature> createKey(String name) {
        return ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("newworld", name));
    }

    /**
     * Wraps the configured feature and its modifier list into a PlacedFeature and records it in
     * the bootstrap context under the key.
     */
    private static void register(ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration, List<PlacementModifier> modifiers) {
        // List.copyOf takes an unmodifiable snapshot, so later changes to a caller's list do not
        // reach the registered feature; it throws on null elements.
        currentContext.register(key, new PlacedFeature(configuration, List.copyOf(modifiers)));
    }

    /**
     * Varargs form used by every call in bootstrap; List.of throws a NullPointerException for a
     * null modifier before the list overload runs.
     */
    private static void register(ResourceKey<PlacedFeature> key, Holder<ConfiguredFeature<?, ?>> configuration, PlacementModifier... modifiers) {
        // The List overload is chosen here because List.of returns a List rather than an array, so
        // this call does not recurse into itself.
        register(key, configuration, List.of(modifiers));
    }
}
