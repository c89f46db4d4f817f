// Stand-in for Minecraft's net.minecraft.core.Registry: entries stored by id, looked up by id, key, value or tag.
package net.minecraft.core;

import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Stream;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;

public interface Registry<T> extends Iterable<T> {
	ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");

	ResourceKey<? extends Registry<T>> key();

	ResourceLocation getKey(T value);

	Optional<ResourceKey<T>> getResourceKey(T value);

	int getId(T value);

	T byId(int id);

	int size();

	T get(ResourceLocation id);

	T get(ResourceKey<T> key);

	boolean containsKey(ResourceLocation id);

	boolean containsKey(ResourceKey<T> key);

	Set<ResourceLocation> keySet();

	Set<ResourceKey<T>> registryKeySet();

	Set<Map.Entry<ResourceKey<T>, T>> entrySet();

	Stream<T> stream();

	Stream<Holder.Reference<T>> holders();

	Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key);

	Optional<Holder.Reference<T>> getHolder(ResourceLocation id);

	Holder<T> wrapAsHolder(T value);

	/** Adds an entry; used by {@link #register} and by the registry events. */
	Holder.Reference<T> registerEntry(ResourceKey<T> key, T value);

	Optional<HolderSet.Named<T>> getTag(TagKey<T> tag);

	HolderSet.Named<T> getOrCreateTag(TagKey<T> tag);

	Stream<TagKey<T>> getTagNames();

	HolderLookup.RegistryLookup<T> asLookup();

	default Optional<T> getOptional(ResourceLocation id) { return Optional.ofNullable(get(id)); }

	default Optional<T> getOptional(ResourceKey<T> key) { return Optional.ofNullable(get(key)); }

	default T getOrThrow(ResourceKey<T> key) {
		T value = get(key);
		if (value == null) throw new IllegalStateException("Missing key in " + key() + ": " + key);
		return value;
	}

	default Holder.Reference<T> getHolderOrThrow(ResourceKey<T> key) {
		return getHolder(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
	}

	default boolean containsValue(T value) { return getResourceKey(value).isPresent(); }

	default Iterable<Holder<T>> getTagOrEmpty(TagKey<T> tag) {
		return getTag(tag).<Iterable<Holder<T>>>map(s -> s).orElse(java.util.List.of());
	}

	default Optional<Holder<T>> getRandomElementOf(TagKey<T> tag, RandomSource random) {
		return getTag(tag).flatMap(s -> s.getRandomElement(random));
	}

	default Codec<T> byNameCodec() {
		// An unknown id decodes to whatever get gives for it, with no error result, while
		// Minecraft's codec fails to decode an unknown id.
		return ResourceLocation.CODEC.xmap(this::get, this::getKey);
	}

	static <T> T register(Registry<? super T> registry, String id, T value) {
		return register(registry, ResourceLocation.parse(id), value);
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
		registry.registerEntry(ResourceKey.create(registry.key(), id), value);
		return value;
	}

	static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
		registry.registerEntry(key, value);
		return value;
	}

	static <T> Holder.Reference<T> registerForHolder(Registry<T> registry, ResourceLocation id, T value) {
		return registry.registerEntry(ResourceKey.create(registry.key(), id), value);
	}
}
