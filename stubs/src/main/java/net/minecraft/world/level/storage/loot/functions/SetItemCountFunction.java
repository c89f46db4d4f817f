// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.SetItemCountFunction: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.storage.loot.functions;

public class SetItemCountFunction {
}
