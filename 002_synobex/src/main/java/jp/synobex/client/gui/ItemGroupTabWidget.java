package jp.synobex.client.gui;

import jp.synobex.NewWorld;
import jp.synobex.server.item.itemtab.ItemTab;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.WidgetSprites;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;

/**
 * Side button for one sub-tab of a TabbedCreativeModeTab. Its message is the sub-tab's title, which
 * the creative screen shows as the hover tooltip; the icon is the sub-tab's own icon stack.
 */
public class ItemGroupTabWidget extends Button {
    private static final WidgetSprites TAB = new WidgetSprites(
            NewWorld.createIdentifier("creative/sub_tab"), NewWorld.createIdentifier("creative/sub_tab_selected"));
    private static final WidgetSprites TAB_FLIPPED = new WidgetSprites(
            NewWorld.createIdentifier("creative/sub_tab_flipped"), NewWorld.createIdentifier("creative/sub_tab_flipped_selected"));
    /**
     * 25 wide so the tab overlaps the panel edge by 3 pixels on either side, 22 high to leave a
     * 2-pixel gap between buttons placed 24 apart.
     */
    private static final int WIDTH = 25;
    private static final int HEIGHT = 22;

    /**
     * Set by the creative screen for the sub-tab whose items are shown.
     */
    public boolean isSelected;
    private final boolean flipped;
    private final ItemStack icon;

    public ItemGroupTabWidget(int x, int y, boolean flipped, ItemTab tab, OnPress onPress) {
        super(x, y, WIDTH, HEIGHT, tab.getTitle(), onPress, DEFAULT_NARRATION);
        this.flipped = flipped;
        // Built once here, so each frame reuses the same stack instead of asking the tab for a new
        // icon.
        this.icon = tab.createIcon();
    }

    @Override
    public void renderWidget(@NotNull GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Flipped tabs hang on the right side of the panel, so their sprite is mirrored and the
        // icon sits nearer the panel.
        guiGraphics.blitSprite((this.flipped ? TAB_FLIPPED : TAB).get(true, this.isSelected), getX(), getY(), this.width, this.height);
        // A 16-pixel item in a 22-high tab leaves 3 pixels above and below. Across 25 pixels the
        // odd pixel goes to one side, mirrored for flipped tabs.
        guiGraphics.renderItem(this.icon, getX() + (this.flipped ? 4 : 5), getY() + 3);
    }
}
