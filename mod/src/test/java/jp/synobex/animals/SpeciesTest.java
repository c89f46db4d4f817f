/*
 * Runs one parameterized test for every animal NWAnimals lists. Each run builds its own pen,
 * spawns the animal from an egg and checks its registration, items, health and running goals. It
 * then checks save and load, growth for extinct animals, breeding where a BreedGoal exists, and
 * drops on death. All runs share one static level and the slot counter that spaces the pens. Each
 * run ends by discarding every entity of its type and every item entity in the level.
 */
package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Stream;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.NWAnimal;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.extinct.aquatic.NWExtinctAquaticBase;
import jp.synobex.server.entity.living.NWAquaticAnimalBase;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.entity.NWGenderSpawnEgg;
import jp.synobex.server.item.obj.entity.NWHatchedEggItem;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.MobBucketItem;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Species: each animal NWAnimals creates, from its spawn egg in a level to its drops. */
class SpeciesTest {
	static ServerLevel level;
	/**
	 * Counts pens built so far; each pen takes the next 40-block step along x.
	 */
	static int slot;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	static Stream<NWAnimal<?>> species() {
		// Loads the host itself, so the animal list is read from a loaded registry.
		TestHost.load();
		return NWAnimals.getAnimals().stream().map(a -> (NWAnimal<?>) a);
	}

	/** A walled 9x9 pen (a 25x25 pool 8 deep for water animals), in its own spot of the level. */
	static BlockPos pen(boolean water) {
		// Slot 0 gives x 1000 and slot 1 gives x 1040; the widest pen spans x from -13 to 13 (27
		// blocks), so pens 40 apart never overlap.
		BlockPos base = new BlockPos(1000 + 40 * slot++, 100, 1000);
		int r = water ? 12 : 4;
		for (int x = -r - 1; x <= r + 1; x++)
			for (int z = -r - 1; z <= r + 1; z++) {
				// The rim is the ring one block outside radius r, for example x or z equal to ±5
				// for a land pen.
				boolean rim = Math.abs(x) > r || Math.abs(z) > r;
				// Stone floor one block below base, under the whole area including the rim.
				level.setBlock(base.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
				// Eight layers: stone on the rim, water inside only for water pens, and land pens
				// keep whatever is inside.
				for (int y = 0; y < 8; y++) if (water || rim) level.setBlock(base.offset(x, y, z), (rim ? Blocks.STONE : Blocks.WATER).defaultBlockState(), 3);
			}
		return base;
	}

	static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
		return level.getEntities(null, new AABB(pos).inflate(8), type::isInstance).stream().map(type::cast).toList();
	}

