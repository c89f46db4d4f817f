/*
 * Declares a fish that takes all its behaviour from FishAnimal and adds only its own spawn
 * predicate and a different root name.
 */
package jp.synobex.server.entity.living.animal.aquatic;

import jp.synobex.server.entity.living.NWAquaticAnimalBase;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class BrownTroutEntity extends FishAnimal
{

	public BrownTroutEntity(EntityType<? extends NWAquaticAnimalBase> entityType, Level world)
	{
		super(entityType, world);
	}

	/**
	 * Delegates unchanged to the shared surface-water spawn check.
	 */
	public static boolean canSpawn(EntityType<FishAnimal> fishAnimalEntityType, ServerLevelAccessor serverLevelAccessor, MobSpawnType mobSpawnType, BlockPos blockPos, RandomSource randomSource)
	{
		return checkSurfaceWaterAnimalSpawnRules(fishAnimalEntityType, serverLevelAccessor, mobSpawnType, blockPos, randomSource);
	}

	/**
	 * Returns the fixed name "neck" in place of the base class value.
	 */
	@Override
	public String getRootName()
	{
		return "neck";
	}
}
