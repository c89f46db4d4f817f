// Stand-in for Minecraft's net.minecraft.sounds.SoundEvent: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.sounds;

public class SoundEvent {
}
