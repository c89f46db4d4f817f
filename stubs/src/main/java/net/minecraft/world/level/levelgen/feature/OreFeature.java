// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.OreFeature: a rough blob of ore replacing matching blocks.
package net.minecraft.world.level.levelgen.feature;

import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.OreConfiguration;

public class OreFeature extends Feature<OreConfiguration> {
	public OreFeature(Codec<OreConfiguration> codec) {
		super(codec);
	}

	@Override
	public boolean place(FeaturePlaceContext<OreConfiguration> context) {
		OreConfiguration config = context.config();
		WorldGenLevel level = context.level();
		RandomSource random = context.random();
		int radius = Math.max(1, (int) Math.ceil(Math.cbrt(config.size)));
		int placed = 0;
		for (int i = 0; i < config.size; i++) {
			// Each try picks a random point in a cube around the origin, unlike Minecraft's ore
			// feature, which fills a stretched blob along a random line.
			BlockPos pos = context.origin().offset(random.nextInt(2 * radius + 1) - radius, random.nextInt(2 * radius + 1) - radius, random.nextInt(2 * radius + 1) - radius);
			BlockState current = level.getBlockState(pos);
			for (OreConfiguration.TargetBlockState target : config.targetStates) {
				if (!target.target.test(current, random))
					continue;
				if (config.discardChanceOnAirExposure > 0 && random.nextFloat() < config.discardChanceOnAirExposure && isAdjacentToAir(level, pos))
					break;
				level.setBlock(pos, target.state, 2);
				placed++;
				break;
			}
		}
		return placed > 0;
	}

	public static boolean isAdjacentToAir(WorldGenLevel level, BlockPos pos) {
		for (Direction direction : Direction.values())
			if (level.getBlockState(pos.relative(direction)).isAir())
				return true;
		return false;
	}
}
