/*
 * Builds and registers the mod's configured world-generation features: plant patches, underwater
 * patches, ore veins, a moss vegetation patch and trees, each under a key in the "newworld"
 * namespace. Key constants are created when the class initializes, and the features are attached
 * to them only when bootstrap receives a BootstrapContext. Bootstrap stores that context in a
 * static field and then funnels every entry through register, which reads the field, so bootstrap
 * must run before any registration. Rule tests and ore target lists are built locally inside
 * bootstrap and shared between several ore entries. Biome-specific features are registered last
 * through NWBiomeConfiguredFeatures with the same context.
 */
package jp.synobex.server.world.feature;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.OptionalInt;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.CattailPlant;
import jp.synobex.server.world.feature.biome.NWBiomeConfiguredFeatures;
import jp.synobex.server.world.feature.configuration.DoubleOreConfiguration;
import jp.synobex.server.world.feature.tree.placers.trunk.BaobabTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.trunk.NewGuanacasteTrunkPlacer;
import jp.synobex.server.world.feature.tree.placers.trunk.SequoinaTrunkPlacer;

import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.data.worldgen.placement.PlacementUtils;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.random.SimpleWeightedRandomList;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.util.valueproviders.UniformInt;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.RandomPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.SimpleBlockConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.configurations.VegetationPatchConfiguration;
import net.minecraft.world.level.levelgen.feature.featuresize.ThreeLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.featuresize.TwoLayersFeatureSize;
import net.minecraft.world.level.levelgen.feature.foliageplacers.AcaciaFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.BlobFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.foliageplacers.CherryFoliagePlacer;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.NoiseThresholdProvider;
import net.minecraft.world.level.levelgen.feature.stateproviders.WeightedStateProvider;
import net.minecraft.world.level.levelgen.feature.treedecorators.AlterGroundDecorator;
import net.minecraft.world.level.levelgen.feature.treedecorators.BeehiveDecorator;
import net.minecraft.world.level.levelgen.placement.BlockPredicateFilter;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;
import net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

/**
 * Static key fields initialize in textual order when the class loads, before bootstrap can run, so
 * every key below already exists when bootstrap attaches a feature to it; registerKey itself only
 * builds an identifier and registers nothing.
 */
