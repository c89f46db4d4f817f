// Stand-in for Minecraft's net.minecraft.core.RegistrySetBuilder: an ordered list of data registries, each with the
// bootstrap that fills it (datagen runs the bootstraps).
package net.minecraft.core;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

public class RegistrySetBuilder {
	private final List<RegistryStub<?>> entries = new ArrayList<>();

	public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
		entries.add(new RegistryStub<>(key, bootstrap));
		return this;
	}

	public List<RegistryStub<?>> getEntries() { return List.copyOf(entries); }

	@FunctionalInterface
	public interface RegistryBootstrap<T> {
		void run(BootstrapContext<T> context);
	}

	public record RegistryStub<T>(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
	}
}
