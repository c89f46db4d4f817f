// Stand-in for Minecraft's net.minecraft.world.level.block.state.StateHolder: an owner plus one value per property; states are shared per value set.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Stores one value per property and makes setValue return the definition's shared state for the
 * new value map, created on demand rather than looked up in a prebuilt neighbour table as in
 * Minecraft.
 */
public abstract class StateHolder<O, S extends StateHolder<O, S>> {
	protected final O owner;
	private final Map<Property<?>, Comparable<?>> values;
	StateDefinition<O, S> definition;

	protected StateHolder(O owner, Map<Property<?>, Comparable<?>> values) {
		this.owner = owner;
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public Map<Property<?>, Comparable<?>> getValues() {
		return values;
	}

	public Collection<Property<?>> getProperties() {
		return values.keySet();
	}

	public <T extends Comparable<T>> boolean hasProperty(Property<T> property) {
		return values.containsKey(property);
	}

	public <T extends Comparable<T>> T getValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		if (v == null) {
			throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + owner);
		}
		return property.getValueClass().cast(v);
	}

	public <T extends Comparable<T>> Optional<T> getOptionalValue(Property<T> property) {
		Comparable<?> v = values.get(property);
		return v == null ? Optional.empty() : Optional.of(property.getValueClass().cast(v));
	}

	@SuppressWarnings("unchecked")
	protected S asState() {
		return (S) this;
	}

	public <T extends Comparable<T>, V extends T> S setValue(Property<T> property, V value) {
		Comparable<?> old = values.get(property);
		if (old == null) {
			throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + owner);
		}
		if (old.equals(value)) {
			return asState();
		}
		if (!property.getPossibleValues().contains(value)) {
			throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + owner + ", it is not an allowed value");
		}
		Map<Property<?>, Comparable<?>> next = new LinkedHashMap<>(values);
		next.put(property, value);
		return definition.stateFor(next);
	}

	public <T extends Comparable<T>, V extends T> S trySetValue(Property<T> property, V value) {
		return hasProperty(property) ? setValue(property, value) : asState();
	}

	public <T extends Comparable<T>> S cycle(Property<T> property) {
		T current = getValue(property);
		Iterator<T> it = property.getPossibleValues().iterator();
		T first = null;
		while (it.hasNext()) {
			T v = it.next();
			if (first == null) {
				first = v;
			}
			if (v.equals(current)) {
				return setValue(property, it.hasNext() ? it.next() : first);
			}
		}
		return setValue(property, first);
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
	public String toString() {
		StringBuilder sb = new StringBuilder(String.valueOf(owner));
		if (!values.isEmpty()) {
			sb.append('[');
			boolean first = true;
			for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet()) {
				if (!first) {
					sb.append(',');
				}
				first = false;
				Property p = e.getKey();
				sb.append(p.getName()).append('=').append(p.getName(e.getValue()));
			}
			sb.append(']');
		}
		return sb.toString();
	}
}
