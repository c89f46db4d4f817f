/*
 * Places a fence cable item on low security fence posts in the shared test level, then checks the
 * cable entities it makes, the link each post records, a cable's height after save and load, and
 * the client side of the cable. A joined client player clicks through the server game mode, and
 * cables are read back near the first post. A client-side payload moves a part, and a client-side
 * hurt breaks the server cable. Cables and the player are removed at the end, because the level is
 * shared.
 */
package jp.synobex.animals;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import jp.synobex.TestHost;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.fences.GeoFenceBase;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.event.payload.entity.SyncFenceCable;
import jp.synobex.server.generic.WireTypes;
import jp.synobex.server.item.obj.FenceCableItem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.network.PacketDistributor;

import org.joml.Vector3f;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Fence cables join two security fence posts; cable damage and part positions are synced. */
class FenceCableTest {
	/**
	 * Shared server level taken from TestHost, set once by load before the test runs; both helpers
	 * read it.
	 */
	static ServerLevel level;

	@BeforeAll
	static void load() {
		TestHost.load();
		level = TestHost.level;
	}

	/**
	 * Looks for cables within 8 blocks of the post's block box, so cables between posts 4 blocks
	 * apart are counted.
	 */
	static List<FenceCable> cables(BlockPos pos) {
		return level.getEntities(null, new AABB(pos).inflate(8), e -> e instanceof FenceCable).stream().map(FenceCable.class::cast).toList();
	}

	/**
	 * Simulates a main-hand click with the cable on the top face of the post, aimed at the block's
	 * centre.
	 */
	static void click(ServerPlayer player, ItemStack cable, BlockPos post) {
		player.gameMode.useItemOn(player, level, cable, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(post), Direction.UP, post, false));
	}

	@Test
	void cableJoinsTwoPostsAndDamageIsSynced() {
		BlockPos a = new BlockPos(6000, 100, 6000);
		// Post b is 4 blocks east of a and far is 12 east: the 12-block span is expected to be
		// refused and the 4-block span joined.
		BlockPos b = a.east(4);
		BlockPos far = a.east(12);
		for (BlockPos p : List.of(a, b, far)) level.setBlock(p, NWBlocks.LOW_SECURITY_FENCE.get().defaultBlockState(), 3);
		ServerPlayer player = TestHost.joinClient("keeper", a);
		ItemStack cable = new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath("newworld", "fence_cable")));
		assertTrue(cable.getItem() instanceof FenceCableItem);
		player.setItemInHand(InteractionHand.MAIN_HAND, cable);

		// a post too far away is not joined
		click(player, cable, far);
		// After clicks on far and then a, no cable may exist near a.
		click(player, cable, a);
		assertTrue(cables(a).isEmpty());
		// the second click on a near post of the same kind joins the two
		click(player, cable, b);
		List<FenceCable> placed = cables(a);
		// Five entities from one join, checked against the low fence's row count.
		assertEquals(5, placed.size(), "one cable per row of the low fence");
		assertEquals(b, ((GeoFenceBase) level.getBlockEntity(a)).getConnectedPos());
		assertEquals(a, ((GeoFenceBase) level.getBlockEntity(b)).getConnectedPos());
		FenceCable first = placed.getFirst();
		assertEquals(WireTypes.STANDARD.getId(), first.getEntityData().get(FenceCable.CABLE_TYPE_ID));
		assertTrue(first.isConnectedTo(a) && first.isConnectedTo(b));
		// One tick with both posts standing must not remove any cable.
		level.tick();
		assertTrue(placed.stream().allMatch(Entity::isAlive), "cables stay between their posts");
		// a cable loaded from a save keeps its height
		FenceCable loaded = new FenceCable(NWEntities.CABLE.get(), level);
		// Round trip through saveWithoutId and load, then one tick; the height must match within
		// 1e-6.
		loaded.load(first.saveWithoutId(new CompoundTag()));
		loaded.tick();
		assertEquals(first.getY(), loaded.getY(), 1e-6);

		// the player's client sees the cable; SyncFenceCable moves its parts there
		ClientLevel clientLevel = Minecraft.getInstance().level;
		// The client's copy is found by the server entity's id.
		FenceCable seen = (FenceCable) clientLevel.getEntity(first.getId());
		FenceCable.FencePart part = seen.getSubEntities().get("cable_0");
		// The payload names the part's id and a target position; after one tick of the part it
		// must stand there.
		PacketDistributor.sendToPlayer(player, new SyncFenceCable(part.getId(), new Vector3f(6001, 101, 6000)));
		part.tick();
		assertEquals(new Vec3(6001, 101, 6000), part.position());

		// damage to a cable part on the client breaks the cable on the server
		part.hurt(clientLevel.damageSources().generic(), 1);
		// Only the first cable is expected to go; skip(1) checks the rest.
		assertTrue(first.isRemoved(), "the server cable is broken");
		assertTrue(placed.stream().skip(1).allMatch(Entity::isAlive), "the other rows stay");
		// Cleanup so later tests in the shared level do not find these cables.
		placed.forEach(Entity::discard);
		TestHost.leaveClient(player);
	}
}
