// Stand-in for NeoForge's net.neoforged.api.distmarker.Dist: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.api.distmarker;

public class Dist {
}
