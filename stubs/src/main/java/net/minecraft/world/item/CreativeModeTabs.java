// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.item;

public class CreativeModeTabs {
}
