// Stand-in for Minecraft's net.minecraft.advancements.critereon.ItemSubPredicates: the vanilla item sub-predicate kinds.
package net.minecraft.advancements.critereon;

public class ItemSubPredicates {
	public static final ItemSubPredicate.Type<ItemEnchantmentsPredicate.Enchantments> ENCHANTMENTS = new ItemSubPredicate.Type<>("minecraft:enchantments");
	public static final ItemSubPredicate.Type<ItemEnchantmentsPredicate.StoredEnchantments> STORED_ENCHANTMENTS = new ItemSubPredicate.Type<>("minecraft:stored_enchantments");
}
