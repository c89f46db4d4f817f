// Stand-in for NeoForge's net.neoforged.neoforge.common.data.ExistingFileHelper: tells datagen which resources already exist.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
	private final boolean enabled;
	private final Set<String> generated = new HashSet<>();

	/** With enabled false every resource counts as existing. */
	public ExistingFileHelper(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/** Whether assets/ or data/ "namespace/prefix/path suffix" is on the class path or was generated in this run. */
	public boolean exists(ResourceLocation location, String packFolder, String suffix, String prefix) {
		if (!enabled)
			return true;
		String path = packFolder + "/" + location.getNamespace() + "/" + prefix + "/" + location.getPath() + suffix;
		return generated.contains(path) || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
	}

	public void trackGenerated(ResourceLocation location, String packFolder, String suffix, String prefix) {
		generated.add(packFolder + "/" + location.getNamespace() + "/" + prefix + "/" + location.getPath() + suffix);
	}
}
