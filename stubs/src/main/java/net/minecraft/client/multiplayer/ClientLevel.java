// Stand-in for Minecraft's net.minecraft.client.multiplayer.ClientLevel: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.multiplayer;

public class ClientLevel {
}
