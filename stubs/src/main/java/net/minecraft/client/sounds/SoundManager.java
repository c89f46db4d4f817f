// Stand-in for Minecraft's net.minecraft.client.sounds.SoundManager: keeps the playing sound instances and ticks them (no audio).
package net.minecraft.client.sounds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.resources.sounds.SoundInstance;
import net.minecraft.client.resources.sounds.TickableSoundInstance;

public class SoundManager {
	private final List<SoundInstance> playing = new ArrayList<>();

	/** Starts the sound unless it is already playing or cannot play. */
	public void play(SoundInstance sound) {
		if (!this.playing.contains(sound) && sound.canPlaySound()) this.playing.add(sound);
	}

	public void stop(SoundInstance sound) {
		this.playing.remove(sound);
	}

	public void stop() {
		this.playing.clear();
	}

	public boolean isActive(SoundInstance sound) {
		return this.playing.contains(sound);
	}

	public List<SoundInstance> getPlaying() {
		return Collections.unmodifiableList(this.playing);
	}

	/** Ticks the tickable sounds; stopped ones and finished one-shot sounds end. */
	public void tick() {
		for (SoundInstance sound : List.copyOf(this.playing)) {
			if (sound instanceof TickableSoundInstance tickable) {
				tickable.tick();
				if (tickable.isStopped()) this.playing.remove(sound);
			} else if (!sound.isLooping()) {
				// A one-shot sound ends on its first tick here, not when its audio ends.
				this.playing.remove(sound);
			}
		}
	}
}
