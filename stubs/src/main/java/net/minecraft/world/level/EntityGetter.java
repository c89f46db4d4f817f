// Stand-in for Minecraft's net.minecraft.world.level.EntityGetter: finding entities and players in a box.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
	List<Entity> getEntities(Entity except, AABB box, Predicate<? super Entity> filter);

	List<? extends Player> players();

	default List<Entity> getEntities(Entity except, AABB box) {
		return getEntities(except, box, e -> true);
	}

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box, Predicate<? super T> filter) {
		List<T> out = new ArrayList<>();
		for (Entity e : getEntities(null, box, e -> type.isInstance(e))) {
			T t = type.cast(e);
			if (filter.test(t)) {
				out.add(t);
			}
		}
		return out;
	}

	default <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
		return getEntitiesOfClass(type, box, e -> !e.isSpectator());
	}

	default Player getNearestPlayer(double x, double y, double z, double maxDistance, Predicate<Entity> filter) {
		Player best = null;
		double bestD = -1;
		for (Player p : players()) {
			if (filter == null || filter.test(p)) {
				double d = p.distanceToSqr(x, y, z);
				if ((maxDistance < 0 || d < maxDistance * maxDistance) && (bestD < 0 || d < bestD)) {
					bestD = d;
					best = p;
				}
			}
		}
		return best;
	}

	default Player getNearestPlayer(Entity entity, double maxDistance) {
		// Every player counts here, spectators too; Minecraft's version of this overload skips
		// spectators.
		return getNearestPlayer(entity.getX(), entity.getY(), entity.getZ(), maxDistance, e -> true);
	}

	default boolean hasNearbyAlivePlayer(double x, double y, double z, double distance) {
		return getNearestPlayer(x, y, z, distance, e -> e.isAlive() && !e.isSpectator()) != null;
	}

	default Player getPlayerByUUID(UUID id) {
		for (Player p : players()) {
			if (id.equals(p.getUUID())) {
				return p;
			}
		}
		return null;
	}
}
