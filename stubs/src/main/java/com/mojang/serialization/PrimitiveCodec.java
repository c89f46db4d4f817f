// Stand-in helper in the spirit of DataFixerUpper's PrimitiveCodec: a codec for one plain value read and written directly by the ops.
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

public interface PrimitiveCodec<A> extends Codec<A> {
	<T> DataResult<A> read(DynamicOps<T> ops, T input);

	<T> T write(DynamicOps<T> ops, A value);

	@Override
	default <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
		return read(ops, input).map(a -> Pair.of(a, ops.empty()));
	}

	@Override
	default <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
		// The prefix is ignored here; DataFixerUpper merges the written value into it.
		return DataResult.success(write(ops, input));
	}

	/** Reader of a value from any ops (a plain lambda over Object, cast per ops). */
	interface Reader<A> {
		DataResult<A> read(DynamicOps<Object> ops, Object input);
	}

	interface Writer<A> {
		Object write(DynamicOps<Object> ops, A value);
	}

	@SuppressWarnings("unchecked")
	static <A> PrimitiveCodec<A> of(String name, Reader<A> reader, Writer<A> writer) {
		return new PrimitiveCodec<>() {
			@Override
			public <T> DataResult<A> read(DynamicOps<T> ops, T input) {
				return reader.read((DynamicOps<Object>) ops, input);
			}

			@Override
			public <T> T write(DynamicOps<T> ops, A value) {
				return (T) writer.write((DynamicOps<Object>) ops, value);
			}

			@Override
			public String toString() {
				return name;
			}
		};
	}
}
