// Stand-in for Minecraft's net.minecraft.world.entity.npc.VillagerTrades: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.world.entity.npc;

public class VillagerTrades {
}
