// Stand-in for Mojang's DataFixerUpper's com.mojang.serialization.Codec: a plain replacement for the host class, with only what the mod uses.
package com.mojang.serialization;

public class Codec<T> {
}
