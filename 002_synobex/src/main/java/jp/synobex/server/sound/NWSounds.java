/*
 * Registers the mod's sound events under the "newworld" namespace through a deferred register, and
 * defines three jukebox song keys with a bootstrap that builds their data-driven entries. Each
 * sound field is a DeferredHolder whose registry path equals the string passed in. The three music
 * sound holders feed the jukebox songs, while the machine loops are used by the tickable sound
 * instances.
 */
package jp.synobex.server.sound;

import net.minecraft.Util;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.JukeboxSong;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWSounds {
    /**
     * Holders from this register stay unbound until the register is added to a mod event bus and
     * registration runs.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT,
            "newworld");

    private static DeferredHolder<SoundEvent, SoundEvent> registerSoundEvents(String name) {
        // Variable-range events scale their audible range with the volume they are played at,
        // rather than using a fixed range.
        return SOUND_EVENTS.register(name, () -> SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("newworld", name)));
    }

    /**
     * Music tracks; each is paired with a jukebox song key of the same path below.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> LAND_OF_FIGHTERS = registerSoundEvents("land_of_fighters");
    public static final DeferredHolder<SoundEvent, SoundEvent> GOOD_NIGHT = registerSoundEvents("good_night");
    public static final DeferredHolder<SoundEvent, SoundEvent> THE_PRIZE_IN_THE_ICE = registerSoundEvents("the_prize_in_the_ice");

    /**
     * Creature sounds grouped by species as living, death and hurt; only mononykus also has a
     * calling sound.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> MONONYKUS_LIVING = registerSoundEvents("mononykus_living");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONONYKUS_DEATH = registerSoundEvents("mononykus_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONONYKUS_HURT = registerSoundEvents("mononykus_hurt");
    public static final DeferredHolder<SoundEvent, SoundEvent> MONONYKUS_CALLING = registerSoundEvents("mononykus_calling");

    public static final DeferredHolder<SoundEvent, SoundEvent> OURANOSAURUS_LIVING = registerSoundEvents("ouranosaurus_living");
    public static final DeferredHolder<SoundEvent, SoundEvent> OURANOSAURUS_DEATH = registerSoundEvents("ouranosaurus_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> OURANOSAURUS_HURT = registerSoundEvents("ouranosaurus_hurt");

    public static final DeferredHolder<SoundEvent, SoundEvent> NIGERSAURUS_LIVING = registerSoundEvents("nigersaurus_living");
    public static final DeferredHolder<SoundEvent, SoundEvent> NIGERSAURUS_DEATH = registerSoundEvents("nigersaurus_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> NIGERSAURUS_HURT = registerSoundEvents("nigersaurus_hurt");

    public static final DeferredHolder<SoundEvent, SoundEvent> BASILOSAURUS_LIVING = registerSoundEvents("basilosaurus_living");
    public static final DeferredHolder<SoundEvent, SoundEvent> BASILOSAURUS_DEATH = registerSoundEvents("basilosaurus_death");
    public static final DeferredHolder<SoundEvent, SoundEvent> BASILOSAURUS_HURT = registerSoundEvents("basilosaurus_hurt");

    /**
     * Looping machine sounds played by GrindingSoundInstance and CentrifugeSoundInstance.
     */
    public static final DeferredHolder<SoundEvent, SoundEvent> FOSSIL_GRINDING = registerSoundEvents("fossil_grinding");
    public static final DeferredHolder<SoundEvent, SoundEvent> CENTRIFUGE_PROCESS = registerSoundEvents("centrifuge_process");

    /**
     * Keys in the jukebox song registry that reuse the matching sound event paths.
     */
    public static final ResourceKey<JukeboxSong> GOOD_NIGHT_KEY = create("good_night");
    public static final ResourceKey<JukeboxSong> LAND_OF_FIGHTERS_KEY = create("land_of_fighters");
    public static final ResourceKey<JukeboxSong> THE_PRIZE_IN_THE_ICE_KEY = create("the_prize_in_the_ice");

    public static void bootstrap(BootstrapContext<JukeboxSong> ctx) {
        // Lengths are in seconds, so 261 is 4 minutes 21 seconds; every song uses comparator
        // output 0. Translation keys follow the explicit "newworld.sound.<name>.jukebox" pattern.
        ctx.register(LAND_OF_FIGHTERS_KEY, new JukeboxSong(LAND_OF_FIGHTERS, Component.translatable("newworld.sound.land_of_fighters.jukebox"), 261.0F, 0));
        ctx.register(GOOD_NIGHT_KEY, new JukeboxSong(GOOD_NIGHT, Component.translatable("newworld.sound.good_night.jukebox"), 190.0F, 0));
        ctx.register(THE_PRIZE_IN_THE_ICE_KEY, new JukeboxSong(THE_PRIZE_IN_THE_ICE, Component.translatable("newworld.sound.the_prize_in_the_ice.jukebox"), 210.0F, 0));
    }

    private static ResourceKey<JukeboxSong> create(String name) {
        // Builds a key such as newworld:good_night in the jukebox song registry.
        return ResourceKey.create(Registries.JUKEBOX_SONG, ResourceLocation.fromNamespaceAndPath("newworld", name));
    }

    private static void register(BootstrapContext<JukeboxSong> ctx, ResourceKey<JukeboxSong> key, Holder.Reference<SoundEvent> soundEvent, int lengthInSeconds, int comparatorOutput) {
        // Derives the translation key from the song key, so good_night gives
        // "jukebox_song.newworld.good_night", unlike the explicit keys used in bootstrap.
        ctx.register(key, new JukeboxSong(soundEvent, Component.translatable(Util.makeDescriptionId("jukebox_song", key.location())), lengthInSeconds, comparatorOutput));
    }
}
