// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.VariantBlockStateBuilder: a block state file with one model list per variant.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Function;

import net.minecraft.util.StringRepresentable;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public class VariantBlockStateBuilder {
	private final Block owner;
	private final Map<String, ConfiguredModel[]> models = new LinkedHashMap<>();

	VariantBlockStateBuilder(Block owner) {
		this.owner = owner;
	}

	public Block getOwner() {
		return owner;
	}

	public PartialBlockstate partialState() {
		return new PartialBlockstate(owner, new TreeMap<>(), this);
	}

	/**
	 * NeoForge rejects an empty model array and a state overlapping one set by another partial
	 * state; this stub merges arrays under the same key and checks neither.
	 */
	public VariantBlockStateBuilder addModels(PartialBlockstate state, ConfiguredModel... models) {
		this.models.merge(state.key(), models, (old, added) -> {
			ConfiguredModel[] all = Arrays.copyOf(old, old.length + added.length);
			System.arraycopy(added, 0, all, old.length, added.length);
			return all;
		});
		return this;
	}

	public VariantBlockStateBuilder setModels(PartialBlockstate state, ConfiguredModel... models) {
		if (this.models.containsKey(state.key()))
			throw new IllegalArgumentException("Block state " + state + " already has models set");
		this.models.put(state.key(), models);
		return this;
	}

	public VariantBlockStateBuilder forAllStates(Function<BlockState, ConfiguredModel[]> mapper) {
		return forAllStatesExcept(mapper);
	}

	/** One variant per block state, named by its properties other than the ignored ones. */
	public VariantBlockStateBuilder forAllStatesExcept(Function<BlockState, ConfiguredModel[]> mapper, Property<?>... ignored) {
		List<Property<?>> skip = Arrays.asList(ignored);
		for (BlockState state : owner.getStateDefinition().getPossibleStates()) {
			Map<String, String> values = new TreeMap<>();
			state.getValues().forEach((property, value) -> {
				if (!skip.contains(property))
					values.put(property.getName(), valueName(value));
			});
			String key = PartialBlockstate.key(values);
			// NeoForge passes each state to setModels and so throws when models already exist for
			// it; this stub keeps the earlier models and skips the state.
			if (!models.containsKey(key))
				models.put(key, mapper.apply(state));
		}
		return this;
	}

	static String valueName(Object value) {
		if (value instanceof StringRepresentable representable)
			return representable.getSerializedName();
		if (value instanceof Enum<?> e)
			return e.name().toLowerCase(java.util.Locale.ROOT);
		return String.valueOf(value);
	}

	public Map<String, Object> toJson() {
		Map<String, Object> variants = new LinkedHashMap<>();
		models.forEach((key, list) -> variants.put(key, ConfiguredModel.toJson(list)));
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("variants", variants);
		return json;
	}

	/** Some of a block's property values, naming one or more of its states. */
	public static class PartialBlockstate {
		private final Block owner;
		private final TreeMap<String, String> values;
		private final VariantBlockStateBuilder outerBuilder;

		PartialBlockstate(Block owner, TreeMap<String, String> values, VariantBlockStateBuilder outerBuilder) {
			this.owner = owner;
			this.values = values;
			this.outerBuilder = outerBuilder;
		}

		/**
		 * NeoForge throws if the property was already set on this partial state; this stub
		 * replaces the earlier value.
		 */
		public <T extends Comparable<T>> PartialBlockstate with(Property<T> property, T value) {
			TreeMap<String, String> copy = new TreeMap<>(values);
			copy.put(property.getName(), valueName(value));
			return new PartialBlockstate(owner, copy, outerBuilder);
		}

		public ConfiguredModel.Builder<VariantBlockStateBuilder> modelForState() {
			return new ConfiguredModel.Builder<>(models -> outerBuilder.addModels(this, models), new ArrayList<>());
		}

		public VariantBlockStateBuilder addModels(ConfiguredModel... models) {
			return outerBuilder.addModels(this, models);
		}

		public VariantBlockStateBuilder setModels(ConfiguredModel... models) {
			return outerBuilder.setModels(this, models);
		}

		public PartialBlockstate partialState() {
			return outerBuilder.partialState();
		}

		String key() {
			return key(values);
		}

		static String key(Map<String, String> values) {
			StringBuilder key = new StringBuilder();
			values.forEach((name, value) -> {
				if (key.length() > 0)
					key.append(',');
				key.append(name).append('=').append(value);
			});
			return key.toString();
		}

		@Override
		public String toString() {
			return owner + "[" + key() + "]";
		}
	}
}
