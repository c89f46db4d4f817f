// Stand-in for Minecraft's net.minecraft.server.level.ServerLevel: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.server.level;

public class ServerLevel {
}
