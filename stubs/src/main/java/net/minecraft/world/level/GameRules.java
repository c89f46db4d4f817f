// Stand-in for Minecraft's net.minecraft.world.level.GameRules: named boolean/int rules with defaults, per level.
package net.minecraft.world.level;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

public class GameRules {
	/**
	 * Only the eight rules declared below exist in this stub; Minecraft registers many more.
	 */
	private static final Map<Key<?>, Supplier<? extends Value<?>>> DEFAULTS = new LinkedHashMap<>();
	public static final Key<BooleanValue> RULE_DOENTITYDROPS = bool("doEntityDrops", true);
	public static final Key<BooleanValue> RULE_DOMOBLOOT = bool("doMobLoot", true);
	public static final Key<BooleanValue> RULE_DOBLOCKDROPS = bool("doTileDrops", true);
	public static final Key<BooleanValue> RULE_MOBGRIEFING = bool("mobGriefing", true);
	public static final Key<BooleanValue> RULE_KEEPINVENTORY = bool("keepInventory", false);
	public static final Key<BooleanValue> RULE_DAYLIGHT = bool("doDaylightCycle", true);
	public static final Key<BooleanValue> RULE_DOMOBSPAWNING = bool("doMobSpawning", true);
	public static final Key<IntegerValue> RULE_RANDOMTICKING = integer("randomTickSpeed", 3);

	private final Map<Key<?>, Value<?>> rules = new HashMap<>();

	public GameRules() {
		DEFAULTS.forEach((k, v) -> rules.put(k, v.get()));
	}

	private static Key<BooleanValue> bool(String id, boolean def) {
		Key<BooleanValue> k = new Key<>(id);
		DEFAULTS.put(k, () -> new BooleanValue(def));
		return k;
	}

	private static Key<IntegerValue> integer(String id, int def) {
		Key<IntegerValue> k = new Key<>(id);
		DEFAULTS.put(k, () -> new IntegerValue(def));
		return k;
	}

	@SuppressWarnings("unchecked")
	public <T extends Value<T>> T getRule(Key<T> key) {
		return (T) rules.get(key);
	}

	public boolean getBoolean(Key<BooleanValue> key) {
		return getRule(key).get();
	}

	public int getInt(Key<IntegerValue> key) {
		return getRule(key).get();
	}

	public static final class Key<T extends Value<T>> {
		private final String id;

		Key(String id) {
			this.id = id;
		}

		public String getId() {
			return id;
		}

		@Override
		public String toString() {
			return id;
		}
	}

	public abstract static class Value<T extends Value<T>> {
		public abstract String serialize();
	}

	public static class BooleanValue extends Value<BooleanValue> {
		private boolean value;

		public BooleanValue(boolean value) {
			this.value = value;
		}

		public boolean get() {
			return value;
		}

		/**
		 * Both setters here only store the value; Minecraft's take a server and run the rule's
		 * change callback.
		 */
		public void set(boolean v) {
			this.value = v;
		}

		@Override
		public String serialize() {
			return Boolean.toString(value);
		}
	}

	public static class IntegerValue extends Value<IntegerValue> {
		private int value;

		public IntegerValue(int value) {
			this.value = value;
		}

		public int get() {
			return value;
		}

		public void set(int v) {
			this.value = v;
		}

		@Override
		public String serialize() {
			return Integer.toString(value);
		}
	}
}
