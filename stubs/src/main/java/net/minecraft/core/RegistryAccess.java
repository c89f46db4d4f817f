// Stand-in for Minecraft's net.minecraft.core.RegistryAccess: gives access to a set of registries by key.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;

public interface RegistryAccess extends HolderLookup.Provider {
	<E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey);

	Stream<Registry<?>> registries();

	default <E> Registry<E> registryOrThrow(ResourceKey<? extends Registry<? extends E>> registryKey) {
		return this.<E>registry(registryKey).orElseThrow(() -> new IllegalStateException("Missing registry: " + registryKey));
	}

	@Override
	default <T> Optional<HolderLookup.RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey) {
		return this.<T>registry(registryKey).map(Registry::asLookup);
	}

	@Override
	default Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
		return registries().map(Registry::key);
	}

	/**
	 * Unlike Minecraft, this does not freeze the registries, so they still accept new entries
	 * after freezing.
	 */
	default Frozen freeze() { return new ImmutableRegistryAccess(registries().toList()); }

	static Frozen fromRegistryOfRegistries(Registry<? extends Registry<?>> registries) {
		return new ImmutableRegistryAccess(registries.stream().<Registry<?>>map(r -> r).toList());
	}

	interface Frozen extends RegistryAccess {
	}

	/** Registries given once; later entries in those registries are seen because the registries are kept, not copied. */
	class ImmutableRegistryAccess implements Frozen {
		private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

		public ImmutableRegistryAccess(Iterable<? extends Registry<?>> registries) {
			// A second registry with the same key replaces the first here, while Minecraft's map
			// builder throws on duplicate keys.
			for (Registry<?> r : registries) this.registries.put(r.key(), r);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <E> Optional<Registry<E>> registry(ResourceKey<? extends Registry<? extends E>> registryKey) {
			return Optional.ofNullable((Registry<E>) registries.get(registryKey));
		}

		@Override
		public Stream<Registry<?>> registries() { return registries.values().stream(); }
	}
}
