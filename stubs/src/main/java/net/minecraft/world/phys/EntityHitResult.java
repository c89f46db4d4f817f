// Stand-in for Minecraft's net.minecraft.world.phys.EntityHitResult: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.phys;

public class EntityHitResult {
}
