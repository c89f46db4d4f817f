// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeSupplier: the base attribute values of an entity type.
package net.minecraft.world.entity.ai.attributes;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	public AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
	}

	public static Builder builder() {
		return new Builder();
	}

	public boolean hasAttribute(Attribute attribute) {
		return this.values.containsKey(attribute);
	}

	public double getBaseValue(Attribute attribute) {
		Double v = this.values.get(attribute);
		if (v == null) {
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		}
		return v;
	}

	public double getValue(Attribute attribute) {
		// Gives the stored base value; Minecraft's supplier holds attribute instances and returns
		// the instance's value after its modifiers.
		return this.getBaseValue(attribute);
	}

	public Map<Attribute, Double> values() {
		return this.values;
	}

	public AttributeInstance createInstance(Attribute attribute) {
		return this.hasAttribute(attribute) ? new AttributeInstance(attribute, this.getBaseValue(attribute)) : null;
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder() {
		}

		public Builder(AttributeSupplier from) {
			this.values.putAll(from.values);
		}

		public Builder add(Attribute attribute) {
			this.values.put(attribute, attribute.getDefaultValue());
			return this;
		}

		public Builder add(Attribute attribute, double value) {
			this.values.put(attribute, value);
			return this;
		}

		public Builder combine(Builder other) {
			this.values.putAll(other.values);
			return this;
		}

		public boolean hasAttribute(Attribute attribute) {
			return this.values.containsKey(attribute);
		}

		public AttributeSupplier build() {
			return new AttributeSupplier(this.values);
		}
	}
}
