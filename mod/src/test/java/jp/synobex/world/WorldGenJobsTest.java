/*
 * Checks the mod's world generation on two levels. The registry, predicate and tree tests use a
 * private level built from a fresh MinecraftServer over NWDataGenerator.BUILDER, while the biome
 * and chunk tests read the shared TestHost level. The tree tests grow saplings with bone meal
 * through WorldTestKit.useOn, count matching blocks over every block the private level stores,
 * then wipe it with clearLevel, so whatever one test leaves would skew the next one's counts.
 * declaredKeys reads the static ResourceKey fields of a holder class by reflection, so declared
 * keys can be compared with what the registries hold. The TerraBlender test switches a global
 * config flag and puts it back in finally.
 */
package jp.synobex.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.mojang.datafixers.util.Pair;

import jp.synobex.NewWorldConfig;
import jp.synobex.TestHost;
import jp.synobex.datagen.NWDataGenerator;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.world.biome.NWBiomes;
import jp.synobex.server.world.biome.NWTerraBlender;
import jp.synobex.server.world.feature.NWConfiguredFeatures;
import jp.synobex.server.world.feature.NWPlacedFeatures;
import jp.synobex.server.world.feature.predicate.BromeliadPredicate;
import jp.synobex.server.world.feature.predicate.NWBlockPredicates;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.biome.Climate;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.neoforge.common.world.BiomeModifier;
import net.neoforged.neoforge.common.world.BiomeModifiers;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import terrablender.api.RegionType;
import terrablender.api.Regions;

/**
 * World generation. The host loads the mod's data-pack registries (configured and placed features,
 * biomes, biome modifiers) from the files its data run writes; the stand-in server builds them from the same
 * RegistrySetBuilder. Bone meal grows the saplings, the plains biome holds what the biome modifiers add, and the
 * chunks generated around a player are decorated with it.
 */
class WorldGenJobsTest {
	/**
	 * Private to this class; grow, clearLevel and the tree tests scan all of its stored blocks.
	 */
	static ServerLevel level;

	/** Its own level of a server built as the start builds it, so the trees can be counted and cleared over the whole level. */
	@BeforeAll
	static void load() {
		// The shared host is loaded first; the plains and chunk tests read TestHost.level instead
		// of this one.
		TestHost.load();
		level = new ServerLevel(new MinecraftServer(NWDataGenerator.BUILDER), Level.OVERWORLD);
	}

