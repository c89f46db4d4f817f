// Stand-in for DataFixerUpper's com.mojang.serialization.JavaOps: a DynamicOps over plain Java values (Map<String,Object>, List<Object>, Number, String, Boolean); null is empty. A JSON-like tree.
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class JavaOps implements DynamicOps<Object> {
	public static final JavaOps INSTANCE = new JavaOps();

	protected JavaOps() {
	}

	@Override
	public Object empty() {
		return null;
	}

	@Override
	public Object createNumeric(Number value) {
		return value;
	}

	@Override
	public Object createString(String value) {
		return value;
	}

	@Override
	public Object createBoolean(boolean value) {
		return value;
	}

	@Override
	public Object createList(Stream<Object> values) {
		return values.collect(Collectors.toCollection(ArrayList::new));
	}

	@Override
	public Object createMap(Map<String, Object> values) {
		return new LinkedHashMap<>(values);
	}

	@Override
	public DataResult<Number> getNumberValue(Object input) {
		if (input instanceof Number n) return DataResult.success(n);
		if (input instanceof Boolean b) return DataResult.success(b ? 1 : 0);
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<Boolean> getBooleanValue(Object input) {
		if (input instanceof Boolean b) return DataResult.success(b);
		return getNumberValue(input).map(n -> n.intValue() != 0);
	}

	@Override
	public DataResult<String> getStringValue(Object input) {
		if (input instanceof String s) return DataResult.success(s);
		return DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	@SuppressWarnings("unchecked")
	public DataResult<List<Object>> getList(Object input) {
		if (input instanceof List<?> l) return DataResult.success((List<Object>) l);
		return DataResult.error(() -> "Not a list: " + input);
	}

	@Override
	public DataResult<Map<String, Object>> getMap(Object input) {
		if (input instanceof Map<?, ?> m) {
			Map<String, Object> out = new LinkedHashMap<>();
			// Each key is turned into a string by String.valueOf, because maps here are
			// string-keyed; DataFixerUpper's JavaOps keeps keys as the objects they are.
			m.forEach((k, v) -> out.put(String.valueOf(k), v));
			return DataResult.success(out);
		}
		return DataResult.error(() -> "Not a map: " + input);
	}

	@Override
	public String toString() {
		return "Java";
	}
}
