/*
 * Holds shared GeckoLib animation definitions for states such as idle, swimming, walking, flying,
 * sleeping, shell retraction, or resting on a wall or roof. Each constant is built once when the
 * class loads, as a one-stage RawAnimation that names a single animation. Because the constants
 * are static and final, any caller can reuse them instead of building new ones.
 */
package jp.synobex.server.entity.living.animal;

import software.bernie.geckolib.animation.RawAnimation;

public class NWAnimations
{
	/**
	 * The string is only a lookup key, so it must match an animation name in the model's animation
	 * file exactly.
	 */
	public static final RawAnimation IDLE = RawAnimation.begin().thenPlay("animation.idle");
	public static final RawAnimation IDLE_HIDDEN = RawAnimation.begin().thenPlay("animation.idle_hidden");
	public static final RawAnimation IDLE_IN_WATER = RawAnimation.begin().thenPlay("animation.idle_in_water");
	public static final RawAnimation SWIM = RawAnimation.begin().thenPlay("animation.swim");
	public static final RawAnimation SWIM_NEAR_SURFACE = RawAnimation.begin().thenPlay("animation.swim_near_surface");
	public static final RawAnimation SWIM_FAST = RawAnimation.begin().thenPlay("animation.swim_fast");
	public static final RawAnimation SWAY_LEFT = RawAnimation.begin().thenPlay("animation.sway_left");
	public static final RawAnimation SWAY_RIGHT = RawAnimation.begin().thenPlay("animation.sway_right");
	public static final RawAnimation INJURED = RawAnimation.begin().thenPlay("animation.injured");
    public static final RawAnimation SLEEPING = RawAnimation.begin().thenPlay("animation.sleeping");
	public static final RawAnimation WALK = RawAnimation.begin().thenPlay("animation.walk");
	public static final RawAnimation RUN = RawAnimation.begin().thenPlay("animation.run");
	public static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.attack");
	public static final RawAnimation BEACHED = RawAnimation.begin().thenPlay("animation.beached");
	public static final RawAnimation FLYING = RawAnimation.begin().thenPlay("animation.flying");
	public static final RawAnimation IDLE_WING_MOVE = RawAnimation.begin().thenPlay("animation.idle_wing_move");
	/**
	 * These two keys have no underscores, unlike the other multi-word names, so the animation
	 * files must keep that exact spelling.
	 */
	public static final RawAnimation RETRACT_SHELL = RawAnimation.begin().thenPlay("animation.retractshell");
	public static final RawAnimation UNRETRACTING_SHELL = RawAnimation.begin().thenPlay("animation.unretractingshell");
	/**
	 * IDLE_WALL and IDLE_ROOF differ from their keys, which are "animation.on_wall" and
	 * "animation.on_roof". Code refers to the constant name, while the resource must use the key.
	 */
	public static final RawAnimation IDLE_WALL = RawAnimation.begin().thenPlay("animation.on_wall");
	public static final RawAnimation IDLE_ROOF = RawAnimation.begin().thenPlay("animation.on_roof");
	public static final RawAnimation IDLE_FLAP = RawAnimation.begin().thenPlay("animation.idle_flap");
	public static final RawAnimation IDLE_DISPLAY = RawAnimation.begin().thenPlay("animation.idle_display");
	public static final RawAnimation IDLE_CALL = RawAnimation.begin().thenPlay("animation.idle_call");

}
