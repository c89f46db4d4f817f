// Stand-in for Minecraft's net.minecraft.world.entity.animal.WaterAnimal: a mob living in water.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;

/**
 * Unlike the game's class, this stub defines no air-supply countdown, so leaving water never
 * drowns it here.
 */
public abstract class WaterAnimal extends PathfinderMob {
	protected WaterAnimal(EntityType<? extends WaterAnimal> type, Level level) {
		super(type, level);
	}

	public boolean canBreatheUnderwater() {
		return true;
	}

	/** Spawns in water between sea level - 13 and sea level. */
	public static boolean checkSurfaceWaterAnimalSpawnRules(EntityType<? extends WaterAnimal> type, LevelAccessor level, MobSpawnType spawnType, BlockPos pos, RandomSource random) {
		int sea = level.getSeaLevel();
		return pos.getY() >= sea - 13 && pos.getY() <= sea && level.getFluidState(pos.below()).is(FluidTags.WATER) && level.getBlockState(pos.above()).is(net.minecraft.world.level.block.Blocks.WATER);
	}
}
