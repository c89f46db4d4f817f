/*
 * Declares the mod's block entity types in one deferred register, each pairing a constructor with
 * the blocks it may sit on. The suppliers run only when the block entity type registry is filled,
 * so the NWBlocks and NWPlants get() calls inside them need those blocks registered by then. Code
 * elsewhere reaches a type through its holder, as GlowingFungiBlockEntity does in its constructor
 * and NWCapabilities does when attaching item handlers. A holder's get() works only after that
 * registration.
 */
package jp.synobex.server.block.entity;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.AquaticGate_BEntity;
import jp.synobex.server.block.entity.geo.CarnivoreFeeder_BEntity;
import jp.synobex.server.block.entity.geo.HerbivoreFeeder_BEntity;
import jp.synobex.server.block.entity.geo.JurassicParkGate_BEntity;
import jp.synobex.server.block.entity.geo.PlushieBlockEntity;
import jp.synobex.server.block.entity.geo.SignFrame_BEntity;
import jp.synobex.server.block.entity.geo.SignPost_BEntity;
import jp.synobex.server.block.entity.geo.fences.GeoHighSecurityFence;
import jp.synobex.server.block.entity.geo.fences.GeoLowSecurityFence;
import jp.synobex.server.block.entity.geo.fences.GeoMidSecurityFence;
import jp.synobex.server.block.entity.geo.fences.GeoMidSupportSecurityFence;
import jp.synobex.server.block.entity.geo.machines.ArtificialWombBE;
import jp.synobex.server.block.entity.geo.machines.CentrifugeBE;
import jp.synobex.server.block.entity.geo.machines.ComputerBE;
import jp.synobex.server.block.entity.geo.machines.DNASequencerBE;
import jp.synobex.server.block.entity.geo.machines.DNASynthesizerBE;
import jp.synobex.server.block.entity.geo.machines.GenomeEditorBE;
import jp.synobex.server.block.entity.geo.machines.GenomeStorageBE;
import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.block.entity.geo.machines.SmallIncubatorBE;
import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;
import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;
import jp.synobex.server.block.plant.NWPlants;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static holders, and every field below resolves through BLOCK_ENTITY_TYPES.
 */
public class NWBlockEntities {
    /**
     * Ids take the form newworld:<name>. Saved block entities are looked up by this id, so
     * renaming a string below stops existing saved ones from loading as that type.
     */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES = DeferredRegister.create(Registries.BLOCK_ENTITY_TYPE,"newworld");

