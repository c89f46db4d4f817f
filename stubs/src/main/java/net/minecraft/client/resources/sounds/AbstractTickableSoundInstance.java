// Stand-in for Minecraft's net.minecraft.client.resources.sounds.AbstractTickableSoundInstance: a plain replacement for the host class, with only what the mod uses.
package net.minecraft.client.resources.sounds;

public class AbstractTickableSoundInstance {
}