public class NWConfiguredFeatures {
    /**
     * The plain ore keys get small veins with an air-exposure discard chance, while the matching
     * _EXTRA keys reuse the same target lists with size 9 and no discard.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> AMBER_ORE_KEY = registerKey("amber_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUBY_ORE_KEY = registerKey("ruby_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RUBY_ORE_EXTRA_KEY = registerKey("ruby_ore_extra");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AQUAMARINE_ORE_KEY = registerKey("aquamarine_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AQUAMARINE_ORE_EXTRA_KEY = registerKey("aquamarine_ore_extra");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PERIDOT_ORE_KEY = registerKey("peridot_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PERIDOT_ORE_EXTRA_KEY = registerKey("peridot_ore_extra");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FOSSIL_ORE_KEY = registerKey("fossil_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ENCASED_ICE_ORE_KEY = registerKey("encased_ice_ore");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FROZEN_REMAINS_KEY = registerKey("frozen_remains");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SUBFOSSIL_KEY = registerKey("subfossil");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SUBFOSSIL_EXTRA_KEY = registerKey("subfossil_extra");
    /**
     * This entry's vegetation step is a reference to the GROVE_MOSS_VEGETATION entry, so the two
     * keys are used together in bootstrap.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> GROVE_MOSS_PATCH_BONEMEAL = registerKey("grove_moss_patch_bonemeal");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GROVE_MOSS_VEGETATION = registerKey("grove_moss_vegetation");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GROVE_MOSS = registerKey("grove_moss");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLOATING_LEAVES = registerKey("floating_leaves");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLOATING_ALGAE_SPYROGYRA = registerKey("floating_algae_spyrogyra");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CATTAIL_RIVER = registerKey("cattail_river");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CATTAIL_LUSH = registerKey("cattail_lush");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CATTAIL_MANGROVE = registerKey("cattail_mangrove");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CATTAIL_SWAMP = registerKey("cattail_swamp");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SCARLET_STAR = registerKey("scarlet_star");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BEARD_FERN = registerKey("beard_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> KING_FERN = registerKey("king_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> DRACAENA = registerKey("dracaena");
    public static final ResourceKey<ConfiguredFeature<?, ?>> LADY_FERN = registerKey("lady_fern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> UGANDA_GRASS = registerKey("uganda_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> AMERICAN_YEW = registerKey("american_yew");
    public static final ResourceKey<ConfiguredFeature<?, ?>> OMONGKOSONG = registerKey("omongkosong");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BOG_LAUREL = registerKey("bog_laurel");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GIANT_PROTEA = registerKey("giant_protea");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLOWERS = registerKey("flowers");
    public static final ResourceKey<ConfiguredFeature<?, ?>> HORNED_CYCAD = registerKey("horned_cycad");
    public static final ResourceKey<ConfiguredFeature<?, ?>> FLAMINGO_FLOWER = registerKey("flamingo_flower");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_MAGENTA = registerKey("chinese_hibiscus_magenta");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_PINK = registerKey("chinese_hibiscus_pink");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_PURPLE = registerKey("chinese_hibiscus_purple");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_RED = registerKey("chinese_hibiscus_red");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_WHITE = registerKey("chinese_hibiscus_white");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CHINESE_HIBISCUS_YELLOW = registerKey("chinese_hibiscus_yellow");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GIANT_GRASS = registerKey("giant_grass");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BUTTERCUP = registerKey("buttercup");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PINK_DAISY = registerKey("pink_daisy");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BLUEBERRY = registerKey("blueberry");
    public static final ResourceKey<ConfiguredFeature<?, ?>> CLOUDBERRY = registerKey("cloudberry");
    public static final ResourceKey<ConfiguredFeature<?, ?>> RASPBERRY = registerKey("raspberry");
    public static final ResourceKey<ConfiguredFeature<?, ?>> STRAWBERRY = registerKey("strawberry");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ROSE = registerKey("rose");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PEONY = registerKey("peony");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GHOST_FUNGUS = registerKey("ghost_fungus");
    public static final ResourceKey<ConfiguredFeature<?, ?>> COMMON_GILL = registerKey("common_gill");
    public static final ResourceKey<ConfiguredFeature<?, ?>> JACK_O_LANTERN = registerKey("jack_o_lantern");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MOON_NIGHT = registerKey("moon_night");
    public static final ResourceKey<ConfiguredFeature<?, ?>> STYPTIC_FUNGUS = registerKey("styptic_fungus");

    /**
     * The three underwater keys below are placed by patches whose filter requires water at the
     * target position rather than air.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> DEEP_SEA_TUBE_WORM = registerKey("deep_sea_tube_worm");

    public static final ResourceKey<ConfiguredFeature<?, ?>> GIANT_GREEN_ANEMONE = registerKey("giant_green_anemone");

    public static final ResourceKey<ConfiguredFeature<?, ?>> RED_OGO = registerKey("red_ogo");

    public static final ResourceKey<ConfiguredFeature<?, ?>> GLOWING_CORAL_CYAN = registerKey("glowing_coral_cyan");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GLOWING_CORAL_LIME = registerKey("glowing_coral_lime");
    public static final ResourceKey<ConfiguredFeature<?, ?>> GLOWING_CORAL_YELLOW = registerKey("glowing_coral_yellow");

    /**
     * The registry path is "sequoia", not the constant name, so this entry is identified as
     * newworld:sequoia; the small variant is newworld:sequoia_small.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_SEQUOIA = registerKey("sequoia");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_SEQUOIA = registerKey("sequoia_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> MEGA_GUANACASTE = registerKey("guanacaste");
    public static final ResourceKey<ConfiguredFeature<?, ?>> SMALL_GUANACASTE = registerKey("guanacaste_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> BAOBAB = registerKey("baobab");

    public static final ResourceKey<ConfiguredFeature<?, ?>> HOLLOW_LOGS = registerKey("hollow_logs");


    /**
     * Null until bootstrap assigns it; register reads it on every call, and each new bootstrap
     * call replaces the stored context.
     */
    private static BootstrapContext<ConfiguredFeature<?, ?>> currentContext;

