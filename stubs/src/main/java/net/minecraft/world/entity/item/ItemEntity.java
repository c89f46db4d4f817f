// Stand-in for Minecraft's net.minecraft.world.entity.item.ItemEntity: a dropped item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
	private ItemStack stack = ItemStack.EMPTY;
	private int age;
	private int pickupDelay;

	public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
		super(type, level);
	}

	public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
		this(EntityType.ITEM, level);
		this.setPos(x, y, z);
		this.stack = stack;
	}

	@Override
	protected void defineSynchedData(SynchedEntityData.Builder builder) {
	}

	public ItemStack getItem() {
		return this.stack;
	}

	public void setItem(ItemStack stack) {
		this.stack = stack;
	}

	public void setDefaultPickUpDelay() {
		this.pickupDelay = 10;
	}

	public void setPickUpDelay(int delay) {
		this.pickupDelay = delay;
	}

	public boolean hasPickUpDelay() {
		return this.pickupDelay > 0;
	}

	/** A player touching the item takes what fits into the inventory once the pick-up delay is over. */
	@Override
	public void playerTouch(Player player) {
		// Unlike the game, no owner restriction is checked and no pick-up animation or stat is
		// sent.
		if (this.level().isClientSide || this.hasPickUpDelay() || this.stack.isEmpty()) {
			return;
		}
		player.getInventory().add(this.stack);
		if (this.stack.isEmpty()) {
			this.discard();
		}
	}

	public int getAge() {
		return this.age;
	}

	@Override
	protected double getDefaultGravity() {
		return 0.04;
	}

	/** Falls, and vanishes after five minutes or when its stack is used up. */
	@Override
	public void tick() {
		super.tick();
		// The game leaves a delay of 32767 in place forever; this stub counts it down too.
		if (this.pickupDelay > 0) {
			--this.pickupDelay;
		}
		this.applyGravity();
		this.move(MoverType.SELF, this.getDeltaMovement());
		this.setDeltaMovement(this.getDeltaMovement().scale(0.98));
		if (++this.age >= 6000 || this.stack.isEmpty()) {
			this.discard();
		}
	}

	@Override
	protected void addAdditionalSaveData(CompoundTag tag) {
		tag.putInt("Age", this.age);
		tag.putInt("PickupDelay", this.pickupDelay);
		if (!this.stack.isEmpty()) {
			// Only the item id and count are saved, so components on the stack are lost on reload.
			tag.putString("Item", BuiltInRegistries.ITEM.getKey(this.stack.getItem()).toString());
			tag.putInt("Count", this.stack.getCount());
		}
	}

	@Override
	protected void readAdditionalSaveData(CompoundTag tag) {
		this.age = tag.getInt("Age");
		this.pickupDelay = tag.getInt("PickupDelay");
		this.stack = tag.contains("Item") ? new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.parse(tag.getString("Item"))), tag.getInt("Count")) : ItemStack.EMPTY;
	}
}
