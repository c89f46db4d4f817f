// Stand-in for NeoForge's net.neoforged.neoforge.common.ModConfigSpec: a config layout built from typed values with defaults.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;

import net.neoforged.fml.config.IConfigSpec;

public class ModConfigSpec implements IConfigSpec {
	private final List<ConfigValue<?>> values;
	private boolean loaded;

	private ModConfigSpec(List<ConfigValue<?>> values) {
		this.values = List.copyOf(values);
		for (ConfigValue<?> v : values) v.spec = this;
	}

	public List<ConfigValue<?>> getValues() { return values; }

	@Override
	public boolean isLoaded() { return loaded; }

	@Override
	public void acceptConfig(Map<String, String> raw) {
		for (ConfigValue<?> v : values) v.accept(raw.get(String.join(".", v.getPath())));
		loaded = true;
	}

	@Override
	public String write() {
		StringBuilder b = new StringBuilder();
		String section = "";
		for (ConfigValue<?> v : values) {
			List<String> path = v.getPath();
			String sec = String.join(".", path.subList(0, path.size() - 1));
			if (!sec.equals(section)) {
				b.append('\n').append('[').append(sec).append("]\n");
				section = sec;
			}
			for (String c : v.comment) b.append("#").append(c).append('\n');
			Object value = v.get();
			String text = value instanceof String || value instanceof Enum<?> ? "\"" + value + "\"" : String.valueOf(value);
			b.append(path.get(path.size() - 1)).append(" = ").append(text).append('\n');
		}
		return b.toString();
	}

	public static class Builder {
		private final List<ConfigValue<?>> values = new ArrayList<>();
		private final List<String> currentPath = new ArrayList<>();
		private List<String> comment = List.of();
		private String translation;
		private RestartType restart = RestartType.NONE;

		public Builder comment(String... lines) {
			comment = Arrays.asList(lines);
			return this;
		}

		public Builder translation(String key) {
			translation = key;
			return this;
		}

		public Builder worldRestart() {
			restart = RestartType.WORLD;
			return this;
		}

		public Builder gameRestart() {
			restart = RestartType.GAME;
			return this;
		}

		/**
		 * NeoForge attaches a pending comment to the pushed section and clears it; this stub
		 * leaves it for the next value defined.
		 */
		public Builder push(String section) {
			currentPath.addAll(Arrays.asList(section.split("\\.")));
			return this;
		}

		public Builder pop() { return pop(1); }

		public Builder pop(int count) {
			for (int i = 0; i < count; i++) currentPath.removeLast();
			return this;
		}

		private <T, V extends ConfigValue<T>> V add(V value) {
			values.add(value);
			comment = List.of();
			translation = null;
			restart = RestartType.NONE;
			return value;
		}

		private List<String> path(String name) {
			List<String> p = new ArrayList<>(currentPath);
			p.addAll(Arrays.asList(name.split("\\.")));
			return p;
		}

		public BooleanValue define(String path, boolean defaultValue) {
			return add(new BooleanValue(path(path), defaultValue, comment, translation, restart));
		}

		public <T> ConfigValue<T> define(String path, T defaultValue) {
			return define(path, defaultValue, o -> o != null && defaultValue.getClass().isInstance(o));
		}

		@SuppressWarnings("unchecked")
		public <T> ConfigValue<T> define(String path, T defaultValue, Predicate<Object> validator) {
			Class<T> type = (Class<T>) defaultValue.getClass();
			return add(new ConfigValue<>(path(path), defaultValue, comment, translation, restart, s -> {
				Object v = type == String.class ? s : parseLike(defaultValue, s);
				return validator.test(v) ? type.cast(v) : null;
			}));
		}

		public IntValue defineInRange(String path, int defaultValue, int min, int max) {
			return add(new IntValue(path(path), defaultValue, comment, translation, restart, s -> {
				int v = Integer.parseInt(s);
				return v >= min && v <= max ? v : null;
			}));
		}

		public LongValue defineInRange(String path, long defaultValue, long min, long max) {
			return add(new LongValue(path(path), defaultValue, comment, translation, restart, s -> {
				long v = Long.parseLong(s);
				return v >= min && v <= max ? v : null;
			}));
		}

