package jp.synobex.client.gui.screen.obj.machine;

import java.util.List;

import jp.synobex.NewWorld;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.menu.machine.EditorsWorkbenchMenu;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.player.Inventory;

import org.jetbrains.annotations.NotNull;

/**
 * Loom-style screen for the editor's workbench: a 4 by 4 grid of the signs the menu offers for the
 * current inputs, with a scroller when there are more than four rows. Clicking a sign selects it
 * locally and asks the server menu for the same choice.
 */
public class EditorsWorkbenchScreen extends AbstractContainerScreen<EditorsWorkbenchMenu> {
    private static final ResourceLocation BG_LOCATION = NewWorld.createIdentifier("textures/gui/container/editors_workbench.png");
    private static final ResourceLocation SCROLLER = NewWorld.createIdentifier("container/editors_workbench/scroller");
    private static final ResourceLocation SCROLLER_DISABLED = NewWorld.createIdentifier("container/editors_workbench/scroller_disabled");
    private static final ResourceLocation SIGN = NewWorld.createIdentifier("container/editors_workbench/sign");
    private static final ResourceLocation SIGN_SELECTED = NewWorld.createIdentifier("container/editors_workbench/sign_selected");
    private static final ResourceLocation SIGN_HIGHLIGHTED = NewWorld.createIdentifier("container/editors_workbench/sign_highlighted");
    private static final int COLUMNS = 4;
    private static final int ROWS = 4;
    private static final int CELL_SIZE = 14;
    private static final int GRID_X = 60;
    private static final int GRID_Y = 13;
    private static final int SCROLLER_X = 119;
    private static final int SCROLLER_HEIGHT = 15;
    private static final int TRACK_HEIGHT = 56;

    private boolean displaySigns;
    /**
     * First visible row, kept between 0 and the number of hidden rows; scrollOffs is the matching
     * handle position from 0 to 1.
     */
    private int startRow;
    private float scrollOffs;
    private boolean scrolling;

    public EditorsWorkbenchScreen(EditorsWorkbenchMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
        // The menu calls back whenever an input or the result changes, so the grid follows the
        // slots without polling.
        pMenu.registerUpdateListener(this::containerChanged);
        this.titleLabelY -= 2;
    }

    @Override
    protected void init() {
        // The hotbar sits at y 169, so the image is 193 high.
        this.imageHeight = 193;
        this.imageWidth = 176;
        // 193 - 94 = 99, the same distance from the bottom as in a standard container screen.
        this.inventoryLabelY = this.imageHeight - 94;
        // Sizes must be set before super.init, which centres the image from them.
        super.init();
    }

    @Override
    public void render(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float delta) {
        super.render(guiGraphics, mouseX, mouseY, delta);
        this.renderTooltip(guiGraphics, mouseX, mouseY);
    }

    private int totalRows() {
        // Rounds up so a partly filled last row still counts: 17 signs give (17 + 3) / 4 = 5 rows,
        // and no signs give 0.
        return (this.menu.getPOSSIBLE_ITEMS().size() + COLUMNS - 1) / COLUMNS;
    }

    @Override
    protected void renderBg(@NotNull GuiGraphics pGuiGraphics, float pPartialTick, int pMouseX, int pMouseY) {
        int i = this.leftPos;
        int j = this.topPos;
        pGuiGraphics.blit(BG_LOCATION, i, j, 0, 0, this.imageWidth, this.imageHeight);
        // The handle can travel 56 - 15 = 41 pixels, so scrollOffs 0.5 puts it 20 pixels down.
        int scrollerY = (int) ((TRACK_HEIGHT - SCROLLER_HEIGHT) * this.scrollOffs);
        // The track is drawn even when no signs are shown, and only looks active when more than
        // four rows exist.
        pGuiGraphics.blitSprite(this.displaySigns && totalRows() > ROWS ? SCROLLER : SCROLLER_DISABLED, i + SCROLLER_X, j + GRID_Y + scrollerY, 12, SCROLLER_HEIGHT);
        if (!this.displaySigns) return;

        List<AttractionSigns> signs = this.menu.getPOSSIBLE_ITEMS();
        int selected = this.menu.getSelectedBannerPatternIndex();
        // At most 16 signs are drawn from the first visible row, and the loop stops early at the
        // end of the list.
        for (int index = this.startRow * COLUMNS; index < signs.size() && index < (this.startRow + ROWS) * COLUMNS; index++) {
            int cell = index - this.startRow * COLUMNS;
            int x = i + GRID_X + cell % COLUMNS * CELL_SIZE;
            int y = j + GRID_Y + cell / COLUMNS * CELL_SIZE;
            // Half-open bounds, so a pointer on the line between two cells highlights only one of
            // them.
            boolean hovered = pMouseX >= x && pMouseY >= y && pMouseX < x + CELL_SIZE && pMouseY < y + CELL_SIZE;
            // The selected sprite wins over the hover sprite.
            pGuiGraphics.blitSprite(index == selected ? SIGN_SELECTED : hovered ? SIGN_HIGHLIGHTED : SIGN, x, y, CELL_SIZE, CELL_SIZE);
            // The sign's own block texture, shrunk into the cell with a one-pixel border.
            pGuiGraphics.blit(signs.get(index).getLoc().withPrefix("textures/").withSuffix(".png"), x + 1, y + 1, 0.0f, 0.0f, CELL_SIZE - 2, CELL_SIZE - 2, CELL_SIZE - 2, CELL_SIZE - 2);
        }
    }

