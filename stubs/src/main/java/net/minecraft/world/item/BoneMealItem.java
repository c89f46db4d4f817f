// Stand-in for Minecraft's net.minecraft.world.item.BoneMealItem: bone meal used on a block grows it when the block takes bone meal.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.BonemealableBlock;
import net.minecraft.world.level.block.state.BlockState;

public class BoneMealItem extends Item {
	public BoneMealItem(Item.Properties properties) {
		super(properties);
	}

	@Override
	public InteractionResult useOn(UseOnContext context) {
		// Unlike Minecraft, this does no underwater growing and shows no particles.
		return growCrop(context.getItemInHand(), context.getLevel(), context.getClickedPos()) ? InteractionResult.sidedSuccess(context.getLevel().isClientSide) : InteractionResult.PASS;
	}

	/**
	 * On a block that takes bone meal here: on the server, the block grows when its success roll passes, and one
	 * item is used. False (nothing used) when the block does not take bone meal at this spot.
	 */
	public static boolean growCrop(ItemStack stack, Level level, BlockPos pos) {
		BlockState state = level.getBlockState(pos);
		if (!(state.getBlock() instanceof BonemealableBlock block) || !block.isValidBonemealTarget(level, pos, state))
			return false;
		if (level instanceof ServerLevel server) {
			if (block.isBonemealSuccess(level, level.random, pos, state))
				block.performBonemeal(server, level.random, pos, state);
			stack.shrink(1);
		}
		return true;
	}
}
