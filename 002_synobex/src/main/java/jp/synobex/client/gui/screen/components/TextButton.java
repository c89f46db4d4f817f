package jp.synobex.client.gui.screen.components;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Button that is only its label: the message is drawn without a shadow, white while hovered or
 * focused and grey otherwise, with no background.
 */
public class TextButton extends Button {
    private final Font font;

    public TextButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress, Font font) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
        this.font = font;
    }

    /**
     * The label starts at the left edge and is centred vertically on the 8-pixel text height.
     */
    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // With a 20-high button the text starts at y + 6. The width is only the click area, and a
        // longer label is drawn past it.
        guiGraphics.drawString(this.font, this.getMessage(), getX(), getY() + (getHeight() - 8) / 2, this.isHoveredOrFocused() ? 0xFFFFFF : 0xA0A0A0, false);
    }
}
