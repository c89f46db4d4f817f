// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateDefinition: the properties of an owner and its shared states.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Caches shared states by value map and creates each on first request in stateFor, whereas
 * Minecraft builds every combination up front.
 */
public class StateDefinition<O, S extends StateHolder<O, S>> {
	private final O owner;
	private final Map<String, Property<?>> properties;
	private final Factory<O, S> factory;
	private final Map<Map<Property<?>, Comparable<?>>, S> states = new HashMap<>();
	private final S any;
	private List<S> all;

	private StateDefinition(O owner, Map<String, Property<?>> properties, Factory<O, S> factory) {
		this.owner = owner;
		this.properties = properties;
		this.factory = factory;
		Map<Property<?>, Comparable<?>> first = new LinkedHashMap<>();
		for (Property<?> p : properties.values()) {
			first.put(p, p.getPossibleValues().iterator().next());
		}
		this.any = stateFor(first);
	}

	synchronized S stateFor(Map<Property<?>, Comparable<?>> values) {
		S s = states.get(values);
		if (s == null) {
			s = factory.create(owner, values);
			s.definition = this;
			states.put(Map.copyOf(values), s);
		}
		return s;
	}

	public O getOwner() {
		return owner;
	}

	public S any() {
		return any;
	}

	public Collection<Property<?>> getProperties() {
		return properties.values();
	}

	public Property<?> getProperty(String name) {
		return properties.get(name);
	}

	/** Every combination of values, built on first use. */
	public List<S> getPossibleStates() {
		if (all == null) {
			List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
			combos.add(new LinkedHashMap<>());
			for (Property<?> p : properties.values()) {
				List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
				for (Map<Property<?>, Comparable<?>> c : combos) {
					for (Comparable<?> v : p.getPossibleValues()) {
						Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c);
						m.put(p, v);
						next.add(m);
					}
				}
				combos = next;
			}
			List<S> out = new ArrayList<>();
			for (Map<Property<?>, Comparable<?>> c : combos) {
				out.add(stateFor(c));
			}
			all = List.copyOf(out);
		}
		return all;
	}

	@Override
	public String toString() {
		return "StateDefinition{block=" + owner + ", properties=" + properties.keySet() + "}";
	}

	public interface Factory<O, S> {
		S create(O owner, Map<Property<?>, Comparable<?>> values);
	}

	public static class Builder<O, S extends StateHolder<O, S>> {
		private final O owner;
		private final Map<String, Property<?>> properties = new LinkedHashMap<>();

		public Builder(O owner) {
			this.owner = owner;
		}

		public Builder<O, S> add(Property<?>... props) {
			for (Property<?> p : props) {
				// Re-adding the same instance passes here; Minecraft rejects any repeated name,
				// bad names and properties with under two values.
				if (properties.containsKey(p.getName()) && properties.get(p.getName()) != p) {
					throw new IllegalArgumentException(owner + " has duplicate property: " + p.getName());
				}
				properties.put(p.getName(), p);
			}
			return this;
		}

		public StateDefinition<O, S> create(Factory<O, S> factory) {
			return new StateDefinition<>(owner, new LinkedHashMap<>(properties), factory);
		}
	}
}
