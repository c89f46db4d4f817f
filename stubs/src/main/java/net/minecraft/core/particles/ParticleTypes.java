// Stand-in for Minecraft's net.minecraft.core.particles.ParticleTypes: the vanilla particle kinds the mod spawns.
package net.minecraft.core.particles;

public final class ParticleTypes {
	/**
	 * Unlike Minecraft's, none of these kinds is registered in any registry.
	 */
	public static final SimpleParticleType WHITE_SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType SMOKE = new SimpleParticleType(false);
	public static final SimpleParticleType HEART = new SimpleParticleType(false);
	public static final SimpleParticleType HAPPY_VILLAGER = new SimpleParticleType(false);
	public static final SimpleParticleType BUBBLE = new SimpleParticleType(false);
	public static final SimpleParticleType SPLASH = new SimpleParticleType(false);
	public static final ParticleType<ItemParticleOption> ITEM = new ParticleType<>(false) {
	};

	private ParticleTypes() {
	}
}
