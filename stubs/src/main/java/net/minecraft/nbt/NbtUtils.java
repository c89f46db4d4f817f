// Stand-in for Minecraft's net.minecraft.nbt.NbtUtils: helpers to store block positions and UUIDs in tags.
package net.minecraft.nbt;

import net.minecraft.core.BlockPos;

import java.util.Optional;
import java.util.UUID;

public final class NbtUtils {
	private NbtUtils() {
	}

	public static IntArrayTag writeBlockPos(BlockPos pos) {
		return new IntArrayTag(new int[]{pos.getX(), pos.getY(), pos.getZ()});
	}

	public static Optional<BlockPos> readBlockPos(CompoundTag tag, String key) {
		int[] a = tag.getIntArray(key);
		return a.length == 3 ? Optional.of(new BlockPos(a[0], a[1], a[2])) : Optional.empty();
	}

	public static IntArrayTag createUUID(UUID uuid) {
		CompoundTag c = new CompoundTag();
		c.putUUID("u", uuid);
		return (IntArrayTag) c.get("u");
	}

	public static UUID loadUUID(Tag tag) {
		CompoundTag c = new CompoundTag();
		c.put("u", tag);
		return c.getUUID("u");
	}
}
