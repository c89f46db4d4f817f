// Stand-in for Minecraft's net.minecraft.client.gui.screens.MenuScreens: which screen opens for which menu type.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

import org.jetbrains.annotations.Nullable;

public class MenuScreens {
	private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

	/**
	 * A repeated type throws here, as Minecraft's MenuScreens also does.
	 */
	public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
		if (SCREENS.put(type, constructor) != null) throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
	}

	@Nullable
	@SuppressWarnings("unchecked")
	public static <T extends AbstractContainerMenu> ScreenConstructor<T, ?> getConstructor(MenuType<T> type) {
		return (ScreenConstructor<T, ?>) SCREENS.get(type);
	}

	/** Opens the screen for a menu the client already built: the player holds the menu, the screen shows it. */
	@Nullable
	public static <T extends AbstractContainerMenu> Screen open(MenuType<T> type, T menu, Minecraft minecraft, Component title) {
		ScreenConstructor<T, ?> constructor = getConstructor(type);
		if (constructor == null || minecraft.player == null) return null;
		Screen screen = constructor.create(menu, minecraft.player.getInventory(), title);
		minecraft.player.containerMenu = menu;
		minecraft.setScreen(screen);
		return screen;
	}

	/** Builds the client's copy of the menu from its type, then opens its screen. */
	@Nullable
	public static <T extends AbstractContainerMenu> Screen create(MenuType<T> type, Minecraft minecraft, int containerId, Component title) {
		if (minecraft.player == null || getConstructor(type) == null) return null;
		return open(type, type.create(containerId, minecraft.player.getInventory()), minecraft, title);
	}

	/** The same for a menu whose client copy is built from the extra data the server wrote (such as a block position). */
	@Nullable
	public static <T extends AbstractContainerMenu> Screen create(MenuType<T> type, Minecraft minecraft, int containerId, Component title, RegistryFriendlyByteBuf extraData) {
		if (minecraft.player == null || getConstructor(type) == null) return null;
		return open(type, type.create(containerId, minecraft.player.getInventory(), extraData), minecraft, title);
	}

	@FunctionalInterface
	public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
		U create(T menu, Inventory inventory, Component title);
	}
}
