// Stand-in for Minecraft's net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen: the creative inventory.
// It shows the items of the selected creative tab in its picker menu.
package net.minecraft.client.gui.screens.inventory;

import java.util.Collection;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class CreativeModeInventoryScreen extends EffectRenderingInventoryScreen<CreativeModeInventoryScreen.ItemPickerMenu> {
	@Nullable
	private static CreativeModeTab selectedTab;

	/** Opening the screen builds every tab's contents (its display items; no operator-only items), then the search tab's from theirs. */
	public CreativeModeInventoryScreen(Player player) {
		super(new ItemPickerMenu(player), player.getInventory(), Component.empty());
		this.imageHeight = 136;
		this.imageWidth = 195;
		// Operator items stay out here regardless of permissions, unlike Minecraft.
		CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(false, player.level().registryAccess());
		for (CreativeModeTab tab : BuiltInRegistries.CREATIVE_MODE_TAB) tab.buildContents(parameters);
		CreativeModeTabs.searchTab().buildContents(parameters);
	}

	/** Shows the tab selected last (at first, the first tab). */
	@Override
	protected void init() {
		super.init();
		if (selectedTab == null) selectedTab = BuiltInRegistries.CREATIVE_MODE_TAB.stream().findFirst().orElse(null);
		if (selectedTab != null) selectTab(selectedTab);
	}

	/** Shows the tab: its display items fill the picker. */
	public void selectTab(CreativeModeTab tab) {
		selectedTab = tab;
		refreshCurrentTabContents(tab.getDisplayItems());
	}

	@Nullable
	public static CreativeModeTab getSelectedTab() {
		return selectedTab;
	}

	private void refreshCurrentTabContents(Collection<ItemStack> items) {
		this.menu.items.clear();
		this.menu.items.addAll(items);
	}

	/** Draws the screen: its panel, slots and widgets. */
	@Override
	public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
		super.render(guiGraphics, mouseX, mouseY, partialTick);
	}

	@Override
	protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
	}

	public static class ItemPickerMenu extends AbstractContainerMenu {
		public final NonNullList<ItemStack> items = NonNullList.create();
		private final Player player;

		public ItemPickerMenu(Player player) {
			// No slots here; Minecraft's picker menu holds a 5 by 9 grid and the hotbar.
			super(null, 0);
			this.player = player;
		}

		@Override
		public ItemStack quickMoveStack(Player player, int index) {
			return ItemStack.EMPTY;
		}

		@Override
		public boolean stillValid(Player player) {
			return true;
		}
	}
}
