/*
 * Groups a creative mode tab's items into sub-tabs, each an ItemTab. A subclass supplies the
 * sub-tabs through initTabs during construction, and an extra "all" tab is then put in front of
 * them. The search tab gets its items by turning each sub-tab's items into default stacks and
 * sending them through a BuildCreativeModeTabbedContentsEvent. The selected sub-tab is kept as an
 * index into the shared tabs list.
 */
package jp.synobex.server.item.itemtab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

import org.jetbrains.annotations.NotNull;

public abstract class TabbedCreativeModeTab extends CreativeModeTab {
    /**
     * Index 0 is the "all" tab once construction ends, so the default selection shows it.
     */
    private int selectedTab = 0;
    protected final ArrayList<ItemTab> tabs = new ArrayList<>();

    protected TabbedCreativeModeTab(Builder builder) {
        super(builder);
        initTabs(tabs);
        // initTabs runs first so that createAllTab clones only the subclass tabs. The "all" tab is
        // prepended after that, so it sits at index 0 and is not part of its own copy.
        tabs.addFirst(createAllTab());
    }

    protected abstract void initTabs(List<ItemTab> tabs);

    protected ItemTab createAllTab() {return new AllItemTab("all", (ArrayList<ItemTab>) tabs.clone()) {
        @Override
        public @NotNull ItemStack createIcon() {
            return TabbedCreativeModeTab.this.getIconItem();
        }
    };}

    @Override
    public @NotNull Collection<ItemStack> getSearchTabDisplayItems() {
        Collection<ItemStack> items = new ArrayList<>();
        for (ItemTab tab : this.tabs) {
            ArrayList<Item> items1 = tab.getItems();
            var items2 = new ArrayList<ItemStack>();
            items1.forEach(item1 -> items2.add(item1.getDefaultInstance()));
            // Listeners may change each tab's list before it is merged, and the results of the
            // sub-tabs are appended in tab order.
            Collection<ItemStack> items3 = ModLoader.postEventWithReturn(new BuildCreativeModeTabbedContentsEvent(tab, CreativeModeTabs.searchTab(), items2)).getItems();
            items.addAll(items3);
        }
        return items;
    }

    public ItemTab getSelectedTab() {
        return this.tabs.get(this.selectedTab);
    }

    public int getSelectedTabIndex() {
        return this.selectedTab;
    }

    /**
     * The index is not checked here, so a value outside 0 to tabs.size()-1 throws
     * IndexOutOfBoundsException later, in getSelectedTab.
     */
    public void setSelectedTab(int selectedTab) {
        this.selectedTab = selectedTab;
    }

    public ArrayList<ItemTab> getTabs() {
        return this.tabs;
    }
}
