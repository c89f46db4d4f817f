// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.LootItemConditionalFunction: an item function that may carry conditions.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootItemConditionalFunction {
	/** A builder of a function of the given type; fields are alternating names and values. */
	public static Builder<?> simpleBuilder(String type, Object... fields) {
		return new SimpleBuilder(type, fields);
	}

	public abstract static class Builder<T extends Builder<T>> implements LootItemFunction.Builder, ConditionUserBuilder<T> {
		protected final List<LootItemCondition> conditions = new ArrayList<>();

		@Override
		public T when(LootItemCondition.Builder condition) {
			conditions.add(condition.build());
			return getThis();
		}

		@Override
		public final T unwrap() {
			return getThis();
		}

		protected abstract T getThis();
	}

	private static final class SimpleBuilder extends Builder<SimpleBuilder> {
		private final String type;
		private final Object[] fields;

		SimpleBuilder(String type, Object[] fields) {
			this.type = type;
			this.fields = fields;
		}

		@Override
		protected SimpleBuilder getThis() {
			return this;
		}

		@Override
		public LootItemFunction build() {
			// build only assembles the JSON map: the function type first, then the fields in
			// order, then conditions if any. The game's simpleBuilder instead takes a constructor
			// of a real function object.
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("function", type);
			for (int i = 0; i + 1 < fields.length; i += 2)
				json.put((String) fields[i], fields[i + 1]);
			if (!conditions.isEmpty())
				json.put("conditions", conditions.stream().map(LootItemCondition::toJson).toList());
			return () -> json;
		}
	}
}
