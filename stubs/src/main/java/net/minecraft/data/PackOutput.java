// Stand-in for Minecraft's net.minecraft.data.PackOutput: the output folder of a data run and paths inside it.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class PackOutput {
	private final Path outputFolder;

	public PackOutput(Path outputFolder) {
		this.outputFolder = outputFolder;
	}

	public Path getOutputFolder() {
		return outputFolder;
	}

	public Path getOutputFolder(Target target) {
		return outputFolder.resolve(target.directory);
	}

	public PathProvider createPathProvider(Target target, String kind) {
		return new PathProvider(this, target, kind);
	}

	/** Files of a data-pack registry go under its id's path, with the namespace in front when it is not minecraft. */
	public PathProvider createRegistryElementsPathProvider(ResourceKey<? extends Registry<?>> registryKey) {
		return createPathProvider(Target.DATA_PACK, registryDir(registryKey));
	}

	public PathProvider createRegistryTagsPathProvider(ResourceKey<? extends Registry<?>> registryKey) {
		return createPathProvider(Target.DATA_PACK, "tags/" + registryDir(registryKey));
	}

	static String registryDir(ResourceKey<? extends Registry<?>> registryKey) {
		ResourceLocation id = registryKey.location();
		return id.getNamespace().equals("minecraft") ? id.getPath() : id.getNamespace() + "/" + id.getPath();
	}

	public enum Target {
		DATA_PACK("data"),
		RESOURCE_PACK("assets"),
		REPORTS("reports");

		final String directory;

		Target(String directory) {
			this.directory = directory;
		}
	}

	public static class PathProvider {
		private final Path root;
		private final String kind;

		PathProvider(PackOutput output, Target target, String kind) {
			this.root = output.getOutputFolder(target);
			this.kind = kind;
		}

		public Path file(ResourceLocation location, String extension) {
			return root.resolve(location.getNamespace()).resolve(kind).resolve(location.getPath() + "." + extension);
		}

		public Path json(ResourceLocation location) {
			return file(location, "json");
		}

		public Path json(ResourceKey<?> key) {
			return json(key.location());
		}
	}
}
