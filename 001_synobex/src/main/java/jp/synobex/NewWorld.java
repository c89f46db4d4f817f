/*
 * Mod entry point: the constructor hooks common registration onto the mod event bus, adds
 * client-only registration when running on the physical client, and registers the common config
 * spec. It also holds a tick counter shared with client code and builds identifiers under the mod
 * namespace.
 */
package jp.synobex;

import jp.synobex.client.NewWorldClientInitializer;
import jp.synobex.server.NewWorldInitializer;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.loading.FMLEnvironment;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(NewWorld.modID)
public class NewWorld {

    private static final Logger LOGGER = LogManager.getLogger();
    public static final String modID = "newworld";

    /**
     * Incremented once per client tick by NWClientGameEvents and not reset here, so it counts
     * client ticks since load.
     */
    public static long timerTicks;

    public NewWorld(IEventBus modEventBus, ModContainer modContainer) {

        NewWorldInitializer.initialize(modEventBus);

        if(FMLEnvironment.dist == Dist.CLIENT){
            NewWorldClientInitializer.initialize(modEventBus);
        }

        modContainer.registerConfig(ModConfig.Type.COMMON, NewWorldConfig.SPEC);
    }

    /**
     * Prefixes the mod namespace, so "signs/x" becomes "newworld:signs/x".
     */
    public static ResourceLocation createIdentifier(String string){
        return ResourceLocation.fromNamespaceAndPath(modID,string);
    }

    public static Logger getLOGGER() {
        return LOGGER;
    }
}