	static NWAnimalBase spawnFromEgg(NWAnimal<?> animal, BlockPos pos) {
		// Animals without drops are spawned with the butterfly spawn egg rather than an egg of
		// their own.
		ItemStack egg = animal.getAnimalAttributes().isHasDrops() ? animal.getItems().getSpawnEgg().toStack() : NWItems.BUTTERFLY_SPAWN_EGG.toStack();
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		player.setItemInHand(InteractionHand.MAIN_HAND, egg);
		// The player is never added to the level; it clicks the top face of the block under pos,
		// so the animal appears at pos.
		player.gameMode.useItemOn(player, level, egg, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false));
		List<NWAnimalBase> spawned = near(NWAnimalBase.class, pos);
		// Exactly one animal within 8 blocks is expected, which holds because each pen stands in a
		// fresh slot.
		assertEquals(1, spawned.size(), "spawned by the egg");
		return spawned.getFirst();
	}

	@ParameterizedTest
	@MethodSource("species")
	void fromSpawnToDrops(NWAnimal<?> animal) {
		var attributes = animal.getAnimalAttributes();
		String name = attributes.getName();
		// registered type, attributes and items
		assertEquals("newworld:" + name, BuiltInRegistries.ENTITY_TYPE.getKey(attributes.getEntityType()).toString());
		if (attributes.isHasDrops()) {
			if (attributes.isExtinct()) {
				assertInstanceOf(NWGenderSpawnEgg.class, animal.getItems().getSpawnEgg().get());
				assertInstanceOf(NWHatchedEggItem.class, animal.getItems().getHatchedEgg().get());
				// Extinct animals with drops must list at least two variants.
				assertFalse(attributes.getSupportedVariants().size() < 2, name + " variants");
			}
			if (attributes.isBucketable())
				assertInstanceOf(MobBucketItem.class, animal.getItems().getBucket().get());
			else
				assertNull(animal.getItems().getBucket());
		}

		Entity probe = attributes.getEntityType().create(level);
		// The probe is never added to the level; it only decides between a pool and a dry pen.
		BlockPos pos = pen(probe instanceof NWAquaticAnimalBase || probe instanceof NWExtinctAquaticBase);
		NWAnimalBase entity = spawnFromEgg(animal, pos);
		assertEquals(attributes.getMaxHealth(), entity.getMaxHealth(), 1e-6, name + " health");

		// it ticks its goals
		boolean ran = false;
		// Ticks up to 400 times, stopping at the first tick where any goal is running.
		for (int i = 0; i < 400 && !ran; i++) {
			level.tick();
			ran |= entity.goalSelector.getRunningGoals().findAny().isPresent();
		}
		assertTrue(entity.isAlive(), name + " alive");
		assertTrue(ran, name + " runs its goals");

		// save and load keep variant, gender and growth
		entity.setMale(true);
		// Male, the last listed variant when there is a choice, and a juvenile stage give the copy
		// concrete state to match.
		if (attributes.getSupportedVariants().size() > 1) entity.setVariant(attributes.getSupportedVariants().getLast());
		if (entity instanceof NWExtinctBase extinct) extinct.setGrowthStage(NWGrowthStages.JUVENILE);
		CompoundTag tag = entity.saveWithoutId(new CompoundTag());
		NWAnimalBase copy = (NWAnimalBase) attributes.getEntityType().create(level);
		copy.load(tag);
		assertTrue(copy.isMale());
		assertEquals(entity.getVariantID(), copy.getVariantID());
		if (entity instanceof NWExtinctBase extinct) {
			assertEquals(NWGrowthStages.JUVENILE, ((NWExtinctBase) copy).getGrowthStage());
			// grows: at its progress cap the next roll moves it to the next stage
			tag.putInt("nw.extinct.growthProgress", attributes.getGrowthProgressCap());
			extinct.load(tag);
			for (int i = 0; i < 1000 && extinct.getGrowthStage() == NWGrowthStages.JUVENILE; i++) level.tick();
			assertEquals(NWGrowthStages.ADULT, extinct.getGrowthStage(), name + " grows");
		}

		// breeds where it has a breed goal
		boolean breeds = entity.goalSelector.getAvailableGoals().stream().anyMatch(g -> g.getGoal() instanceof BreedGoal);
		if (breeds) {
			// The mate is created directly at pos plus (0.5, 0, 1.5) instead of by egg.
			NWAnimalBase mate = spawnFromEgg2(animal, pos);
			entity.moveTo(mate.getX() + 1, mate.getY(), mate.getZ(), 0, 0);
			// Age 0 on both lets them breed at once.
			entity.setAge(0);
			mate.setAge(0);
			long before = count(attributes.getEntityType(), pos);
			// Up to 12000 ticks, stopping as soon as the count in the pen changes; exactly one
			// birth is expected.
			for (int i = 0; i < 12000 && count(attributes.getEntityType(), pos) == before; i++) {
				// fed again whenever its love has run out (or was ended by a hurt, as drowning does), and led back beside its mate
				if (!entity.isInLove()) {
					// Love is set with no player credited.
					entity.setInLove(null);
					entity.moveTo(mate.getX() + 1, mate.getY(), mate.getZ(), 0, 0);
				}
				if (!mate.isInLove()) mate.setInLove(null);
				level.tick();
			}
			assertEquals(before + 1, count(attributes.getEntityType(), pos), name + " breeds");
		}

		// drops its items on death
		BlockPos at = entity.blockPosition();
		// Items already near the spot are discarded first, so only this death's drops are found.
		near(ItemEntity.class, at).forEach(Entity::discard);
		entity.kill();
		List<ItemEntity> drops = near(ItemEntity.class, at);
		if (attributes.isHasDrops()) {
			assertTrue(drops.stream().anyMatch(d -> d.getItem().is(animal.getItems().getRawMeat().get())), name + " drops meat: " + drops);
		} else {
			assertTrue(drops.isEmpty(), name + " drops nothing");
		}
		// Clears this type everywhere and every item entity, so the next species starts clean.
		level.getAllEntities().stream().filter(e -> e.getType() == attributes.getEntityType() || e instanceof ItemEntity).forEach(Entity::discard);
	}

	/** Counts the type's entities in the pen at pos only: other test classes share the level and its animals. */
	static long count(net.minecraft.world.entity.EntityType<?> type, BlockPos pos) {
		// Uses a 16-block reach around pos, twice the reach of near, so the pair and their young
		// stay counted while they roam the pen.
		return level.getEntities(null, new AABB(pos).inflate(16), e -> e.getType() == type).size();
	}

	static NWAnimalBase spawnFromEgg2(NWAnimal<?> animal, BlockPos pos) {
		NWAnimalBase mate = (NWAnimalBase) animal.getAnimalAttributes().getEntityType().create(level);
		mate.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 1.5, 0, 0);
		level.addFreshEntity(mate);
		return mate;
	}
}
