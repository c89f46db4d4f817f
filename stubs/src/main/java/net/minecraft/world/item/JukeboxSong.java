// Stand-in for Minecraft's net.minecraft.world.item.JukeboxSong: a song a jukebox can play.
package net.minecraft.world.item;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record JukeboxSong(Holder<SoundEvent> soundEvent, Component description, float lengthInSeconds, int comparatorOutput) {
	/** Written only: {"sound_event": id, "description": text, "length_in_seconds", "comparator_output"}. */
	public static final Codec<JukeboxSong> DIRECT_CODEC = FeatureConfiguration.encodeOnly(song -> {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("sound_event", song.soundEvent().unwrapKey().map(key -> key.location()).orElseGet(() -> song.soundEvent().value().getLocation()).toString());
		json.put("description", FeatureConfiguration.componentTree(song.description()));
		json.put("length_in_seconds", song.lengthInSeconds());
		// Not checked against the range 0 to 15 that Minecraft's codec enforces.
		json.put("comparator_output", song.comparatorOutput());
		return json;
	});
}
