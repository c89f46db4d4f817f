// Stand-in for Minecraft's net.minecraft.network.chat.Component: a piece of chat text (literal or translatable) with a style and sibling components.
package net.minecraft.network.chat;

import com.mojang.brigadier.Message;
import com.mojang.serialization.Codec;

import net.minecraft.network.chat.contents.PlainTextContents;
import net.minecraft.network.chat.contents.TranslatableContents;

import java.util.List;

public interface Component extends Message {
	/** Plain-text codec: the component's shown text; decodes as a literal. */
	Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);

	Style getStyle();

	ComponentContents getContents();

	List<Component> getSiblings();

	/** The shown text of this component and its siblings, without styles. */
	@Override
	default String getString() {
		StringBuilder out = new StringBuilder(getContents().resolve());
		for (Component c : getSiblings()) out.append(c.getString());
		return out.toString();
	}

	default MutableComponent plainCopy() {
		return MutableComponent.create(getContents());
	}

	/**
	 * This stub copies each sibling deeply, so later changes to the originals' siblings never
	 * reach the copy; Minecraft's copy puts the same sibling objects into a new list.
	 */
	default MutableComponent copy() {
		MutableComponent c = MutableComponent.create(getContents()).setStyle(getStyle());
		for (Component s : getSiblings()) c.append(s.copy());
		return c;
	}

	static MutableComponent empty() {
		return MutableComponent.create(PlainTextContents.EMPTY);
	}

	static MutableComponent literal(String text) {
		return MutableComponent.create(PlainTextContents.create(text));
	}

	static Component nullToEmpty(String text) {
		return text != null ? literal(text) : empty();
	}

	static MutableComponent translatable(String key) {
		return MutableComponent.create(new TranslatableContents(key, null, new Object[0]));
	}

	static MutableComponent translatable(String key, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, null, args));
	}

	static MutableComponent translatableWithFallback(String key, String fallback) {
		return MutableComponent.create(new TranslatableContents(key, fallback, new Object[0]));
	}

	static MutableComponent translatableWithFallback(String key, String fallback, Object... args) {
		return MutableComponent.create(new TranslatableContents(key, fallback, args));
	}
}