    /**
     * Types built with no blocks, like the feeders here, list no valid block, so the game may treat
     * them as invalid at any block it checks them against.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<JurassicParkGate_BEntity>> GATE = BLOCK_ENTITY_TYPES.register("jp_gate",()->
            BlockEntityType.Builder.of(JurassicParkGate_BEntity::new, NWBlocks.JP_GATE.get()).build(null));
    /**
     * Like GATE, this type is bound to a single block and is valid only where
     * NWBlocks.AQUATIC_GATE stands.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<AquaticGate_BEntity>> AQUATIC_GATE = BLOCK_ENTITY_TYPES.register("aquatic_gate",()->
            BlockEntityType.Builder.of(AquaticGate_BEntity::new, NWBlocks.AQUATIC_GATE.get()).build(null));

    /**
     * The field is FEEDER but the saved id is herbivore_feeder; code refers to the field, while
     * worlds store the id.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<HerbivoreFeeder_BEntity>> FEEDER = BLOCK_ENTITY_TYPES.register("herbivore_feeder",()->
            BlockEntityType.Builder.of(HerbivoreFeeder_BEntity::new).build(null));
    /**
     * Built from the constructor alone, as FEEDER is.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<CarnivoreFeeder_BEntity>> FEEDER_CARNIVORE = BLOCK_ENTITY_TYPES.register("carnivore_feeder",()->
            BlockEntityType.Builder.of(CarnivoreFeeder_BEntity::new).build(null));

    /**
     * This type and the eight machine types after it each get an item handler in NWCapabilities,
     * which calls getItemHandler() on the block entity. Each of those classes has to provide that
     * method.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GrinderBE>> GRINDER = BLOCK_ENTITY_TYPES.register("grinder",()->
            BlockEntityType.Builder.of(GrinderBE::new, NWBlocks.GRINDER.get()).build(null));
    /**
     * build(null) passes no data-fixer type, so no data fixer is attached to this type's saved
     * data.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<CentrifugeBE>> CENTRIFUGE = BLOCK_ENTITY_TYPES.register("centrifuge",()->
            BlockEntityType.Builder.of(CentrifugeBE::new, NWBlocks.CENTRIFUGE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<DNASequencerBE>> DNA_SEQUENCER = BLOCK_ENTITY_TYPES.register("dna_sequencer",()->
            BlockEntityType.Builder.of(DNASequencerBE::new,NWBlocks.DNA_SEQUENCER.get()).build(null));
    /**
     * The block passed here decides validity, so a second computer block would have to be added to
     * this call.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<ComputerBE>> COMPUTER = BLOCK_ENTITY_TYPES.register("computer",()->
            BlockEntityType.Builder.of(ComputerBE::new,NWBlocks.COMPUTER.get()).build(null));
    /**
     * The block field is GENOMEEDITOR while the id is genome_editor; only the id is saved with the
     * block entity.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GenomeEditorBE>> GENOME_EDITOR = BLOCK_ENTITY_TYPES.register("genome_editor",()->
            BlockEntityType.Builder.of(GenomeEditorBE::new,NWBlocks.GENOMEEDITOR.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GenomeStorageBE>> GENOME_STORAGE = BLOCK_ENTITY_TYPES.register("genome_storage",()->
            BlockEntityType.Builder.of(GenomeStorageBE::new,NWBlocks.GENOMESTORAGE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<DNASynthesizerBE>> DNA_SYNTHESIZER = BLOCK_ENTITY_TYPES.register("dna_synthesizer",()->
            BlockEntityType.Builder.of(DNASynthesizerBE::new,NWBlocks.DNA_SYNTHESIZER.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<ArtificialWombBE>> ARTIFICIAL_WOMB = BLOCK_ENTITY_TYPES.register("artificial_womb",()->
            BlockEntityType.Builder.of(ArtificialWombBE::new,NWBlocks.ARTIFICIAL_WOMB.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<SmallIncubatorBE>> SMALL_INCUBATOR = BLOCK_ENTITY_TYPES.register("small_incubator",()->
            BlockEntityType.Builder.of(SmallIncubatorBE::new,NWBlocks.SMALL_INCUBATOR.get()).build(null));

    /// Fence
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GeoLowSecurityFence>> LOW_SECURITY_FENCE = BLOCK_ENTITY_TYPES.register("low_security_fence",()->
            BlockEntityType.Builder.of(GeoLowSecurityFence::new, NWBlocks.LOW_SECURITY_FENCE.get()).build(null));

    /**
     * The mid fence and its support post are separate types, each valid only at its own block.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GeoMidSecurityFence>> MID_SECURITY_FENCE = BLOCK_ENTITY_TYPES.register("mid_security_fence",()->
            BlockEntityType.Builder.of(GeoMidSecurityFence::new, NWBlocks.MID_SECURITY_FENCE.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GeoMidSupportSecurityFence>> MID_SECURITY_FENCE_SUPPORT = BLOCK_ENTITY_TYPES.register("mid_security_fence_support",()->
            BlockEntityType.Builder.of(GeoMidSupportSecurityFence::new, NWBlocks.MID_SECURITY_FENCE_SUPPORT.get()).build(null));

    /**
     * Low, mid and high fences each get their own type, so a block entity of one type is not valid
     * at another fence's block.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<GeoHighSecurityFence>> HIGH_SECURITY_FENCE = BLOCK_ENTITY_TYPES.register("high_security_fence",()->
            BlockEntityType.Builder.of(GeoHighSecurityFence::new, NWBlocks.HIGH_SECURITY_FENCE.get()).build(null));
    /**
     * Valid only at NWBlocks.PLUSHIE.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<PlushieBlockEntity>> PLUSHIE = BLOCK_ENTITY_TYPES.register("plushie",()->
            BlockEntityType.Builder.of(PlushieBlockEntity::new, NWBlocks.PLUSHIE.get()).build(null));

    /**
     * Shared by the floor and wall forms of four glowing fungi, since each form is its own block.
     * A new glowing plant needs its blocks added here for GlowingFungiBlockEntity to be valid on
     * them.
     */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GlowingFungiBlockEntity>> GLOWING_FUNGI = BLOCK_ENTITY_TYPES.register("glowing_fungi",()->
            BlockEntityType.Builder.of(GlowingFungiBlockEntity::new,
                    NWPlants.GHOST_FUNGUS.get(),
                    NWPlants.GHOST_FUNGUS_WALL.get(),
                    NWPlants.JACK_O_LANTERN_MUSHROOM.get(),
                    NWPlants.JACK_O_LANTERN_MUSHROOM_WALL.get(),
                    NWPlants.MOON_NIGHT_MUSHROOM.get(),
                    NWPlants.MOON_NIGHT_MUSHROOM_WALL.get(),
                    NWPlants.STYPTIC_FUNGUS.get(),
                    NWPlants.STYPTIC_FUNGUS_WALL.get()).build(null));


