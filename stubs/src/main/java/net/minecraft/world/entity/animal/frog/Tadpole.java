// Stand-in for Minecraft's net.minecraft.world.entity.animal.frog.Tadpole: a vanilla tadpole (a fish-like water mob).
package net.minecraft.world.entity.animal.frog;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.AbstractFish;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Tadpole extends AbstractFish {
	public Tadpole(EntityType<? extends AbstractFish> type, Level level) {
		super(type, level);
	}

	/** The stand-in has no tadpole bucket item. */
	@Override
	public ItemStack getBucketItemStack() {
		// Minecraft returns a tadpole bucket.
		return ItemStack.EMPTY;
	}
}