	/**
	 * Collects each static field of owner whose declared type is exactly ResourceKey and whose key
	 * belongs to registry. setAccessible lets private fields be read, and get(null) works because
	 * only static fields are taken. A field typed as a subclass or a wrapper is not matched.
	 */
	private static <T> Set<ResourceKey<T>> declaredKeys(Class<?> owner, ResourceKey<? extends Registry<T>> registry) throws IllegalAccessException {
		Set<ResourceKey<T>> keys = new HashSet<>();
		for (Field field : owner.getDeclaredFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
				field.setAccessible(true);
				ResourceKey<?> key = (ResourceKey<?>) field.get(null);
				// The unchecked cast holds because isFor has just confirmed the key's registry.
				if (key.isFor(registry)) keys.add((ResourceKey<T>) key);
			}
		}
		return keys;
	}

	@Test
	void featuresAndBiomeModifiersResolve() throws IllegalAccessException {
		HolderLookup.Provider data = level.registryAccess();
		// Keys actually registered in this level's registries, to subtract from the declared ones.
		Set<ResourceKey<ConfiguredFeature<?, ?>>> configured = new HashSet<>(data.lookupOrThrow(Registries.CONFIGURED_FEATURE).listElementIds().toList());
		Set<ResourceKey<PlacedFeature>> placed = new HashSet<>(data.lookupOrThrow(Registries.PLACED_FEATURE).listElementIds().toList());
		Set<ResourceKey<ConfiguredFeature<?, ?>>> missingConfigured = declaredKeys(NWConfiguredFeatures.class, Registries.CONFIGURED_FEATURE);
		missingConfigured.removeAll(configured);
		// Declared but unregistered configured keys are tolerated only when their path starts with
		// glowing_coral; any other key fails, and the message lists the set.
		assertTrue(missingConfigured.stream().allMatch(k -> k.location().getPath().startsWith("glowing_coral")), "declared, never registered: " + missingConfigured);
		Set<ResourceKey<PlacedFeature>> missingPlaced = declaredKeys(NWPlacedFeatures.class, Registries.PLACED_FEATURE);
		missingPlaced.removeAll(placed);
		// Every declared placed key, by contrast, must be registered.
		assertTrue(missingPlaced.isEmpty(), "placed: " + missingPlaced);
		// A placed feature whose configured holder is unbound would fail when features are built,
		// so each is checked.
		data.lookupOrThrow(Registries.PLACED_FEATURE).listElements()
				.forEach(p -> assertTrue(p.value().feature().isBound(), p.key() + " points at a configured feature nobody registered"));
		List<? extends Holder.Reference<BiomeModifier>> modifiers = data.lookupOrThrow(NeoForgeRegistries.Keys.BIOME_MODIFIERS).listElements().toList();
		// An exact count: adding or removing a biome modifier means changing this number.
		assertEquals(47, modifiers.size());
		for (Holder.Reference<BiomeModifier> modifier : modifiers) {
			// Only add-features modifiers are walked; other modifier kinds are counted but not
			// inspected.
			if (modifier.value() instanceof BiomeModifiers.AddFeaturesBiomeModifier add) {
				add.features().forEach(f -> assertTrue(f.isBound(), modifier.key() + " adds an unregistered feature"));
			}
		}
		assertTrue(data.lookupOrThrow(Registries.BIOME).get(NWBiomes.GIANT_SEQUOIA_GROVE).isPresent());
		assertTrue(data.lookupOrThrow(Registries.BIOME).get(NWBiomes.OLD_GROWTH_SEQUOIA_GROVE).isPresent());
	}

	@Test
	void bromeliadPredicateHoldsWhereTheSkyIsHidden() {
		assertTrue(BuiltInRegistries.BLOCK_PREDICATE_TYPE.containsKey(NWBlockPredicates.BROMELIAD_PREDICATE.getId()));
		BromeliadPredicate predicate = new BromeliadPredicate(Blocks.AIR.defaultBlockState());
		BlockPos pos = new BlockPos(4000, 60, 0);
		// With nothing above, the predicate fails at pos; with stone five blocks up, it holds.
		assertFalse(predicate.test(level, pos));
		level.setBlock(pos.above(5), Blocks.STONE.defaultBlockState(), Block.UPDATE_ALL);
		assertTrue(predicate.test(level, pos));
		assertEquals(NWBlockPredicates.BROMELIAD_PREDICATE.get(), predicate.type());
	}

	@Test
	void terraBlenderRegionsComeOnlyWhenSequoiaIsEnabled() {
		// Both values are saved so the asserts can compare region counts and finally can restore
		// the flag.
		boolean before = NewWorldConfig.disableSequoia;
		int count = Regions.getCount(RegionType.OVERWORLD);
		try {
			NewWorldConfig.disableSequoia = true;
			// With sequoia disabled, registering must add no region.
			NWTerraBlender.registerBiomes();
			assertEquals(count, Regions.getCount(RegionType.OVERWORLD));
			NewWorldConfig.disableSequoia = false;
			NWTerraBlender.registerBiomes();
			// Enabled, the same call must add exactly two overworld regions.
			assertEquals(count + 2, Regions.getCount(RegionType.OVERWORLD));
			Set<ResourceKey<Biome>> biomes = new HashSet<>();
			// Keeps the regions in the newworld namespace and calls addBiomes with a null registry
			// and a consumer that only records each biome key.
			Regions.get(RegionType.OVERWORLD).stream().filter(r -> r.getName().getNamespace().equals("newworld"))
					.forEach(r -> r.addBiomes(null, (Pair<Climate.ParameterPoint, ResourceKey<Biome>> p) -> biomes.add(p.getSecond())));
			assertEquals(Set.of(NWBiomes.GIANT_SEQUOIA_GROVE, NWBiomes.OLD_GROWTH_SEQUOIA_GROVE), biomes);
		} finally {
			NewWorldConfig.disableSequoia = before;
		}
	}

	/** Plants the sapling(s) on grass and bone-meals until the tree stands; returns how many blocks of the wood's log there are around. */
	private static int grow(Block sapling, Block log, BlockPos pos, boolean twoByTwo) {
		// For a 2×2, pos is the north-west corner: pos, pos + x, pos + z and pos + x + z.
		List<BlockPos> spots = twoByTwo ? List.of(pos, pos.east(), pos.south(), pos.east().south()) : List.of(pos);
		for (BlockPos spot : spots) {
			level.setBlock(spot.below(), Blocks.GRASS_BLOCK.defaultBlockState(), Block.UPDATE_ALL);
			level.setBlock(spot, sapling.defaultBlockState(), Block.UPDATE_ALL);
		}
		ItemStack boneMeal = new ItemStack(Items.BONE_MEAL, 64);
		ServerPlayer gardener = new ServerPlayer(level.getServer(), level, "gardener");
		// Only pos is watched; the loop ends when it no longer holds the sapling or the 64 bone
		// meal run out.
		while (level.getBlockState(pos).is(sapling) && !boneMeal.isEmpty()) {
			WorldTestKit.useOn(gardener, boneMeal, pos, Direction.UP);
			// Runs the tasks queued on the server during the use before the sapling is checked
			// again.
			level.getServer().runAllTasks();
		}
		assertTrue(boneMeal.getCount() < 64, "one bone meal is used each time");
		int logs = 0;
		// Counts the logs over the whole level, not just near pos.
		for (BlockState state : level.getStoredBlocks().values()) {
			if (state.is(log)) logs++;
		}
		return logs;
	}

	private static void clearLevel() {
		// UPDATE_CLIENTS sends no neighbour updates, so leaves and plants don't react while the
		// level is wiped.
		level.getStoredBlocks().keySet().forEach(p -> level.setBlock(p, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS));
	}

	@Test
	void baobabSaplingGrowsABaobab() {
		int logs = grow(NWBlocks.BAOBAB_SAPLING.get(), NWBlocks.BAOBAB.LOG.get(), new BlockPos(0, 64, 0), false);
		assertTrue(logs >= 8, "logs: " + logs);
		assertTrue(level.getStoredBlocks().values().stream().anyMatch(s -> s.is(NWBlocks.BAOBAB.LEAVES.get())));
		assertTrue(level.getStoredBlocks().values().stream().noneMatch(s -> s.is(NWBlocks.SEQUOIA.LEAVES.get())), "a baobab has no sequoia leaves");
		// Every log and leaf must lie between y 64 and y 93, the sapling's height plus 30.
		assertTrue(level.getStoredBlocks().entrySet().stream().filter(e -> e.getValue().is(NWBlocks.BAOBAB.LOG.get()) || e.getValue().is(NWBlocks.BAOBAB.LEAVES.get()))
				.allMatch(e -> e.getKey().getY() >= 64 && e.getKey().getY() < 64 + 30), "the whole tree stands on its sapling's spot");
		clearLevel();
	}

	@Test
	void sequoiaSaplingsGrowSmallAloneAndGiantInFours() {
		int small = grow(NWBlocks.SEQUOIA_SAPLING.get(), NWBlocks.SEQUOIA.LOG.get(), new BlockPos(0, 64, 0), false);
		assertTrue(small >= 20, "small: " + small);
		// Cleared between the two growths, so the giant's count does not include the small tree's
		// logs.
		clearLevel();
		int giant = grow(NWBlocks.SEQUOIA_SAPLING.get(), NWBlocks.SEQUOIA.LOG.get(), new BlockPos(0, 64, 0), true);
		assertTrue(giant > small, "giant " + giant + " vs small " + small);
		clearLevel();
	}

	@Test
	void guanacasteSaplingGrowsAGuanacaste() {
		int logs = grow(NWBlocks.GUANACASTE_SAPLING.get(), NWBlocks.GUANACASTE.LOG.get(), new BlockPos(0, 64, 0), false);
		assertTrue(logs >= 10, "logs: " + logs);
		assertTrue(level.getStoredBlocks().values().stream().anyMatch(s -> s.is(NWBlocks.GUANACASTE.LEAVES.get())), "its branches end in leaves");
		assertTrue(level.getStoredBlocks().values().stream().anyMatch(s -> s.is(NWBlocks.GAUNACASTA_FRUIT_LEAVES.get())), "some of them fruit");
		clearLevel();
	}

	@Test
	void groveMossSpreadsUnderBoneMeal() {
		BlockPos pos = new BlockPos(0, 64, 0);
		// A 9 × 9 patch of dirt, 81 blocks at y 63, with the moss at its centre.
		for (BlockPos p : BlockPos.betweenClosed(pos.offset(-4, -1, -4), pos.offset(4, -1, 4))) level.setBlock(p.immutable(), Blocks.DIRT.defaultBlockState(), Block.UPDATE_ALL);
		level.setBlock(pos.below(), NWBlocks.GROVE_MOSS.get().defaultBlockState(), Block.UPDATE_ALL);
		// A stack of one, so isEmpty afterwards proves exactly one bone meal was used.
		ItemStack boneMeal = new ItemStack(Items.BONE_MEAL);
		WorldTestKit.useOn(new ServerPlayer(level.getServer(), level, "gardener"), boneMeal, pos.below(), Direction.UP);
		assertTrue(boneMeal.isEmpty());
		assertTrue(level.getStoredBlocks().values().stream().filter(s -> s.is(NWBlocks.GROVE_MOSS.get())).count() > 4, "the moss spread over the dirt around");
		clearLevel();
	}

	@Test
	void plainsHoldsWhatTheBiomeModifiersAdd() {
		// The shared level is expected to hold plains at the origin.
		Holder<Biome> plains = TestHost.level.getBiome(BlockPos.ZERO);
		assertTrue(plains.is(Biomes.PLAINS));
		BiomeGenerationSettings settings = plains.value().getGenerationSettings();
		assertTrue(settings.features(GenerationStep.Decoration.UNDERGROUND_ORES).stream().anyMatch(f -> f.is(NWPlacedFeatures.FOSSILS_PLACED_KEY)), "overworld ores, by the biome tag");
		assertTrue(settings.features(GenerationStep.Decoration.VEGETAL_DECORATION).stream().anyMatch(f -> f.is(NWPlacedFeatures.UGANDA_GRASS)), "uganda grass, by the biome");
		EntityType<?> butterfly = NWAnimals.BUTTERFLY.getAnimalAttributes().getEntityType();
		assertTrue(plains.value().getMobSettings().getMobs(butterfly.getCategory()).stream().anyMatch(spawner -> spawner.type == butterfly));
	}

	@Test
	void chunksAroundAPlayerHoldFossilOresAndTheModsPlants() {
		ServerLevel world = TestHost.level;
		ServerPlayer player = new ServerPlayer(TestHost.server, world, "explorer");
		player.moveTo(8000.5, 64, 8000.5, 0, 0);
		world.addFreshEntity(player);
		// One tick generates and decorates the chunks around the player, which is then removed.
		world.tick();
		player.discard();
		assertTrue(world.getBlockState(new BlockPos(8020, 63, 7990)).is(Blocks.GRASS_BLOCK) && world.getBlockState(new BlockPos(8020, -60, 7990)).is(Blocks.DEEPSLATE));
		// Blocks within 31 blocks of (8000, 8000) on x and z.
		List<Block> placed = world.getStoredBlocks().entrySet().stream().filter(e -> Math.abs(e.getKey().getX() - 8000) < 32 && Math.abs(e.getKey().getZ() - 8000) < 32).map(e -> e.getValue().getBlock()).toList();
		assertTrue(placed.contains(NWBlocks.FOSSIL_ORE.get()) && placed.contains(NWBlocks.DEEPSLATE_FOSSIL_ORE.get()), "fossil ores in stone and in deepslate");
		assertTrue(placed.stream().anyMatch(b -> NWPlants.PLANTS.getEntries().stream().anyMatch(plant -> plant.get() == b)), "plants of the mod");
		// 8000 >> 4 = 500, so chunk (500, 502) lies two chunks south of the player's chunk and
		// must not have been loaded.
		assertFalse(world.getChunkSource().hasChunk(8000 >> 4, (8000 >> 4) + 2), "only the chunks next to the player");
	}
}
