// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.NumberProvider: a number used by a loot table, such as rolls or a count.
package net.minecraft.world.level.storage.loot.providers.number;

import net.minecraft.util.RandomSource;

public interface NumberProvider {
	float getFloat(RandomSource random);

	default int getInt(RandomSource random) {
		return Math.round(getFloat(random));
	}

	/** The loot table JSON of this number: a plain number or an object with a type. */
	Object toJson();
}
