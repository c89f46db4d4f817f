// Stand-in for Minecraft's net.minecraft.world.item.enchantment.Enchantment: an enchantment's name and definition (data-driven).
package net.minecraft.world.item.enchantment;

import com.mojang.serialization.Codec;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.HolderSet;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * Carries no exclusive set or effects, and its codec only writes; Minecraft's record holds both,
 * and its codec also reads.
 */
public record Enchantment(Component description, EnchantmentDefinition definition) {
	/** Written only: the description and the definition's fields, the supported items as a tag or a list of ids. */
	public static final Codec<Enchantment> DIRECT_CODEC = FeatureConfiguration.encodeOnly(enchantment -> {
		EnchantmentDefinition d = enchantment.definition();
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("description", FeatureConfiguration.componentTree(enchantment.description()));
		json.put("supported_items", FeatureConfiguration.holderSetTree(d.supportedItems(), FeatureConfiguration.encodeOnly(item -> item.unwrapKey().orElseThrow().location().toString())));
		json.put("weight", d.weight());
		json.put("max_level", d.maxLevel());
		json.put("min_cost", d.minCost().toJson());
		json.put("max_cost", d.maxCost().toJson());
		json.put("anvil_cost", d.anvilCost());
		json.put("slots", d.slots().stream().map(slot -> slot.name().toLowerCase(java.util.Locale.ROOT)).toList());
		return json;
	});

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

		Map<String, Object> toJson() {
			Map<String, Object> json = new LinkedHashMap<>();
			json.put("base", base);
			json.put("per_level_above_first", perLevelAboveFirst);
			return json;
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
