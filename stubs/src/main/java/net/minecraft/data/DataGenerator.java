// Stand-in for Minecraft's net.minecraft.data.DataGenerator: holds the providers of a data run and runs them into its output folder.
package net.minecraft.data;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.Map;

public class DataGenerator {
	private final Path rootOutputFolder;
	private final PackOutput vanillaPackOutput;
	private final Map<String, DataProvider> providersToRun = new LinkedHashMap<>();

	public DataGenerator(Path rootOutputFolder) {
		this.rootOutputFolder = rootOutputFolder;
		this.vanillaPackOutput = new PackOutput(rootOutputFolder);
	}

	public Path getOutputFolder() {
		return rootOutputFolder;
	}

	public PackOutput getPackOutput() {
		return vanillaPackOutput;
	}

	public <T extends DataProvider> T addProvider(boolean toRun, T provider) {
		if (toRun) {
			String name = provider.getName();
			if (providersToRun.containsKey(name))
				throw new IllegalStateException("Duplicate provider: " + name);
			providersToRun.put(name, provider);
		}
		return provider;
	}

	public <T extends DataProvider> T addProvider(boolean toRun, DataProvider.Factory<T> factory) {
		return addProvider(toRun, factory.create(vanillaPackOutput));
	}

	public Map<String, DataProvider> getProvidersView() {
		return java.util.Collections.unmodifiableMap(providersToRun);
	}

	/** Runs every provider in the order added, each to the end, writing straight to the output folder. */
	public void run() {
		for (DataProvider provider : providersToRun.values())
			provider.run(CachedOutput.NO_CACHE).join();
	}
}
