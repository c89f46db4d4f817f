/*
 * Declares the biome modifier keys for the "newworld" namespace and binds each one to a NeoForge
 * modifier that adds mob spawns or placed features to chosen biomes. The static fields build their
 * keys as the class loads, through the register helpers at the bottom. Those helpers add a
 * category folder (entity, ore or vegetation) and wrap the result in the biome modifier registry.
 * bootstrap then fetches biomes and placed features from the context lookups and registers one
 * modifier value per key. Every biome, tag and feature key it names must already exist in those
 * lookups, because each one is fetched with getOrThrow.
 */
package jp.synobex.server.world.biome;

import java.util.Collections;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.world.feature.NWPlacedFeatures;

import net.minecraft.core.HolderSet;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BiomeTags;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.common.Tags;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

/**
 * Holds only static state. Adding a modifier takes two matching steps: a key field here and a
 * context.register call in bootstrap that uses it. The field alone creates a key but attaches no
 * modifier value to it.
 */
public class NWBiomeModifiers {
	// Entity
	public static final ResourceKey<BiomeModifier> BUTTERFLY_ENTITY = registerEntity("butterfly_entity");
	/**
	 * Each entity key resolves to newworld:entity/<name>, so this one becomes
	 * newworld:entity/nautilus_entity_deep_ocean.
	 */
	public static final ResourceKey<BiomeModifier> NAUTILUS_ENTITY_DEEP_OCEAN = registerEntity("nautilus_entity_deep_ocean");
	/**
	 * The path string is nautilus_entity_deep_lukewarm_ocean, so this key is
	 * newworld:entity/nautilus_entity_deep_lukewarm_ocean even though the field name has no "deep"
	 * in it. Anything that refers to this modifier by id must use the string, not the field name.
	 */
	public static final ResourceKey<BiomeModifier> NAUTILUS_ENTITY_LUKEWARM_OCEAN = registerEntity("nautilus_entity_deep_lukewarm_ocean");
	public static final ResourceKey<BiomeModifier> ARAPAIMA_SWAMP = registerEntity("arapaima_swamp");
	public static final ResourceKey<BiomeModifier> ARAPAIMA_RIVER = registerEntity("arapaima_river");

	// Ores
	public static final ResourceKey<BiomeModifier> EXTRA_AQUAMARINE_ORES = registerOre("extra_aquamarine_ores");
	/**
	 * Each extra ore key is paired in bootstrap with a single biome. In that biome it adds a vein
	 * on top of what the overworld ore modifier already places.
	 */
	public static final ResourceKey<BiomeModifier> EXTRA_PERIDOT_ORES = registerOre("extra_peridot_ores");
	public static final ResourceKey<BiomeModifier> EXTRA_RUBY_ORES = registerOre("extra_ruby_ores");
	public static final ResourceKey<BiomeModifier> FROZEN_REMAINS_ORES = registerOre("frozen_remains_ores");
	/**
	 * A single key covers all eight overworld ore and fossil features. Removing this one entry
	 * removes all of them together.
	 */
	public static final ResourceKey<BiomeModifier> OVERWORLD_ORES = registerOre("overworld_ores");

