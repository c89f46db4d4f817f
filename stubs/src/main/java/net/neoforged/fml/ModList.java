// Stand-in for FML's net.neoforged.fml.ModList: the mods the loader has loaded.
package net.neoforged.fml;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

public class ModList {
	private static final ModList INSTANCE = new ModList();
	private final Map<String, ModContainer> mods = new LinkedHashMap<>();

	public static ModList get() { return INSTANCE; }

	void add(ModContainer container) { mods.put(container.getModId(), container); }

	public boolean isLoaded(String modId) { return mods.containsKey(modId); }

	public Optional<? extends ModContainer> getModContainerById(String modId) { return Optional.ofNullable(mods.get(modId)); }

	public List<ModContainer> getMods() { return List.copyOf(mods.values()); }

	public int size() { return mods.size(); }
}
