// Stand-in for Minecraft's net.minecraft.world.Difficulty: the game difficulty.
package net.minecraft.world;

import java.util.Locale;

public enum Difficulty {
	PEACEFUL,
	EASY,
	NORMAL,
	HARD;

	public int getId() {
		return ordinal();
	}

	public String getKey() {
		return name().toLowerCase(Locale.ROOT);
	}

	public static Difficulty byId(int id) {
		Difficulty[] all = values();
		return all[Math.floorMod(id, all.length)];
	}
}
