// Stand-in for Minecraft's net.minecraft.tags.TagKey: the name of a tag within one registry.
package net.minecraft.tags;

import java.util.Optional;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
	/**
	 * Makes a new record each time, while Minecraft interns keys so that equal keys are one
	 * instance.
	 */
	public static <T> TagKey<T> create(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
		return new TagKey<>(registry, location);
	}

	public boolean isFor(ResourceKey<? extends Registry<?>> registryKey) {
		return registry == registryKey;
	}

	@SuppressWarnings("unchecked")
	public <E> Optional<TagKey<E>> cast(ResourceKey<? extends Registry<E>> registryKey) {
		return isFor(registryKey) ? Optional.of((TagKey<E>) this) : Optional.empty();
	}

	@Override
	public String toString() { return "TagKey[" + registry.location() + " / " + location + "]"; }
}
