// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.providers.number.UniformGenerator: a number drawn evenly between two others.
package net.minecraft.world.level.storage.loot.providers.number;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.RandomSource;

public record UniformGenerator(NumberProvider min, NumberProvider max) implements NumberProvider {
	public static UniformGenerator between(float min, float max) {
		return new UniformGenerator(ConstantValue.exactly(min), ConstantValue.exactly(max));
	}

	@Override
	public float getFloat(RandomSource random) {
		float low = min.getFloat(random);
		// Unlike the game, this does not check for max at or below min: with min 5 and max 3 it
		// gives values in (3, 5], not always 5.
		return low + random.nextFloat() * (max.getFloat(random) - low);
	}

	@Override
	public int getInt(RandomSource random) {
		int low = min.getInt(random);
		int high = max.getInt(random);
		return high <= low ? low : low + random.nextInt(high - low + 1);
	}

	@Override
	public Object toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", "minecraft:uniform");
		json.put("min", min.toJson());
		json.put("max", max.toJson());
		return json;
	}
}
