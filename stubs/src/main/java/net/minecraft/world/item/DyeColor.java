// Stand-in for Minecraft's net.minecraft.world.item.DyeColor: the sixteen dye colours.
package net.minecraft.world.item;

import java.util.Locale;

import net.minecraft.world.level.material.MapColor;

/**
 * The sixteen dye colours; an id is the declaration position, and ids out of range give WHITE.
 */
public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

	public int getId() {
		return ordinal();
	}

	public MapColor getMapColor() {
		return switch (this) {
			case WHITE -> MapColor.SNOW;
			case ORANGE -> MapColor.COLOR_ORANGE;
			case MAGENTA -> MapColor.COLOR_MAGENTA;
			case LIGHT_BLUE -> MapColor.COLOR_LIGHT_BLUE;
			case YELLOW -> MapColor.COLOR_YELLOW;
			case LIME -> MapColor.COLOR_LIGHT_GREEN;
			case PINK -> MapColor.COLOR_PINK;
			case GRAY -> MapColor.COLOR_GRAY;
			case LIGHT_GRAY -> MapColor.COLOR_LIGHT_GRAY;
			case CYAN -> MapColor.COLOR_CYAN;
			case PURPLE -> MapColor.COLOR_PURPLE;
			case BLUE -> MapColor.COLOR_BLUE;
			case BROWN -> MapColor.COLOR_BROWN;
			case GREEN -> MapColor.COLOR_GREEN;
			case RED -> MapColor.COLOR_RED;
			case BLACK -> MapColor.COLOR_BLACK;
		};
	}

	public String getName() {
		return name().toLowerCase(Locale.ROOT);
	}

	public static DyeColor byId(int id) {
		DyeColor[] all = values();
		return id >= 0 && id < all.length ? all[id] : WHITE;
	}
}
