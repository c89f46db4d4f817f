/*
 * Registers three creative tabs for blocks, nature and items. Each has an icon looked up on
 * demand, a translated title, and a TabbedCreativeModeTab that fills its own list of sub-tabs. The
 * builder lambdas are suppliers, so they run when the DeferredRegister fires, not at class load.
 * register hands back an NWItemGroup made from the registry key, and the public fields hold that.
 */
package jp.synobex.server.item.creativetab;

import java.util.List;
import java.util.function.Supplier;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.itemtab.ItemTab;
import jp.synobex.server.item.itemtab.ItemTabs;
import jp.synobex.server.item.itemtab.TabbedCreativeModeTab;
import jp.synobex.server.item.obj.NWItemGroup;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWCreativeTabs {
    /**
     * Must stay declared above the tab fields. Static fields initialize in order, and register
     * reads this one.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "newworld");

    /**
     * The icon is a supplier, so the amber block is fetched when the icon is needed rather than
     * when this field is set.
     */
    public static DeferredHolder<CreativeModeTab, CreativeModeTab> BLOCKS = register("nw_blocks", () ->
            CreativeModeTab.builder()
                    .icon(() -> NWBlocks.AMBER_BLOCK.BLOCK.get().asItem().getDefaultInstance())
                    .title(Component.translatable("tabs.newworld.nw_blocks"))
                    .withTabFactory(builder -> new TabbedCreativeModeTab(builder) {
                        // Fills the list with the three block sub-tabs. The nature and item tabs
                        // do the same with five and seven.
                        @Override
                        protected void initTabs(List<ItemTab> tabs) {
                            tabs.add(ItemTabs.Blocks.building);
                            tabs.add(ItemTabs.Blocks.natural);
                            tabs.add(ItemTabs.Blocks.functional);
                        }
                    })
                    .displayItems((pParameters, pOutput) -> {
                        // The fossil is the only item this tab lists itself.
                        pOutput.accept(NWItems.FOSSIL.get());
                    })
                    .build());
    public static DeferredHolder<CreativeModeTab, CreativeModeTab> NATURE = register("nw_nature", () ->
            CreativeModeTab.builder()
                    .icon(() -> NWPlants.BOG_LAUREL.get().asItem().getDefaultInstance())
                    .title(Component.translatable("tabs.newworld.nw_nature"))
                    .withTabFactory(builder -> new TabbedCreativeModeTab(builder) {
                        @Override
                        protected void initTabs(List<ItemTab> tabs) {
                            tabs.add(ItemTabs.StaticOrganisms.plants);
                            tabs.add(ItemTabs.StaticOrganisms.aquatic_plants);
                            tabs.add(ItemTabs.StaticOrganisms.fungi);
                            tabs.add(ItemTabs.StaticOrganisms.algae_and_animals);
                            tabs.add(ItemTabs.StaticOrganisms.trees);
                        }
                    })
                    .displayItems((pParameters, pOutput) -> {
                        // The same single fossil entry as the blocks tab.
                        pOutput.accept(NWItems.FOSSIL.get());
                    })
                    .build());

    public static DeferredHolder<CreativeModeTab, CreativeModeTab> ITEMS = register("nw_items", () ->
            CreativeModeTab.builder()
                    .icon(() -> NWItems.FROZEN_CENOZOIC_REMAINS.get().asItem().getDefaultInstance())
                    .title(Component.translatable("tabs.newworld.nw_items"))
                    .withTabFactory(builder -> new TabbedCreativeModeTab(builder) {
                        @Override
                        protected void initTabs(List<ItemTab> tabs) {
                            tabs.add(ItemTabs.Items.basic);
                            tabs.add(ItemTabs.Items.genetics);
                            tabs.add(ItemTabs.Items.fossils);
                            tabs.add(ItemTabs.Items.eggs);
                            tabs.add(ItemTabs.Items.food);
                            tabs.add(ItemTabs.Items.nature);
                            tabs.add(ItemTabs.Items.misc);
                        }
                    })
                    .displayItems((pParameters, pOutput) -> {
                        // Lists every item registered in NWItems.ITEMS as its default stack,
                        // except BlockItem instances. Items of classes that extend BlockItem, such
                        // as GroveMossItem and MossItem, are left out, while a DartGun is kept.
                        pOutput.acceptAll(NWItems.ITEMS.getEntries().stream().map(Supplier::get).filter(p -> !(p instanceof BlockItem)).map(Item::getDefaultInstance).toList());
                    })
                    .build());

    protected static NWItemGroup register(String name, Supplier<CreativeModeTab> tab) {
        // Only the key of the registered holder is kept, and a new NWItemGroup is built from it.
        // Because the result is stored in DeferredHolder fields, NWItemGroup must itself be that
        // holder type.
        return new NWItemGroup(CREATIVE_TABS.register(name, tab).getKey());
    }

}
