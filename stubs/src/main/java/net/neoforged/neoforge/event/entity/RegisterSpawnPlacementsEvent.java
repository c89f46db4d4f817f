// Stand-in for NeoForge's net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent: fired on the mod bus after
// registration; listeners set where and when their entity types may spawn naturally.
package net.neoforged.neoforge.event.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;
import org.jetbrains.annotations.Nullable;

public class RegisterSpawnPlacementsEvent extends Event implements IModBusEvent {
	/**
	 * REPLACE sets the entry; OR and AND combine the predicate with the one already registered. A null placement
	 * type or heightmap keeps the registered one.
	 */
	public <T extends Entity> void register(EntityType<T> entityType, @Nullable SpawnPlacementType placementType, @Nullable Heightmap.Types heightmap,
			SpawnPlacements.SpawnPredicate<T> predicate, Operation operation) {
		boolean had = SpawnPlacements.hasPlacement(entityType);
		SpawnPlacementType placement = placementType != null || !had ? placementType : SpawnPlacements.getPlacementType(entityType);
		Heightmap.Types types = heightmap != null || !had ? heightmap : SpawnPlacements.getHeightmapType(entityType);
		SpawnPlacements.SpawnPredicate<T> old = SpawnPlacements.getPredicate(entityType);
		SpawnPlacements.SpawnPredicate<T> combined = predicate;
		if (old != null && operation == Operation.OR)
			combined = (type, level, spawnType, pos, random) -> old.test(type, level, spawnType, pos, random) || predicate.test(type, level, spawnType, pos, random);
		else if (old != null && operation == Operation.AND)
			combined = (type, level, spawnType, pos, random) -> old.test(type, level, spawnType, pos, random) && predicate.test(type, level, spawnType, pos, random);
		SpawnPlacements.replace(entityType, placement, types, combined);
	}

	public enum Operation {
		REPLACE, OR, AND
	}
}
