// Stand-in for Minecraft's net.minecraft.world.entity.EquipmentSlotGroup: groups of equipment slots.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup {
	ANY, MAINHAND, OFFHAND, HAND, FEET, LEGS, CHEST, HEAD, ARMOR, BODY
}
