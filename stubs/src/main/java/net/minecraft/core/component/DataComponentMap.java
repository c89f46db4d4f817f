// Stand-in for Minecraft's net.minecraft.core.component.DataComponentMap: a read-only map from component type to value.
package net.minecraft.core.component;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public interface DataComponentMap {
	DataComponentMap EMPTY = of(Map.of());

	<T> T get(DataComponentType<? extends T> type);

	Set<DataComponentType<?>> keySet();

	default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		T value = get(type);
		return value != null ? value : fallback;
	}

	default boolean has(DataComponentType<?> type) {
		return get(type) != null;
	}

	default boolean isEmpty() {
		return keySet().isEmpty();
	}

	default int size() {
		return keySet().size();
	}

	/** A view over the given map (not copied). */
	static DataComponentMap of(Map<DataComponentType<?>, Object> map) {
		Map<DataComponentType<?>, Object> view = Collections.unmodifiableMap(map);
		return new DataComponentMap() {
			@Override
			@SuppressWarnings("unchecked")
			public <T> T get(DataComponentType<? extends T> type) {
				return (T) view.get(type);
			}

			@Override
			public Set<DataComponentType<?>> keySet() {
				return view.keySet();
			}

			@Override
			public String toString() {
				return view.toString();
			}
		};
	}

	static Builder builder() {
		return new Builder();
	}

	class Builder {
		private final Map<DataComponentType<?>, Object> map = new LinkedHashMap<>();

		public <T> Builder set(DataComponentType<T> type, T value) {
			if (value == null) map.remove(type);
			else map.put(type, value);
			return this;
		}

		public Builder addAll(DataComponentMap other) {
			for (DataComponentType<?> type : other.keySet()) map.put(type, other.get(type));
			return this;
		}

		public DataComponentMap build() {
			return of(new LinkedHashMap<>(map));
		}
	}
}
