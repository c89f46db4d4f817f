package jp.synobex.client.gui.screen.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

import org.jetbrains.annotations.NotNull;

/**
 * Invisible click area: nothing is drawn in any state, so the screen's own textures show where it
 * sits, and a click still runs its OnPress.
 */
public class EmptyButton extends Button {
    public EmptyButton(int pX, int pY, int pWidth, int pHeight, Component pMessage, OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
    }

    /**
     * Drawing nothing does not disable the button: hover, focus, click handling and narration
     * still come from Button.
     */
    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
    }
}
