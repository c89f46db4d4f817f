// Stand-in for NeoForge's net.neoforged.neoforge.server.ServerLifecycleHooks: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.server;

public class ServerLifecycleHooks {
}
