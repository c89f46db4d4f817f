// Stand-in for NeoForge's net.neoforged.neoforge.client.gui.ConfigurationScreen: the generated screen for a mod's configs.
// It lists the mod's config files; closing it goes back to the screen it came from.
package net.neoforged.neoforge.client.gui;

import java.util.List;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.config.ModConfig;

/**
 * No widgets here, unlike NeoForge's config buttons.
 */
public class ConfigurationScreen extends Screen {
	protected final ModContainer mod;
	protected final Screen parent;

	public ConfigurationScreen(ModContainer mod, Screen parent) {
		super(Component.translatable("neoforge.configuration.uitext.title", mod.getModId()));
		this.mod = mod;
		this.parent = parent;
	}

	public List<ModConfig> getConfigs() {
		return this.mod.getConfigs();
	}

	@Override
	public void onClose() {
		this.minecraft.setScreen(this.parent);
	}
}
