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
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.MethodSource;

/** Issue 8, species: each animal NWAnimals creates, from its spawn egg in a level to its drops. */
class SpeciesTest {
	static ServerLevel level;
	static int slot;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	static Stream<NWAnimal<?>> species() {
		TestHost.load();
		return NWAnimals.getAnimals().stream().map(a -> (NWAnimal<?>) a);
	}

	/** A stone floor under an open 9x9 pen, in its own spot of the level. */
	static BlockPos pen() {
		BlockPos base = new BlockPos(1000 + 40 * slot++, 100, 1000);
		for (int x = -4; x <= 4; x++)
			for (int z = -4; z <= 4; z++)
				level.setBlock(base.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		return base;
	}

	static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
		return level.getEntities(null, new AABB(pos).inflate(8), type::isInstance).stream().map(type::cast).toList();
	}

	static NWAnimalBase spawnFromEgg(NWAnimal<?> animal, BlockPos pos) {
		ItemStack egg = animal.getAnimalAttributes().isHasDrops() ? animal.getItems().getSpawnEgg().toStack() : NWItems.BUTTERFLY_SPAWN_EGG.toStack();
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		player.setItemInHand(InteractionHand.MAIN_HAND, egg);
		egg.getItem().useOn(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false)));
		List<NWAnimalBase> spawned = near(NWAnimalBase.class, pos);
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
				assertFalse(attributes.getSupportedVariants().size() < 2, name + " variants");
			}
			if (attributes.isBucketable())
				assertInstanceOf(MobBucketItem.class, animal.getItems().getBucket().get());
			else
				assertNull(animal.getItems().getBucket());
		}

		BlockPos pos = pen();
		NWAnimalBase entity = spawnFromEgg(animal, pos);
		assertEquals(attributes.getMaxHealth(), entity.getMaxHealth(), 1e-6, name + " health");

		// it ticks its goals
		for (int i = 0; i < 100; i++) level.tick();
		assertTrue(entity.isAlive(), name + " alive");
		assertTrue(entity.goalSelector.getAvailableGoals().size() > 0, name + " goals");

		// save and load keep variant, gender and growth
		entity.setMale(true);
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
			NWAnimalBase mate = spawnFromEgg2(animal, pos);
			entity.setAge(0);
			mate.setAge(0);
			entity.setInLove(null);
			mate.setInLove(null);
			int before = near(NWAnimalBase.class, pos).size();
			for (int i = 0; i < 400 && near(NWAnimalBase.class, pos).size() == before; i++) level.tick();
			assertEquals(before + 1, near(NWAnimalBase.class, pos).size(), name + " breeds");
		}

		// drops its items on death
		near(ItemEntity.class, pos).forEach(Entity::discard);
		entity.kill();
		for (int i = 0; i < 30; i++) level.tick();
		List<ItemEntity> drops = near(ItemEntity.class, pos);
		System.out.println("DIAG " + name + " breeds=" + breeds + " class=" + entity.getClass().getSimpleName() + " variant=" + entity.getVariantID() + " goals=" + entity.goalSelector.getAvailableGoals().stream().map(g -> g.getGoal().getClass().getSimpleName()).toList() + " drops=" + drops.stream().map(d -> d.getItem().toString()).toList() + " pos=" + entity.position() + " start=" + pos);
		if (attributes.isHasDrops()) {
			assertTrue(drops.stream().anyMatch(d -> d.getItem().is(animal.getItems().getRawMeat().get())), name + " drops meat: " + drops);
		} else {
			assertTrue(drops.isEmpty(), name + " drops nothing");
		}
		near(Entity.class, pos).forEach(e -> { if (!(e instanceof ServerPlayer)) e.discard(); });
	}

	static NWAnimalBase spawnFromEgg2(NWAnimal<?> animal, BlockPos pos) {
		NWAnimalBase mate = (NWAnimalBase) animal.getAnimalAttributes().getEntityType().create(level);
		mate.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 1.5, 0, 0);
		level.addFreshEntity(mate);
		return mate;
	}
}
