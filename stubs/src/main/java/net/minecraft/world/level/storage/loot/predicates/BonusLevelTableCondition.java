// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition: passes with a chance picked by enchantment level.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public class BonusLevelTableCondition {
	/**
	 * Builds JSON only; no chance is ever chosen by enchantment level here.
	 */
	public static LootItemCondition.Builder bonusLevelFlatChance(Holder<Enchantment> enchantment, float... chances) {
		List<Object> list = new ArrayList<>();
		for (float chance : chances)
			list.add(chance);
		return () -> LootItemCondition.of("minecraft:table_bonus", "enchantment", enchantment.unwrapKey().orElseThrow().location().toString(), "chances", list);
	}
}
