// Stand-in for Minecraft's net.minecraft.world.level.ServerLevelAccessor: a level accessor that can name its server level.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;

public interface ServerLevelAccessor extends LevelAccessor {
	ServerLevel getLevel();

	default void addFreshEntityWithPassengers(Entity entity) {
		addFreshEntity(entity);
		for (Entity passenger : entity.getPassengers()) {
			addFreshEntityWithPassengers(passenger);
		}
	}
}
