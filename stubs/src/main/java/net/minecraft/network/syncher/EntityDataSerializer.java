// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializer: how a synched value is copied.
package net.minecraft.network.syncher;

import java.util.function.UnaryOperator;

/**
 * No stream codec here: values are only copied, never encoded.
 */
public interface EntityDataSerializer<T> {
	default T copy(T value) {
		return value;
	}

	default EntityDataAccessor<T> createAccessor(int id) {
		return new EntityDataAccessor<>(id, this);
	}

	static <T> EntityDataSerializer<T> of(UnaryOperator<T> copier) {
		return new EntityDataSerializer<>() {
			@Override
			public T copy(T value) {
				return value == null ? null : copier.apply(value);
			}
		};
	}

	static <T> EntityDataSerializer<T> immutable() {
		return new EntityDataSerializer<>() {
		};
	}
}
