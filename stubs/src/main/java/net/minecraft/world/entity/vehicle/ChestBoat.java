// Stand-in for Minecraft's net.minecraft.world.entity.vehicle.ChestBoat: a boat carrying a 27-slot chest.
package net.minecraft.world.entity.vehicle;

import net.minecraft.core.NonNullList;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class ChestBoat extends Boat {
	public static final int CONTAINER_SIZE = 27;
	private final NonNullList<ItemStack> itemStacks = NonNullList.withSize(CONTAINER_SIZE, ItemStack.EMPTY);

	public ChestBoat(EntityType<? extends Boat> type, Level level) {
		super(type, level);
	}

	public NonNullList<ItemStack> getItemStacks() {
		return this.itemStacks;
	}

	public int getContainerSize() {
		return CONTAINER_SIZE;
	}

	public ItemStack getItem(int slot) {
		return this.itemStacks.get(slot);
	}

	public void setItem(int slot, ItemStack stack) {
		this.itemStacks.set(slot, stack);
	}

	/** Drops the chest's items when the boat is removed for good. */
	@Override
	public void remove(RemovalReason reason) {
		if (!this.level().isClientSide && reason.shouldDestroy()) {
			for (ItemStack stack : this.itemStacks) {
				this.spawnAtLocation(stack);
			}
			this.itemStacks.replaceAll(s -> ItemStack.EMPTY);
		}
		super.remove(reason);
	}

	/** Items are saved by id and count (one pair of keys per filled slot). */
	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		super.addAdditionalSaveData(tag);
		for (int i = 0; i < CONTAINER_SIZE; i++) {
			ItemStack stack = this.itemStacks.get(i);
			if (!stack.isEmpty()) {
				// Only the item id and count are kept, unlike Minecraft's chest boat, which saves
				// full stacks, components included, in an Items list.
				tag.putString("Item" + i, BuiltInRegistries.ITEM.getKey(stack.getItem()).toString());
				tag.putInt("Count" + i, stack.getCount());
			}
		}
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		super.readAdditionalSaveData(tag);
		for (int i = 0; i < CONTAINER_SIZE; i++) {
			if (tag.contains("Item" + i)) {
				this.itemStacks.set(i, new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("Item" + i))), tag.getInt("Count" + i)));
			} else {
				this.itemStacks.set(i, ItemStack.EMPTY);
			}
		}
	}
}
