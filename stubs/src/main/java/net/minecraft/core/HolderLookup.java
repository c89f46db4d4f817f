// Stand-in for Minecraft's net.minecraft.core.HolderLookup: a HolderGetter that can also list what it holds.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public interface HolderLookup<T> extends HolderGetter<T> {
	Stream<Holder.Reference<T>> listElements();

	Stream<HolderSet.Named<T>> listTags();

	default Stream<ResourceKey<T>> listElementIds() { return listElements().map(Holder.Reference::key); }

	default Stream<TagKey<T>> listTagIds() { return listTags().map(HolderSet.Named::key); }

	interface RegistryLookup<T> extends HolderLookup<T> {
		ResourceKey<? extends Registry<? extends T>> key();
	}

	/** A set of registry lookups, by registry key. */
	interface Provider {
		<T> Optional<RegistryLookup<T>> lookup(ResourceKey<? extends Registry<? extends T>> registryKey);

		Stream<ResourceKey<? extends Registry<?>>> listRegistries();

		default <T> RegistryLookup<T> lookupOrThrow(ResourceKey<? extends Registry<? extends T>> registryKey) {
			return this.<T>lookup(registryKey).orElseThrow(() -> new IllegalStateException("Registry " + registryKey.location() + " not found"));
		}

		default HolderGetter.Provider asGetterLookup() {
			Provider self = this;
			return new HolderGetter.Provider() {
				@Override
				public <E> Optional<HolderGetter<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
					return self.<E>lookup(registryKey).map(l -> l);
				}
			};
		}

		@SuppressWarnings({"unchecked", "rawtypes"})
		static Provider create(Stream<RegistryLookup<?>> lookups) {
			Map<ResourceKey<?>, RegistryLookup<?>> map = new LinkedHashMap<>();
			lookups.forEach(l -> map.put(l.key(), l));
			return new Provider() {
				@Override
				public <E> Optional<RegistryLookup<E>> lookup(ResourceKey<? extends Registry<? extends E>> registryKey) {
					return Optional.ofNullable((RegistryLookup) map.get(registryKey));
				}

				@Override
				public Stream<ResourceKey<? extends Registry<?>>> listRegistries() {
					return map.keySet().stream().map(k -> (ResourceKey<? extends Registry<?>>) (ResourceKey) k);
				}
			};
		}
	}
}
