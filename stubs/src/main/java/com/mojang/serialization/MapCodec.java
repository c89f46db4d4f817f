// Stand-in for DataFixerUpper's com.mojang.serialization.MapCodec: encodes a value as some entries of a string-keyed map (record fields).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class MapCodec<A> {
	/** Reads the value from the entries of a map. */
	public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

	/** Adds the value's entries to into and returns it. */
	public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> into);

	/** The whole-value codec: the value is the map itself. */
	public Codec<A> codec() {
		MapCodec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				Map<String, T> into = new LinkedHashMap<>();
				if (prefix != null && !prefix.equals(ops.empty())) {
					DataResult<Map<String, T>> before = ops.getMap(prefix);
					if (before.isError()) return DataResult.error(() -> "Not a map to extend: " + prefix);
					into.putAll(before.getOrThrow());
				}
				return self.encode(input, ops, into).map(ops::createMap);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(m -> self.decode(ops, m)).map(a -> Pair.of(a, input));
			}

			@Override
			public String toString() {
				return self.toString();
			}
		};
	}

	public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
		return RecordCodecBuilder.of(getter, this);
	}

	public <S> MapCodec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	@SuppressWarnings("unchecked")
	public <S> MapCodec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<S> decode(DynamicOps<T> ops, Map<String, T> input) {
				return self.decode(ops, input).flatMap(a -> (DataResult<S>) to.apply(a));
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(S input, DynamicOps<T> ops, Map<String, T> into) {
				return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, into));
			}
		};
	}

	public MapCodec<A> validate(Function<A, DataResult<A>> check) {
		return flatXmap(check, check);
	}

	public MapCodec<A> orElse(A value) {
		MapCodec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				DataResult<A> r = self.decode(ops, input);
				return r.isSuccess() ? r : DataResult.success(value);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> into) {
				return self.encode(input, ops, into);
			}
		};
	}

	/** Nests this map's entries under one key of the outer map. */
	public MapCodec<A> fieldOf(String name) {
		return codec().fieldOf(name);
	}

	/**
	 * Returns this unchanged; DataFixerUpper's stable() sets a stable lifecycle on the map codec.
	 */
	public MapCodec<A> stable() {
		return this;
	}

	public static <A> MapCodec<A> unit(A value) {
		return unit(() -> value);
	}

	public static <A> MapCodec<A> unit(Supplier<A> value) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				return DataResult.success(value.get());
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> into) {
				return DataResult.success(into);
			}
		};
	}

	/** Treats a codec whose values are maps as a map codec. */
	public static <A> MapCodec<A> assumeMapUnsafe(Codec<A> codec) {
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				return codec.parse(ops, ops.createMap(input));
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> into) {
				return codec.encodeStart(ops, input).flatMap(ops::getMap).map(m -> {
					into.putAll(m);
					return into;
				});
			}
		};
	}
}
