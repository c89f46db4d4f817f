// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractSoundInstance: the plain fields of a sound instance.
package net.minecraft.client.resources.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

public abstract class AbstractSoundInstance implements SoundInstance {
	protected final SoundSource source;
	protected final ResourceLocation location;
	protected float volume = 1.0F;
	protected float pitch = 1.0F;
	protected double x;
	protected double y;
	protected double z;
	protected boolean looping;
	protected int delay;
	protected SoundInstance.Attenuation attenuation = SoundInstance.Attenuation.LINEAR;
	protected boolean relative;
	protected RandomSource random;

	protected AbstractSoundInstance(SoundEvent soundEvent, SoundSource source, RandomSource random) {
		this(soundEvent.getLocation(), source, random);
	}

	protected AbstractSoundInstance(ResourceLocation location, SoundSource source, RandomSource random) {
		this.location = location;
		this.source = source;
		this.random = random;
	}

	@Override
	public ResourceLocation getLocation() {
		return this.location;
	}

	@Override
	public SoundSource getSource() {
		return this.source;
	}

	@Override
	public boolean isLooping() {
		return this.looping;
	}

	@Override
	public boolean isRelative() {
		return this.relative;
	}

	@Override
	public int getDelay() {
		return this.delay;
	}

	/**
	 * Returns the bare field; Minecraft multiplies it by a volume sampled from the resolved sound,
	 * which this stub never resolves.
	 */
	@Override
	public float getVolume() {
		return this.volume;
	}

	/**
	 * Likewise unscaled, where Minecraft applies the resolved sound's sampled pitch.
	 */
	@Override
	public float getPitch() {
		return this.pitch;
	}

	@Override
	public double getX() {
		return this.x;
	}

	@Override
	public double getY() {
		return this.y;
	}

	@Override
	public double getZ() {
		return this.z;
	}

	@Override
	public SoundInstance.Attenuation getAttenuation() {
		return this.attenuation;
	}

	@Override
	public String toString() {
		return "SoundInstance[" + this.location + "]";
	}
}
