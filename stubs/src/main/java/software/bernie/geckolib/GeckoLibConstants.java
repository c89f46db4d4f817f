// Stand-in for GeckoLib's software.bernie.geckolib.GeckoLibConstants: mod id, logger and the library's exception.
package software.bernie.geckolib;

import net.minecraft.resources.ResourceLocation;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Exceptions prefix their message with the file location and a colon.
 */
public final class GeckoLibConstants {
	public static final String MODID = "geckolib";
	public static final Logger LOGGER = LogManager.getLogger("GeckoLib");

	private GeckoLibConstants() {
	}

	public static RuntimeException exception(ResourceLocation fileLocation, String message) {
		return new RuntimeException(fileLocation + ": " + message);
	}

	public static RuntimeException exception(ResourceLocation fileLocation, String message, Throwable cause) {
		return new RuntimeException(fileLocation + ": " + message, cause);
	}
}