    /**
     * Creates every configured feature for the keys above and registers them with the given
     * context, then hands the same context to the biome feature bootstrap.
     */
    public static void bootstrap(BootstrapContext<ConfiguredFeature<?, ?>> context) {
        // Must come first, because every register and registerSimplePlant call below goes through
        // this static field.
        currentContext = context;

        // Vanilla stone related replaceables tags
        RuleTest deepslateRuletest = new TagMatchTest(BlockTags.DEEPSLATE_ORE_REPLACEABLES);
        // Tag-based tests match any block in the vanilla stone or deepslate ore-replaceable tags,
        // so one vein can span both layers.
        RuleTest stoneRuletest = new TagMatchTest(BlockTags.STONE_ORE_REPLACEABLES);

        // BlockMatchTest matches only that exact block, so variants such as cut or smooth
        // sandstone are not replaced.
        RuleTest sandstoneRuletest = new BlockMatchTest(Blocks.SANDSTONE);
        RuleTest redSandstoneRuletest = new BlockMatchTest(Blocks.RED_SANDSTONE);

        // Vanilla dirt replacement rules
        RuleTest dirtRuletest = new BlockMatchTest(Blocks.DIRT);

        // Vanilla ice replacement rules
        RuleTest packedIceRuletest = new BlockMatchTest(Blocks.PACKED_ICE);

        // targets to place fossils in
        List<OreConfiguration.TargetBlockState> fossilOres = List.of(OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_FOSSIL_ORE.get().defaultBlockState()), OreConfiguration.target(sandstoneRuletest, NWBlocks.SANDSTONE_FOSSIL_ORE.get().defaultBlockState()), OreConfiguration.target(redSandstoneRuletest, NWBlocks.RED_SANDSTONE_FOSSIL_ORE.get().defaultBlockState()), OreConfiguration.target(stoneRuletest, NWBlocks.FOSSIL_ORE.get().defaultBlockState()));

