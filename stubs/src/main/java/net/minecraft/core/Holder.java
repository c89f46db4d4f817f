// Stand-in for Minecraft's net.minecraft.core.Holder: a value, possibly with its registry key and tags.
package net.minecraft.core;

import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

/**
 * Tags come from the tag files, not from tags bound to the holder as in Minecraft. is(TagKey)
 * looks the key up through TagLoader on each call, and tags() stays empty for every holder here,
 * while Minecraft's bound references report their tags.
 */
public interface Holder<T> {
	T value();

	boolean isBound();

	Optional<ResourceKey<T>> unwrapKey();

	default boolean is(ResourceLocation id) { return unwrapKey().map(k -> k.location().equals(id)).orElse(false); }

	default boolean is(ResourceKey<T> key) { return unwrapKey().map(k -> k.equals(key)).orElse(false); }

	default boolean is(Predicate<ResourceKey<T>> predicate) { return unwrapKey().map(predicate::test).orElse(false); }

	default boolean is(TagKey<T> tag) {
		return unwrapKey().map(k -> k.registry().equals(tag.registry().location()) && TagLoader.ids(tag).contains(k.location())).orElse(false);
	}

	default boolean is(Holder<T> other) { return other.unwrapKey().map(this::is).orElseGet(() -> other.value() == value()); }

	default Stream<TagKey<T>> tags() { return Stream.empty(); }

	default ResourceKey<T> getKey() { return unwrapKey().orElse(null); }

	default String getRegisteredName() { return unwrapKey().map(k -> k.location().toString()).orElse("[unregistered]"); }

	static <T> Holder<T> direct(T value) { return new Direct<>(value); }

	/** A value with no registry entry behind it. */
	record Direct<T>(T value) implements Holder<T> {
		@Override
		public boolean isBound() { return true; }

		@Override
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.empty(); }
	}

	/** A registry entry: its key and the value bound to it. */
	class Reference<T> implements Holder<T> {
		private final ResourceKey<T> key;
		private T value;

		public Reference(ResourceKey<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public ResourceKey<T> key() { return key; }

		@Override
		public T value() {
			if (value == null) throw new IllegalStateException("Trying to access unbound value: " + key);
			return value;
		}

		public void bindValue(T value) { this.value = value; }

		@Override
		public boolean isBound() { return value != null; }

		@Override
		public Optional<ResourceKey<T>> unwrapKey() { return Optional.of(key); }

		@Override
		public String toString() { return "Reference{" + key + "=" + value + "}"; }
	}
}
