/*
 * Declares a single boolean debug option, defaulting to false, in the common config and copies its
 * value into a static field whenever a config event for this mod fires.
 */
package jp.synobex;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = NewWorld.modID, bus = EventBusSubscriber.Bus.MOD)
public class NewWorldConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    private static final ModConfigSpec.BooleanValue DebugMode = BUILDER
            .comment("Enable this if you want to report an issue")
            .define("debugMode",false);
    static final ModConfigSpec SPEC = BUILDER.build();
    /**
     * Holds false until the first config event arrives; read this instead of the config value.
     */
    public static boolean isDebugMode;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        isDebugMode = DebugMode.get();
    }
}
