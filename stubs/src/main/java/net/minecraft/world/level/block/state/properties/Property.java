// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.Property: a named block state property with a finite set of values.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

/**
 * Equality is identity here; real Minecraft compares name, class and values.
 */
public abstract class Property<T extends Comparable<T>> {
	private final String name;
	private final Class<T> clazz;

	protected Property(String name, Class<T> clazz) {
		this.name = name;
		this.clazz = clazz;
	}

	public String getName() {
		return name;
	}

	public Class<T> getValueClass() {
		return clazz;
	}

	public abstract Collection<T> getPossibleValues();

	public abstract String getName(T value);

	public abstract Optional<T> getValue(String name);

	/** Index of a value in getPossibleValues(), or -1. */
	public int getInternalIndex(T value) {
		int i = 0;
		for (T v : getPossibleValues()) {
			if (v.equals(value)) {
				return i;
			}
			i++;
		}
		return -1;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "{name=" + name + ", clazz=" + clazz + ", values=" + getPossibleValues() + "}";
	}
}
