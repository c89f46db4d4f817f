// Stand-in for Minecraft's net.minecraft.data.worldgen.BootstrapContext: where a data run's bootstrap registers the entries of one registry.
package net.minecraft.data.worldgen;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;

public interface BootstrapContext<T> {
	Holder.Reference<T> register(ResourceKey<T> key, T value);

	/** Entries of another registry, looked up by key or tag. */
	<S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> registryKey);
}
