// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeInstance: one attribute's base value with its modifiers.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class AttributeInstance {
	private final Attribute attribute;
	private double baseValue;
	private final Map<String, Double> addModifiers = new LinkedHashMap<>();
	private final Map<String, Double> multiplyModifiers = new LinkedHashMap<>();

	public AttributeInstance(Attribute attribute, double baseValue) {
		this.attribute = attribute;
		this.baseValue = baseValue;
	}

	public Attribute getAttribute() {
		return this.attribute;
	}

	public double getBaseValue() {
		return this.baseValue;
	}

	public void setBaseValue(double value) {
		this.baseValue = value;
	}

	/** Adds a named amount to the base value. */
	public void addAdditionModifier(String id, double amount) {
		this.addModifiers.put(id, amount);
	}

	/** Multiplies the total by (1 + amount). */
	public void addMultiplyModifier(String id, double amount) {
		this.multiplyModifiers.put(id, amount);
	}

	public void removeModifier(String id) {
		this.addModifiers.remove(id);
		this.multiplyModifiers.remove(id);
	}

	public boolean hasModifier(String id) {
		return this.addModifiers.containsKey(id) || this.multiplyModifiers.containsKey(id);
	}

	public double getValue() {
		double value = this.baseValue;
		for (double d : this.addModifiers.values()) {
			value += d;
		}
		// Only added amounts and total multipliers are applied here; Minecraft's instance also has
		// an operation that adds a multiple of the summed base before the total multipliers.
		for (double d : this.multiplyModifiers.values()) {
			value *= 1.0 + d;
		}
		return this.attribute.sanitizeValue(value);
	}
}
