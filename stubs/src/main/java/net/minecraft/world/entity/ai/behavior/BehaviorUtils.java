// Stand-in for Minecraft's net.minecraft.world.entity.ai.behavior.BehaviorUtils: helpers for mob behaviours.
package net.minecraft.world.entity.ai.behavior;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.FluidTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class BehaviorUtils {
	/** A random water spot within the ranges around the mob, or null after ten misses. */
	@Nullable
	public static Vec3 getRandomSwimmablePos(PathfinderMob mob, int horizontal, int vertical) {
		RandomSource random = mob.getRandom();
		Level level = mob.level();
		for (int i = 0; i < 10; i++) {
			int ox = random.nextInt(2 * horizontal + 1) - horizontal;
			int oy = random.nextInt(2 * vertical + 1) - vertical;
			int oz = random.nextInt(2 * horizontal + 1) - horizontal;
			BlockPos pos = mob.blockPosition().offset(ox, oy, oz);
			if (level.getFluidState(pos).is(FluidTags.WATER)) {
				return new Vec3(pos.getX() + 0.5, pos.getY(), pos.getZ() + 0.5);
			}
		}
		return null;
	}
}
