// Stand-in for Minecraft's net.minecraft.advancements.critereon.EnchantmentPredicate: an enchantment with a level range.
package net.minecraft.advancements.critereon;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.world.item.enchantment.Enchantment;

public record EnchantmentPredicate(Holder<Enchantment> enchantment, MinMaxBounds.Ints level) {
	public Map<String, Object> toJson() {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("enchantments", enchantment.unwrapKey().orElseThrow().location().toString());
		if (!level.isAny())
			json.put("levels", level.toJson());
		return json;
	}
}
