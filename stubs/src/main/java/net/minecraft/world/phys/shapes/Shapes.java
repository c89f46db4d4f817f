// Stand-in for Minecraft's net.minecraft.world.phys.shapes.Shapes: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.phys.shapes;

public class Shapes {
}
