// Stand-in for Minecraft's net.minecraft.world.item.HangingSignItem: places a hanging sign under a block, or the wall one on a side.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.Block;

public class HangingSignItem extends SignItem {
	public HangingSignItem(Block hangingSign, Block wallHangingSign, Properties properties) {
		super(properties, hangingSign, wallHangingSign, Direction.UP);
	}
}
