package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.entity.extinct.theropods.mononykus.MononykusEntity;
import jp.synobex.server.entity.living.animal.aquatic.FishAnimal;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A bucketed fish released from its bucket; a player's steps heard by a mononykus. */
class BucketAndVibrationTest {
	/**
	 * Each test builds its scene at its own coordinates in this shared level, so the scenes do not
	 * reach one another.
	 */
	static ServerLevel level;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	/** A player at pos, looking down, who has put an arapaima with 5 health in a water bucket. */
	static ServerPlayer bucketedArapaima(BlockPos pos, String name) {
		FishAnimal fish = (FishAnimal) NWAnimals.ARAPAIMA.getAnimalAttributes().getEntityType().create(level);
		fish.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		fish.setHealth(5.0F);
		level.addFreshEntity(fish);
		ServerPlayer player = new ServerPlayer(TestHost.server, level, name);
		// A pitch of 90 faces straight down, so a later use of the bucket aims at the block under
		// the player.
		player.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 90);
		player.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.WATER_BUCKET));
		player.interactOn(fish, InteractionHand.MAIN_HAND);
		assertTrue(fish.isRemoved());
		// The bucketed fish must turn the water bucket into the arapaima's own bucket item.
		assertTrue(player.getMainHandItem().is(NWAnimals.ARAPAIMA.getItems().getBucket()), player.getMainHandItem().toString());
		return player;
	}

	/** The player uses the bucket in its hand: the hand gets an empty bucket and one fish comes out at pos, with what the bucket kept. */
	static void release(ServerPlayer player, BlockPos pos) {
		player.gameMode.useItem(player, level, player.getMainHandItem(), InteractionHand.MAIN_HAND);
		assertTrue(player.getMainHandItem().is(Items.BUCKET), player.getMainHandItem().toString());
		assertTrue(level.getBlockState(pos).is(Blocks.WATER));
		// Only fish within 2 blocks of pos are counted, so exactly one must come out of the
		// bucket.
		List<FishAnimal> released = level.getEntities(null, new AABB(pos).inflate(2), e -> e instanceof FishAnimal).stream().map(FishAnimal.class::cast).toList();
		assertEquals(1, released.size());
		assertTrue(released.getFirst().fromBucket());
		// The 5 health set before bucketing must come back with the released fish.
		assertEquals(5.0F, released.getFirst().getHealth(), 1e-6);
		// The fish is discarded so later searches near this spot do not count it.
		released.getFirst().discard();
	}

	@Test
	void bucketedArapaimaIsReleased() {
		// used looking down at the stone: water goes above it
		BlockPos pos = new BlockPos(7000, 64, 7000);
		level.setBlock(pos.below(), Blocks.STONE.defaultBlockState(), 3);
		release(bucketedArapaima(pos, "fisher"), pos);

		// used by a player swimming in a pool, looking at its floor through the water: the water there takes the fish
		BlockPos pool = new BlockPos(7000, 64, 7050);
		TestHost.pool(pool.offset(-2, -1, -2), pool.offset(2, 2, 2));
		ServerPlayer swimmer = bucketedArapaima(pool.above(), "swimmer");
		release(swimmer, pool);
	}

	@Test
	void playersStepsScareAMononykus() {
		BlockPos pos = new BlockPos(7100, 64, 7000);
		for (int x = -8; x <= 12; x++)
			for (int z = -8; z <= 8; z++)
				level.setBlock(pos.offset(x, -1, z), Blocks.STONE.defaultBlockState(), 3);
		// The day time is saved here and restored at the end, because the level is shared by every
		// test.
		long time = level.getDayTime();
		level.setDayTime(18000); // night: awake, not drawn to its sleep goal
		MononykusEntity mononykus = (MononykusEntity) NWAnimals.MONONYKUS.getAnimalAttributes().getEntityType().create(level);
		mononykus.moveTo(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		level.addFreshEntity(mononykus);
		// Twenty ticks let the mononykus walk on its own first, so any panic after this comes from
		// the player.
		for (int i = 0; i < 20; i++) level.tick();
		assertFalse(mononykus.isPanicking(), "its own steps do not scare it");

		// the player walks toward it (as the host moves a player), a step each block
		ServerPlayer player = new ServerPlayer(TestHost.server, level, "walker");
		player.moveTo(pos.getX() + 10.5, pos.getY(), pos.getZ() + 0.5, 0, 0);
		level.addFreshEntity(player);
		boolean panicked = false;
		// At 0.3 blocks a step, 40 steps cover 12 blocks: the walk starts at x+10.5, passes the
		// mononykus at x+0.5 and stays on the stone floor (x from -8 to 12).
		for (int i = 0; i < 40 && !panicked; i++) {
			player.move(MoverType.PLAYER, new Vec3(-0.3, 0, 0));
			level.tick();
			panicked = mononykus.isPanicking();
		}
		assertTrue(panicked);
		player.discard();
		mononykus.discard();
		// The saved time is restored even though the scene stays built.
		level.setDayTime(time);
	}
}
