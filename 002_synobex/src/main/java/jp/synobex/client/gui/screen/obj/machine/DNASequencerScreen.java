/*
 * Client screen for the DNA sequencer: a 176x188 background with no labels and three horizontal
 * progress bars, one for each of the menu's slot indexes 0, 1 and 2. A bar appears only while the
 * menu says its slot is sequencing. It grows rightward to the width the menu scales for that slot.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.server.menu.machine.DNASequencerMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class DNASequencerScreen extends AbstractContainerScreen<DNASequencerMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/machine/dna_sequencer.png");
    private static final ResourceLocation PROGRESS_LOCATION = NewWorld.createIdentifier("container/dna_sequencer/sequence_progress");

    public DNASequencerScreen(DNASequencerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }

    @Override
    protected void renderLabels(@NotNull GuiGraphics pGuiGraphics, int pMouseX, int pMouseY) {

    }

    @Override
    protected void init() {
        // Set before super.init(), which centres the frame from these sizes; renderBg recomputes
        // the same origin each frame.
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

    }

    private void renderProgressArrow(@NotNull GuiGraphics guiGraphics, int x, int y) {
        // The three bars share x+85 and the 31x10 sprite and sit 22 pixels apart (y+15, y+37,
        // y+59). Each width is that slot's scaled progress, cropped from the sprite's left edge,
        // so values should stay within 0..31.
        if (this.menu.isSequencingSlot(0)) {
            guiGraphics.blitSprite(DNASequencerScreen.PROGRESS_LOCATION, 31, 10, 0, 0, x + 85, y + 15,
                    this.menu.getScaledProgress(0), 10);
        }
        if (this.menu.isSequencingSlot(1)) {
            guiGraphics.blitSprite(DNASequencerScreen.PROGRESS_LOCATION, 31, 10, 0, 0, x + 85, y + 37,
                    this.menu.getScaledProgress(1), 10);
        }
        if (this.menu.isSequencingSlot(2)) {
            guiGraphics.blitSprite(DNASequencerScreen.PROGRESS_LOCATION, 31, 10, 0, 0, x + 85, y + 59,
                    this.menu.getScaledProgress(2), 10);
        }
    }
}
