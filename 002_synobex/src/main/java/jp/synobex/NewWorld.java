/*
 * Entry point the mod loader constructs with the mod event bus and container for the "newworld"
 * mod. It hands the bus to NewWorldInitializer on both sides. Only on a physical client does it
 * then register a configuration screen factory and run the client initializer. It finally
 * registers the common config spec. It also offers a shared logger, a helper that builds resource
 * locations in the mod namespace, a static tick counter, and a fixed list of UUID strings.
 */
package jp.synobex;

import java.util.ArrayList;

import jp.synobex.client.NewWorldClientInitializer;
import jp.synobex.server.NewWorldInitializer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod("newworld")
public class NewWorld {

	private static final Logger LOGGER = LogManager.getLogger();
	public static final String modID = "newworld";
	public static long timerTicks;
	/**
	 * Filled once by the static block below, when the class is first loaded.
	 */
	public static final ArrayList<String> UUIDS = new ArrayList<>();

	static {
		UUIDS.add("00000000-0000-4000-8000-000000000001");
		UUIDS.add("00000000-0000-4000-8000-000000000002");
		UUIDS.add("00000000-0000-4000-8000-000000000003");
		UUIDS.add("00000000-0000-4000-8000-000000000004");
		UUIDS.add("00000000-0000-4000-8000-000000000005");
		UUIDS.add("00000000-0000-4000-8000-000000000006");
		UUIDS.add("00000000-0000-4000-8000-000000000007");
		UUIDS.add("00000000-0000-4000-8000-000000000008");
		UUIDS.add("00000000-0000-4000-8000-000000000009");
	}

	public NewWorld(IEventBus modEventBus, ModContainer modContainer) {
		NewWorldInitializer.initialize(modEventBus);
		// Gui Screens
		if (FMLEnvironment.dist == Dist.CLIENT) {
			modContainer.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
			NewWorldClientInitializer.initialize(modEventBus);
		}


		// Registered as COMMON so the same spec loads on client and server; NewWorldConfig copies
		// its values into static fields once the loader posts the config event.
		modContainer.registerConfig(ModConfig.Type.COMMON, NewWorldConfig.SPEC);
	}

	public static ResourceLocation createIdentifier(String string) {
		// For example, createIdentifier("foo") returns newworld:foo.
		return ResourceLocation.fromNamespaceAndPath(modID,string);
	}

	public static Logger getLOGGER() {
		return LOGGER;
	}

}