        //plants
        registerSimplePlant(SCARLET_STAR, 16, 10, 7, NWPlants.SCARLET_STAR.get());
        // Arguments are tries, horizontal spread and vertical spread. Vanilla RandomPatchFeature
        // draws each offset as nextInt(spread + 1) - nextInt(spread + 1), so here 21 tries land
        // between -7 and 7 on each axis, with offsets near 0 more likely than the edges.
        registerSimplePlant(BEARD_FERN, 21, 7, 7, NWPlants.BEAD_FERN.get());
        registerSimplePlant(KING_FERN, 22, 7, 7, NWPlants.KING_FERN.get());
        registerSimplePlant(DRACAENA, 19, 10, 7, NWPlants.DRACAENA.get());
        registerSimplePlant(LADY_FERN, 8, 7, 7, NWPlants.LADY_FERN.get());
        registerSimplePlant(UGANDA_GRASS, 14, 7, 7, NWPlants.UGANDA_GRASS.get());
        registerSimplePlant(AMERICAN_YEW, 12, 5, 7, NWPlants.AMERICAN_YEW.get());
        registerSimplePlant(GIANT_PROTEA, 12, 5, 7, NWPlants.GIANT_PROTEA.get());
        // Many tries with a horizontal spread of only 3 keep offsets within -3..3, giving a dense
        // cluster inside a 7 by 7 area.
        registerSimplePlant(OMONGKOSONG, 32, 3, 7, NWPlants.OMONGKOSONG.get());
        registerSimplePlant(BOG_LAUREL, 21, 2, 7, NWPlants.BOG_LAUREL.get());
        registerSimplePlant(HORNED_CYCAD, 27, 4, 7, NWPlants.HORNED_CYCAD.get());
        registerSimplePlant(FLAMINGO_FLOWER, 12, 5, 7, NWPlants.FLAMINGO_FLOWER.get());
        registerSimplePlant(CHINESE_HIBISCUS_MAGENTA, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_MAGENTA.get());
        registerSimplePlant(CHINESE_HIBISCUS_PINK, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_PINK.get());
        registerSimplePlant(CHINESE_HIBISCUS_PURPLE, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_PURPLE.get());
        registerSimplePlant(CHINESE_HIBISCUS_RED, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_RED.get());
        registerSimplePlant(CHINESE_HIBISCUS_WHITE, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_WHITE.get());
        registerSimplePlant(CHINESE_HIBISCUS_YELLOW, 7, 5, 7, NWPlants.CHINESE_HIBISCUS_YELLOW.get());
        registerSimplePlant(GIANT_GRASS, 12, 5, 7, NWPlants.GIANT_GRASS.get());
        registerSimplePlant(BUTTERCUP, 17, 6, 7, NWPlants.BUTTERCUP.get());
        registerSimplePlant(PINK_DAISY, 17, 6, 7, NWPlants.PINK_DAISY.get());
        registerSimplePlant(BLUEBERRY, 5, 2, 7, NWPlants.BLUEBERRY_BUSH.get());
        registerSimplePlant(CLOUDBERRY, 7, 3, 7, NWPlants.CLOUDBERRY_BUSH.get());
        registerSimplePlant(RASPBERRY, 4, 3, 7, NWPlants.RASPBERRY_BUSH.get());
        registerSimplePlant(STRAWBERRY, 8, 3, 7, NWPlants.STRAWBERRY_BUSH.get());
        registerSimplePlant(ROSE, 17, 6, 7, NWPlants.ROSE.get());
        registerSimplePlant(PEONY, 8, 4, 7, NWPlants.PEONY.get());
        // The fungi use smaller vertical spreads (5, 6 and 3) than the other plants, keeping their
        // tries closer to the patch origin's height.
        registerSimplePlant(GHOST_FUNGUS, 15, 4, 5, NWPlants.GHOST_FUNGUS.get());
        registerSimplePlant(COMMON_GILL, 5, 2, 6, NWPlants.COMMON_GILL.get());
        registerSimplePlant(JACK_O_LANTERN, 10, 2, 6, NWPlants.JACK_O_LANTERN_MUSHROOM.get());
        registerSimplePlant(MOON_NIGHT, 12, 3, 3, NWPlants.MOON_NIGHT_MUSHROOM.get());
        registerSimplePlant(STYPTIC_FUNGUS, 8, 2, 3, NWPlants.STYPTIC_FUNGUS.get());
        // The helper accepts any Block, so a block from NWBlocks works here the same way as the
        // NWPlants entries.
        registerSimplePlant(GROVE_MOSS, 12, 6, 6, NWBlocks.GROVE_MOSS_COVER.get());

