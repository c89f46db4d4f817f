// Stand-in for Minecraft's net.minecraft.world.phys.Vec3: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.phys;

public class Vec3 {
}
