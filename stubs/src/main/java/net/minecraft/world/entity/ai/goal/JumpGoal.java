// Stand-in for Minecraft's net.minecraft.world.entity.ai.goal.JumpGoal: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.ai.goal;

public class JumpGoal {
}
