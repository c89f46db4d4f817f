/*
 * Registers this package's block predicate types in the newworld namespace through a deferred
 * register.
 */
package jp.synobex.server.world.feature.predicate;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.blockpredicates.BlockPredicateType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class NWBlockPredicates {
    public static final DeferredRegister<BlockPredicateType<?>> BLOCK_PREDICATES = DeferredRegister.create(Registries.BLOCK_PREDICATE_TYPE, "newworld");

    /**
     * The type is a lambda returning BromeliadPredicate.CODEC, so data files name this predicate
     * as newworld:bromeliad_predicate.
     */
    public static final DeferredHolder<BlockPredicateType<?>, BlockPredicateType<BromeliadPredicate>> BROMELIAD_PREDICATE = BLOCK_PREDICATES.register("bromeliad_predicate", () -> () -> BromeliadPredicate.CODEC);
}
