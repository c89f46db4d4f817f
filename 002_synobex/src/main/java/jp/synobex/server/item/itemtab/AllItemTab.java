package jp.synobex.server.item.itemtab;

import java.util.ArrayList;
import java.util.LinkedList;

import net.minecraft.world.item.Item;

/**
 * The "all" sub-tab: the items of the given sub-tabs, one after the other, in their order.
 */
public class AllItemTab extends ItemTab {
    private final ArrayList<ItemTab> tabs;

    public AllItemTab(String name, ArrayList<ItemTab> tabs) {
        super(name, LinkedList::new);
        this.tabs = tabs;
    }

    @Override
    public ArrayList<Item> getItems() {
        ArrayList<Item> items = new ArrayList<>();
        for (ItemTab tab : this.tabs) {
            items.addAll(tab.getItems());
        }
        return items;
    }
}
