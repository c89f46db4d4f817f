// Stand-in for Minecraft's net.minecraft.world.effect.MobEffects: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.effect;

public class MobEffects {
}
