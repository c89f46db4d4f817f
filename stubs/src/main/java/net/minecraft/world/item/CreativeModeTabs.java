// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: the host's own creative tabs the mod names.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class CreativeModeTabs {
	private static CreativeModeTab searchTab;

	/** The search tab: it is not registered, and lists what every registered tab hands it for the search (getSearchTabDisplayItems), each stack once. */
	public static CreativeModeTab searchTab() {
		if (searchTab == null) {
			// The icon is a barrier here; Minecraft's search tab shows a compass.
			searchTab = CreativeModeTab.builder().title(Component.translatable("itemGroup.search")).icon(() -> new ItemStack(Items.BARRIER)).displayItems((parameters, output) -> {
				List<ItemStack> listed = new ArrayList<>();
				for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) {
					for (ItemStack stack : tab.getSearchTabDisplayItems()) {
						if (listed.stream().noneMatch(s -> ItemStack.isSameItemSameComponents(s, stack))) listed.add(stack);
					}
				}
				output.acceptAll(listed);
			}).build();
		}
		return searchTab;
	}
}
