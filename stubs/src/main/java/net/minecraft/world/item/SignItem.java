// Stand-in for Minecraft's net.minecraft.world.item.SignItem: places a standing sign, or the wall sign on a side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

/**
 * Unlike Minecraft, placing opens no sign editor.
 */
public class SignItem extends StandingAndWallBlockItem {
	public SignItem(Properties properties, Block standingBlock, Block wallBlock) {
		super(standingBlock, wallBlock, properties, Direction.DOWN);
	}

	public SignItem(Properties properties, Block standingBlock, Block wallBlock, Direction attachmentDirection) {
		super(standingBlock, wallBlock, properties, attachmentDirection);
	}
}
