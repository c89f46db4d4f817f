// Stand-in for Minecraft's net.minecraft.world.flag.FeatureFlag: one named experimental feature switch.
package net.minecraft.world.flag;

public class FeatureFlag {
	private final String name;

	public FeatureFlag(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
