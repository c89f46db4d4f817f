// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.DataMapType: a named kind of data attached to a registry's entries.
package net.neoforged.neoforge.registries.datamaps;

import com.mojang.serialization.Codec;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Holds a data map's registry, id, codec and synced flag.
 */
public class DataMapType<R, T> {
	private final ResourceKey<Registry<R>> registryKey;
	private final ResourceLocation id;
	private final Codec<T> codec;
	private final boolean synced;

	DataMapType(ResourceKey<Registry<R>> registryKey, ResourceLocation id, Codec<T> codec, boolean synced) {
		this.registryKey = registryKey;
		this.id = id;
		this.codec = codec;
		this.synced = synced;
	}

	public static <T, R> Builder<T, R> builder(ResourceLocation id, ResourceKey<Registry<R>> registry, Codec<T> codec) {
		return new Builder<>(registry, id, codec);
	}

	public ResourceKey<Registry<R>> registryKey() {
		return registryKey;
	}

	public ResourceLocation id() {
		return id;
	}

	public Codec<T> codec() {
		return codec;
	}

	public boolean synced() {
		return synced;
	}

	public static class Builder<T, R> {
		private final ResourceKey<Registry<R>> registryKey;
		private final ResourceLocation id;
		private final Codec<T> codec;
		private boolean synced;

		Builder(ResourceKey<Registry<R>> registryKey, ResourceLocation id, Codec<T> codec) {
			this.registryKey = registryKey;
			this.id = id;
			this.codec = codec;
		}

		/**
		 * Keeps only the synced flag, dropping the network codec and mandatory flag, which
		 * NeoForge stores.
		 */
		public Builder<T, R> synced(Codec<T> networkCodec, boolean mandatory) {
			this.synced = true;
			return this;
		}

		public DataMapType<R, T> build() {
			return new DataMapType<>(registryKey, id, codec, synced);
		}
	}
}
