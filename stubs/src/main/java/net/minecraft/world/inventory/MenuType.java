// Stand-in for Minecraft's net.minecraft.world.inventory.MenuType (with NeoForge's buffer-reading create): makes menus of one kind.
package net.minecraft.world.inventory;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlagSet;
import net.neoforged.neoforge.network.IContainerFactory;

public class MenuType<T extends AbstractContainerMenu> {
	public static final MenuType<CraftingMenu> CRAFTING = net.minecraft.core.Registry.register(net.minecraft.core.registries.BuiltInRegistries.MENU, "crafting", new MenuType<>(CraftingMenu::new, net.minecraft.world.flag.FeatureFlags.VANILLA_SET));

	private final MenuSupplier<T> constructor;
	private final FeatureFlagSet requiredFeatures;

	public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
		this.constructor = constructor;
		this.requiredFeatures = requiredFeatures;
	}

	public FeatureFlagSet requiredFeatures() {
		return requiredFeatures;
	}

	public T create(int containerId, Inventory inventory) {
		return constructor.create(containerId, inventory);
	}

	/** Builds the menu the way the client does, reading the extra data the server wrote when opening it. */
	public T create(int containerId, Inventory inventory, RegistryFriendlyByteBuf extraData) {
		if (constructor instanceof IContainerFactory<T> factory) return factory.create(containerId, inventory, extraData);
		return constructor.create(containerId, inventory);
	}

	public interface MenuSupplier<T extends AbstractContainerMenu> {
		T create(int containerId, Inventory inventory);
	}
}
