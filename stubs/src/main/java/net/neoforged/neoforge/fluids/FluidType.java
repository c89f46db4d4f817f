// Stand-in for NeoForge's net.neoforged.neoforge.fluids.FluidType: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.fluids;

public class FluidType {
}
