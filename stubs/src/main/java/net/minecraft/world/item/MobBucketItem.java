// Stand-in for Minecraft's net.minecraft.world.item.MobBucketItem: a bucket holding a fluid and a mob; emptied, it releases the mob, which
// loads its bucket data (BUCKET_ENTITY_DATA) through its own Bucketable load.
package net.minecraft.world.item;

import net.minecraft.core.BlockPos;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.animal.Bucketable;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.component.CustomData;
import net.minecraft.world.level.Level;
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

	@Override
	public void checkExtraContent(Player player, Level level, ItemStack stack, BlockPos pos) {
		if (level instanceof ServerLevel server) {
			// Minecraft also sends an entity-place game event after the spawn; this stub sends
			// none.
			Entity entity = type.spawn(server, stack, null, pos, MobSpawnType.BUCKET, true, false);
			if (entity instanceof Bucketable bucketable) {
				bucketable.loadFromBucketTag(stack.getOrDefault(DataComponents.BUCKET_ENTITY_DATA, CustomData.EMPTY).copyTag());
				bucketable.setFromBucket(true);
			}
		}
	}
}
