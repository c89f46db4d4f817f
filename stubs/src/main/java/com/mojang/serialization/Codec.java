// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: encodes a value into any DynamicOps format and decodes it back.
package com.mojang.serialization;

import com.mojang.datafixers.util.Either;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;
import java.util.function.Supplier;

public interface Codec<A> {
	/** Writes input; prefix is the value to extend (usually ops.empty()). */
	<T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

	/** Reads a value; the second element is what is left of the input. */
	<T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

	default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
		return encode(input, ops, ops.empty());
	}

	default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
		return decode(ops, input).map(Pair::getFirst);
	}

	// ----- primitives -----

	Codec<Boolean> BOOL = PrimitiveCodec.of("Bool", (ops, t) -> ops.getBooleanValue(t), (ops, v) -> ops.createBoolean(v));
	Codec<Byte> BYTE = PrimitiveCodec.of("Byte", (ops, t) -> ops.getNumberValue(t).map(Number::byteValue), (ops, v) -> ops.createByte(v));
	Codec<Short> SHORT = PrimitiveCodec.of("Short", (ops, t) -> ops.getNumberValue(t).map(Number::shortValue), (ops, v) -> ops.createShort(v));
	Codec<Integer> INT = PrimitiveCodec.of("Int", (ops, t) -> ops.getNumberValue(t).map(Number::intValue), (ops, v) -> ops.createInt(v));
	Codec<Long> LONG = PrimitiveCodec.of("Long", (ops, t) -> ops.getNumberValue(t).map(Number::longValue), (ops, v) -> ops.createLong(v));
	Codec<Float> FLOAT = PrimitiveCodec.of("Float", (ops, t) -> ops.getNumberValue(t).map(Number::floatValue), (ops, v) -> ops.createFloat(v));
	Codec<Double> DOUBLE = PrimitiveCodec.of("Double", (ops, t) -> ops.getNumberValue(t).map(Number::doubleValue), (ops, v) -> ops.createDouble(v));
	Codec<String> STRING = PrimitiveCodec.of("String", (ops, t) -> ops.getStringValue(t), (ops, v) -> ops.createString(v));

	// ----- building codecs -----

	static <A> Codec<A> unit(A value) {
		return unit(() -> value);
	}

	static <A> Codec<A> unit(Supplier<A> value) {
		return MapCodec.unit(value).codec();
	}

	static <E> Codec<List<E>> list(Codec<E> element) {
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(List<E> input, DynamicOps<T> ops, T prefix) {
				List<T> out = new ArrayList<>();
				for (E e : input) {
					DataResult<T> r = element.encodeStart(ops, e);
					if (r.isError()) return DataResult.error(() -> r.error().get().message());
					out.add(r.getOrThrow());
				}
				return DataResult.success(ops.createList(out.stream()));
			}

			@Override
			public <T> DataResult<Pair<List<E>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getList(input).flatMap(items -> {
					List<E> out = new ArrayList<>();
					for (T item : items) {
						DataResult<E> r = element.parse(ops, item);
						// Here a failing element makes the whole list an error with no partial
						// value, while DataFixerUpper's list codec keeps the elements it could
						// read as a partial result.
						if (r.isError()) return DataResult.error(() -> r.error().get().message());
						out.add(r.getOrThrow());
					}
					return DataResult.success(Pair.of(List.copyOf(out), ops.empty()));
				});
			}

			@Override
			public String toString() {
				return "List[" + element + "]";
			}
		};
	}

	static <E> Codec<List<E>> list(Codec<E> element, int min, int max) {
		return list(element).validate(l -> l.size() < min || l.size() > max
				? DataResult.error(() -> "List size " + l.size() + " outside " + min + ".." + max) : DataResult.success(l));
	}

	static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
				Map<String, T> out = new LinkedHashMap<>();
				for (Map.Entry<K, V> e : input.entrySet()) {
					// Keys must encode to strings here, because this stub's DynamicOps maps are
					// string-keyed; in DataFixerUpper, map keys are values of the format type T
					// itself.
					DataResult<String> k = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
					DataResult<T> v = valueCodec.encodeStart(ops, e.getValue());
					if (k.isError()) return DataResult.error(() -> k.error().get().message());
					if (v.isError()) return DataResult.error(() -> v.error().get().message());
					out.put(k.getOrThrow(), v.getOrThrow());
				}
				return DataResult.success(ops.createMap(out));
			}

			@Override
			public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
				return ops.getMap(input).flatMap(m -> {
					Map<K, V> out = new LinkedHashMap<>();
					for (Map.Entry<String, T> e : m.entrySet()) {
						DataResult<K> k = keyCodec.parse(ops, ops.createString(e.getKey()));
						DataResult<V> v = valueCodec.parse(ops, e.getValue());
						if (k.isError()) return DataResult.error(() -> k.error().get().message());
						if (v.isError()) return DataResult.error(() -> v.error().get().message());
						out.put(k.getOrThrow(), v.getOrThrow());
					}
					return DataResult.success(Pair.of(out, ops.empty()));
				});
			}
		};
	}

	static <F, S> Codec<Either<F, S>> either(Codec<F> first, Codec<S> second) {
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(Either<F, S> input, DynamicOps<T> ops, T prefix) {
				return input.map(f -> first.encode(f, ops, prefix), s -> second.encode(s, ops, prefix));
			}

			@Override
			public <T> DataResult<Pair<Either<F, S>, T>> decode(DynamicOps<T> ops, T input) {
				DataResult<Pair<Either<F, S>, T>> l = first.decode(ops, input).map(p -> p.mapFirst(Either::left));
				if (l.isSuccess()) return l;
				return second.decode(ops, input).map(p -> p.mapFirst(Either::right));
			}
		};
	}

	/** Tries first, then second, when decoding; encodes with first. */
	static <A> Codec<A> withAlternative(Codec<A> first, Codec<? extends A> second) {
		return either(first, second).xmap(e -> Either.unwrap(e), Either::left);
	}

	static <A> Codec<A> lazyInitialized(Supplier<Codec<A>> supplier) {
		return new Codec<>() {
			private Codec<A> codec;

			private Codec<A> get() {
				if (codec == null) codec = supplier.get();
				return codec;
			}

			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				return get().encode(input, ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				return get().decode(ops, input);
			}
		};
	}

	static <A> Codec<A> stringResolver(Function<A, String> toString, Function<String, A> fromString) {
		return STRING.flatXmap(s -> Optional.ofNullable(fromString.apply(s)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Unknown element name: " + s)),
				a -> Optional.ofNullable(toString.apply(a)).map(DataResult::success).orElseGet(() -> DataResult.error(() -> "Element with unknown name: " + a)));
	}

	static <N extends Number & Comparable<N>> Function<N, DataResult<N>> checkRange(N min, N max) {
		return v -> v.compareTo(min) >= 0 && v.compareTo(max) <= 0 ? DataResult.success(v)
				: DataResult.error(() -> "Value " + v + " outside of range [" + min + ":" + max + "]", v);
	}

	static Codec<Integer> intRange(int min, int max) {
		Function<Integer, DataResult<Integer>> check = checkRange(min, max);
		return INT.flatXmap(check, check);
	}

	static Codec<Float> floatRange(float min, float max) {
		Function<Float, DataResult<Float>> check = checkRange(min, max);
		return FLOAT.flatXmap(check, check);
	}

	static Codec<Double> doubleRange(double min, double max) {
		Function<Double, DataResult<Double>> check = checkRange(min, max);
		return DOUBLE.flatXmap(check, check);
	}

	// ----- combinators -----

	default Codec<List<A>> listOf() {
		return list(this);
	}

	default Codec<List<A>> listOf(int min, int max) {
		return list(this, min, max);
	}

	default Codec<List<A>> sizeLimitedListOf(int max) {
		return list(this, 0, max);
	}

	default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> comapFlatMap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends A> from) {
		return flatXmap(to, s -> DataResult.success(from.apply(s)));
	}

	default <S> Codec<S> flatComapMap(Function<? super A, ? extends S> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		return flatXmap(a -> DataResult.success(to.apply(a)), from);
	}

	@SuppressWarnings("unchecked")
	default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
				return ((DataResult<A>) from.apply(input)).flatMap(a -> self.encode(a, ops, prefix));
			}

			@Override
			public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
				return self.decode(ops, input).flatMap(p -> ((DataResult<S>) to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
			}

			@Override
			public String toString() {
				return self.toString();
			}
		};
	}

	default Codec<A> validate(Function<A, DataResult<A>> check) {
		return flatXmap(check, check);
	}

	default Codec<A> orElse(A value) {
		Codec<A> self = this;
		return new Codec<>() {
			@Override
			public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
				return self.encode(input, ops, prefix);
			}

			@Override
			public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
				DataResult<Pair<A, T>> r = self.decode(ops, input);
				return r.isSuccess() ? r : DataResult.success(Pair.of(value, input));
			}
		};
	}

	/**
	 * Returns the codec unchanged; DataFixerUpper's stable() tags the codec with
	 * Lifecycle.stable(), but this stub tracks no lifecycle.
	 */
	default Codec<A> stable() {
		return this;
	}

	/**
	 * Returns the codec unchanged, while DataFixerUpper's deprecated(since) gives its results a
	 * deprecated lifecycle.
	 */
	default Codec<A> deprecated(int since) {
		return this;
	}

	default MapCodec<A> fieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				if (value == null) return DataResult.error(() -> "No key " + name + " in " + input);
				return self.parse(ops, value).mapError(e -> name + ": " + e);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> into) {
				return self.encodeStart(ops, input).map(t -> {
					into.put(name, t);
					return into;
				});
			}

			@Override
			public String toString() {
				return "Field[" + name + ": " + self + "]";
			}
		};
	}

	default MapCodec<Optional<A>> optionalFieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				if (value == null) return DataResult.success(Optional.empty());
				return self.parse(ops, value).map(Optional::of);
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> into) {
				if (input.isEmpty()) return DataResult.success(into);
				return self.encodeStart(ops, input.get()).map(t -> {
					into.put(name, t);
					return into;
				});
			}
		};
	}

	default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
		return optionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}

	default MapCodec<Optional<A>> lenientOptionalFieldOf(String name) {
		Codec<A> self = this;
		return new MapCodec<>() {
			@Override
			public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
				T value = input.get(name);
				if (value == null) return DataResult.success(Optional.empty());
				return DataResult.success(self.parse(ops, value).result());
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> into) {
				return self.optionalFieldOf(name).encode(input, ops, into);
			}
		};
	}

	default MapCodec<A> lenientOptionalFieldOf(String name, A defaultValue) {
		return lenientOptionalFieldOf(name).xmap(o -> o.orElse(defaultValue), a -> Objects.equals(a, defaultValue) ? Optional.empty() : Optional.of(a));
	}

	/** A codec for values of many kinds: the map holds the kind under "type" and the kind's own fields. */
	default <E> Codec<E> dispatch(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatch("type", type, codec);
	}

	default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return partialDispatch(typeKey, e -> DataResult.success(type.apply(e)), a -> DataResult.success(codec.apply(a)));
	}

	@SuppressWarnings("unchecked")
	default <E> Codec<E> partialDispatch(String typeKey, Function<? super E, ? extends DataResult<? extends A>> type, Function<? super A, ? extends DataResult<? extends MapCodec<? extends E>>> codec) {
		Codec<A> self = this;
		return new MapCodec<E>() {
			@Override
			public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
				T typeValue = input.get(typeKey);
				if (typeValue == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input);
				return self.parse(ops, typeValue).flatMap(a -> ((DataResult<MapCodec<? extends E>>) codec.apply(a))
						.flatMap(c -> (DataResult<E>) c.decode(ops, input)));
			}

			@Override
			public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> into) {
				return ((DataResult<A>) type.apply(input)).flatMap(a -> ((DataResult<MapCodec<E>>) (DataResult<?>) codec.apply(a))
						.flatMap(c -> self.encodeStart(ops, a).flatMap(t -> {
							into.put(typeKey, t);
							return c.encode(input, ops, into);
						})));
			}
		}.codec();
	}

	default <E> Codec<E> dispatchStable(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatch(type, codec);
	}

	default <E> MapCodec<E> dispatchMap(Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		return dispatchMap("type", type, codec);
	}

	default <E> MapCodec<E> dispatchMap(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends MapCodec<? extends E>> codec) {
		Codec<E> whole = dispatch(typeKey, type, codec);
		return MapCodec.assumeMapUnsafe(whole);
	}
}
