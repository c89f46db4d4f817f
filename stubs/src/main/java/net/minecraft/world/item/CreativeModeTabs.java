// Stand-in for Minecraft's net.minecraft.world.item.CreativeModeTabs: the host's own creative tabs the mod names.
package net.minecraft.world.item;

import net.minecraft.network.chat.Component;

public class CreativeModeTabs {
	private static CreativeModeTab searchTab;

	/** The search tab; it lists nothing of its own. */
	public static CreativeModeTab searchTab() {
		if (searchTab == null) {
			searchTab = CreativeModeTab.builder().title(Component.translatable("itemGroup.search")).icon(() -> new ItemStack(Items.BARRIER)).build();
		}
		return searchTab;
	}
}
