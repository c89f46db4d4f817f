// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.AttributeMap: the attribute instances of one living entity.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	@Nullable
	public AttributeInstance getInstance(Attribute attribute) {
		return this.instances.computeIfAbsent(attribute, this.supplier::createInstance);
	}

	public boolean hasAttribute(Attribute attribute) {
		return this.instances.get(attribute) != null || this.supplier.hasAttribute(attribute);
	}

	public double getValue(Attribute attribute) {
		AttributeInstance instance = this.getInstance(attribute);
		// A missing attribute gives its default here and in getBaseValue, whereas Minecraft's map
		// asks the supplier, which throws IllegalArgumentException.
		return instance != null ? instance.getValue() : attribute.getDefaultValue();
	}

	public double getBaseValue(Attribute attribute) {
		AttributeInstance instance = this.getInstance(attribute);
		return instance != null ? instance.getBaseValue() : attribute.getDefaultValue();
	}
}