	// Vegetation
	public static final ResourceKey<BiomeModifier> GUANACASTE = registerVegetation("guanacaste_tree");
	/**
	 * Vegetation keys resolve to newworld:vegetation/<name>. Field names and paths do not always
	 * match, for example GUANACASTE maps to guanacaste_tree, so look keys up by constant rather
	 * than by guessing the string.
	 */
	public static final ResourceKey<BiomeModifier> SCARLET_STAR = registerVegetation("scarlet_star");
	public static final ResourceKey<BiomeModifier> BEARD_FERN = registerVegetation("beard_fern");
	public static final ResourceKey<BiomeModifier> KING_FERN = registerVegetation("king_fern");
	public static final ResourceKey<BiomeModifier> DRACAENA = registerVegetation("dracaena");
	/**
	 * Each plant gets its own key, so every plant can be targeted at its own biome set and turned
	 * on or off alone.
	 */
	public static final ResourceKey<BiomeModifier> LADY_FERN = registerVegetation("lady_fern");
	public static final ResourceKey<BiomeModifier> UGANDA_GRASS = registerVegetation("uganda_grass");
	public static final ResourceKey<BiomeModifier> AMERICAN_YEW = registerVegetation("american_yew");
	public static final ResourceKey<BiomeModifier> OMONGKOSONG = registerVegetation("omongkosong");
	public static final ResourceKey<BiomeModifier> GIANT_GRASS = registerVegetation("giant_grass");
	public static final ResourceKey<BiomeModifier> BOG_LAUREL = registerVegetation("bog_laurel");
	public static final ResourceKey<BiomeModifier> GIANT_PROTEA = registerVegetation("giant_protea");
	public static final ResourceKey<BiomeModifier> FLOWERS = registerVegetation("flowers");
	public static final ResourceKey<BiomeModifier> HORNED_CYCAD = registerVegetation("horned_cycad");
	public static final ResourceKey<BiomeModifier> FLAMINGO_FLOWER = registerVegetation("flamingo_flower");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_MAGENTA = registerVegetation("chinese_hibiscus_magenta");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_PINK = registerVegetation("chinese_hibiscus_pink");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_PURPLE = registerVegetation("chinese_hibiscus_purple");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_RED = registerVegetation("chinese_hibiscus_red");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_WHITE = registerVegetation("chinese_hibiscus_white");
	public static final ResourceKey<BiomeModifier> CHINESE_HIBISCUS_YELLOW = registerVegetation("chinese_hibiscus_yellow");

	/**
	 * These berry keys are each bound in bootstrap to a short direct list of taiga, mountain,
	 * grove or swamp biomes.
	 */
	public static final ResourceKey<BiomeModifier> BLUEBERRY = registerVegetation("blueberry");
	public static final ResourceKey<BiomeModifier> CLOUDBERRY = registerVegetation("cloudberry");
	public static final ResourceKey<BiomeModifier> RASPBERRY = registerVegetation("raspberry");
	public static final ResourceKey<BiomeModifier> STRAWBERRY = registerVegetation("strawberry");
	/**
	 * Cattail is split into four keys, and each registers a different placed feature for its own
	 * biome group rather than sharing one feature.
	 */
	public static final ResourceKey<BiomeModifier> CATTAIL_LUSH = registerVegetation("cattail_lush");
	public static final ResourceKey<BiomeModifier> CATTAIL_MANGROVE = registerVegetation("cattail_mangrove");
	public static final ResourceKey<BiomeModifier> CATTAIL_RIVER = registerVegetation("cattail_river");
	public static final ResourceKey<BiomeModifier> CATTAIL_SWAMP = registerVegetation("cattail_swamp");
	/**
	 * The floating plants and fungi that follow are likewise each registered with their own placed
	 * feature constant of the same name.
	 */
	public static final ResourceKey<BiomeModifier> FLOATING_LEAVES = registerVegetation("floating_leaves");
	public static final ResourceKey<BiomeModifier> FLOATING_ALGAE_SPYROGYRA = registerVegetation("floating_algae_spyrogyra");
	public static final ResourceKey<BiomeModifier> GHOST_FUNGUS = registerVegetation("ghost_fungus");
	public static final ResourceKey<BiomeModifier> JACK_O_LANTERN = registerVegetation("jack_o_lantern");
	public static final ResourceKey<BiomeModifier> MOON_NIGHT = registerVegetation("moon_night");
	public static final ResourceKey<BiomeModifier> STYPTIC_FUNGUS = registerVegetation("styptic_fungus");
	/**
	 * The ocean-floor keys from here on target ocean biomes rather than land ones.
	 */
	public static final ResourceKey<BiomeModifier> DEEP_SEA_TUBE_WORM = registerVegetation("deep_sea_tube_worm");
	public static final ResourceKey<BiomeModifier> GIANT_GREEN_ANEMONE = registerVegetation("giant_green_anemone");
	public static final ResourceKey<BiomeModifier> RED_OGO = registerVegetation("red_ogo");
	public static final ResourceKey<BiomeModifier> GLOWING_CORAL = registerVegetation("glowing_coral");

