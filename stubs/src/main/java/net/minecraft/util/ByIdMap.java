// Stand-in for Minecraft's net.minecraft.util.ByIdMap: id -> value look-up functions for enums.
package net.minecraft.util;

import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public final class ByIdMap {
	private ByIdMap() {
	}

	/** Ids must run from 0 without gaps; out-of-range ids are handled by the strategy. */
	public static <T> IntFunction<T> continuous(ToIntFunction<T> idGetter, T[] values, OutOfBoundsStrategy strategy) {
		int n = values.length;
		Object[] byId = new Object[n];
		for (T v : values) {
			int id = idGetter.applyAsInt(v);
			if (id < 0 || id >= n) throw new IllegalArgumentException("Values are not continuous, found id " + id + " for " + v);
			// Duplicate ids are accepted; Minecraft throws on them.
			byId[id] = v;
		}
		@SuppressWarnings("unchecked")
		T[] table = (T[]) byId;
		return id -> {
			if (id >= 0 && id < n) return table[id];
			return switch (strategy) {
				case ZERO -> table[0];
				case WRAP -> table[Math.floorMod(id, n)];
				case CLAMP -> table[id < 0 ? 0 : n - 1];
			};
		};
	}

	public enum OutOfBoundsStrategy {
		ZERO, WRAP, CLAMP
	}
}
