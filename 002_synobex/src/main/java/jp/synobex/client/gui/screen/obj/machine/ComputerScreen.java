/*
 * Client screen for the computer machine: a 176x188 background with no labels and two independent
 * gauges. One shows while the menu reports computing and the other while it reports copying. Each
 * gauge is a top-anchored slice of its sprite, with a height the menu scales.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.server.menu.machine.ComputerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class ComputerScreen extends AbstractContainerScreen<ComputerMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/computer.png");
    private static final ResourceLocation PROGRESS_LOCATION = NewWorld.createIdentifier("container/computer/progress");
    private static final ResourceLocation COPY_LOCATION = NewWorld.createIdentifier("container/computer/copy_progress");

    public ComputerScreen(ComputerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

    }

    @Override
    protected void init() {
        // Set before super.init() so the base class centres the frame from these sizes.
        this.imageHeight = 188;
        this.imageWidth = 176;
        super.init();
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        var i = (this.width - this.imageWidth) / 2;
        var j = (this.height - this.imageHeight) / 2;
        pGuiGraphics.blit(BG_LOCATION, i, j, 0, 0, 176, 188);
        if (this.menu.isComputing()) {
            // The second argument equals the sprite's height each time (31 here, 25 below), and
            // the returned value becomes the slice height drawn from the sprite's top.
            pGuiGraphics.blitSprite(ComputerScreen.PROGRESS_LOCATION, 10, 31, 0, 0, i + 48, j + 32, 10, this.menu.getScaledProgress(0, 31));
        }
        // Checked separately from computing, so both gauges can show at once.
        if (this.menu.isCopying()) {
            pGuiGraphics.blitSprite(ComputerScreen.COPY_LOCATION, 20, 25, 0, 0, i + 76, j + 33, 20, this.menu.getScaledProgress(2, 25));
        }

    }
}
