// Stand-in for Minecraft's net.minecraft.world.item.context.BlockPlaceContext: where a block item would put its block.
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

public class BlockPlaceContext extends UseOnContext {
	private final BlockPos relativePos;
	protected boolean replaceClicked;

	public BlockPlaceContext(Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
		this(player.level(), player, hand, stack, hitResult);
	}

	public BlockPlaceContext(UseOnContext context) {
		this(context.getLevel(), context.getPlayer(), context.getHand(), context.getItemInHand(), context.getHitResult());
	}

	public BlockPlaceContext(Level level, Player player, InteractionHand hand, ItemStack stack, BlockHitResult hitResult) {
		super(level, player, hand, stack, hitResult);
		this.relativePos = hitResult.getBlockPos().relative(hitResult.getDirection());
		this.replaceClicked = level.getBlockState(hitResult.getBlockPos()).canBeReplaced(this);
	}

	/** The clicked block when it can be replaced, otherwise the block next to the clicked face. */
	@Override
	public BlockPos getClickedPos() {
		return replaceClicked ? super.getClickedPos() : relativePos;
	}

	public boolean canPlace() {
		return replaceClicked || getLevel().getBlockState(getClickedPos()).canBeReplaced(this);
	}

	public boolean replacingClickedOnBlock() {
		return replaceClicked;
	}

	public Direction getNearestLookingDirection() {
		return Direction.orderedByNearest(getPlayer())[0];
	}

	public Direction getNearestLookingVerticalDirection() {
		return getPlayer() != null && getPlayer().getXRot() < 0.0F ? Direction.UP : Direction.DOWN;
	}

	/** Directions the player looks along, nearest first; the clicked face's opposite is moved first when not replacing. */
	public Direction[] getNearestLookingDirections() {
		Direction[] dirs = Direction.orderedByNearest(getPlayer());
		if (replaceClicked) return dirs;
		Direction face = getClickedFace();
		int i = 0;
		while (i < dirs.length && dirs[i] != face.getOpposite()) i++;
		if (i > 0 && i < dirs.length) {
			System.arraycopy(dirs, 0, dirs, 1, i);
			dirs[0] = face.getOpposite();
		}
		return dirs;
	}
}
