// Stand-in for Minecraft's net.minecraft.world.item.StandingAndWallBlockItem: places a standing block, or the wall block when clicked on a side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class StandingAndWallBlockItem extends BlockItem {
	protected final Block wallBlock;
	private final Direction attachmentDirection;

	public StandingAndWallBlockItem(Block block, Block wallBlock, Properties properties, Direction attachmentDirection) {
		super(block, properties);
		this.wallBlock = wallBlock;
		this.attachmentDirection = attachmentDirection;
		BY_BLOCK.put(wallBlock, this);
	}

	@Override
	protected BlockState getPlacementState(BlockPlaceContext context) {
		// The wall block is used when the face clicked is not the attachment side (or its opposite).
		Direction face = context.getClickedFace();
		// Minecraft tries each looking direction, nearest first, not only the clicked face.
		if (face != attachmentDirection && face != attachmentDirection.getOpposite()) {
			BlockState wall = wallBlock.getStateForPlacement(context);
			if (wall != null && wall.canSurvive(context.getLevel(), context.getClickedPos())) return wall;
		}
		return super.getPlacementState(context);
	}
}
