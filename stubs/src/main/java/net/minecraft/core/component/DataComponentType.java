// Stand-in for Minecraft's net.minecraft.core.component.DataComponentType: a kind of item data, with its save and network codecs.
package net.minecraft.core.component;

import com.mojang.serialization.Codec;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
	private final Codec<T> codec;
	private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

	protected DataComponentType(Codec<T> codec, StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
		this.codec = codec;
		this.streamCodec = streamCodec;
	}

	public static <T> Builder<T> builder() {
		return new Builder<>();
	}

	/** The codec used to save values, or null for values that are never saved. */
	public Codec<T> codec() {
		return codec;
	}

	public Codec<T> codecOrThrow() {
		if (codec == null) throw new IllegalStateException(this + " is not a persistent component");
		return codec;
	}

	public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() {
		return streamCodec;
	}

	public boolean isTransient() {
		return codec == null;
	}

	public static class Builder<T> {
		private Codec<T> codec;
		private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

		public Builder<T> persistent(Codec<T> codec) {
			this.codec = codec;
			return this;
		}

		public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
			this.streamCodec = streamCodec;
			return this;
		}

		/** Encoded forms are not cached here; encoding is cheap enough. */
		public Builder<T> cacheEncoding() {
			return this;
		}

		public DataComponentType<T> build() {
			return new DataComponentType<>(codec, streamCodec);
		}
	}
}
