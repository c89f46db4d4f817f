// Stand-in for Minecraft's net.minecraft.advancements.critereon.MinMaxBounds: an optional lower and upper bound.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public interface MinMaxBounds<T extends Number> {
	Optional<T> min();

	Optional<T> max();

	default boolean isAny() {
		return min().isEmpty() && max().isEmpty();
	}

	/** A bare number for an exact bound, else an object with min and/or max. */
	default Object toJson() {
		if (min().isPresent() && min().equals(max()))
			return min().get();
		Map<String, Object> json = new LinkedHashMap<>();
		min().ifPresent(v -> json.put("min", v));
		max().ifPresent(v -> json.put("max", v));
		return json;
	}

	record Ints(Optional<Integer> min, Optional<Integer> max) implements MinMaxBounds<Integer> {
		public static final Ints ANY = new Ints(Optional.empty(), Optional.empty());

		public static Ints exactly(int value) {
			return new Ints(Optional.of(value), Optional.of(value));
		}

		public static Ints between(int min, int max) {
			return new Ints(Optional.of(min), Optional.of(max));
		}

		public static Ints atLeast(int min) {
			return new Ints(Optional.of(min), Optional.empty());
		}

		public static Ints atMost(int max) {
			return new Ints(Optional.empty(), Optional.of(max));
		}

		public boolean matches(int value) {
			return (min.isEmpty() || min.get() <= value) && (max.isEmpty() || max.get() >= value);
		}
	}
}
