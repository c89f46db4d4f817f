/*
 * A mod-bus event that lets listeners fill the item list of a creative tab paired with an ItemTab.
 * The list given to the constructor is the one that gets changed, so whoever posts the event reads
 * the additions from that same list afterwards.
 */
package jp.synobex.server.event;

import java.util.ArrayList;

import jp.synobex.server.item.itemtab.ItemTab;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import org.jetbrains.annotations.ApiStatus;

public class BuildCreativeModeTabbedContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {
    private final CreativeModeTab tab;
    private final ItemTab itemTab;
    private final ArrayList<ItemStack> items;

    @ApiStatus.Internal
    public BuildCreativeModeTabbedContentsEvent(ItemTab itemTab, CreativeModeTab tab, ArrayList<ItemStack> items) {
        this.tab = tab;
        this.itemTab = itemTab;
        this.items = items;
    }

    /**
     * The visibility argument is ignored, so every stack accepted through the Output interface
     * goes on the end of the list.
     */
    public void accept(ItemStack stack, CreativeModeTab.TabVisibility visibility) {
        this.items.add(stack);
    }

    /**
     * Inserts at index 0, pushing every earlier entry back by one.
     */
    public void acceptFirst(ItemStack stack) {
        this.items.addFirst(stack);
    }

    public void acceptLast(ItemStack stack) {
        this.items.addLast(stack);
    }

    public CreativeModeTab getTab() {
        return this.tab;
    }

    public ItemTab getItemTab() {
        return this.itemTab;
    }

    public ArrayList<ItemStack> getItems() {
        return this.items;
    }
}
