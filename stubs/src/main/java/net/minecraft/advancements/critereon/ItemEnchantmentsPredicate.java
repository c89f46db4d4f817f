// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemEnchantmentsPredicate: enchantments an item must carry.
package net.minecraft.advancements.critereon;

import java.util.List;

public abstract class ItemEnchantmentsPredicate implements ItemSubPredicate {
	private final List<EnchantmentPredicate> enchantments;

	protected ItemEnchantmentsPredicate(List<EnchantmentPredicate> enchantments) {
		this.enchantments = enchantments;
	}

	public static Enchantments enchantments(List<EnchantmentPredicate> enchantments) {
		return new Enchantments(enchantments);
	}

	public static StoredEnchantments storedEnchantments(List<EnchantmentPredicate> enchantments) {
		return new StoredEnchantments(enchantments);
	}

	/**
	 * Only serialises the list. Minecraft's subclasses also test the item's enchantments or stored
	 * enchantments, which this stub never does.
	 */
	@Override
	public Object toJson() {
		return enchantments.stream().map(EnchantmentPredicate::toJson).toList();
	}

	public static class Enchantments extends ItemEnchantmentsPredicate {
		Enchantments(List<EnchantmentPredicate> enchantments) {
			super(enchantments);
		}
	}

	public static class StoredEnchantments extends ItemEnchantmentsPredicate {
		StoredEnchantments(List<EnchantmentPredicate> enchantments) {
			super(enchantments);
		}
	}
}
