// Stand-in for Minecraft's net.minecraft.client.gui.Font: text measuring with a fixed glyph width (no glyphs drawn).
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;

public class Font {
	/** Width of one glyph plus its spacing, in GUI pixels. */
	public static final int GLYPH_WIDTH = 6;
	public final int lineHeight = 9;

	public int width(String text) {
		return text == null ? 0 : text.length() * GLYPH_WIDTH;
	}

	public int width(Component text) {
		return width(text.getString());
	}
}
