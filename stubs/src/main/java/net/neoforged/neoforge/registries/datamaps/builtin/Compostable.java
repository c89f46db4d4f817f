// Stand-in for NeoForge's net.neoforged.neoforge.registries.datamaps.builtin.Compostable: the chance an item raises a composter's level.
package net.neoforged.neoforge.registries.datamaps.builtin;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Decoding limits chance to 0..1; the one-argument form disallows villager composting.
 */
public record Compostable(float chance, boolean canVillagerCompost) {
	public static final Codec<Compostable> CODEC = RecordCodecBuilder.create(instance -> instance.group(
			Codec.floatRange(0.0F, 1.0F).fieldOf("chance").forGetter(Compostable::chance),
			Codec.BOOL.fieldOf("can_villager_compost").forGetter(Compostable::canVillagerCompost)
	).apply(instance, Compostable::new));

	public Compostable(float chance) {
		this(chance, false);
	}
}
