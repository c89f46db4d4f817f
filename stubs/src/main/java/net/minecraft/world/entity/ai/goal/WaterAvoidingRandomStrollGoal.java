// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal: random strolls to dry spots.
package net.minecraft.world.entity.ai.goal;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.phys.Vec3;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
	public static final float PROBABILITY = 0.001F;
	protected final float probability;

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) {
		this(mob, speedModifier, PROBABILITY);
	}

	public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier, float probability) {
		super(mob, speedModifier);
		this.probability = probability;
	}

	@Nullable
	@Override
	protected Vec3 getPosition() {
		// The probability field is never read in this stub; Minecraft uses it to choose between
		// land-only and plain random spots.
		for (int i = 0; i < 10; i++) {
			Vec3 pos = DefaultRandomPos.getPos(this.mob, 10, 7);
			if (pos != null && this.mob.level().getFluidState(new BlockPos((int) Math.floor(pos.x), (int) Math.floor(pos.y), (int) Math.floor(pos.z))).isEmpty()) {
				return pos;
			}
		}
		return null;
	}
}
