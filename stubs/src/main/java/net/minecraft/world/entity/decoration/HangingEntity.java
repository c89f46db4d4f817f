// Stand-in for Minecraft's net.minecraft.world.entity.decoration.HangingEntity: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.decoration;

public class HangingEntity {
}
