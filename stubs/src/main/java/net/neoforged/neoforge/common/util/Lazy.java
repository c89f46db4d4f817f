// Stand-in for NeoForge's net.neoforged.neoforge.common.util.Lazy: a plain replacement for the host class, with only what the mod uses.
package net.neoforged.neoforge.common.util;

public class Lazy<T> {
}
