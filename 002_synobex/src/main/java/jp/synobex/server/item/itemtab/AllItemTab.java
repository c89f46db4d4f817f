package jp.synobex.server.item.itemtab;

import java.util.ArrayList;
import java.util.LinkedList;

import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;

import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.ModLoader;

/**
 * The "all" sub-tab: the items of the given sub-tabs, one after the other, in their order.
 */
public class AllItemTab extends ItemTab {
    private final ArrayList<ItemTab> tabs;

    public AllItemTab(String name, ArrayList<ItemTab> tabs) {
        // This supplier is never asked, because getItems is overridden to gather the sub-tabs'
        // items instead.
        super(name, LinkedList::new);
        this.tabs = tabs;
    }

    @Override
    public ArrayList<Item> getItems() {
        ArrayList<Item> items = new ArrayList<>();
        for (ItemTab tab : this.tabs) {
            // Each sub-tab's list goes through the tab event, as the listeners add their items per sub-tab.
            ArrayList<ItemStack> stacks = new ArrayList<>();
            tab.getItems().forEach(item -> stacks.add(item.getDefaultInstance()));
            // The search tab is passed as the owning tab. The list the event returns, which
            // listeners may have grown, is what gets kept.
            ModLoader.postEventWithReturn(new BuildCreativeModeTabbedContentsEvent(tab, CreativeModeTabs.searchTab(), stacks)).getItems().forEach(stack -> items.add(stack.getItem()));
        }
        return items;
    }
}
