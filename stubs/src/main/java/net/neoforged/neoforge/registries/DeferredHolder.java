// Stand-in for NeoForge's net.neoforged.neoforge.registries.DeferredHolder: a holder for a registry entry that exists
// once its registry event has run; get() looks the entry up by key (and keeps it).
package net.neoforged.neoforge.registries;

import java.util.Optional;
import java.util.function.Supplier;

import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Holder<R>, Supplier<T> {
	protected final ResourceKey<R> key;
	private Holder.Reference<R> holder;

	protected DeferredHolder(ResourceKey<R> key) {
		this.key = key;
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<? extends Registry<R>> registryKey, ResourceLocation valueName) {
		return create(ResourceKey.create(registryKey, valueName));
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceLocation registryName, ResourceLocation valueName) {
		return create(ResourceKey.<R>createRegistryKey(registryName), valueName);
	}

	public static <R, T extends R> DeferredHolder<R, T> create(ResourceKey<R> key) {
		return new DeferredHolder<>(key);
	}

	private Holder.Reference<R> bind(boolean throwIfMissing) {
		if (holder == null) {
			Registry<R> registry = BuiltInRegistries.get(ResourceKey.createRegistryKey(key.registry()));
			if (registry != null) holder = registry.getHolder(key).orElse(null);
			if (holder == null && throwIfMissing) throw new IllegalStateException("Registry Object not present: " + key.location());
		}
		return holder;
	}

	@Override
	@SuppressWarnings("unchecked")
	public T get() { return (T) bind(true).value(); }

	@Override
	public T value() { return get(); }

	public Optional<T> asOptional() { return isBound() ? Optional.of(get()) : Optional.empty(); }

	public Holder<R> getDelegate() { return bind(true); }

	public ResourceLocation getId() { return key.location(); }

	@Override
	public ResourceKey<R> getKey() { return key; }

	@Override
	public Optional<ResourceKey<R>> unwrapKey() { return Optional.of(key); }

	@Override
	public boolean isBound() { return bind(false) != null; }

	@Override
	public String getRegisteredName() { return key.location().toString(); }

	/**
	 * Only another DeferredHolder with the same key counts as equal here, while NeoForge treats
	 * any reference Holder with that key as equal.
	 */
	@Override
	public boolean equals(Object o) { return o instanceof DeferredHolder<?, ?> h && h.key == key; }

	@Override
	public int hashCode() { return key.hashCode(); }

	@Override
	public String toString() { return "DeferredHolder{" + key + "}"; }
}
