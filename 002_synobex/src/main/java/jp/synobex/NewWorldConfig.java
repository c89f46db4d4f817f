/*
 * Declares three boolean options on a single ModConfigSpec builder and copies their values into
 * public static fields whenever the mod bus posts a config event. Other code can then read plain
 * booleans instead of the spec. Until the first event arrives, each field holds Java's default of
 * false, even for options whose configured default is true.
 */
package jp.synobex;

import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.config.ModConfigEvent;
import net.neoforged.neoforge.common.ModConfigSpec;

@EventBusSubscriber(modid = NewWorld.modID,bus = EventBusSubscriber.Bus.MOD)
public class NewWorldConfig {

    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();
    private static final ModConfigSpec.BooleanValue DebugMode = BUILDER
            .comment("Enable this if you want to report an issue")
            .translation("newworld.config.debugmode")
            .worldRestart()
            .define("debugMode", false);
    /**
     * Defaults to true, so the sequoia biome is off unless a player sets this to false; changing
     * it is marked as needing a full game restart.
     */
    private static final ModConfigSpec.BooleanValue DisableSequoia = BUILDER
            .comment("Disable this if u want to enable sequoia biome", "Turn this off if you have lag loading the biome")
            .translation("newworld.config.disablesequoia")
            .gameRestart()
            .define("disableSequoia", true);

    private static final ModConfigSpec.BooleanValue DisableFestive = BUILDER
            .comment("Disable this if you don't want to be apart of the Festive Dinosaur Season")
            .translation("newworld.config.disablefestive")
            .define("disableFestive", false);

    /**
     * This must stay after every define call, because static fields initialise top to bottom and
     * build() captures only the options added so far.
     */
    static final ModConfigSpec SPEC = BUILDER.build();

    public static boolean isDebugMode;
    public static boolean disableSequoia;
    public static boolean disableFestive;
    @SubscribeEvent
    static void onLoad(final ModConfigEvent event) {
        isDebugMode = DebugMode.get();
        disableSequoia = DisableSequoia.get();
        disableFestive = DisableFestive.get();

    }

}
