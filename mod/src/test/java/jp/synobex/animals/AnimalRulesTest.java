/*
 * Runs the mod's animals in the shared test server level and checks their rules through entity
 * state, saved tags and dropped items. Each test takes a new stone floor from floor(), makes
 * animals with ouranosaurus() or spawns them with use(), and ends with clear(), which discards
 * every entity in the search box that near() uses.
 */
package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.DropObject;
import jp.synobex.server.animal.obj.DropType;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.extinct.aquatic.mammal.basilosaurus.BasilosaurusEntity;
import jp.synobex.server.entity.living.NWAnimalBase;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.objects.enums.NWGrowthStages;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The rules the animal jobs rest on — growth stages, gender and variant, drops, breeding. */
class AnimalRulesTest {
	static ServerLevel level;
	/**
	 * Counts the floors handed out; the n-th call puts its floor at x = 5000 + 40n, so the third
	 * (spot 2) is at x 5080.
	 */
	static int spot;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	static BlockPos floor() {
		BlockPos pos = new BlockPos(5000 + 40 * spot++, 100, 5000);
		// A 7 by 7 stone layer one block below pos, so an animal placed at pos stands on it.
		BlockPos.betweenClosedStream(pos.offset(-3, -1, -3), pos.offset(3, -1, 3)).forEach(p -> level.setBlock(p, Blocks.STONE.defaultBlockState(), 3));
		return pos;
	}

