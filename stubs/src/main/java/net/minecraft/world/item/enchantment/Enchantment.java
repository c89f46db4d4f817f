// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment's name and definition (data-driven).
package net.minecraft.world.item.enchantment;

import java.util.List;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;

public record Enchantment(Component description, EnchantmentDefinition definition) {

	public static EnchantmentDefinition definition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, EquipmentSlotGroup... slots) {
		return new EnchantmentDefinition(supportedItems, weight, maxLevel, minCost, maxCost, anvilCost, List.of(slots));
	}

	public static Builder enchantment(EnchantmentDefinition definition) {
		return new Builder(definition);
	}

	public int getMaxLevel() {
		return definition.maxLevel();
	}

	/** Cost at a level: base plus perLevelAboveFirst for each level above the first. */
	public record Cost(int base, int perLevelAboveFirst) {
		public int calculate(int level) {
			return base + perLevelAboveFirst * (level - 1);
		}
	}

	public record EnchantmentDefinition(HolderSet<Item> supportedItems, int weight, int maxLevel, Cost minCost, Cost maxCost, int anvilCost, List<EquipmentSlotGroup> slots) {
	}

	public static class Builder {
		private final EnchantmentDefinition definition;

		public Builder(EnchantmentDefinition definition) {
			this.definition = definition;
		}

		/** The description is the translation "enchantment.<namespace>.<path>". */
		public Enchantment build(ResourceLocation id) {
			return new Enchantment(Component.translatable("enchantment." + id.getNamespace() + "." + id.getPath().replace('/', '.')), definition);
		}
	}
}
