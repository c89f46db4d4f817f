// Stand-in for Minecraft's net.minecraft.core.dispenser.DispenseItemBehavior: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.core.dispenser;

public class DispenseItemBehavior {
}
