// Stand-in for Minecraft's net.minecraft.locale.Language: the current key -> text table used to show translatable components (empty unless the host injects one).
package net.minecraft.locale;

import java.util.Map;

public abstract class Language {
	private static volatile Language instance = fromMap(Map.of());

	public static Language getInstance() {
		return instance;
	}

	public static void inject(Language language) {
		instance = language;
	}

	/** A language backed by a plain map (e.g. read from assets/<ns>/lang/en_us.json). */
	public static Language fromMap(Map<String, String> table) {
		Map<String, String> copy = Map.copyOf(table);
		return new Language() {
			@Override
			public String getOrDefault(String key, String fallback) {
				return copy.getOrDefault(key, fallback);
			}

			@Override
			public boolean has(String key) {
				return copy.containsKey(key);
			}
		};
	}

	public abstract String getOrDefault(String key, String fallback);

	public abstract boolean has(String key);

	public String getOrDefault(String key) {
		return getOrDefault(key, key);
	}
}