	static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
		// The unit box at pos grown by 6 on each side is 13 blocks wide, well inside the 40-block
		// spacing of the floors, so tests do not see each other's entities.
		return level.getEntities(null, new AABB(pos).inflate(6), type::isInstance).stream().map(type::cast).toList();
	}

	static void clear(BlockPos pos) {
		near(Entity.class, pos).forEach(Entity::discard);
	}

	static NWExtinctBase ouranosaurus(BlockPos pos) {
		// create returns a plain Entity; the cast relies on the Ouranosaurus type making an
		// NWExtinctBase.
		NWExtinctBase animal = (NWExtinctBase) NWAnimals.OURANOSAURUS.getAnimalAttributes().getEntityType().create(level);
		animal.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		level.addFreshEntity(animal);
		return animal;
	}

	/** Uses the stack on the floor under pos; returns what it spawned. */
	static NWAnimalBase use(ServerPlayer player, ItemStack stack, BlockPos pos) {
		// A snapshot taken before the use, so the spawned animal is found as the one not present
		// before; orElseThrow fails the test if nothing spawned.
		List<NWAnimalBase> before = near(NWAnimalBase.class, pos);
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The hit is the top face of the block under pos, as a player clicking the floor would
		// make.
		player.gameMode.useItemOn(player, level, stack, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false));
		return near(NWAnimalBase.class, pos).stream().filter(e -> !before.contains(e)).findFirst().orElseThrow();
	}

	@Test
	void growthStopsAtAdultAndStepsAtTheCap() {
		assertEquals(NWGrowthStages.JUVENILE, NWGrowthStages.INFANT.getNext());
		assertEquals(NWGrowthStages.ADULT, NWGrowthStages.ADULT.getNext());
		BlockPos pos = floor();
		NWExtinctBase animal = ouranosaurus(pos);
		int cap = NWAnimals.OURANOSAURUS.getAnimalAttributes().getGrowthProgressCap();
		// Growth fields are set by saving the animal to a tag, changing keys and loading it back.
		CompoundTag tag = animal.saveWithoutId(new CompoundTag());
		tag.putInt("nw.extinct.growthProgress", cap);
		animal.load(tag);
		for (int i = 0; i < 300; i++) level.tick();
		assertEquals(NWGrowthStages.ADULT, animal.getGrowthStage());
		assertEquals(cap, animal.saveWithoutId(new CompoundTag()).getInt("nw.extinct.growthProgress"), "an adult does not grow on");

		// an infant grows by its speed below the cap, then steps to juvenile with progress reset; it is smaller meanwhile
		float adultWidth = animal.getBbWidth();
		tag.putInt("nw.extinct.growthStage", NWGrowthStages.INFANT.getId());
		tag.putInt("nw.extinct.growthProgress", cap - 1);
		tag.putInt("nw.extinct.growthSpeed", 1);
		animal.load(tag);
		animal.setPos(animal.getX(), animal.getY(), animal.getZ());
		assertTrue(animal.getBbWidth() < adultWidth);
		// With progress at cap − 1 and speed 1 one growth step reaches the cap, so the loop stops
		// as soon as the stage changes.
		for (int i = 0; i < 300 && animal.getGrowthStage() == NWGrowthStages.INFANT; i++) level.tick();
		assertEquals(NWGrowthStages.JUVENILE, animal.getGrowthStage());
		// Allows 0 or 1, since one more growth step may run after the reset.
		assertTrue(animal.saveWithoutId(new CompoundTag()).getInt("nw.extinct.growthProgress") <= 1);
		clear(pos);
	}

	@Test
	void spawnEggModesChooseGenderAndVariant() {
		BlockPos pos = floor();
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 2.5, 0, -90);
		// Eight eggs cover the seven spawns made with this stack below.
		ItemStack egg = NWAnimals.MONONYKUS.getItems().getSpawnEgg().toStack().copyWithCount(8);
		player.setItemInHand(InteractionHand.MAIN_HAND, egg);
		// sneak-use in the air cycles BOTH -> MALE -> FEMALE -> BOTH_VARIANTED -> BOTH
		player.setShiftKeyDown(true);
		// Calling the item's use directly with sneak held only cycles the mode; mode id 1 is the
		// MALE step of the cycle.
		egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(1, egg.get(DataComponentTypes.SPAWN_TYPE.get()));
		player.setShiftKeyDown(false);
		// Three spawns per mode: if gender were a fair coin, three males in a row would pass only
		// one time in eight.
		for (int i = 0; i < 3; i++) assertTrue(use(player, egg, pos).isMale());
		player.setShiftKeyDown(true);
		egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
		player.setShiftKeyDown(false);
		for (int i = 0; i < 3; i++) assertFalse(use(player, egg, pos).isMale());
		player.setShiftKeyDown(true);
		// The player stays sneaking after this press, which makes the next use spawn an infant.
		egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
		// sneak-use on a block spawns an infant; the varianted mode never gives NONE, and leaves the species' variants as they were
		List<?> supported = List.copyOf(NWAnimals.MONONYKUS.getAnimalAttributes().getSupportedVariants());
		NWExtinctBase varianted = (NWExtinctBase) use(player, egg, pos);
		assertEquals(supported, NWAnimals.MONONYKUS.getAnimalAttributes().getSupportedVariants());
		assertEquals(NWGrowthStages.INFANT, varianted.getGrowthStage());
		assertNotEquals(NWEntityVariants.NONE.getVariant().getId(), varianted.getVariantID());
		assertTrue(NWAnimals.MONONYKUS.getAnimalAttributes().getSupportedVariants().contains(varianted.getVariantByType()));
		// The fourth press completes the cycle of four modes back to id 0.
		egg.getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertEquals(0, egg.get(DataComponentTypes.SPAWN_TYPE.get()));
		clear(pos);

		// sneak-use aimed at water spawns the species' own entity there, with its parts
		level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);
		// Pitch 90 looks straight down at the water block at pos.
		player.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 90);
		ItemStack whaleEgg = NWAnimals.BASILOSAURUS.getItems().getSpawnEgg().toStack();
		player.setItemInHand(InteractionHand.MAIN_HAND, whaleEgg);
		// Used in the air, not on a block, because the aim is a fluid; getFirst throws if no whale
		// came out.
		whaleEgg.getItem().use(level, player, InteractionHand.MAIN_HAND);
		BasilosaurusEntity whale = near(BasilosaurusEntity.class, pos).getFirst();
		assertFalse(whale.getSubEntities().isEmpty());
		level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
		clear(pos);

		// a hatched egg keeps the sex and variant the machine stored, and starts as an infant
		ItemStack hatched = NWAnimals.OURANOSAURUS.getItems().getHatchedEgg().toStack();
		// Sex and variant are set on the stack as the hatching would have stored them.
		hatched.set(DataComponentTypes.MALE, true);
		hatched.set(DataComponentTypes.ENTITY_VARIANT, NWEntityVariants.DESERT.getVariant().getId());
		player.setShiftKeyDown(false);
		NWExtinctBase young = (NWExtinctBase) use(player, hatched, pos);
		assertTrue(young.isMale());
		assertEquals(NWEntityVariants.DESERT.getVariant().getId(), young.getVariantID());
		assertEquals(NWGrowthStages.INFANT, young.getGrowthStage());
		// The single hatched egg is used up by the spawn.
		assertTrue(hatched.isEmpty());
		clear(pos);
	}

	@Test
	void dropsFollowTheirTypeAndOnlyAdultsDrop() {
		var drops = NWAnimals.OURANOSAURUS.getItems().getDrops();
		ItemLike meat = NWAnimals.OURANOSAURUS.getItems().getRawMeat();
		assertEquals(new DropObject(3, DropType.RANDOM), drops.get(meat));
		drops.forEach((item, drop) -> {
			if (item != meat) assertEquals(DropType.STATIC, drop.type(), item.toString());
		});
		BlockPos pos = floor();
		// Five rounds because the meat count is random; each round's static drops must equal their
		// maximum exactly, and the meat must fall from 1 to 3.
		for (int round = 0; round < 5; round++) {
			NWExtinctBase adult = ouranosaurus(pos);
			adult.kill();
			for (ItemEntity dropped : near(ItemEntity.class, pos)) {
				// Matches each dropped stack to its drop entry by item; an item not in the table
				// fails the test here.
				DropObject drop = drops.entrySet().stream().filter(e -> dropped.getItem().is(e.getKey().asItem())).findFirst().orElseThrow().getValue();
				if (drop.type() == DropType.STATIC) assertEquals(drop.maxDrop(), dropped.getItem().getCount());
				else assertTrue(dropped.getItem().getCount() >= 1 && dropped.getItem().getCount() <= drop.maxDrop());
			}
			// One item entity per drop entry, so each entry drops exactly one stack.
			assertEquals(drops.size(), near(ItemEntity.class, pos).size());
			// Clears body and items before the next round so the counts do not pile up.
			clear(pos);
		}
		NWExtinctBase young = ouranosaurus(pos);
		// A juvenile dies with no drops at all.
		young.setGrowthStage(NWGrowthStages.JUVENILE);
		young.kill();
		assertTrue(near(ItemEntity.class, pos).isEmpty());
		clear(pos);
	}

	@Test
	void fedAdultsBreedAnInfantButBabiesDoNot() {
		BlockPos pos = floor();
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		NWExtinctBase a = ouranosaurus(pos);
		NWExtinctBase b = ouranosaurus(pos.east());
		// Four wheat: one is eaten by each of a and b, leaving the two checked below.
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WHEAT, 4));
		player.interactOn(a, InteractionHand.MAIN_HAND);
		player.interactOn(b, InteractionHand.MAIN_HAND);
		assertTrue(a.isInLove() && b.isInLove());
		assertEquals(2, player.getMainHandItem().getCount());
		// Ticks up to 400 times until a third animal appears near the pair standing one block
		// apart.
		for (int i = 0; i < 400 && near(NWExtinctBase.class, pos).size() == 2; i++) level.tick();
		List<NWExtinctBase> all = near(NWExtinctBase.class, pos);
		assertEquals(3, all.size());
		NWExtinctBase child = all.stream().filter(e -> e != a && e != b).findFirst().orElseThrow();
		assertEquals(NWGrowthStages.INFANT, child.getGrowthStage());
		assertTrue(child.isBaby());
		assertFalse(a.isInLove());

		// The child is offered the remaining wheat.
		player.interactOn(child, InteractionHand.MAIN_HAND);
		assertFalse(child.isInLove(), "a baby is fed, not put in love");
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.GOLDEN_CARROT));
		NWExtinctBase c = ouranosaurus(pos.west());
		// A fresh adult offered golden carrot does not enter love.
		player.interactOn(c, InteractionHand.MAIN_HAND);
		assertFalse(c.isInLove(), "only wheat is its food");
		clear(pos);
	}
}
