// Stand-in for Minecraft's net.minecraft.world.entity.ai.util.AirAndWaterRandomPos: random spots in air or water.
package net.minecraft.world.entity.ai.util;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class AirAndWaterRandomPos {
	/** A random spot (air or fluid) within the ranges, leaning toward the direction (x, z) within the angle. */
	@Nullable
	public static Vec3 getPos(PathfinderMob mob, int maxDistance, int yRange, int yOffset, double x, double z, double amplifier) {
		RandomSource random = mob.getRandom();
		Level level = mob.level();
		for (int i = 0; i < 10; i++) {
			// Spread is amplifier times pi; Minecraft takes amplifier as the radians themselves.
			double ang = Math.atan2(z, x) + (random.nextDouble() * 2.0 - 1.0) * amplifier * Math.PI;
			double dist = Math.sqrt(random.nextDouble()) * maxDistance;
			int oy = random.nextInt(2 * yRange + 1) - yRange + yOffset;
			BlockPos pos = new BlockPos((int) Math.floor(mob.getX() + Math.cos(ang) * dist), (int) Math.floor(mob.getY()) + oy, (int) Math.floor(mob.getZ() + Math.sin(ang) * dist));
			if (level.getBlockState(pos).isAir() || !level.getFluidState(pos).isEmpty()) {
				return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			}
		}
		return null;
	}
}
