// Stand-in for Minecraft's net.minecraft.client.resources.sounds.SoundInstance: one sound the client plays (no audio).
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/**
 * Has no resolve or getSound, unlike Minecraft's interface.
 */
public interface SoundInstance {
	static RandomSource createUnseededRandom() {
		return RandomSource.create();
	}

	ResourceLocation getLocation();

	SoundSource getSource();

	boolean isLooping();

	boolean isRelative();

	int getDelay();

	float getVolume();

	float getPitch();

	double getX();

	double getY();

	double getZ();

	Attenuation getAttenuation();

	default boolean canStartSilent() {
		return false;
	}

	default boolean canPlaySound() {
		return true;
	}

	enum Attenuation {
		NONE,
		LINEAR
	}
}
