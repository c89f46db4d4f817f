// Stand-in for Minecraft's net.minecraft.world.entity.ai.memory.MemoryModuleType: a kind of value a brain remembers.
package net.minecraft.world.entity.ai.memory;

import java.util.Optional;

import com.mojang.serialization.Codec;

import net.minecraft.world.entity.LivingEntity;

public class MemoryModuleType<U> {
	/**
	 * Not registered anywhere here, unlike Minecraft, whose memory types are named registry
	 * entries.
	 */
	public static final MemoryModuleType<LivingEntity> AVOID_TARGET = new MemoryModuleType<>(Optional.empty());
	public static final MemoryModuleType<LivingEntity> ATTACK_TARGET = new MemoryModuleType<>(Optional.empty());
	public static final MemoryModuleType<LivingEntity> HURT_BY_ENTITY = new MemoryModuleType<>(Optional.empty());
	public static final MemoryModuleType<Boolean> IS_PANICKING = new MemoryModuleType<>(Optional.empty());

	private final Optional<Codec<U>> codec;

	public MemoryModuleType(Optional<Codec<U>> codec) {
		this.codec = codec;
	}

	public Optional<Codec<U>> getCodec() {
		return this.codec;
	}
}
