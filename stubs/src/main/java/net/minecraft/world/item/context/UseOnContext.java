// Stand-in for Minecraft's net.minecraft.world.item.context.UseOnContext: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item.context;

public class UseOnContext {
}
