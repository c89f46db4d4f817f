// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.treedecorators.AlterGroundDecorator: replaces the ground around the trunk's foot.
package net.minecraft.world.level.levelgen.feature.treedecorators;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;

public class AlterGroundDecorator extends TreeDecorator {
	private final BlockStateProvider provider;

	public AlterGroundDecorator(BlockStateProvider provider) {
		this.provider = provider;
	}

	@Override
	public java.util.Map<String, Object> toJson() {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("type", "minecraft:alter_ground");
		json.put("provider", net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration.toTree(BlockStateProvider.CODEC, provider));
		return json;
	}

	@Override
	public void place(Context context) {
		if (context.logs().isEmpty())
			return;
		int bottom = Integer.MAX_VALUE;
		for (BlockPos log : context.logs())
			bottom = Math.min(bottom, log.getY());
		for (BlockPos log : context.logs()) {
			if (log.getY() != bottom)
				continue;
			// This only patches the 5 by 5 square, minus its corners, around each lowest log,
			// while Minecraft also adds random patches farther out and counts roots.
			for (int dx = -2; dx <= 2; dx++) {
				for (int dz = -2; dz <= 2; dz++) {
					if (Math.abs(dx) == 2 && Math.abs(dz) == 2)
						continue;
					for (int dy = 1; dy >= -2; dy--) {
						BlockPos ground = log.offset(dx, dy - 1, dz);
						if (context.level().isStateAtPosition(ground, state -> state.is(BlockTags.DIRT))) {
							context.setBlock(ground, provider.getState(context.random(), ground));
							break;
						}
					}
				}
			}
		}
	}
}
