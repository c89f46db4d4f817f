// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSet: the kind of context a loot table is rolled in.
package net.minecraft.world.level.storage.loot.parameters;

public final class LootContextParamSet {
	private final String name;

	LootContextParamSet(String name) {
		this.name = name;
	}

	/** The id written into loot table files, such as minecraft:block. */
	public String getName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
