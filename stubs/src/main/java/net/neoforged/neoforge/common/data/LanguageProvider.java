// Stand-in for NeoForge's net.neoforged.neoforge.common.data.LanguageProvider: writes a mod's translations to assets/<modid>/lang/<locale>.json.
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CompletableFuture;
import java.util.function.Supplier;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

public abstract class LanguageProvider implements DataProvider {
	private final Map<String, String> data = new TreeMap<>();
	private final PackOutput output;
	private final String modid;
	private final String locale;

	public LanguageProvider(PackOutput output, String modid, String locale) {
		this.output = output;
		this.modid = modid;
		this.locale = locale;
	}

	protected abstract void addTranslations();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		data.clear();
		addTranslations();
		if (data.isEmpty())
			return CompletableFuture.completedFuture(null);
		return DataProvider.saveStable(cache, data, output.getOutputFolder(PackOutput.Target.RESOURCE_PACK).resolve(modid).resolve("lang").resolve(locale + ".json"));
	}

	@Override
	public String getName() {
		return "Languages: " + locale + " for mod: " + modid;
	}

	public void addBlock(Supplier<? extends Block> key, String name) {
		add(key.get(), name);
	}

	public void add(Block key, String name) {
		add(key.getDescriptionId(), name);
	}

	public void addItem(Supplier<? extends Item> key, String name) {
		add(key.get(), name);
	}

	public void add(Item key, String name) {
		add(key.getDescriptionId(), name);
	}

	public void addItemStack(Supplier<ItemStack> key, String name) {
		add(key.get().getItem(), name);
	}

	public void addEntityType(Supplier<? extends net.minecraft.world.entity.EntityType<?>> key, String name) {
		add(key.get(), name);
	}

	public void add(net.minecraft.world.entity.EntityType<?> key, String name) {
		add(key.getDescriptionId(), name);
	}

	public void add(String key, String value) {
		if (data.put(key, value) != null)
			throw new IllegalStateException("Duplicate translation key " + key);
	}

	/** The key of an id in a category, such as "biome.newworld.sequoia". */
	public static String key(String category, ResourceLocation id) {
		return category + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}
}