	/**
	 * Called with the biome modifier bootstrap context. It resolves every biome, biome tag and
	 * placed feature through the context lookups. It can finish only if every referenced key
	 * exists in the biome and placed feature registries, including the mod's own sequoia grove
	 * biomes. The order of the register calls does not change what is registered.
	 */
	public static void bootstrap(BootstrapContext<BiomeModifier> context) {
		// Getter for placed features. getOrThrow on it fails at once for any key that the placed
		// feature bootstrap did not register, so a mistyped feature shows up here rather than
		// later in a world.
		var placedFeatureGetter = context.lookup(Registries.PLACED_FEATURE);
		// Getter for biomes, used both for single biome keys and for tags. A tag lookup returns a
		// named set that follows the tag's members, while HolderSet.direct fixes exactly the
		// biomes listed.
		var biomeGetter = context.lookup(Registries.BIOME);

		// Entity
		context.register(BUTTERFLY_ENTITY, new BiomeModifiers.AddSpawnsBiomeModifier(HolderSet.direct(NWButterflyVariant.getAllBiomes(biomeGetter)), Collections.singletonList(new MobSpawnSettings.SpawnerData(NWAnimals.BUTTERFLY.getAnimalAttributes().getEntityType(), 40, 17, 40))));
		// SpawnerData takes the entity type, a weight, and the minimum and maximum group size.
		// Here that means weight 2 with groups of exactly one nautilus.
		context.register(NAUTILUS_ENTITY_DEEP_OCEAN, new BiomeModifiers.AddSpawnsBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DEEP_OCEAN)), Collections.singletonList(new MobSpawnSettings.SpawnerData(NWAnimals.NAUTILUS.getAnimalAttributes().getEntityType(), 2, 1, 1))));
		// This uses the same single-nautilus group as the deep ocean entry but weight 4. Against
		// the same other entries in a pool, it is therefore picked twice as often.
		context.register(NAUTILUS_ENTITY_LUKEWARM_OCEAN, new BiomeModifiers.AddSpawnsBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN)), Collections.singletonList(new MobSpawnSettings.SpawnerData(NWAnimals.NAUTILUS.getAnimalAttributes().getEntityType(), 4, 1, 1))));
		// Arapaima in swamps use weight 4 and groups of one to four.
		context.register(ARAPAIMA_SWAMP, new BiomeModifiers.AddSpawnsBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.SWAMP)), Collections.singletonList(new MobSpawnSettings.SpawnerData(NWAnimals.ARAPAIMA.getAnimalAttributes().getEntityType(), 4, 1, 4))));
		// The river entry is lighter than the swamp one: weight 2 and groups of one to three.
		context.register(ARAPAIMA_RIVER, new BiomeModifiers.AddSpawnsBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.RIVER)), Collections.singletonList(new MobSpawnSettings.SpawnerData(NWAnimals.ARAPAIMA.getAnimalAttributes().getEntityType(), 2, 1, 3))));

		// Ore
		context.register(EXTRA_AQUAMARINE_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DEEP_DARK)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.AQUAMARINE_EXTRA_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_ORES));
		// Each extra ore modifier lists one biome directly. Bamboo jungle also belongs to the
		// vanilla overworld tag, so it gets both this extra peridot feature and the regular
		// peridot feature from OVERWORLD_ORES.
		context.register(EXTRA_PERIDOT_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.BAMBOO_JUNGLE)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.PERIDOT_EXTRA_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_ORES));
		context.register(EXTRA_RUBY_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.CHERRY_GROVE)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.RUBY_EXTRA_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_ORES));
		// Frozen remains go only to these four listed cold biomes. A biome later added to some
		// cold tag is not picked up, because the set is direct, not a tag.
		context.register(FROZEN_REMAINS_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.JAGGED_PEAKS), biomeGetter.getOrThrow(Biomes.FROZEN_PEAKS), biomeGetter.getOrThrow(Biomes.ICE_SPIKES), biomeGetter.getOrThrow(Biomes.FROZEN_RIVER)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.FROZEN_REMAINS_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_ORES));
		// Uses the IS_OVERWORLD tag instead of a direct list. Every biome in that tag, including
		// ones other content adds to it, gets all eight placed features in the UNDERGROUND_ORES
		// step.
		context.register(OVERWORLD_ORES, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(BiomeTags.IS_OVERWORLD), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.AMBER_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.ENCASED_ICE_ORE_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.FOSSILS_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.SUBFOSSIL_ORE_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.SUBFOSSIL_ORE_EXTRA_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.PERIDOT_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.RUBY_PLACED_KEY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.AQUAMARINE_PLACED_KEY)), GenerationStep.Decoration.UNDERGROUND_ORES));

		// Vegetation
		context.register(SCARLET_STAR, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.SCARLET_STAR)), GenerationStep.Decoration.VEGETAL_DECORATION));

		// A direct list like this one is fixed: only plains, river, swamp and mangrove swamp
		// receive the beard fern.
		context.register(BEARD_FERN, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.PLAINS), biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.BEARD_FERN)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Jungle plants target the NeoForge IS_JUNGLE tag rather than naming jungle biomes. Which
		// biomes get them therefore depends on the tag's contents, not on this file.
		context.register(KING_FERN, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.KING_FERN)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(DRACAENA, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.WINDSWEPT_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.DRACAENA)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(LADY_FERN, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_FOREST), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.LADY_FERN)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(UGANDA_GRASS, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.FOREST), biomeGetter.getOrThrow(Biomes.PLAINS)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.UGANDA_GRASS)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(AMERICAN_YEW, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.AMERICAN_YEW)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(OMONGKOSONG, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.OMONGKOSONG)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Mixes the mod's own NWBiomes keys with vanilla ones. If either sequoia biome is missing
		// from the biome lookup, getOrThrow stops the whole bootstrap, not just this entry.
		context.register(GIANT_GRASS, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE), biomeGetter.getOrThrow(NWBiomes.GIANT_SEQUOIA_GROVE), biomeGetter.getOrThrow(Biomes.SAVANNA), biomeGetter.getOrThrow(Biomes.DARK_FOREST), biomeGetter.getOrThrow(Biomes.WINDSWEPT_SAVANNA), biomeGetter.getOrThrow(Biomes.SAVANNA_PLATEAU)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.GIANT_GRASS)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(BOG_LAUREL, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.FOREST), biomeGetter.getOrThrow(Biomes.FLOWER_FOREST), biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.BOG_LAUREL)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// One modifier adds five placed features to the flower forest at once. They share one
		// registry entry and are kept or removed together.
		context.register(FLOWERS, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.FLOWER_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.FLOWERS), placedFeatureGetter.getOrThrow(NWPlacedFeatures.ROSE), placedFeatureGetter.getOrThrow(NWPlacedFeatures.PEONY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.PINK_DAISY), placedFeatureGetter.getOrThrow(NWPlacedFeatures.BUTTERCUP)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(GIANT_PROTEA, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE), biomeGetter.getOrThrow(Biomes.FOREST), biomeGetter.getOrThrow(Biomes.FLOWER_FOREST), biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.GIANT_PROTEA)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(HORNED_CYCAD, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.HORNED_CYCAD)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(FLAMINGO_FLOWER, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.FLAMINGO_FLOWER)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Each of the six hibiscus colours gets its own modifier with the same jungle tag and
		// step. The only difference between them is the placed feature.
		context.register(CHINESE_HIBISCUS_MAGENTA, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_MAGENTA)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CHINESE_HIBISCUS_PINK, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_PINK)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CHINESE_HIBISCUS_PURPLE, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_PURPLE)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CHINESE_HIBISCUS_RED, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_RED)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CHINESE_HIBISCUS_WHITE, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_WHITE)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CHINESE_HIBISCUS_YELLOW, new BiomeModifiers.AddFeaturesBiomeModifier(biomeGetter.getOrThrow(Tags.Biomes.IS_JUNGLE), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CHINESE_HIBISCUS_YELLOW)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Blueberries cover three taiga variants. The plain, snowy and old growth pine taiga are
		// listed one by one.
		context.register(BLUEBERRY, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.TAIGA), biomeGetter.getOrThrow(Biomes.SNOWY_TAIGA), biomeGetter.getOrThrow(Biomes.OLD_GROWTH_PINE_TAIGA)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.BLUEBERRY)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CLOUDBERRY, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE), biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CLOUDBERRY)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(RASPBERRY, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.OLD_GROWTH_SPRUCE_TAIGA), biomeGetter.getOrThrow(Biomes.MEADOW), biomeGetter.getOrThrow(Biomes.WINDSWEPT_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.RASPBERRY)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(STRAWBERRY, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.CHERRY_GROVE), biomeGetter.getOrThrow(Biomes.JAGGED_PEAKS), biomeGetter.getOrThrow(Biomes.WINDSWEPT_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.STRAWBERRY)), GenerationStep.Decoration.VEGETAL_DECORATION));

		// Lush caves is an underground biome, yet the feature still runs in the VEGETAL_DECORATION
		// step. Where it actually lands is decided by the placed feature's own placement rules.
		context.register(CATTAIL_LUSH, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.LUSH_CAVES)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CATTAIL_LUSH)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CATTAIL_MANGROVE, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CATTAIL_MANGROVE)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CATTAIL_RIVER, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CATTAIL_RIVER)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(CATTAIL_SWAMP, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.CATTAIL_SWAMP)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Floating leaves share the same two biomes as CATTAIL_RIVER: river and the old growth
		// sequoia grove.
		context.register(FLOATING_LEAVES, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.RIVER), biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.FLOATING_LEAVES)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(FLOATING_ALGAE_SPYROGYRA, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.SWAMP), biomeGetter.getOrThrow(Biomes.MANGROVE_SWAMP)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.FLOATING_ALGAE_SPYROGYRA)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(GHOST_FUNGUS, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.TAIGA), biomeGetter.getOrThrow(NWBiomes.GIANT_SEQUOIA_GROVE)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.GHOST_FUNGUS)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(JACK_O_LANTERN, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE), biomeGetter.getOrThrow(Biomes.FOREST), biomeGetter.getOrThrow(NWBiomes.GIANT_SEQUOIA_GROVE), biomeGetter.getOrThrow(Biomes.DARK_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.JACK_O_LANTERN)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// MOON_NIGHT and STYPTIC_FUNGUS both target only the dark forest, each through its own
		// modifier and placed feature.
		context.register(MOON_NIGHT, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DARK_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.MOON_NIGHT)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(STYPTIC_FUNGUS, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DARK_FOREST)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.STYPTIC_FUNGUS)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// All four deep ocean variants are listed one by one. The shallower ocean biomes of the
		// same temperatures are not included.
		context.register(DEEP_SEA_TUBE_WORM, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.DEEP_COLD_OCEAN), biomeGetter.getOrThrow(Biomes.DEEP_FROZEN_OCEAN), biomeGetter.getOrThrow(Biomes.DEEP_LUKEWARM_OCEAN), biomeGetter.getOrThrow(Biomes.DEEP_OCEAN)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.DEEP_SEA_TUBE_WORM)), GenerationStep.Decoration.VEGETAL_DECORATION));
		// Red ogo goes only to the warm ocean. The anemone on the next line covers both the
		// lukewarm and the warm ocean.
		context.register(RED_OGO, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.WARM_OCEAN)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.RED_OGO)), GenerationStep.Decoration.VEGETAL_DECORATION));
		context.register(GIANT_GREEN_ANEMONE, new BiomeModifiers.AddFeaturesBiomeModifier(HolderSet.direct(biomeGetter.getOrThrow(Biomes.LUKEWARM_OCEAN), biomeGetter.getOrThrow(Biomes.WARM_OCEAN)), HolderSet.direct(placedFeatureGetter.getOrThrow(NWPlacedFeatures.GIANT_GREEN_ANEMONE)), GenerationStep.Decoration.VEGETAL_DECORATION));
	}

	/**
	 * Prefixes the vegetation/ folder, so registerVegetation("blueberry") gives
	 * newworld:vegetation/blueberry.
	 */
	public static ResourceKey<BiomeModifier> registerVegetation(String key) {
		return registerKey("vegetation/" + key);
	}

	/**
	 * Prefixes the entity/ folder, so registerEntity("arapaima_river") gives
	 * newworld:entity/arapaima_river.
	 */
	public static ResourceKey<BiomeModifier> registerEntity(String key) {
		return registerKey("entity/" + key);
	}

	/**
	 * Prefixes the ore/ folder, so registerOre("overworld_ores") gives
	 * newworld:ore/overworld_ores.
	 */
	public static ResourceKey<BiomeModifier> registerOre(String key) {
		return registerKey("ore/" + key);
	}

	/**
	 * Builds a key in NeoForge's biome modifier registry under the fixed newworld namespace. The
	 * slash added by the helpers above stays part of the resource path, so each key's path starts
	 * with its category folder. This only creates the key; nothing is registered until bootstrap
	 * passes the key to context.register.
	 */
	public static ResourceKey<BiomeModifier> registerKey(String name) {
		return ResourceKey.create(NeoForgeRegistries.Keys.BIOME_MODIFIERS,
				ResourceLocation.fromNamespaceAndPath("newworld", name));
	}
}
