/*
 * Registers six block entity types in one deferred register under the "newworld" namespace, each
 * tied to the blocks that may host it. Each type is built inside a supplier. The block holders it
 * reads through get() are therefore resolved only when the registry runs, and those blocks must be
 * registered by then. Other code reaches the types through these holders: GlowingFungiBlockEntity
 * passes GLOWING_FUNGI.get() to its super constructor, and NWCapabilities attaches the item
 * handler to GRINDER. build(null) supplies no data-fixer type for any entry.
 */
package jp.synobex.server.block.entity;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.geo.machines.GrinderBE;
import jp.synobex.server.block.entity.sign.NWAttractionSign_BEntity;
import jp.synobex.server.block.entity.sign.NWMuralSign_BEntity;
import jp.synobex.server.block.entity.sign.NWPaddockSign_BEntity;
import jp.synobex.server.block.entity.vanilla.NWHangingSignBlockEntity;
import jp.synobex.server.block.entity.vanilla.NWSignBlockEntity;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.plant.NWPlants;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * GRINDER accepts the single grinder block, and GLOWING_FUNGI accepts eight blocks, a floor and a
 * wall form of four fungi. HANGING_SIGN and SIGN accept six blocks each, two per wood across
 * baobab, guanacaste and sequoia, and their mixed order does not matter because the builder keeps
 * them as a set. PADDOCK_SIGN accepts one block. ATTRACTION_SIGN and MURAL take their blocks from
 * AttractionSigns.getBlocks() and MuralVariant.getBlocks().
 */
public class NWBlockEntities {

    /** ブロックエンティティタイプを保持するデファードレジスタ */
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY_TYPES =
            DeferredRegister.create(
                    Registries.BLOCK_ENTITY_TYPE,
                    "newworld");

    /** 研磨機ブロックエンティティ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GrinderBE>> GRINDER =
            BLOCK_ENTITY_TYPES.register(
                    "grinder",
                    () ->
                            BlockEntityType.Builder
                                    .of(GrinderBE::new, (Block) NWBlocks.GRINDER.get())
                                    .build(null));

    /** 発光するキノコ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<GlowingFungiBlockEntity>> GLOWING_FUNGI =
            BLOCK_ENTITY_TYPES.register(
                    "glowing_fungi",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                            GlowingFungiBlockEntity::new,

                                            (Block) NWPlants.GHOST_FUNGUS.get(),
                                            (Block) NWPlants.GHOST_FUNGUS_WALL.get(),

                                            (Block) NWPlants.JACK_O_LANTERN_MUSHROOM.get(),
                                            (Block) NWPlants.JACK_O_LANTERN_MUSHROOM_WALL.get(),

                                            (Block) NWPlants.MOON_NIGHT_MUSHROOM.get(),
                                            (Block) NWPlants.MOON_NIGHT_MUSHROOM_WALL.get(),

                                            (Block) NWPlants.STYPTIC_FUNGUS.get(),
                                            (Block) NWPlants.STYPTIC_FUNGUS_WALL.get())
                                    .build(null));

    /** 吊り看板ブロックエンティティ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NWHangingSignBlockEntity>> HANGING_SIGN =
            BLOCK_ENTITY_TYPES.register(
                    "hanging_sign",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                            NWHangingSignBlockEntity::new,
                                            (Block) NWBlocks.BAOBAB.HANGING_SIGN.get(),
                                            (Block) NWBlocks.BAOBAB.HANGING_SIGN_WALL.get(),
                                            (Block) NWBlocks.GUANACASTE.HANGING_SIGN.get(),
                                            (Block) NWBlocks.SEQUOIA.HANGING_SIGN_WALL.get(),
                                            (Block) NWBlocks.SEQUOIA.HANGING_SIGN.get(),
                                            (Block) NWBlocks.GUANACASTE.HANGING_SIGN_WALL.get())
                                    .build(null));

    /** 看板ブロックエンティティ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NWSignBlockEntity>> SIGN =
            BLOCK_ENTITY_TYPES.register(
                    "sign",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                            NWSignBlockEntity::new,
                                            (Block) NWBlocks.BAOBAB.SIGN.get(),
                                            (Block) NWBlocks.BAOBAB.WALL_SIGN.get(),
                                            (Block) NWBlocks.GUANACASTE.SIGN.get(),
                                            (Block) NWBlocks.GUANACASTE.WALL_SIGN.get(),
                                            (Block) NWBlocks.SEQUOIA.WALL_SIGN.get(),
                                            (Block) NWBlocks.SEQUOIA.SIGN.get())
                                    .build(null));

    /** 放牧場標識ブロックエンティティ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NWPaddockSign_BEntity>> PADDOCK_SIGN =
            BLOCK_ENTITY_TYPES.register(
                    "paddock_sign",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                    NWPaddockSign_BEntity::new,
                                    (Block) NWBlocks.PADDOCK_SIGN.get())
                                    .build(null));

    /** アトラクション標識ブロックエンティティ */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NWAttractionSign_BEntity>> ATTRACTION_SIGN =
            BLOCK_ENTITY_TYPES.register(
                    "attraction_sign",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                    NWAttractionSign_BEntity::new,
                                    AttractionSigns.getBlocks())
                                    .build(null));

    /** 壁画ブロックエンティティ 型 */
    public static final DeferredHolder<BlockEntityType<?>, BlockEntityType<NWMuralSign_BEntity>> MURAL =
            BLOCK_ENTITY_TYPES.register(
                    "mural",
                    () ->
                            BlockEntityType.Builder
                                    .of(
                                            NWMuralSign_BEntity::new,
                                            MuralVariant.getBlocks())
                                    .build(null));
}
