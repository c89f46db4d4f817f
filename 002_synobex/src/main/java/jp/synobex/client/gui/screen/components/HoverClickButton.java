/*
 * A button drawn only as sprites: one while the mouse is over it, another while it holds keyboard
 * focus, and nothing at all otherwise, so the screen background supplies its resting look.
 */
package jp.synobex.client.gui.screen.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class HoverClickButton extends Button {
    private final ResourceLocation location;
    private final ResourceLocation hover;

    /**
     * click is the focus sprite and hover the hover sprite; both are stretched to the button's own
     * width and height.
     */
    public HoverClickButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress, ResourceLocation click, ResourceLocation hover) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
        this.location = click;
        this.hover = hover;
    }

    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Hover and focus are tested separately, so when both hold, the focus sprite is drawn
        // second and covers the hover sprite.
        if (this.isHovered()) {
            guiGraphics.blitSprite(hover, this.getWidth(), this.getHeight(), 0, 0, getX(), getY(), getWidth(), getHeight());
        }
        if (this.isFocused()) {
            guiGraphics.blitSprite(location, this.getWidth(), this.getHeight(), 0, 0, getX(), getY(), getWidth(), getHeight());
        }
    }
}
