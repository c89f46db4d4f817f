/*
 * Declares an aquatic animal that takes its bucket handling, goals, drops and sizing unchanged
 * from FishAnimal and adds only a spawn rule.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ArapaimaE extends FishAnimal
{

	public ArapaimaE(EntityType<? extends NWAquaticAnimalBase> entityType, Level world)
	{
		super(entityType, world);
	}

	/**
	 * Spawn predicate that passes every argument straight to the shared surface-water spawn check
	 * and returns its answer unchanged.
	 */
	public static boolean canSpawn(EntityType<FishAnimal> nautilusEntityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource)
	{
		return checkSurfaceWaterAnimalSpawnRules(nautilusEntityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
	}
}
