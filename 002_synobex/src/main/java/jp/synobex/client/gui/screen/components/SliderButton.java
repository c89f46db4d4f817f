/*
 * A horizontal slider built on a button. A click inside it starts a drag, the 3x5 handle follows
 * the mouse, and its position is mapped linearly onto the min to max range. When a release reaches
 * the widget, it calls updatePos with itself so the owning screen can read getValue(); the
 * pOnPress handler goes only to the base class.
 */
package jp.synobex.client.gui.screen.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class SliderButton extends Button {
    private final double minValue;
    private final double maxValue;
    private double currentValue;
    private boolean dragging;
    private final ResourceLocation sliderIcon;
    private static final int HANDLE_WIDTH = 3;
    private static final int HANDLE_HEIGHT = 5;
    private final OnPress updatePos;

    public SliderButton(OnPress updatePos, int pX, int pY, int pWidth, int pHeight, double pMinVal, double pMaxVal,
            double pInitialVal, Component pMessage, ResourceLocation icon, OnPress pOnPress) {
        super(pX, pY, pWidth, pHeight, pMessage, pOnPress, DEFAULT_NARRATION);
        this.minValue = pMinVal;
        this.maxValue = pMaxVal;
        this.currentValue = pInitialVal;
        this.sliderIcon = icon;
        this.updatePos = updatePos;
    }

    public double getValue() {
        return currentValue;
    }

    private void updateValue(double mouseX) {
        // The 1.5 offset is half the handle width, so the handle's centre follows the cursor, and
        // usable travel is width minus handle width. Example: x=100, width=20, mouse at 111.5
        // gives relativeX 10, effective width 17, percent about 0.588, and on a 0..100 range a
        // value of about 58.8.
        double relativeX = mouseX - (double) getX() - 1.5;
        double effectiveWidth = (double) (this.width - HANDLE_WIDTH);
        double percent = relativeX / effectiveWidth;
        // Clamped to 0..1, so dragging past either end pins the value at min or max.
        percent = Math.max(percent, 0.0);
        percent = Math.min(percent, 1.0);
        this.currentValue = minValue + (maxValue - minValue) * percent;
    }

    @Override
    protected void renderWidget(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Inverse of updateValue: the value's fraction of the range places the handle's left edge.
        // min must differ from max for this fraction to be a number.
        double percent = (currentValue - minValue) / (maxValue - minValue);
        int handleX = (int) (getX() + percent * (this.width - HANDLE_WIDTH));
        // Centres the handle vertically; integer division rounds down, e.g. height 5 gives offset
        // 0.
        int handleY = getY() + (this.height - HANDLE_HEIGHT) / 2;
        guiGraphics.blit(sliderIcon, handleX, handleY, 0.0f, 0.0f, HANDLE_WIDTH, HANDLE_HEIGHT, HANDLE_WIDTH,
                HANDLE_HEIGHT);
        // Each frame while dragging, the value is re-read from the mouse, so it follows the cursor
        // even between drag events.
        if (dragging) {
            updateValue(mouseX);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // A click inside the bounds starts the drag and returns without calling the base class, so
        // pOnPress does not run for it.
        if (this.active && this.visible) {
            if (mouseX >= getX() && mouseY >= getY() &&
                    mouseX < getX() + width && mouseY < getY() + height) {
                dragging = true;
                updateValue(mouseX);
                return true;
            }
        }
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseReleased(double mouseX, double mouseY, int button) {
        // Clears the drag and fires updatePos on every release this widget receives.
        dragging = false;
        updatePos.onPress(this);
        return super.mouseReleased(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        if (dragging) {
            updateValue(mouseX);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }
}
