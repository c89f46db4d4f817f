// Stand-in for Minecraft's net.minecraft.network.chat.ComponentContents: the own text of a component (literal or translatable), without siblings.
package net.minecraft.network.chat;

public interface ComponentContents {
	/** The text this content shows. */
	String resolve();

	ComponentContents EMPTY = () -> "";
}
