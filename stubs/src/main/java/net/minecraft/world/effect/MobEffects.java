// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: the vanilla effects the mod applies.
package net.minecraft.world.effect;

public class MobEffects {
	/**
	 * These are plain objects, not registry holders, and lack the attribute modifiers Minecraft
	 * gives speed, slowness and mining fatigue.
	 */
	public static final MobEffect MOVEMENT_SPEED = new MobEffect(MobEffectCategory.BENEFICIAL, 3402751).named("speed");
	public static final MobEffect MOVEMENT_SLOWDOWN = new MobEffect(MobEffectCategory.HARMFUL, 9154528).named("slowness");
	public static final MobEffect DIG_SLOWDOWN = new MobEffect(MobEffectCategory.HARMFUL, 4866583).named("mining_fatigue");
	public static final MobEffect CONFUSION = new MobEffect(MobEffectCategory.HARMFUL, 5578058).named("nausea");
	public static final MobEffect HUNGER = new MobEffect(MobEffectCategory.HARMFUL, 5797459).named("hunger");
	public static final MobEffect DARKNESS = new MobEffect(MobEffectCategory.HARMFUL, 2696993).named("darkness");
	public static final MobEffect POISON = new MobEffect(MobEffectCategory.HARMFUL, 8889187).named("poison");
	public static final MobEffect REGENERATION = new MobEffect(MobEffectCategory.BENEFICIAL, 13458603).named("regeneration");
}
