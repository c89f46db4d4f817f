// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.VegetationPatchFeature: lays a ground patch and grows vegetation on it.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.configurations.VegetationPatchConfiguration;
import net.minecraft.world.level.levelgen.placement.CaveSurface;

public class VegetationPatchFeature extends Feature<VegetationPatchConfiguration> {
	public VegetationPatchFeature(Codec<VegetationPatchConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<VegetationPatchConfiguration> context) {
		VegetationPatchConfiguration config = context.config();
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		int rx = config.xzRadius.sample(random) + 1;
		int rz = config.xzRadius.sample(random) + 1;
		int step = config.surface == CaveSurface.FLOOR ? -1 : 1;
		int placed = 0;
		for (int dx = -rx; dx <= rx; dx++) {
			for (int dz = -rz; dz <= rz; dz++) {
				boolean edge = Math.abs(dx) == rx || Math.abs(dz) == rz;
				// Corner columns take the same edge chance here, while Minecraft's vegetation
				// patch always skips the four corners.
				if (edge && random.nextFloat() >= config.extraEdgeColumnChance)
					continue;
				BlockPos pos = context.origin().offset(dx, 0, dz);
				for (int i = 0; i < config.verticalRange && level.getBlockState(pos).isAir(); i++)
					pos = pos.offset(0, step, 0);
				if (!level.getBlockState(pos).is(config.replaceable) || !level.getBlockState(pos.offset(0, -step, 0)).isAir())
					continue;
				int depth = config.depth.sample(random) + (random.nextFloat() < config.extraBottomBlockChance ? 1 : 0);
				for (int d = 0; d < depth; d++) {
					BlockPos ground = pos.offset(0, d * step, 0);
					if (level.getBlockState(ground).is(config.replaceable))
						level.setBlock(ground, config.groundState.getState(random, ground), 2);
				}
				placed++;
				if (random.nextFloat() < config.vegetationChance)
					config.vegetationFeature.value().place(level, random, pos.offset(0, -step, 0));
			}
		}
		return placed > 0;
	}
}
