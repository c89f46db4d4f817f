/*
 * Client screen for the centrifuge: a 176x188 background with a progress gauge that grows downward
 * and a water gauge that fills upward, both sized from menu values. Only the player inventory
 * label is drawn, at a fixed y of 94.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.server.menu.machine.CentrifugeMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class CentrifugeScreen extends AbstractContainerScreen<CentrifugeMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/centrifuge.png");
    private static final ResourceLocation PROGRESS_LOCATION = NewWorld.createIdentifier("container/centrifuge/grinding_progress");
    private static final ResourceLocation WATER_PROGRESS = NewWorld.createIdentifier("container/centrifuge/water_progress");

    public CentrifugeScreen(CentrifugeMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        // Uses the usual dark grey label colour 0x404040 without shadow. The container title is
        // never drawn.
        pGuiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, 94, 4210752, false);
    }

    @Override
    protected void init() {
        // Set before super.init() so the base class centres a 188-pixel-tall frame.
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
        this.renderProgressArrow(pGuiGraphics, i, j);
        this.renderWater(pGuiGraphics, i, j);

    }

    private void renderWater(@NotNull GuiGraphics guiGraphics, int x, int y) {
        if (this.menu.hasWater()) {
            int waterLevel = this.menu.getWaterLevel();
            // Fills like a tank from the bottom: waterLevel 72 covers the whole 10x72 gauge from
            // y+18, while 30 samples from v=42 and draws at y+18+42.
            guiGraphics.blitSprite(WATER_PROGRESS, 10, 72,
                    0, 72 - waterLevel,
                    x + 7, y + 18 + (72 - waterLevel),
                    10, waterLevel);
        }
    }

    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {

        if (this.menu.isCentrifuging()) {
            // A 14-pixel-wide slice anchored at the sprite's top, whose height is the scaled
            // progress, so the menu value should lie within 0..14.
            guiGraphics.blitSprite(PROGRESS_LOCATION, 14, 14, 0, 0, x + 81, y + 47, 14, this.menu.getScaledProgress());
        }
    }
}