    @Override
    public boolean mouseClicked(double mouseX, double mouseY, int button) {
        // Cleared on every click, so a drag only scrolls when it began on the scroller track.
        this.scrolling = false;
        if (this.displaySigns) {
            double gridX = mouseX - (this.leftPos + GRID_X);
            double gridY = mouseY - (this.topPos + GRID_Y);
            if (gridX >= 0 && gridY >= 0 && gridX < COLUMNS * CELL_SIZE && gridY < ROWS * CELL_SIZE) {
                // A click on an empty cell of the last row still gives an index past the list end,
                // and clickMenuButton decides whether it counts.
                int index = (this.startRow + (int) (gridY / CELL_SIZE)) * COLUMNS + (int) (gridX / CELL_SIZE);
                // The client menu checks the index first; the server menu then gets the same id.
                if (this.menu.clickMenuButton(this.minecraft.player, index)) {
                    this.minecraft.player.playSound(SoundEvents.UI_LOOM_SELECT_PATTERN, 1.0F, 1.0F);
                    // Sends the same button id to the server menu.
                    this.minecraft.gameMode.handleInventoryButtonClick(this.menu.containerId, index);
                    return true;
                }
            }
            double scrollerX = mouseX - (this.leftPos + SCROLLER_X);
            // Reuses gridY because the track starts at GRID_Y, and 12 is the scroller width.
            if (scrollerX >= 0 && scrollerX < 12 && gridY >= 0 && gridY < TRACK_HEIGHT) {
                this.scrolling = true;
            }
        }
        // Reached after a scroller hit too, so the screen's usual click handling still runs.
        return super.mouseClicked(mouseX, mouseY, button);
    }

    @Override
    public boolean mouseDragged(double mouseX, double mouseY, int button, double dragX, double dragY) {
        int hiddenRows = totalRows() - ROWS;
        if (this.scrolling && this.displaySigns && hiddenRows > 0) {
            int top = this.topPos + GRID_Y;
            // The handle's centre follows the cursor: the cursor at top + 7.5 gives 0, and at top
            // + 48.5 gives 1.
            this.scrollOffs = Mth.clamp(((float) mouseY - top - SCROLLER_HEIGHT / 2.0f) / (TRACK_HEIGHT - SCROLLER_HEIGHT), 0.0f, 1.0f);
            // Rounds to the nearest row. With 3 hidden rows, an offset of 0.5 gives (int) (1.5 +
            // 0.5) = row 2.
            this.startRow = Math.max((int) (this.scrollOffs * hiddenRows + 0.5), 0);
            return true;
        }
        return super.mouseDragged(mouseX, mouseY, button, dragX, dragY);
    }

    @Override
    public boolean mouseScrolled(double mouseX, double mouseY, double scrollX, double scrollY) {
        int hiddenRows = totalRows() - ROWS;
        if (this.displaySigns && hiddenRows > 0) {
            // One row per wheel step, kept within the rows that can be hidden.
            this.startRow = Mth.clamp(this.startRow - (int) Math.signum(scrollY), 0, hiddenRows);
            // Resyncs the handle to the row: row 1 of 3 hidden rows gives an offset of 0.33.
            this.scrollOffs = (float) this.startRow / hiddenRows;
        }
        // The wheel event is consumed even when there is nothing to scroll.
        return true;
    }

    /**
     * Signs are offered only once both inputs are filled, the same condition under which the menu
     * computes a result; emptying either input resets the scroll.
     */
    private void containerChanged() {
        this.displaySigns = this.menu.getBannerSlot().hasItem() && this.menu.getDyeSlot().hasItem();
        if (!this.displaySigns) {
            this.startRow = 0;
            this.scrollOffs = 0.0f;
        } else if (this.startRow > Math.max(totalRows() - ROWS, 0)) {
            this.startRow = Math.max(totalRows() - ROWS, 0);
        }
    }
}
