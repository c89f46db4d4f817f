// Stand-in for FML's net.neoforged.fml.ModContainer: one loaded mod: its id, its bus, its configs and extension points.
package net.neoforged.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.config.IConfigSpec;
import net.neoforged.fml.config.ModConfig;

public class ModContainer {
	private final String modId;
	private final IEventBus eventBus;
	private final List<ModConfig> configs = new ArrayList<>();
	private final Map<Class<?>, Supplier<?>> extensionPoints = new HashMap<>();

	public ModContainer(String modId, IEventBus eventBus) {
		this.modId = modId;
		this.eventBus = eventBus;
	}

	public String getModId() { return modId; }

	public String getNamespace() { return modId; }

	public IEventBus getEventBus() { return eventBus; }

	public void registerConfig(ModConfig.Type type, IConfigSpec spec) {
		// Only adds the config to this container's list; nothing is loaded or saved, unlike FML,
		// which also hands it to its config tracker.
		configs.add(new ModConfig(type, spec, this));
	}

	public void registerConfig(ModConfig.Type type, IConfigSpec spec, String fileName) {
		configs.add(new ModConfig(type, spec, this, fileName));
	}

	public List<ModConfig> getConfigs() { return List.copyOf(configs); }

	public <T> void registerExtensionPoint(Class<? extends T> point, T extension) {
		extensionPoints.put(point, () -> extension);
	}

	@SuppressWarnings("unchecked")
	public <T> Optional<T> getCustomExtension(Class<T> point) {
		Supplier<?> s = extensionPoints.get(point);
		return s == null ? Optional.empty() : Optional.of((T) s.get());
	}
}
