// Stand-in for Minecraft's net.minecraft.world.item.Tier: the material level of a tool.
package net.minecraft.world.item;

public interface Tier {
	int getUses();

	float getSpeed();

	float getAttackDamageBonus();

	int getEnchantmentValue();
}