		public DoubleValue defineInRange(String path, double defaultValue, double min, double max) {
			return add(new DoubleValue(path(path), defaultValue, comment, translation, restart, s -> {
				double v = Double.parseDouble(s);
				return v >= min && v <= max ? v : null;
			}));
		}

		public <E extends Enum<E>> EnumValue<E> defineEnum(String path, E defaultValue) {
			Class<E> type = defaultValue.getDeclaringClass();
			// NeoForge matches enum names ignoring case by default; Enum.valueOf here is
			// case-sensitive, so a differently cased name throws and accept falls back to the
			// default.
			return add(new EnumValue<>(path(path), defaultValue, comment, translation, restart, s -> Enum.valueOf(type, s)));
		}

		public ModConfigSpec build() { return new ModConfigSpec(values); }

		private static Object parseLike(Object example, String s) {
			if (example instanceof Boolean) return Boolean.parseBoolean(s);
			if (example instanceof Integer) return Integer.parseInt(s);
			if (example instanceof Long) return Long.parseLong(s);
			if (example instanceof Double) return Double.parseDouble(s);
			return s;
		}
	}

	public enum RestartType {
		NONE, WORLD, GAME
	}

	/** One value of the config; get() gives the loaded value (the default until the file is read). */
	public static class ConfigValue<T> implements Supplier<T> {
		private final List<String> path;
		private final T defaultValue;
		private final List<String> comment;
		private final String translation;
		private final RestartType restart;
		private final Function<String, T> parser;
		private ModConfigSpec spec;
		private T value;

		ConfigValue(List<String> path, T defaultValue, List<String> comment, String translation, RestartType restart, Function<String, T> parser) {
			this.path = Collections.unmodifiableList(path);
			this.defaultValue = defaultValue;
			this.comment = comment;
			this.translation = translation;
			this.restart = restart;
			this.parser = parser;
			this.value = defaultValue;
		}

		void accept(String raw) {
			T parsed = null;
			if (raw != null) {
				try {
					parsed = parser.apply(raw.strip());
				} catch (RuntimeException e) {
					parsed = null;
				}
			}
			value = parsed != null ? parsed : defaultValue;
		}

		public List<String> getPath() { return path; }

		/**
		 * NeoForge throws if the value is read before its config is loaded; this stub returns the
		 * default until acceptConfig runs.
		 */
		@Override
		public T get() { return value; }

		public T getRaw() { return value; }

		public T getDefault() { return defaultValue; }

		public void set(T value) { this.value = value; }

		public String getTranslationKey() { return translation; }

		public List<String> getComment() { return comment; }

		public RestartType restartType() { return restart; }

		public ModConfigSpec getSpec() { return spec; }
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(List<String> path, boolean defaultValue, List<String> comment, String translation, RestartType restart) {
			super(path, defaultValue, comment, translation, restart, s -> s.equalsIgnoreCase("true") ? Boolean.TRUE : s.equalsIgnoreCase("false") ? Boolean.FALSE : null);
		}

		public boolean getAsBoolean() { return get(); }
	}

	public static class IntValue extends ConfigValue<Integer> {
		IntValue(List<String> path, int defaultValue, List<String> comment, String translation, RestartType restart, Function<String, Integer> parser) {
			super(path, defaultValue, comment, translation, restart, parser);
		}

		public int getAsInt() { return get(); }
	}

	public static class LongValue extends ConfigValue<Long> {
		LongValue(List<String> path, long defaultValue, List<String> comment, String translation, RestartType restart, Function<String, Long> parser) {
			super(path, defaultValue, comment, translation, restart, parser);
		}

		public long getAsLong() { return get(); }
	}

	public static class DoubleValue extends ConfigValue<Double> {
		DoubleValue(List<String> path, double defaultValue, List<String> comment, String translation, RestartType restart, Function<String, Double> parser) {
			super(path, defaultValue, comment, translation, restart, parser);
		}

		public double getAsDouble() { return get(); }
	}

	public static class EnumValue<E extends Enum<E>> extends ConfigValue<E> {
		EnumValue(List<String> path, E defaultValue, List<String> comment, String translation, RestartType restart, Function<String, E> parser) {
			super(path, defaultValue, comment, translation, restart, parser);
		}
	}
}
