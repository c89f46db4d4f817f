// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.functions.ApplyBonusCount: more items with a higher enchantment level.
package net.minecraft.world.level.storage.loot.functions;

import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

/**
 * Builds only a map of the loot table JSON; nothing here rolls extra items, unlike the game's
 * bonus function.
 */
public class ApplyBonusCount {
	private static String id(Holder<Enchantment> enchantment) {
		return enchantment.unwrapKey().orElseThrow().location().toString();
	}

	public static LootItemConditionalFunction.Builder<?> addOreBonusCount(Holder<Enchantment> enchantment) {
		return LootItemConditionalFunction.simpleBuilder("minecraft:apply_bonus", "enchantment", id(enchantment), "formula", "minecraft:ore_drops");
	}

	public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment) {
		return addUniformBonusCount(enchantment, 1);
	}

	public static LootItemConditionalFunction.Builder<?> addUniformBonusCount(Holder<Enchantment> enchantment, int multiplier) {
		return LootItemConditionalFunction.simpleBuilder("minecraft:apply_bonus", "enchantment", id(enchantment), "formula", "minecraft:uniform_bonus_count", "parameters", Map.of("bonusMultiplier", multiplier));
	}
}
