// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.treedecorators.BeehiveDecorator: by chance hangs a bee nest on the trunk.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.Blocks;

public class BeehiveDecorator extends TreeDecorator {
	private final float probability;

	public BeehiveDecorator(float probability) {
		this.probability = probability;
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("type", "minecraft:beehive");
		json.put("probability", probability);
		return json;
	}

	@Override
	public void place(Context context) {
		if (context.logs().isEmpty() || context.random().nextFloat() >= probability)
			return;
		int bottom = Integer.MAX_VALUE;
		for (BlockPos log : context.logs())
			bottom = Math.min(bottom, log.getY());
		for (BlockPos log : context.logs()) {
			BlockPos nest = log.south();
			// The nest always goes south, two above the lowest log, with no bees, while Minecraft
			// picks the side and height and adds bees.
			if (log.getY() == bottom + 2 && context.isAir(nest)) {
				context.setBlock(nest, Blocks.BEE_NEST.defaultBlockState());
				return;
			}
		}
	}
}
