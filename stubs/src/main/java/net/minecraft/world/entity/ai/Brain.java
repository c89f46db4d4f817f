// Stand-in for Minecraft's net.minecraft.world.entity.ai.Brain: remembers values of its memory types.
package net.minecraft.world.entity.ai;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;

public class Brain<E extends LivingEntity> {
	private final Set<MemoryModuleType<?>> memoryTypes = new HashSet<>();
	private final Map<MemoryModuleType<?>, Object> memories = new HashMap<>();

	public Brain(Collection<? extends MemoryModuleType<?>> memoryTypes) {
		this.memoryTypes.addAll(memoryTypes);
	}

	public static <E extends LivingEntity> Provider<E> provider(Collection<? extends MemoryModuleType<?>> memoryTypes, Collection<?> sensorTypes) {
		// Ignores the sensor types, so nothing senses or fills memories.
		return new Provider<>(memoryTypes);
	}

	public boolean hasMemoryValue(MemoryModuleType<?> type) {
		return this.memories.containsKey(type);
	}

	public boolean checkMemory(MemoryModuleType<?> type) {
		return this.memoryTypes.contains(type);
	}

	@SuppressWarnings("unchecked")
	public <U> Optional<U> getMemory(MemoryModuleType<U> type) {
		// An unregistered memory type gives empty here, where Minecraft throws.
		return Optional.ofNullable((U) this.memories.get(type));
	}

	public <U> void setMemory(MemoryModuleType<U> type, U value) {
		if (this.memoryTypes.contains(type)) {
			if (value == null) {
				this.memories.remove(type);
			} else {
				this.memories.put(type, value);
			}
		}
	}

	public <U> void setMemory(MemoryModuleType<U> type, Optional<? extends U> value) {
		this.setMemory(type, (U) value.orElse(null));
	}

	public <U> void eraseMemory(MemoryModuleType<U> type) {
		this.memories.remove(type);
	}

	public static final class Provider<E extends LivingEntity> {
		private final Collection<? extends MemoryModuleType<?>> memoryTypes;

		Provider(Collection<? extends MemoryModuleType<?>> memoryTypes) {
			this.memoryTypes = memoryTypes;
		}

		public Brain<E> makeBrain() {
			return new Brain<>(this.memoryTypes);
		}
	}
}
