// Stand-in for Minecraft's net.minecraft.core.component.DataComponentHolder (with NeoForge's supplier overloads): something that carries data components.
package net.minecraft.core.component;

import java.util.function.Supplier;

public interface DataComponentHolder {
	DataComponentMap getComponents();

	default <T> T get(DataComponentType<? extends T> type) {
		return getComponents().get(type);
	}

	default <T> T getOrDefault(DataComponentType<? extends T> type, T fallback) {
		return getComponents().getOrDefault(type, fallback);
	}

	default boolean has(DataComponentType<?> type) {
		return getComponents().has(type);
	}

	default <T> T get(Supplier<? extends DataComponentType<? extends T>> type) {
		return get(type.get());
	}

	default <T> T getOrDefault(Supplier<? extends DataComponentType<? extends T>> type, T fallback) {
		return getOrDefault(type.get(), fallback);
	}

	default boolean has(Supplier<? extends DataComponentType<?>> type) {
		return has(type.get());
	}
}
