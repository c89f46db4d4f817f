// Stand-in for Minecraft's net.minecraft.world.entity.animal.Bucketable: a mob that can be scooped into a water bucket.
package net.minecraft.world.entity.animal;

import java.util.Optional;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.item.component.CustomData;

public interface Bucketable {
	boolean fromBucket();

	void setFromBucket(boolean fromBucket);

	void saveToBucketTag(ItemStack stack);

	void loadFromBucketTag(CompoundTag tag);

	ItemStack getBucketItemStack();

	SoundEvent getPickupSound();

	/** Writes name, AI, silence, gravity and health of the mob into the bucket's entity data. */
	static void saveDefaultDataToBucketTag(Mob mob, ItemStack stack) {
		// Unlike the game, this stub saves no custom name and overwrites any existing bucket
		// entity data instead of merging into it.
		CompoundTag tag = new CompoundTag();
		tag.putBoolean("NoAI", mob.isNoAi());
		tag.putBoolean("Silent", mob.isSilent());
		tag.putBoolean("NoGravity", mob.isNoGravity());
		tag.putBoolean("Invulnerable", mob.isInvulnerable());
		tag.putFloat("Health", mob.getHealth());
		stack.set(DataComponents.BUCKET_ENTITY_DATA, CustomData.of(tag));
	}

	static void loadDefaultDataFromBucketTag(Mob mob, CompoundTag tag) {
		if (tag.contains("NoAI")) {
			mob.setNoAi(tag.getBoolean("NoAI"));
		}
		if (tag.contains("Silent")) {
			mob.setSilent(tag.getBoolean("Silent"));
		}
		if (tag.contains("NoGravity")) {
			mob.setNoGravity(tag.getBoolean("NoGravity"));
		}
		if (tag.contains("Invulnerable")) {
			mob.setInvulnerable(tag.getBoolean("Invulnerable"));
		}
		if (tag.contains("Health")) {
			mob.setHealth(tag.getFloat("Health"));
		}
	}

	/** With a water bucket in hand: the bucket becomes the filled bucket of the mob and the mob leaves. */
	static <T extends LivingEntity & Bucketable> Optional<InteractionResult> bucketMobPickup(Player player, InteractionHand hand, T entity) {
		ItemStack held = player.getItemInHand(hand);
		if (held.getItem() != Items.WATER_BUCKET || !entity.isAlive()) {
			return Optional.empty();
		}
		entity.playSound(entity.getPickupSound(), 1.0F, 1.0F);
		ItemStack bucket = entity.getBucketItemStack();
		entity.saveToBucketTag(bucket);
		if (!entity.level().isClientSide) {
			// In creative the game adds the filled bucket only when none is held and never drops
			// it; this stub always adds or drops one.
			if (player.hasInfiniteMaterials()) {
				if (!player.getInventory().add(bucket)) {
					player.drop(bucket, false);
				}
			} else {
				held.shrink(1);
				if (held.isEmpty()) {
					player.setItemInHand(hand, bucket);
				} else if (!player.getInventory().add(bucket)) {
					player.drop(bucket, false);
				}
			}
		}
		entity.discard();
		return Optional.of(entity.level().isClientSide ? InteractionResult.SUCCESS : InteractionResult.CONSUME);
	}
}
