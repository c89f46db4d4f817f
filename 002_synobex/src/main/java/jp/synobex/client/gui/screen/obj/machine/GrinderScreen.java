/*
 * Draws a grinder machine's 175x165 background and the player inventory label, plus a progress
 * arrow while the menu reports grinding, its drawn height taken from the menu's scaled progress.
 */
package jp.synobex.client.gui.screen.obj.machine;

import jp.synobex.NewWorld;
import jp.synobex.server.menu.machine.GrinderMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

public class GrinderScreen extends AbstractContainerScreen<GrinderMenu> {
    private static final ResourceLocation BG_LOCATION =
            NewWorld.createIdentifier("textures/gui/container/machine/grinder.png");
    private static final ResourceLocation PROGRESS_LOCATION =
            NewWorld.createIdentifier("container/grinder/grinding_progress");

    public GrinderScreen(GrinderMenu menu, Inventory playerInventory, Component title) {
        super(menu, playerInventory, title);
    }

    @Override
    protected void init() {
        // Set before super.init() so the centred position matches the background size.
        this.imageHeight = 165;
        this.imageWidth = 175;
        super.init();

    }

    @Override
    protected void renderLabels(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Only the player inventory label is drawn; the container title is left off.
        guiGraphics.drawString(this.font, this.playerInventoryTitle, this.inventoryLabelX, this.inventoryLabelY, 4210752, false);

    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int i = (this.width - this.imageWidth) / 2;
        int j = (this.height - this.imageHeight) / 2;
        guiGraphics.blit(BG_LOCATION, i , j, 0, 0, 175, 165);
        renderProgressArrow(guiGraphics,i,j);

    }

    /**
     * The arrow sprite is 11x21 and only its top getScaledProgress() pixels are drawn, so the
     * arrow grows downward as progress rises; nothing is drawn while the menu is not grinding.
     */
    private void renderProgressArrow(GuiGraphics guiGraphics, int x, int y) {
        if (this.menu.isGrinding()) {
            guiGraphics.blitSprite(PROGRESS_LOCATION, 11,21,0, 0, x + 82, y + 30, 11, menu.getScaledProgress());
        }

    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
       super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

}
