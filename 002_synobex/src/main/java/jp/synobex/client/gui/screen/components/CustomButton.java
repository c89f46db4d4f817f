/*
 * A button that draws nothing except one sprite, and only while it is hovered or focused.
 */
package jp.synobex.client.gui.screen.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CustomButton extends Button {
    private final ResourceLocation location;

    public CustomButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress, ResourceLocation click) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
        // The click sprite is used for both the hover and the focus look.
        this.location = click;
    }

    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // No text or default frame is drawn, so when neither hovered nor focused the button is
        // invisible but still clickable; the screen background must show its resting look.
        if (this.isHoveredOrFocused()) {
            guiGraphics.blitSprite(location, this.getWidth(), this.getHeight(), 0, 0, getX(), getY(), getWidth(), getHeight());
        }
    }
}
