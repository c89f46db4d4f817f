// Stand-in for NeoForge's net.neoforged.neoforge.network.PacketDistributor: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.network;

public class PacketDistributor {
}
