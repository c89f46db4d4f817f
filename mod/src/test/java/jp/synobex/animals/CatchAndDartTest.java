/*
 * Checks the butterfly net round trip and the effects of the scoped tier 1 dart gun in the shared
 * test server level, with each test at its own x (3000 to 3300) so they stay apart. shoot() lays a
 * stone strip, places a still Ouranosaurus four blocks along +Z, fires the gun held in the main
 * hand with the dart in the off hand, then ticks 20 times for the dart to fly and land.
 */
package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.entity.extinct.NWExtinctBase;
import jp.synobex.server.entity.living.animal.insect.ButterFly;
import jp.synobex.server.entity.objects.enums.NWButterflyVariant;
import jp.synobex.server.item.NWItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The butterfly net and the dart gun. */
class CatchAndDartTest {
	static ServerLevel level;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	static <T extends Entity> List<T> near(Class<T> type, BlockPos pos) {
		return level.getEntities(null, new AABB(pos).inflate(6), type::isInstance).stream().map(type::cast).toList();
	}

	static ServerPlayer player(BlockPos pos) {
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "keeper");
		// Yaw 0 faces +Z, the direction shoot() fires in; this player is not added to the level.
		player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		return player;
	}

	@Test
	void netCatchesAButterflyAndReleasesIt() {
		BlockPos pos = new BlockPos(3000, 100, 3000);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		ButterFly butterfly = NWAnimals.BUTTERFLY.getAnimalAttributes().getEntityType().create(level);
		butterfly.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, 0, 0);
		butterfly.setVariant(NWButterflyVariant.MONARCH);
		level.addFreshEntity(butterfly);
		// The player stands one block east of the butterfly, which floats one block up.
		ServerPlayer player = player(pos.offset(1, 0, 0));
		player.setItemInHand(InteractionHand.MAIN_HAND, NWItems.BUTTERFLY_NET.toStack());

		// Catching removes the butterfly and turns the net into an item for its variant.
		player.interactOn(butterfly, InteractionHand.MAIN_HAND);
		assertTrue(butterfly.isRemoved());
		ItemStack net = player.getMainHandItem();
		assertTrue(net.is(NWButterflyVariant.MONARCH.getItemRegistry().get()), net.toString());

		// Using the filled net on the stone's top face releases the butterfly.
		player.gameMode.useItemOn(player, level, net, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos.below()), Direction.UP, pos.below(), false));
		List<ButterFly> released = near(ButterFly.class, pos);
		assertEquals(1, released.size());
		assertEquals(NWButterflyVariant.MONARCH, released.getFirst().getVariant());
		// The empty net may come back to the hand or to the inventory; either passes.
		assertTrue(player.getInventory().contains(NWItems.BUTTERFLY_NET.toStack()) || player.getMainHandItem().is(NWItems.BUTTERFLY_NET));
		released.getFirst().discard();
	}

	/** Fires the scoped tier 1 gun along +Z at an adult Ouranosaurus 4 blocks ahead. */
	static NWExtinctBase shoot(BlockPos pos, ItemStack dart) {
		// Stone from x −2 to 2 and z −1 to 8 covers the gun, the path and the ground behind the
		// animal.
		for (int x = -2; x <= 2; x++)
			for (int z = -1; z <= 8; z++)
				level.setBlock(pos.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		NWExtinctBase animal = (NWExtinctBase) NWAnimals.OURANOSAURUS.getAnimalAttributes().getEntityType().create(level);
		animal.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 4.5, 0, 0);
		// Without AI the animal stays four blocks ahead until the dart lands.
		animal.setNoAi(true);
		level.addFreshEntity(animal);
		ServerPlayer player = player(pos);
		player.setItemInHand(InteractionHand.MAIN_HAND, NWItems.DART_GUN_TIER1_SCOPED.toStack());
		player.setItemInHand(InteractionHand.OFF_HAND, dart);
		// The gun's use is called directly, not through the game mode.
		player.getMainHandItem().getItem().use(level, player, InteractionHand.MAIN_HAND);
		assertTrue(dart.isEmpty(), "the dart is used up");
		for (int i = 0; i < 20; i++) level.tick();
		return animal;
	}

	@Test
	void tranquilizerDartPutsTheAnimalToSleep() {
		NWExtinctBase animal = shoot(new BlockPos(3100, 100, 3000), NWItems.DART_TRANQUILIZER.toStack());
		assertTrue(animal.isSleeping());
		assertFalse(animal.canMove());
		// Full health shows the tranquilizer dart does no damage.
		assertEquals(animal.getMaxHealth(), animal.getHealth(), 1e-6);
		animal.discard();
	}

	@Test
	void lethalDartHurtsTheAnimal() {
		NWExtinctBase animal = shoot(new BlockPos(3200, 100, 3000), NWItems.DART_LETHAL.toStack());
		assertFalse(animal.isSleeping());
		assertTrue(animal.getHealth() < animal.getMaxHealth());
		animal.discard();
	}

	@Test
	void tranquilizerDartSlowsOtherLivingThings() {
		BlockPos pos = new BlockPos(3300, 100, 3000);
		// The target stands at z + 2, between the gun and the animal at z + 4.5, and is added to
		// the level so the dart can hit it.
		ServerPlayer target = player(pos.offset(0, 0, 2));
		level.addFreshEntity(target);
		// The animal is discarded at once; only the player's effect matters here.
		shoot(pos, NWItems.DART_TRANQUILIZER.toStack()).discard();
		// the animal stands behind the player, so the player is hit first
		assertTrue(target.hasEffect(MobEffects.MOVEMENT_SLOWDOWN));
		target.discard();
	}
}
