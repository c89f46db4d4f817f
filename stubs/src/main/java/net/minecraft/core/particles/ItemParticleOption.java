// Stand-in for Minecraft's net.minecraft.core.particles.ItemParticleOption: an item-break particle showing a stack.
package net.minecraft.core.particles;

import net.minecraft.world.item.ItemStack;

public class ItemParticleOption implements ParticleOptions {
	private final ParticleType<ItemParticleOption> type;
	private final ItemStack itemStack;

	public ItemParticleOption(ParticleType<ItemParticleOption> type, ItemStack itemStack) {
		this.type = type;
		// Empty stacks are accepted here, while Minecraft's constructor rejects them.
		this.itemStack = itemStack.copy();
	}

	public ItemStack getItem() { return itemStack; }

	@Override
	public ParticleType<ItemParticleOption> getType() { return type; }
}
