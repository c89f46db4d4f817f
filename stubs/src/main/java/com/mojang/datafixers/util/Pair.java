// Stand-in for Mojang's DataFixerUpper's com.mojang.datafixers.util.Pair: a plain replacement for the host class, with only what the mod uses.
package com.mojang.datafixers.util;

public class Pair<T0, T1> {
}
