// Stand-in for NeoForge's net.neoforged.fml.loading.FMLEnvironment: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.fml.loading;

public class FMLEnvironment {
}
