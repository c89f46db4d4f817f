/*
 * Holds a deferred reference to a creative mode tab, found by its registry key.
 */
package jp.synobex.server.item.obj;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.item.CreativeModeTab;
import net.neoforged.neoforge.registries.DeferredHolder;

public class NWItemGroup extends DeferredHolder<CreativeModeTab, CreativeModeTab> {
    public NWItemGroup(ResourceKey<CreativeModeTab> key) {
        super(key);
    }
}
