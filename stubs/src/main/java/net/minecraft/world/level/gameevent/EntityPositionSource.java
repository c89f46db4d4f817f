// Stand-in for Minecraft's net.minecraft.world.level.gameevent.EntityPositionSource: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.level.gameevent;

public class EntityPositionSource {
}
