// Stand-in for Minecraft's net.minecraft.world.item.MobBucketItem: a bucket holding a fluid and a mob.
package net.minecraft.world.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.material.Fluid;

public class MobBucketItem extends BucketItem {
	private final EntityType<?> type;
	private final SoundEvent emptySound;

	public MobBucketItem(EntityType<?> type, Fluid content, SoundEvent emptySound, Properties properties) {
		super(content, properties);
		this.type = type;
		this.emptySound = emptySound;
	}

	public EntityType<?> getFishType() {
		return type;
	}

	public SoundEvent getEmptySound() {
		return emptySound;
	}
}
