/*
 * Adds a column of sub-tab buttons to the creative inventory whenever the selected tab is a
 * TabbedCreativeModeTab, and shows the chosen sub-tab's items in the grid. The selectTab hook
 * rebuilds the buttons from scratch each time, posts the selected sub-tab's default stacks through
 * BuildCreativeModeTabbedContentsEvent and loads the returned list into the grid. Clicking a
 * button stores the new index on the group and re-initialises the screen, and the render hook
 * draws the button tooltips.
 */
package jp.synobex.mixin.client;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.synobex.client.gui.ItemGroupTabWidget;
import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;
import jp.synobex.server.item.itemtab.ItemTab;
import jp.synobex.server.item.itemtab.TabbedCreativeModeTab;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.EffectRenderingInventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Abstract and extends EffectRenderingInventoryScreen so that inherited members such as leftPos,
 * topPos, font, minecraft and the widget methods resolve at compile time against the target
 * screen.
 */
@Mixin(CreativeModeInventoryScreen.class)
public abstract class CreativeModeInventoryScreenMixin extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {

    /**
     * @see CreativeModeInventoryScreen#refreshCurrentTabContents(Collection)
     */
    @Shadow
    protected abstract void refreshCurrentTabContents(Collection<ItemStack> stacks);

    /**
     * Buttons currently on screen, kept so the next selectTab can remove exactly these before it
     * adds new ones.
     */
    @Unique
    private final List<ItemGroupTabWidget> new_World$tabButtons = Lists.newArrayList();
    /**
     * The button marked selected: on rebuild it is the one for the group's selected index, on
     * click it is the clicked one.
     */
    @Unique
    public ItemGroupTabWidget new_World$selectedSubtab;

    @Inject(method = "selectTab", at = @At(value = "TAIL"))
    private void selectTab(CreativeModeTab pTab, CallbackInfo ci) {
        // The old buttons must leave both the screen's widgets and the local list first. Otherwise
        // each tab switch would stack another set of widgets.
        this.new_World$tabButtons.forEach(b -> this.removeWidget(b));
        this.new_World$tabButtons.clear();
        if (pTab instanceof TabbedCreativeModeTab tGroup) {
            for (int i = 0; i < tGroup.getTabs().size(); i++) {
                // Copied into an effectively final local because the lambda below cannot capture
                // the changing loop variable i.
                int selectTab = i;
                boolean shouldFlip = false;
                int x = this.leftPos - 22;
                int y = this.topPos + 8 + (i * 24);
                // With seven sub-tabs, indices 0 to 4 sit at x = leftPos - 22 with y = topPos + 8,
                // 32, 56, 80 and 104; indices 5 and 6 move to x = leftPos + 191, flipped, at
                // topPos + 8 and topPos + 32. With five or fewer, all of them stay on the left.
                if (tGroup.getTabs().size() > 5 && i >= 5) {
                    int j = i - 5;
                    shouldFlip = true;
                    x += 213;
                    y = this.topPos + 8 + (j * 24);
                }
                ItemGroupTabWidget b = new ItemGroupTabWidget(x, y, shouldFlip, tGroup.getTabs().get(i), btn -> {
                    // setScreen(this) re-runs the screen's init, which in vanilla calls selectTab
                    // again, so the buttons and grid are rebuilt for the newly stored index.
                    tGroup.setSelectedTab(selectTab);
                    assert minecraft != null;
                    minecraft.setScreen(this);
                    ((ItemGroupTabWidget) btn).isSelected = true;
                    this.new_World$selectedSubtab = (ItemGroupTabWidget) btn;
                });
                // Only the selected sub-tab fills the grid; event listeners may change the stack
                // list, and the grid gets whatever getItems() returns after the event is posted.
                if (i == tGroup.getSelectedTabIndex()) {
                    ItemTab itemTab = tGroup.getSelectedTab();
                    ArrayList<ItemStack> stacks = new ArrayList<>();
                    for (Item item :itemTab.getItems()) {
                        stacks.add(item.getDefaultInstance());
                    }
                    refreshCurrentTabContents(ModLoader.postEventWithReturn(new BuildCreativeModeTabbedContentsEvent(itemTab, tGroup, stacks)).getItems());
                    this.new_World$selectedSubtab = b;
                    b.isSelected = true;
                }
                this.new_World$tabButtons.add(b);
                this.addRenderableWidget(b);
            }
        }
    }

    @Inject(method = "render", at = @At(value = "TAIL"))
    public void render(GuiGraphics graphics, int pMouseX, int pMouseY, float partialTick, CallbackInfo ci) {
        // Runs at the tail of render so tooltips draw over the rest of the screen; a button that
        // only has keyboard focus also shows its tooltip at the mouse position.
        this.new_World$tabButtons.forEach(b -> {
            if (b.isHoveredOrFocused()) {
                graphics.renderTooltip(this.font, b.getMessage(), pMouseX, pMouseY);
            }
        });
    }

    /**
     * Present only so the class compiles against its superclass constructor.
     */
    public CreativeModeInventoryScreenMixin(CreativeModeInventoryScreen.ItemPickerMenu pMenu, Inventory pPlayerInventory, Component pTitle) {
        super(pMenu, pPlayerInventory, pTitle);
    }
}
