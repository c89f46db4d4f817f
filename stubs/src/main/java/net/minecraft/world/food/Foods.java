// Stand-in for Minecraft's net.minecraft.world.food.Foods: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.food;

public class Foods {
}
