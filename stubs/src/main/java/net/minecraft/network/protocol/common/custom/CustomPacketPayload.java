// Stand-in for Minecraft's net.minecraft.network.protocol.common.custom.CustomPacketPayload: a mod's packet body, identified by its Type.
package net.minecraft.network.protocol.common.custom;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;

public interface CustomPacketPayload {
	Type<? extends CustomPacketPayload> type();

	/** The id of a payload kind. */
	record Type<T extends CustomPacketPayload>(ResourceLocation id) {
	}

	/** A payload kind with its stream codec. */
	record TypeAndCodec<B, T extends CustomPacketPayload>(Type<T> type, StreamCodec<B, T> codec) {
	}

	static <T extends CustomPacketPayload> Type<T> createType(String id) {
		return new Type<>(ResourceLocation.withDefaultNamespace(id));
	}
}
