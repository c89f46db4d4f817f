// Stand-in for Minecraft's net.minecraft.world.entity.ai.attributes.Attribute: a named number with a default and bounds.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
	private final String descriptionId;
	private final double defaultValue;
	private final double min;
	private final double max;

	public Attribute(String descriptionId, double defaultValue, double min, double max) {
		this.descriptionId = descriptionId;
		this.defaultValue = defaultValue;
		this.min = min;
		this.max = max;
	}

	public double getDefaultValue() {
		return this.defaultValue;
	}

	public String getDescriptionId() {
		return this.descriptionId;
	}

	public double sanitizeValue(double value) {
		return Double.isNaN(value) ? this.min : Math.max(this.min, Math.min(this.max, value));
	}

	@Override
	public String toString() {
		return this.descriptionId;
	}
}
