// Stand-in for Minecraft's net.minecraft.world.item.SwordItem: a tiered melee weapon.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class SwordItem extends TieredItem {
	public SwordItem(Tier tier, Properties properties) {
		// Unlike Minecraft, no tool component makes cobwebs fast to cut.
		super(tier, properties);
	}

	/** Main-hand attack damage (the given damage plus the tier's bonus) and attack speed, both added to the base values. */
	public static ItemAttributeModifiers createAttributes(Tier tier, int attackDamage, float attackSpeed) {
		return new ItemAttributeModifiers(List.of(
				new ItemAttributeModifiers.Entry(Attributes.ATTACK_DAMAGE, Item.BASE_ATTACK_DAMAGE_ID, attackDamage + tier.getAttackDamageBonus(), EquipmentSlotGroup.MAINHAND),
				new ItemAttributeModifiers.Entry(Attributes.ATTACK_SPEED, Item.BASE_ATTACK_SPEED_ID, attackSpeed, EquipmentSlotGroup.MAINHAND)), true);
	}
}
