/*
 * Declares the mod's non-animal entity types in a deferred register under the newworld namespace.
 * Each holder pairs a name with a supplier that builds the EntityType with its size, client
 * tracking range and update interval. The types are built only when the register fires during
 * NeoForge registration, so the holders cannot be resolved before then. Every type uses
 * MobCategory.MISC, so none of them counts as a spawning mob.
 */
package jp.synobex.server.entity;

import jp.synobex.server.entity.other.DartEntity;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.NWChestBoatEntity;
import jp.synobex.server.entity.other.SeatEntity;
import jp.synobex.server.entity.other.sign.NWArrowSign;
import jp.synobex.server.entity.other.sign.NWAttractionSignEntity;
import jp.synobex.server.entity.other.sign.NWMuralSignEntity;
import jp.synobex.server.entity.other.sign.NWPaddockSignEntity;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Entity types that are not animals. The animals register their own types through NWAnimals.
 */
public class NWEntities {
    /**
     * The holders below resolve only after this register has been attached to the mod event bus
     * and registration has run.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(Registries.ENTITY_TYPE, "newworld");

    //Boats
    public static final DeferredHolder<EntityType<?>, EntityType<NWBoatEntity>> NWBOAT = ENTITIES.register("boat",
            () -> EntityType.Builder.<NWBoatEntity>of(NWBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10).build("boat"));
    /**
     * The chest boat keeps the plain boat's footprint of 1.375 by 0.5625, so both hulls collide
     * alike.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NWChestBoatEntity>> NWCHEST_BOAT = ENTITIES.register("chest_boat",
            () -> EntityType.Builder.<NWChestBoatEntity>of(NWChestBoatEntity::new, MobCategory.MISC).sized(1.375F, 0.5625F).clientTrackingRange(10).build("chest_boat"));

    //Signs, hung on walls like paintings
    public static final DeferredHolder<EntityType<?>, EntityType<NWMuralSignEntity>> MURAL = ENTITIES.register("mural",
            () -> EntityType.Builder.<NWMuralSignEntity>of(NWMuralSignEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(10).updateInterval(Integer.MAX_VALUE).build("mural"));
    /**
     * Like the mural, this sign is 0.5 by 0.5, and its update interval of Integer.MAX_VALUE means
     * the server resends its position only in effect never after spawning.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NWAttractionSignEntity>> ATTRACTION_SIGN = ENTITIES.register("attraction_sign",
            () -> EntityType.Builder.<NWAttractionSignEntity>of(NWAttractionSignEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(10).updateInterval(Integer.MAX_VALUE).build("attraction_sign"));
    /**
     * The paddock sign uses the same static-entity setup: a 0.5 block box and an update interval
     * too long to ever trigger a resend.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NWPaddockSignEntity>> PADDOCK_SIGN = ENTITIES.register("paddock_sign",
            () -> EntityType.Builder.<NWPaddockSignEntity>of(NWPaddockSignEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(10).updateInterval(Integer.MAX_VALUE).build("paddock_sign"));
    /**
     * The arrow sign follows the other signs: a 0.5 block box, a tracking range of 10 chunks and
     * no periodic position updates.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<NWArrowSign>> ARROW_SIGN = ENTITIES.register("arrow_sign",
            () -> EntityType.Builder.<NWArrowSign>of(NWArrowSign::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(10).updateInterval(Integer.MAX_VALUE).build("arrow_sign"));

    //Other
    public static final DeferredHolder<EntityType<?>, EntityType<FenceCable>> CABLE = ENTITIES.register("cable",
            () -> EntityType.Builder.<FenceCable>of(FenceCable::new, MobCategory.MISC).sized(0.25F, 0.25F).clientTrackingRange(10).build("cable"));
    /**
     * The dart is tracked only within 4 chunks and is resynced every 20 ticks, unlike the 10-chunk
     * range used by the other tracked types.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<DartEntity>> DART = ENTITIES.register("dart",
            () -> EntityType.Builder.<DartEntity>of(DartEntity::new, MobCategory.MISC).sized(0.5F, 0.5F).clientTrackingRange(4).updateInterval(20).build("dart"));
    /**
     * The seat is a near-zero 0.001 box, so it has almost no hitbox. noSummon keeps the /summon
     * command from creating it, and with no tracking range set it keeps the builder's default.
     */
    public static final DeferredHolder<EntityType<?>, EntityType<SeatEntity>> SEAT = ENTITIES.register("seat",
            () -> EntityType.Builder.<SeatEntity>of(SeatEntity::new, MobCategory.MISC).sized(0.001F, 0.001F).noSummon().build("seat"));
}
