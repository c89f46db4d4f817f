/*
 * Declares a deferred registry of brain memory module types under the "newworld" namespace,
 * holding one Boolean flag whose boolean codec lets the value be saved and loaded with the
 * entity's brain.
 */
package jp.synobex.server.entity.objects;

import com.mojang.serialization.Codec;

import java.util.Optional;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.ai.memory.MemoryModuleType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWMemoryModuleTypes {

    public static final DeferredRegister<MemoryModuleType<?>> MEMORY_MODULES = DeferredRegister.create(Registries.MEMORY_MODULE_TYPE, "newworld");

    //Common
    public static final DeferredHolder<MemoryModuleType<?>, MemoryModuleType<Boolean>> IS_SLEEPING = MEMORY_MODULES.register("is_sleeping", () -> new MemoryModuleType<>(Optional.of(Codec.BOOL)));
}
