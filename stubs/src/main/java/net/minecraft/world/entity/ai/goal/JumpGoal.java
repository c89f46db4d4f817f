// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.JumpGoal: base of goals that move and jump.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

public abstract class JumpGoal extends Goal {
	public JumpGoal() {
		this.setFlags(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.JUMP));
	}
}
