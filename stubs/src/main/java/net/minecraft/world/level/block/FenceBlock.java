// Stand-in for Minecraft's net.minecraft.world.level.block.FenceBlock: a fence joining other fences, gates and sturdy faces.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockState;

public class FenceBlock extends CrossCollisionBlock {
	public static final MapCodec<FenceBlock> CODEC = simpleCodec(FenceBlock::new);

	public FenceBlock(Properties properties) {
		super(4.0, 16.0, properties);
	}

	@Override
	protected MapCodec<? extends FenceBlock> codec() {
		return CODEC;
	}

	@Override
	protected boolean connectsTo(BlockState neighbor, boolean sturdyFace, Direction direction) {
		// Any fence joins here. Minecraft keeps wooden and non-wooden fences apart and excludes
		// more blocks than leaves.
		boolean fence = neighbor.getBlock() instanceof FenceBlock || neighbor.is(BlockTags.FENCES);
		boolean gate = neighbor.getBlock() instanceof FenceGateBlock && FenceGateBlock.connectsToDirection(neighbor, direction);
		return fence || gate || sturdyFace && !neighbor.is(BlockTags.LEAVES);
	}
}
