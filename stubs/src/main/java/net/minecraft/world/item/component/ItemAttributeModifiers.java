// Stand-in for Minecraft's net.minecraft.world.item.component.ItemAttributeModifiers: attribute changes an item gives while held or worn.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.Attribute;

public record ItemAttributeModifiers(List<Entry> modifiers, boolean showInTooltip) {
	public static final ItemAttributeModifiers EMPTY = new ItemAttributeModifiers(List.of(), true);

	/** An amount added to the attribute while the item is in the slot group. */
	public record Entry(Attribute attribute, ResourceLocation id, double amount, EquipmentSlotGroup slot) {
	}
}
