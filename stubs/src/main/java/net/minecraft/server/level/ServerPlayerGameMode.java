// Stand-in for Minecraft's net.minecraft.server.level.ServerPlayerGameMode: what a player's use of the item in a hand
// on a block does on the server: the block's own item use first, then its use without the item, then the item's use;
// and its use of the item where no block takes it.
package net.minecraft.server.level;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

public class ServerPlayerGameMode {
	protected final ServerPlayer player;

	public ServerPlayerGameMode(ServerPlayer player) {
		this.player = player;
	}

	/**
	 * A sneaking player with something in a hand skips the block; else the block answers the item, and may leave the
	 * use to its own use without an item (main hand only) or skip straight to the item.
	 */
	public InteractionResult useItemOn(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand, BlockHitResult hit) {
		// No spectator or cooldown check here, unlike Minecraft's server, which refuses those uses
		// first.
		BlockState state = level.getBlockState(hit.getBlockPos());
		boolean skipBlock = player.isSecondaryUseActive() && !(player.getMainHandItem().isEmpty() && player.getOffhandItem().isEmpty());
		if (!skipBlock) {
			ItemInteractionResult result = state.useItemOn(stack, level, player, hand, hit);
			if (result.consumesAction()) {
				return result.result();
			}
			if (result == ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION && hand == InteractionHand.MAIN_HAND) {
				InteractionResult without = state.useWithoutItem(level, player, hit);
				if (without.consumesAction()) {
					return without;
				}
			}
		}
		return stack.isEmpty() ? InteractionResult.PASS : stack.getItem().useOn(new UseOnContext(player, hand, hit));
	}

	/** The item's own use, where no block took it (in the air, or a use on a block that passed): the hand gets the stack the use leaves. */
	public InteractionResult useItem(ServerPlayer player, Level level, ItemStack stack, InteractionHand hand) {
		InteractionResultHolder<ItemStack> result = stack.getItem().use(level, player, hand);
		if (result.getObject() != stack) player.setItemInHand(hand, result.getObject());
		return result.getResult();
	}
}
