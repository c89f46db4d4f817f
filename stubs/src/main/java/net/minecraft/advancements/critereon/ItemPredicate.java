// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemPredicate: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.advancements.critereon;

public class ItemPredicate {
}
