// Stand-in for Minecraft's net.minecraft.world.item.BucketItem: a bucket holding a fluid; used on a block it empties its fluid there
// (into the block looked at when that block can be replaced, else beside it on the face looked at) and gives back an empty bucket.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;

public class BucketItem extends Item {
	protected final Fluid content;

	public BucketItem(Fluid content, Properties properties) {
		super(properties);
		this.content = content;
	}

	public Fluid getFluid() {
		return content;
	}

	@Override
	public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.getItemInHand(hand);
		BlockHitResult hit = getPlayerPOVHitResult(level, player, ClipContext.Fluid.NONE);
		// An empty bucket passes here, while Minecraft's picks up a fluid source.
		if (content.isEmpty() || hit.getType() != HitResult.Type.BLOCK) return InteractionResultHolder.pass(stack);
		BlockPos pos = level.getBlockState(hit.getBlockPos()).canBeReplaced() ? hit.getBlockPos() : hit.getBlockPos().relative(hit.getDirection());
		if (!emptyContents(player, level, pos, hit)) return InteractionResultHolder.fail(stack);
		checkExtraContent(player, level, stack, pos);
		return InteractionResultHolder.sidedSuccess(player.hasInfiniteMaterials() ? stack : new ItemStack(Items.BUCKET), level.isClientSide);
	}

	/** Puts the fluid's source block at the position, if the block there can be replaced; a block already holding a source counts as emptied into. */
	public boolean emptyContents(Player player, Level level, BlockPos pos, BlockHitResult hit) {
		BlockState state = level.getBlockState(pos);
		if (!state.canBeReplaced()) return false;
		// There is no Nether evaporation or waterlogging, unlike Minecraft.
		return level.isClientSide || level.setBlock(pos, content.defaultFluidState().createLegacyBlock(), Block.UPDATE_ALL_IMMEDIATE) || state.getFluidState().isSource();
	}

	/** What the bucket holds besides its fluid (nothing for a plain bucket). */
	public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
	}
}
