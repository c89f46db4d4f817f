// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder: an ordered list of data registries, each with the
// bootstrap that fills it (datagen runs the bootstraps; build() makes registries of them over a base access).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public class RegistrySetBuilder {
	private final List<RegistryStub<?>> entries = new ArrayList<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.add(new RegistryStub<>(key, bootstrap));
		return this;
	}

	public List<RegistryStub<?>> getEntries() { return List.copyOf(entries); }

	/**
	 * Runs the bootstraps in order into fresh registries. A bootstrap looks up entries of the registries built here
	 * (an entry not registered yet is an unbound reference, bound when its bootstrap registers it), else of the
	 * base access. The result holds the base registries plus the built ones.
	 */
	public HolderLookup.Provider build(RegistryAccess registryAccess) {
		return buildRegistryAccess(registryAccess);
	}

	/** As {@link #build}, as registries: two bootstraps of one registry fill the same registry. */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public RegistryAccess.Frozen buildRegistryAccess(RegistryAccess registryAccess) {
		Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> refs = new LinkedHashMap<>();
		for (RegistryStub<?> stub : entries) refs.put(stub.key(), new LinkedHashMap<>());
		List<ResourceKey<?>> built = List.copyOf(refs.keySet());
		for (RegistryStub<?> stub : entries) run((RegistryStub) stub, refs, registryAccess);
		List<Registry<?>> registries = new ArrayList<>();
		registryAccess.registries().filter(r -> !refs.containsKey(r.key())).forEach(registries::add);
		for (ResourceKey<?> key : built) {
			MappedRegistry registry = new MappedRegistry((ResourceKey) key);
			refs.get(key).forEach((entry, ref) -> {
				// Unbound references are dropped silently here, while Minecraft's builder throws
				// when a looked-up key is never registered.
				if (ref.isBound()) registry.registerEntry(entry, ref.value());
			});
			registries.add(registry);
		}
		return new RegistryAccess.ImmutableRegistryAccess(registries);
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private static <T> void run(RegistryStub<T> stub, Map<ResourceKey<?>, Map<ResourceKey<?>, Holder.Reference<?>>> refs, RegistryAccess base) {
		Map<ResourceKey<T>, Holder.Reference<T>> own = (Map) refs.get(stub.key());
		stub.bootstrap().run(new BootstrapContext<>() {
			@Override
			public Holder.Reference<T> register(ResourceKey<T> key, T value) {
				Holder.Reference<T> ref = own.computeIfAbsent(key, k -> new Holder.Reference<>(k, null));
				if (ref.isBound()) throw new IllegalStateException("Duplicate registration for " + key.location());
				ref.bindValue(value);
				return ref;
			}

			@Override
			public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey) {
				if (!refs.containsKey(registryKey)) {
					Optional<HolderLookup.RegistryLookup<S>> found = base.lookup(registryKey);
					if (found.isPresent()) return found.get();
				}
				Map<ResourceKey<S>, Holder.Reference<S>> other = (Map) refs.computeIfAbsent(registryKey, k -> new LinkedHashMap<>());
				return new HolderGetter<>() {
					@Override
					public Optional<Holder.Reference<S>> get(ResourceKey<S> key) {
						return Optional.of(other.computeIfAbsent(key, k -> new Holder.Reference<>(k, null)));
					}

					/** The tag's members as its files name them, among the entries registered by then. */
					@Override
					public Optional<HolderSet.Named<S>> get(TagKey<S> tag) {
						return Optional.of(new HolderSet.Named<>(tag, () -> TagLoader.ids(tag).stream().map(id -> other.get(ResourceKey.create(tag.registry(), id)))
								.filter(ref -> ref != null && ref.isBound()).<Holder<S>>map(ref -> ref).toList()));
					}
				};
			}
		});
	}

	@FunctionalInterface
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	public record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
	}
}
