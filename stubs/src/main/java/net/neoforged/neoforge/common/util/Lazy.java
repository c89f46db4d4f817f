// Stand-in for NeoForge's net.neoforged.neoforge.common.util.Lazy: a supplier that computes its value once, on first get().
package net.neoforged.neoforge.common.util;

import java.util.function.Supplier;

public interface Lazy<T> extends Supplier<T> {
	static <T> Lazy<T> of(Supplier<T> supplier) {
		return new Lazy<>() {
			private Supplier<T> source = supplier;
			private T value;

			@Override
			public synchronized T get() {
				if (source != null) {
					value = source.get();
					source = null;
				}
				return value;
			}

			@Override
			public void invalidate() {
				throw new UnsupportedOperationException("This Lazy cannot be reset");
			}
		};
	}

	/** Forgets the value so the next get() computes it again, where supported. */
	void invalidate();
}
