// Stand-in for Minecraft's net.minecraft.world.entity.animal.TropicalFish: a vanilla schooling fish.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class TropicalFish extends AbstractSchoolingFish {
	public TropicalFish(EntityType<? extends TropicalFish> type, Level level) {
		super(type, level);
	}

	/** The stand-in has no vanilla fish bucket items. */
	@Override
	public ItemStack getBucketItemStack() {
		// Minecraft gives a tropical fish bucket.
		return ItemStack.EMPTY;
	}
}
