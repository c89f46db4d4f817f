// Stand-in for Minecraft's net.minecraft.data.loot.packs.VanillaBlockLoot: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.data.loot.packs;

public class VanillaBlockLoot {
}
