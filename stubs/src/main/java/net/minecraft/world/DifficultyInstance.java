// Stand-in for Minecraft's net.minecraft.world.DifficultyInstance: the difficulty at a place, growing with world age, time spent there and the moon.
package net.minecraft.world;

public class DifficultyInstance {
	private final Difficulty base;
	private final float effectiveDifficulty;

	public DifficultyInstance(Difficulty base, long levelTime, long chunkInhabitedTime, float moonBrightness) {
		this.base = base;
		this.effectiveDifficulty = compute(base, levelTime, chunkInhabitedTime, moonBrightness);
	}

	/** Difficulty id scaled by a factor from 0.75 up to 1.5: a quarter each for an old world, a long-inhabited chunk and a bright moon. */
	private static float compute(Difficulty base, long levelTime, long inhabited, float moon) {
		if (base == Difficulty.PEACEFUL) return 0.0F;
		// Minecraft subtracts 72000 ticks first and scales later terms by difficulty; this stub
		// doesn't.
		float age = clamp(levelTime / 1_440_000.0F);
		float stay = clamp(inhabited / 3_600_000.0F);
		float factor = 0.75F + 0.25F * age + 0.25F * stay + 0.25F * clamp(moon) * age;
		return base.getId() * factor;
	}

	private static float clamp(float v) {
		return Math.max(0.0F, Math.min(1.0F, v));
	}

	public Difficulty getDifficulty() {
		return base;
	}

	public float getEffectiveDifficulty() {
		return effectiveDifficulty;
	}

	public boolean isHard() {
		return effectiveDifficulty >= Difficulty.HARD.ordinal();
	}

	public boolean isHarderThan(float value) {
		return effectiveDifficulty > value;
	}

	/** 0 below effective difficulty 2, 1 from 4, linear in between. */
	public float getSpecialMultiplier() {
		return clamp((effectiveDifficulty - 2.0F) / 2.0F);
	}
}
