// Stand-in for Mojang's DataFixerUpper's com.mojang.serialization.codecs.RecordCodecBuilder: a plain replacement for the host class, with only what the mod uses.
package com.mojang.serialization.codecs;

public class RecordCodecBuilder {
}