        // The filter matches only water at the candidate position, so each of the 96 tries places
        // the block only where water is; allOf with a single predicate behaves like that predicate
        // alone.
        register(DEEP_SEA_TUBE_WORM, Feature.RANDOM_PATCH, new RandomPatchConfiguration(96, 7, 7,
                PlacementUtils.filtered(
                        NWFeatures.NW_SIMPLE_BLOCK.get(),
                        new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.DEEP_SEA_TUBE_WORM.get())),
                        BlockPredicate.allOf(BlockPredicate.matchesBlocks(Blocks.WATER)))));

        register(GIANT_GREEN_ANEMONE, Feature.RANDOM_PATCH, new RandomPatchConfiguration(96, 7, 7,
                PlacementUtils.filtered(
                        NWFeatures.NW_SIMPLE_BLOCK.get(),
                        new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.GIANT_GREEN_ANEMONE.get())),
                        BlockPredicate.allOf(BlockPredicate.matchesBlocks(Blocks.WATER)))));

        register(RED_OGO, Feature.RANDOM_PATCH, new RandomPatchConfiguration(96, 7, 7,
                PlacementUtils.filtered(
                        NWFeatures.NW_SIMPLE_BLOCK.get(),
                        new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.RED_OGO.get())),
                        BlockPredicate.allOf(BlockPredicate.matchesBlocks(Blocks.WATER)))));

        // NoiseThresholdProvider picks a state from noise: below -0.8 it picks uniformly from the
        // first list, otherwise it picks from the second list with chance 1/3 and falls back to
        // orange. Both lists hold the same three lilies, so above the threshold orange appears
        // with chance 2/3 + 1/3 × 1/3 = 7/9, and red and yellow 1/9 each.
        register(FLOWERS, Feature.FLOWER, new RandomPatchConfiguration(64, 6, 2,
                PlacementUtils.onlyWhenEmpty(
                        Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(
                                new NoiseThresholdProvider(
                                        2345L, new NormalNoise.NoiseParameters(0, 1.0, new double[0]),
                                        0.005F, -0.8F, 0.33333334F,
                                        NWPlants.FRIENDLY_LILY_ORANGE.get().defaultBlockState(),
                                        List.of(
                                                NWPlants.FRIENDLY_LILY_ORANGE.get().defaultBlockState(),
                                                NWPlants.FRIENDLY_LILY_RED.get().defaultBlockState(),
                                                NWPlants.FRIENDLY_LILY_YELLOW.get().defaultBlockState()),
                                        List.of(
                                                NWPlants.FRIENDLY_LILY_ORANGE.get().defaultBlockState(),
                                                NWPlants.FRIENDLY_LILY_RED.get().defaultBlockState(),
                                                NWPlants.FRIENDLY_LILY_YELLOW.get().defaultBlockState()))))));

        //terrestrial logs
        register(HOLLOW_LOGS, Feature.RANDOM_PATCH, new RandomPatchConfiguration(96, 7, 7,
                PlacementUtils.filtered(
                        NWFeatures.NW_SIMPLE_BLOCK.get(),
                        new SimpleBlockConfiguration(BlockStateProvider.simple(NWBlocks.SEQUOIA.HOLLOW_LOG.get())),
                        BlockPredicate.ONLY_IN_AIR_PREDICATE)));

        //ores
        List<OreConfiguration.TargetBlockState> amberOres = List.of(OreConfiguration.target(stoneRuletest, NWBlocks.AMBER_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_AMBER_ORE.get().defaultBlockState()));
        // Vanilla OreFeature tries a list's targets in order for each block and uses the first
        // whose rule test matches, so list order decides which ore replaces a block matched by
        // more than one test.
        List<OreConfiguration.TargetBlockState> rubyOres = List.of(OreConfiguration.target(stoneRuletest, NWBlocks.RUBY_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_RUBY_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> peridotOres = List.of(OreConfiguration.target(stoneRuletest, NWBlocks.PERIDOT_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_PERIDOT_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> aquamarineOres = List.of(OreConfiguration.target(stoneRuletest, NWBlocks.AQUAMARINE_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_AQUAMARINE_ORE.get().defaultBlockState()));
        List<OreConfiguration.TargetBlockState> encasedIceOres = List.of(OreConfiguration.target(stoneRuletest, NWBlocks.ENCASED_ICE_ORE.get().defaultBlockState()), OreConfiguration.target(deepslateRuletest, NWBlocks.DEEPSLATE_ENCASED_ICE_ORE.get().defaultBlockState()));

        // Each target pairs one rule test with two states; both entries carry the same pair and
        // differ only in matching stone-replaceable blocks or packed ice. How the second state is
        // used is up to DOUBLE_ORE_FEATURE.
        List<DoubleOreConfiguration.TargetBlockState> frozenRemains = List.of(DoubleOreConfiguration.target(stoneRuletest, NWBlocks.FROZEN_REMAINS_BLOCK.get().defaultBlockState(), Blocks.PACKED_ICE.defaultBlockState()), DoubleOreConfiguration.target(packedIceRuletest, NWBlocks.FROZEN_REMAINS_BLOCK.get().defaultBlockState(), Blocks.PACKED_ICE.defaultBlockState()));

        // Only the exact dirt block is replaced, so this vein never forms in stone, grass or
        // coarse dirt.
        List<OreConfiguration.TargetBlockState> subfossilOres = List.of(OreConfiguration.target(dirtRuletest, NWBlocks.SUBFOSSIL_ORE.get().defaultBlockState()));

        // The float is the chance to skip a vein block that would be exposed to air: with 0.82,
        // roughly four in five air-facing blocks of this size-3 vein are dropped, so amber shows
        // mostly inside solid rock.
        register(AMBER_ORE_KEY, Feature.ORE, new OreConfiguration(amberOres, 3, 0.82F)); // Ore vein with discard chance
        register(RUBY_ORE_KEY, Feature.ORE, new OreConfiguration(rubyOres, 5, 0.5F)); // Ore vein with discard chance
        // The two-argument constructor sets the discard chance to 0, so this size-9 vein keeps
        // blocks even where they touch air.
        register(RUBY_ORE_EXTRA_KEY, Feature.ORE, new OreConfiguration(rubyOres, 9)); // ore vein
        register(PERIDOT_ORE_KEY, Feature.ORE, new OreConfiguration(peridotOres, 2, 0.7F)); // Ore vein with discard chance
        register(PERIDOT_ORE_EXTRA_KEY, Feature.ORE, new OreConfiguration(peridotOres, 9)); // ore vein
        register(AQUAMARINE_ORE_KEY, Feature.ORE, new OreConfiguration(aquamarineOres, 6, 0.6F)); // Ore vein with discard chance
        register(AQUAMARINE_ORE_EXTRA_KEY, Feature.ORE, new OreConfiguration(aquamarineOres, 9)); // ore vein

        // Placement follows the fossil list order: deepslate, then sandstone, then red sandstone,
        // then stone.
        register(FOSSIL_ORE_KEY, Feature.ORE, new OreConfiguration(fossilOres, 9)); // ore vein

        // With 0.95, nearly every block of this size-2 vein that would touch air is skipped.
        register(ENCASED_ICE_ORE_KEY, Feature.ORE, new OreConfiguration(encasedIceOres, 2, 0.95F)); // ore vein

        // Uses the mod's own feature type, so 15 and 0.9 are read by DoubleOreConfiguration and
        // that feature, not by vanilla OreFeature.
        register(FROZEN_REMAINS_KEY, NWFeatures.DOUBLE_ORE_FEATURE.get(), new DoubleOreConfiguration(frozenRemains, 15, 0.9F)); // ore vein with discard chance

        // Both subfossil entries share the dirt-only target list and the 0.3 discard chance; they
        // differ only in vein size, 2 here and 6 for the extra one.
        register(SUBFOSSIL_KEY, Feature.ORE, new OreConfiguration(subfossilOres, 2, 0.3F)); // Subfossil vein with discard chance
        register(SUBFOSSIL_EXTRA_KEY, Feature.ORE, new OreConfiguration(subfossilOres, 6, 0.3F)); // Subfossil vein with discard chance


        // Ground in the moss-replaceable tag on cave floors is replaced one block deep with grove
        // moss, over a radius of 1 to 2 plus an edge column chance of 0.75, within 5 blocks
        // vertically. Each covered spot then runs GROVE_MOSS_VEGETATION with chance 0.6, and no
        // extra bottom block is added.
        register(GROVE_MOSS_PATCH_BONEMEAL, Feature.VEGETATION_PATCH, new VegetationPatchConfiguration(BlockTags.MOSS_REPLACEABLE, BlockStateProvider.simple(NWBlocks.GROVE_MOSS.get()), PlacementUtils.inlinePlaced(context.lookup(Registries.CONFIGURED_FEATURE).getOrThrow(GROVE_MOSS_VEGETATION)), CaveSurface.FLOOR, ConstantInt.of(1), 0.0F, 5, 0.6F, UniformInt.of(1, 2), 0.75F));
        // Weights total 167, so fern and short grass each come up with chance 50/167 (about 30%),
        // grove carpet with 25/167 and peony with only 1/167.
        register(GROVE_MOSS_VEGETATION, Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(new WeightedStateProvider(SimpleWeightedRandomList.<BlockState>builder().add(NWBlocks.GROVE_MOSS_COVER.get().defaultBlockState(), 3).add(NWPlants.HORNED_CYCAD.get().defaultBlockState(), 10).add(NWPlants.GIANT_PROTEA.get().defaultBlockState(), 10).add(NWPlants.BOG_LAUREL.get().defaultBlockState(), 8).add(NWPlants.PEONY.get().defaultBlockState(), 1).add(NWBlocks.GROVE_CARPET.get().defaultBlockState(), 25).add(Blocks.FERN.defaultBlockState(), 50).add(Blocks.SHORT_GRASS.defaultBlockState(), 50).add(Blocks.LARGE_FERN.defaultBlockState(), 10))));

        // onlyWhenEmpty filters for air, so these few tries with spread 2 horizontally and 1
        // vertically place algae only into empty positions near the patch origin.
        register(FLOATING_ALGAE_SPYROGYRA, Feature.RANDOM_PATCH, new RandomPatchConfiguration(11, 2, 1, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.ALGAE.get())))));
        // Same air-only placement as the algae, but with 50 tries and spread 3 on both axes.
        register(FLOATING_LEAVES, Feature.RANDOM_PATCH, new RandomPatchConfiguration(50, 3, 3, PlacementUtils.onlyWhenEmpty(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.FLOATING_LEAVES.get())))));

        // The block state is set to waterlogged before both placement and the survival test, so
        // the check runs on the exact state that will be placed, at offset 0, meaning the
        // candidate position itself. setValue throws if the block lacks the WATERLOGGED property.
        register(CATTAIL_LUSH, Feature.RANDOM_PATCH, new RandomPatchConfiguration(16, 4, 5,
                PlacementUtils.inlinePlaced(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.LUSH_CAVE_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true))),
                        BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(NWPlants.LUSH_CAVE_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true), new Vec3i(0, 0, 0))))));
        // Same cattail pattern as above; only tries, horizontal spread and plant differ, with a
        // vertical spread of 5 in all four.
        register(CATTAIL_MANGROVE, Feature.RANDOM_PATCH, new RandomPatchConfiguration(25, 8, 5,
                PlacementUtils.inlinePlaced(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.MANGROVE_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true))),
                        BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(NWPlants.MANGROVE_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true), new Vec3i(0, 0, 0))))));
        // River cattails try 50 times over a horizontal spread of 6.
        register(CATTAIL_RIVER, Feature.RANDOM_PATCH, new RandomPatchConfiguration(50, 6, 5,
                PlacementUtils.inlinePlaced(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.RIVER_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true))),
                        BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(NWPlants.RIVER_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true), new Vec3i(0, 0, 0))))));
        // Swamp cattails use the most tries (55) with a horizontal spread of 7.
        register(CATTAIL_SWAMP, Feature.RANDOM_PATCH, new RandomPatchConfiguration(55, 7, 5,
                PlacementUtils.inlinePlaced(Feature.SIMPLE_BLOCK, new SimpleBlockConfiguration(BlockStateProvider.simple(NWPlants.SWAMP_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true))),
                        BlockPredicateFilter.forPredicate(BlockPredicate.wouldSurvive(NWPlants.SWAMP_CATTAIL.get().defaultBlockState().setValue(CattailPlant.WATERLOGGED, true), new Vec3i(0, 0, 0))))));


        // Trees
        register(MEGA_SEQUOIA, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(NWBlocks.SEQUOIA.LOG.get()), new SequoinaTrunkPlacer(31, 12, 23), BlockStateProvider.simple(NWBlocks.SEQUOIA.LEAVES.get()), new BlobFoliagePlacer(ConstantInt.of(0), ConstantInt.of(0), 2), new TwoLayersFeatureSize(1, 1, 2)).decorators(ImmutableList.of(new AlterGroundDecorator(BlockStateProvider.simple(NWBlocks.GROVE_COARSE_DIRT.get())), new BeehiveDecorator(0.125F))).build());
        // Both sequoias use the same trunk placer type, log, leaves, blob foliage and ground
        // decorator, differing only in the placer's numbers; only the mega tree also gets a
        // beehive decorator with chance 0.125.
        register(SMALL_SEQUOIA, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(NWBlocks.SEQUOIA.LOG.get()), new SequoinaTrunkPlacer(20, 4, 10), BlockStateProvider.simple(NWBlocks.SEQUOIA.LEAVES.get()), new BlobFoliagePlacer(ConstantInt.of(0), ConstantInt.of(0), 2), new TwoLayersFeatureSize(1, 1, 2)).decorators(ImmutableList.of(new AlterGroundDecorator(BlockStateProvider.simple(NWBlocks.GROVE_COARSE_DIRT.get())))).build());
        // AlterGroundDecorator swaps ground near the trunk for grove coarse dirt. The acacia
        // foliage uses radius 4 and offset 1, and ThreeLayersFeatureSize sets the space the tree
        // needs to generate.
        register(BAOBAB, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(NWBlocks.BAOBAB.LOG.get()), new BaobabTrunkPlacer(8, 2, 2), BlockStateProvider.simple(NWBlocks.BAOBAB.LEAVES.get()), new AcaciaFoliagePlacer(ConstantInt.of(4), ConstantInt.of(1)), new ThreeLayersFeatureSize(1, 1, 0, 1, 2, OptionalInt.empty())).decorators(ImmutableList.of(new AlterGroundDecorator(BlockStateProvider.simple(NWBlocks.GROVE_COARSE_DIRT.get())))).build());
        // The guanacaste trees have no decorators and share the same cherry foliage (radius 8,
        // height 5, plus hole and hanging-leaf chances); the two differ only in the trunk placer's
        // first argument and its boolean.
        register(SMALL_GUANACASTE, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(NWBlocks.GUANACASTE.LOG.get()), new NewGuanacasteTrunkPlacer(10, 4, 10, false), BlockStateProvider.simple(NWBlocks.GUANACASTE.LEAVES.get()), new CherryFoliagePlacer(ConstantInt.of(8), ConstantInt.of(0), ConstantInt.of(5), 0.25F, 0.5F, 0.45F, 0.75F), new ThreeLayersFeatureSize(1, 1, 0, 1, 2, OptionalInt.empty())).build());
        register(MEGA_GUANACASTE, Feature.TREE, new TreeConfiguration.TreeConfigurationBuilder(BlockStateProvider.simple(NWBlocks.GUANACASTE.LOG.get()), new NewGuanacasteTrunkPlacer(20, 4, 10, true), BlockStateProvider.simple(NWBlocks.GUANACASTE.LEAVES.get()), new CherryFoliagePlacer(ConstantInt.of(8), ConstantInt.of(0), ConstantInt.of(5), 0.25F, 0.5F, 0.45F, 0.75F), new ThreeLayersFeatureSize(1, 1, 0, 1, 2, OptionalInt.empty())).build());

        // Runs last with the same context; currentContext still points to it, so that bootstrap
        // sees everything registered above.
        NWBiomeConfiguredFeatures.bootstrap(context);
    }

    /**
     * Wraps a random patch around the mod's simple-block feature with an air-only filter, so each
     * try places the block only into air; the spreads follow the vanilla offset rule described at
     * the first call.
     */
    private static void registerSimplePlant(ResourceKey<ConfiguredFeature<?, ?>> featureResourceKey, int tries, int xzSpread, int ySpread, Block block) {
        register(featureResourceKey, Feature.RANDOM_PATCH, new RandomPatchConfiguration(tries, xzSpread, ySpread,
                PlacementUtils.filtered(
                        NWFeatures.NW_SIMPLE_BLOCK.get(),
                        new SimpleBlockConfiguration(BlockStateProvider.simple(block)),
                        BlockPredicate.allOf(BlockPredicate.ONLY_IN_AIR_PREDICATE))));
    }

    /**
     * Public so other classes can refer to the same entries; only the path varies, and the
     * namespace is always "newworld".
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> registerKey(String name) {
        return ResourceKey.create(Registries.CONFIGURED_FEATURE, ResourceLocation.fromNamespaceAndPath("newworld", name));
    }

    /**
     * The type parameters tie the configuration type to the feature's expected type, so a
     * mismatched pair does not compile. The pair is wrapped in a ConfiguredFeature and registered
     * through the stored context, so this may only be called after bootstrap has set
     * currentContext.
     */
    private static <FC extends FeatureConfiguration, F extends Feature<FC>> void register(ResourceKey<ConfiguredFeature<?, ?>> key, F feature, FC configuration) {
        currentContext.register(key, new ConfiguredFeature<>(feature, configuration));
    }


}
