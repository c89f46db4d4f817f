// Stand-in for Minecraft's net.minecraft.client.gui.components.WidgetSprites: the sprites of a widget per enabled/focused state.
package net.minecraft.client.gui.components;

import net.minecraft.resources.ResourceLocation;

public record WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation enabledFocused, ResourceLocation disabledFocused) {
	public WidgetSprites(ResourceLocation sprite, ResourceLocation focused) {
		this(sprite, sprite, focused, focused);
	}

	public WidgetSprites(ResourceLocation enabled, ResourceLocation disabled, ResourceLocation focused) {
		this(enabled, disabled, focused, disabled);
	}

	public ResourceLocation get(boolean enabled, boolean focused) {
		if (enabled) return focused ? this.enabledFocused : this.enabled;
		return focused ? this.disabledFocused : this.disabled;
	}
}
