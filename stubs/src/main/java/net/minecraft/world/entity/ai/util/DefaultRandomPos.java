// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.DefaultRandomPos: random free spots around a mob.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class DefaultRandomPos {
	/** A random spot within the ranges whose block is air and whose block below is not. */
	@Nullable
	public static Vec3 getPos(PathfinderMob mob, int horizontal, int vertical) {
		return find(mob, horizontal, vertical, 0.0, 0.0, false);
	}

	@Nullable
	public static Vec3 getPosTowards(PathfinderMob mob, int horizontal, int vertical, Vec3 towards, double angle) {
		// The angle argument is ignored; find uses a fixed quarter-turn spread, whereas Minecraft
		// limits the spread by angle.
		return find(mob, horizontal, vertical, towards.x - mob.getX(), towards.z - mob.getZ(), true);
	}

	@Nullable
	public static Vec3 getPosAway(PathfinderMob mob, int horizontal, int vertical, Vec3 away) {
		return find(mob, horizontal, vertical, mob.getX() - away.x, mob.getZ() - away.z, true);
	}

	@Nullable
	static Vec3 find(PathfinderMob mob, int horizontal, int vertical, double dirX, double dirZ, boolean directed) {
		RandomSource random = mob.getRandom();
		Level level = mob.level();
		double len = Math.sqrt(dirX * dirX + dirZ * dirZ);
		for (int i = 0; i < 10; i++) {
			double ox;
			double oz;
			if (directed && len > 1.0E-4) {
				double dist = 1.0 + random.nextDouble() * horizontal;
				double spread = (random.nextDouble() - 0.5) * Math.PI / 2.0;
				double ang = Math.atan2(dirZ, dirX) + spread;
				ox = Math.cos(ang) * dist;
				oz = Math.sin(ang) * dist;
			} else {
				ox = random.nextInt(2 * horizontal + 1) - horizontal;
				oz = random.nextInt(2 * horizontal + 1) - horizontal;
			}
			int oy = random.nextInt(2 * vertical + 1) - vertical;
			BlockPos pos = new BlockPos((int) Math.floor(mob.getX() + ox), (int) Math.floor(mob.getY()) + oy, (int) Math.floor(mob.getZ() + oz));
			if (level.getBlockState(pos).isAir() && !level.getBlockState(pos.below()).isAir()) {
				return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			}
		}
		return null;
	}
}
