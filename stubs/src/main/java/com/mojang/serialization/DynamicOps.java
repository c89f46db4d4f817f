// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: builds and reads a tree format T (numbers, strings, booleans, lists, string-keyed maps).
package com.mojang.serialization;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
	T empty();

	T createNumeric(Number value);

	T createString(String value);

	T createBoolean(boolean value);

	T createList(Stream<T> values);

	/** Keys in insertion order. */
	T createMap(Map<String, T> values);

	DataResult<Number> getNumberValue(T input);

	DataResult<String> getStringValue(T input);

	DataResult<List<T>> getList(T input);

	/**
	 * Map keys are plain strings in this stub, while DataFixerUpper's DynamicOps uses keys of type
	 * T and reads maps through MapLike.
	 */
	DataResult<Map<String, T>> getMap(T input);

	default DataResult<Boolean> getBooleanValue(T input) {
		return getNumberValue(input).map(n -> n.byteValue() != 0);
	}

	default T createByte(byte value) {
		return createNumeric(value);
	}

	default T createShort(short value) {
		return createNumeric(value);
	}

	default T createInt(int value) {
		return createNumeric(value);
	}

	default T createLong(long value) {
		return createNumeric(value);
	}

	default T createFloat(float value) {
		return createNumeric(value);
	}

	default T createDouble(double value) {
		return createNumeric(value);
	}

	default DataResult<Stream<T>> getStream(T input) {
		return getList(input).map(List::stream);
	}

	default T emptyList() {
		return createList(Stream.empty());
	}

	default T emptyMap() {
		return createMap(Map.of());
	}

	/** The value under key in a map, or an error. */
	default DataResult<T> get(T input, String key) {
		return getMap(input).flatMap(m -> m.containsKey(key) ? DataResult.success(m.get(key)) : DataResult.error(() -> "No key " + key + " in " + input));
	}
}
