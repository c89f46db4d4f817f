/*
 * Defines shared GeckoLib animation constants for the animal entities, each a single-step
 * RawAnimation chain that plays one named animation. The constants are static finals built once
 * when the class loads, so every caller reuses the same instances instead of building new chains.
 */
package jp.synobex.server.entity.living.animal;

import software.bernie.geckolib.animation.RawAnimation;

/**
 * Contains all default Animations for NewWorld Animals.
 */
public class NWAnimations {
	public static final RawAnimation IDLE = RawAnimation.begin().thenPlay("animation.idle");
	public static final RawAnimation IDLE_HIDDEN = RawAnimation.begin().thenPlay("animation.idle_hidden");
	public static final RawAnimation IDLE_IN_WATER = RawAnimation.begin().thenPlay("animation.idle_in_water");
	public static final RawAnimation SWIM = RawAnimation.begin().thenPlay("animation.swim");
	public static final RawAnimation SWIM_FAST = RawAnimation.begin().thenPlay("animation.swim_fast");
	public static final RawAnimation INJURED = RawAnimation.begin().thenPlay("animation.injured");
	public static final RawAnimation SLEEPING = RawAnimation.begin().thenPlay("animation.sleeping");
	public static final RawAnimation WALK = RawAnimation.begin().thenPlay("animation.walk");
	public static final RawAnimation RUN = RawAnimation.begin().thenPlay("animation.run");
	public static final RawAnimation ATTACK = RawAnimation.begin().thenPlay("animation.attack");
	public static final RawAnimation BEACHED = RawAnimation.begin().thenPlay("animation.beached");
	public static final RawAnimation FLYING = RawAnimation.begin().thenPlay("animation.flying");
	public static final RawAnimation IDLE_WING_MOVE = RawAnimation.begin().thenPlay("animation.idle_wing_move");
	/**
	 * Key strings do not always follow the constant names: this key and the UNRETRACTING_SHELL key
	 * have no underscore inside "shell", so renaming a constant never changes which animation
	 * plays.
	 */
	public static final RawAnimation RETRACT_SHELL = RawAnimation.begin().thenPlay("animation.retractshell");
	public static final RawAnimation UNRETRACTING_SHELL = RawAnimation.begin().thenPlay("animation.unretractingshell");
	/**
	 * IDLE_WALL and IDLE_ROOF map to on_wall and on_roof keys, not idle_ ones.
	 */
	public static final RawAnimation IDLE_WALL = RawAnimation.begin().thenPlay("animation.on_wall");
	public static final RawAnimation IDLE_ROOF = RawAnimation.begin().thenPlay("animation.on_roof");
	public static final RawAnimation IDLE_FLAP = RawAnimation.begin().thenPlay("animation.idle_flap");
	public static final RawAnimation IDLE_DISPLAY = RawAnimation.begin().thenPlay("animation.idle_display");
	public static final RawAnimation IDLE_CALL = RawAnimation.begin().thenPlay("animation.idle_call");

}
