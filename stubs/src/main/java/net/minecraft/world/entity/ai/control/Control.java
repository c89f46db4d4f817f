// Stand-in for Minecraft's net.minecraft.world.entity.ai.control.Control: marker of a mob control with an angle helper.
package net.minecraft.world.entity.ai.control;

public interface Control {
	default float rotateTowards(float from, float to, float maxStep) {
		float diff = ((to - from) % 360.0F + 540.0F) % 360.0F - 180.0F;
		float step = Math.max(-maxStep, Math.min(maxStep, diff));
		return from + step;
	}
}
