package jp.synobex.world;

import java.util.ArrayList;
import java.util.List;

import jp.synobex.TestHost;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

/** Small moves a player makes in the test level: use an item on a face, use a block, break a block, pick up drops. */
final class WorldTestKit {
	private WorldTestKit() {
	}

	/**
	 * Every helper goes through here, so the host is loaded before first use.
	 */
	static ServerLevel level() {
		TestHost.load();
		return TestHost.level;
	}

	/** A player standing above pos, looking with the given pitch (90 = straight down, -90 = up). */
	static ServerPlayer player(BlockPos pos, float xRot, float yRot) {
		ServerPlayer player = new ServerPlayer(TestHost.server, level(), "tester");
		// moveTo takes yaw before pitch. The feet stand on the centre of the block above pos.
		player.moveTo(pos.getX() + 0.5, pos.getY() + 1, pos.getZ() + 0.5, yRot, xRot);
		return player;
	}

	static InteractionResult useOn(ServerPlayer player, ItemStack stack, BlockPos clicked, Direction face) {
		player.setItemInHand(InteractionHand.MAIN_HAND, stack);
		// The middle of the clicked face: UP on (0, 63, 0) hits (0.5, 64.0, 0.5).
		BlockHitResult hit = new BlockHitResult(Vec3.atCenterOf(clicked).add(face.getStepX() * 0.5, face.getStepY() * 0.5, face.getStepZ() * 0.5), face, clicked, false);
		return player.gameMode.useItemOn(player, level(), stack, InteractionHand.MAIN_HAND, hit);
	}

	static InteractionResult use(ServerPlayer player, BlockPos pos) {
		return useOn(player, ItemStack.EMPTY, pos, Direction.UP);
	}

	/** The player breaks the block the way the host does: the block's own hook, then its drops. */
	static void breakBlock(ServerPlayer player, BlockPos pos) {
		ServerLevel level = level();
		BlockState state = level.getBlockState(pos);
		// Drops come only when the hook reports the block gone. No block entity and an empty tool
		// are passed.
		if (state.getBlock().onDestroyedByPlayer(state, level, pos, player, true, level.getFluidState(pos))) {
			state.getBlock().destroy(level, pos, state);
			state.getBlock().playerDestroy(level, player, pos, state, null, ItemStack.EMPTY);
		}
	}

	/** Takes every item entity around pos out of the level. */
	static List<ItemStack> drops(BlockPos pos) {
		List<ItemStack> out = new ArrayList<>();
		// The search box is three blocks wider each way. The items are discarded so a later call
		// won't return them again.
		level().getEntities(null, new AABB(pos).inflate(3), e -> e instanceof ItemEntity).forEach(e -> {
			out.add(((ItemEntity) e).getItem());
			e.discard();
		});
		return out;
	}

	static void set(BlockPos pos, Block block) {
		level().setBlock(pos, block.defaultBlockState(), Block.UPDATE_ALL);
	}

	/** Clears a box of blocks around pos (radius r) back to air. */
	static void clear(BlockPos pos, int r) {
		for (BlockPos p : BlockPos.betweenClosed(pos.offset(-r, -r, -r), pos.offset(r, r, r))) {
			// The side is 2r+1, so r = 2 clears 5x5x5.
			level().setBlock(p.immutable(), Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
		}
	}
}
