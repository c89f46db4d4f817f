// Stand-in for Minecraft's net.minecraft.world.level.block.IronBarsBlock: bars and panes joining each other, walls and sturdy faces.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class IronBarsBlock extends CrossCollisionBlock {
	public static final MapCodec<IronBarsBlock> CODEC = simpleCodec(IronBarsBlock::new);

	public IronBarsBlock(Properties properties) {
		super(2.0, 16.0, properties);
	}

	@Override
	protected MapCodec<? extends IronBarsBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean connectsTo(BlockState neighbor, boolean sturdyFace, Direction direction) {
		// Only leaves are barred from sturdy-face joins here, while Minecraft also bars barriers,
		// pumpkins, melons and shulker boxes.
		return neighbor.getBlock() instanceof IronBarsBlock || neighbor.is(BlockTags.WALLS) || sturdyFace && !neighbor.is(BlockTags.LEAVES);
	}

	@Override
	protected boolean skipRendering(BlockState state, BlockState adjacent, Direction direction) {
		return adjacent.is(this) || super.skipRendering(state, adjacent, direction);
	}
}