    //Sign
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<NWHangingSignBlockEntity>> HANGING_SIGN = BLOCK_ENTITY_TYPES.register("hanging_sign",()->
            BlockEntityType.Builder.of(NWHangingSignBlockEntity::new,
                    NWBlocks.BAOBAB.HANGING_SIGN.get(),
                    NWBlocks.BAOBAB.HANGING_SIGN_WALL.get(),
                    NWBlocks.GUANACASTE.HANGING_SIGN.get(),
                    NWBlocks.SEQUOIA.HANGING_SIGN_WALL.get(),
                    NWBlocks.SEQUOIA.HANGING_SIGN.get(),
                    NWBlocks.GUANACASTE.HANGING_SIGN_WALL.get()
            ).build(null));
    /**
     * Lists the standing and wall sign of each of the three woods. Order does not matter, but a
     * wood left out here gives its signs no valid block entity type. The hanging sign type above
     * follows the same rule.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<NWSignBlockEntity>> SIGN = BLOCK_ENTITY_TYPES.register("sign",()->
            BlockEntityType.Builder.of(NWSignBlockEntity::new,
                    NWBlocks.BAOBAB.SIGN.get(),
                    NWBlocks.BAOBAB.WALL_SIGN.get(),
                    NWBlocks.GUANACASTE.SIGN.get(),
                    NWBlocks.GUANACASTE.WALL_SIGN.get(),
                    NWBlocks.SEQUOIA.WALL_SIGN.get(),
                    NWBlocks.SEQUOIA.SIGN.get()
            ).build(null));
    /**
     * Sign frame and sign post each take their own type rather than the shared sign types.
     */
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<SignFrame_BEntity>> SIGN_FRAME = BLOCK_ENTITY_TYPES.register("sign_frame",()->
            BlockEntityType.Builder.of(SignFrame_BEntity::new, NWBlocks.SIGN_FRAME.get()).build(null));
    public static final DeferredHolder<BlockEntityType<?>,BlockEntityType<SignPost_BEntity>> SIGN_POST = BLOCK_ENTITY_TYPES.register("sign_post",()->
            BlockEntityType.Builder.of(SignPost_BEntity::new, NWBlocks.SIGN_POST.get()).build(null));

}
