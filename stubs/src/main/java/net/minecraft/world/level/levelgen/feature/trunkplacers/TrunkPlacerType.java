// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType: a registered kind of trunk placer with its codec.
package net.minecraft.world.level.levelgen.feature.trunkplacers;

import com.mojang.serialization.MapCodec;

/**
 * Registers no types, unlike Minecraft.
 */
public class TrunkPlacerType<P extends TrunkPlacer> {
	private final MapCodec<P> codec;

	public TrunkPlacerType(MapCodec<P> codec) {
		this.codec = codec;
	}

	public MapCodec<P> codec() {
		return codec;
	}
}
