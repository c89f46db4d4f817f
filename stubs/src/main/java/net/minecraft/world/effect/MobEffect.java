// Stand-in for Minecraft's net.minecraft.world.effect.MobEffect: a kind of status effect with its category and colour.
package net.minecraft.world.effect;

public class MobEffect {
	private final MobEffectCategory category;
	private final int color;
	private String descriptionId = "effect.unknown";

	public MobEffect(MobEffectCategory category, int color) {
		this.category = category;
		this.color = color;
	}

	/**
	 * Sets a fixed id here; Minecraft derives the description id from the effect's registry key.
	 */
	MobEffect named(String name) {
		this.descriptionId = "effect.minecraft." + name;
		return this;
	}

	public MobEffectCategory getCategory() {
		return this.category;
	}

	public int getColor() {
		return this.color;
	}

	public String getDescriptionId() {
		return this.descriptionId;
	}

	public boolean isBeneficial() {
		return this.category == MobEffectCategory.BENEFICIAL;
	}

	@Override
	public String toString() {
		return this.descriptionId;
	}
}
