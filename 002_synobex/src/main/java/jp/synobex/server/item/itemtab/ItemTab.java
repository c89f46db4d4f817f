package jp.synobex.server.item.itemtab;

import java.util.ArrayList;
import java.util.Collection;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * One sub-tab of a TabbedCreativeModeTab. The supplier is asked again on every getItems call, so
 * the lists can name deferred holders that are only filled once the registries have run.
 */
public class ItemTab {
    private final String name;
    private final Supplier<? extends Collection<Item>> items;

    public ItemTab(String name, Supplier<? extends Collection<Item>> items) {
        this.name = name;
        this.items = items;
    }

    /**
     * The stack drawn on the tab's side button; each tab gives its own.
     */
    public ItemStack createIcon() {
        // The default is the empty stack, so a subclass that does not override this shows no icon.
        return ItemStack.EMPTY;
    }

    public ArrayList<Item> getItems() {
        // Returns a fresh copy on every call, so callers may change it without touching the
        // supplier's collection.
        return new ArrayList<>(this.items.get());
    }

    public String getName() {
        return this.name;
    }

    /**
     * The key is "newworld.subtab." plus the tab name, for example "newworld.subtab.bones".
     */
    public Component getTitle() {
        return Component.translatable("newworld.subtab." + this.name);
    }
}
