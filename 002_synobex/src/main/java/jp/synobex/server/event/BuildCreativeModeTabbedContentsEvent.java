package jp.synobex.server.event;

import java.util.ArrayList;

import jp.synobex.server.item.itemtab.ItemTab;

import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.Event;
import net.neoforged.fml.event.IModBusEvent;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.NotNull;

/**
 * An event for creative mode tabs<br>
 * This event is fired when building contents for creative mode tabs.<br>
 */
public class BuildCreativeModeTabbedContentsEvent extends Event implements IModBusEvent, CreativeModeTab.Output {

    private final CreativeModeTab tab;
    private final ItemTab itemTab;
    private final ArrayList<ItemStack> items;

    @ApiStatus.Internal
    public BuildCreativeModeTabbedContentsEvent(ItemTab itemTab, CreativeModeTab tab, ArrayList<ItemStack> items) {
        this.tab = tab;
        this.itemTab = itemTab;
        // The list is kept as passed in, so every accept call writes straight into the caller's
        // list.
        this.items = items;
    }

    /**
     * Add the item to the end of the tab.
     */
    public void accept(@NotNull ItemStack pStack, CreativeModeTab.@NotNull TabVisibility pTabVisibility) {
        // The visibility argument is not used; every stack is appended whatever visibility is
        // given.
        items.add(pStack);
    }
    public void acceptFirst(ItemStack stack){
        // Puts the stack ahead of everything added so far, including entries already in the list
        // passed in.
        items.addFirst(stack);
    }

    public void acceptLast(ItemStack stack){
        items.addLast(stack);
    }

    /**
     * Returns the tab being added to.
     */

    public CreativeModeTab getTab() {
        return tab;
    }

    public ItemTab getItemTab() {
        return itemTab;
    }

    public ArrayList<ItemStack> getItems() {
        return items;
    }
}
