package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.server.menu.machine.DNASynthesizerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * DNA synthesizer screen: the three inputs on the left, the sample on the right, and a progress
 * arrow between them that grows rightward while synthesizing.
 */
public class DnaSynthesizerScreen extends AbstractContainerScreen<DNASynthesizerMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/dna_synthesizer.png");
    private static final ResourceLocation PROGRESS_LOCATION = NewWorld.createIdentifier("container/dna_synthesizer/synthesize_progress");

    public DnaSynthesizerScreen(DNASynthesizerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void init() {
        // The player inventory starts at y 84, the standard 166-high container layout.
        this.imageHeight = 166;
        this.imageWidth = 176;
        // The image size must be set before super.init, which centres leftPos and topPos from it.
        super.init();
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {
        // Only the inventory label is drawn, in the usual dark grey without a shadow.
        pGuiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 4210752, false);
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        // Drawn after super.render so slot tooltips appear above the slots and labels.
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        // These equal leftPos and topPos as set in init.
        var i = (this.width - this.imageWidth) / 2;
        var j = (this.height - this.imageHeight) / 2;
        pGuiGraphics.blit(BG_LOCATION, i, j, 0, 0, 176, 166);
        this.renderProgressArrow(pGuiGraphics, i, j);
    }

    /**
     * The arrow sits between the middle input (x 44) and the output (x 116); its width is the
     * scaled progress out of the sprite's 24 pixels.
     */
    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        // Nothing is drawn while idle, whatever progress value the menu holds.
        if (this.menu.isSynthesizing()) {
            // Shows the leftmost getScaledProgress columns of the 24 by 16 sprite, so the arrow
            // grows from the left: 12 shows the left half, 24 the whole arrow.
            guiGraphics.blitSprite(PROGRESS_LOCATION, 24, 16, 0, 0, x + 79, y + 35, this.menu.getScaledProgress(), 16);
        }
    }
}
