/*
 * Builds the "newworld" resource pack's block states, block models and item models at
 * data-generation time from the registration tables that NWData exposes. Block walks every block
 * entry, derives a texture location from the entry's model prefix and name, and dispatches on its
 * model type. Each type goes either to a NeoForge helper or to a hand-built variant map keyed on
 * block-state properties. Item walks the same block table again by item model type, then the item
 * table, and last writes flat models for each constant of several sign and mural enums. Several
 * item models inherit block models by name, so the names Block writes and the parents Item asks
 * for have to agree.
 */
package jp.synobex.datagen.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import jp.synobex.NewWorld;
import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.SignDataObject;
import jp.synobex.server.block.obj.NWTransparentSlabBlock;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignFacility;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignPresets;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.BerryBushBlock;
import jp.synobex.server.block.plant.obj.GlowingFungi;
import jp.synobex.server.block.plant.obj.WallGlowingFungi;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;
import jp.synobex.server.entity.objects.enums.NWEntityVariant;
import jp.synobex.server.entity.objects.enums.NWEntityVariants;
import jp.synobex.server.entity.other.sign.NWArrowSign;
import jp.synobex.server.item.obj.entity.dna.DNAItem;

import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.BaseCoralWallFanBlock;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.InfestedRotatedPillarBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ItemModelBuilder;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Holds no state of its own. It only groups the block-state provider and the item-model provider,
 * and each of them reads NWData on its own.
 */
public class NWModelProvider {

    /**
     * Block-state and block-model provider. Every model it writes is named from the block's
     * registry path through name(), while textures come from the data object's prefix and override
     * name, so model names and texture names can differ for the same block.
     */
    public static class Block extends BlockStateProvider {

        public Block(PackOutput output, ExistingFileHelper existingFileHelper) {
            // Fixes the mod id "newworld" for every generated file. The base class uses the helper
            // when generated models name existing parents or textures.
            super(output, "newworld", existingFileHelper);
        }

        @Override
        protected void registerStatesAndModels() {
            // Each entry pairs a deferred block with its data object. get() resolves the block
            // here, so registration must be complete before this provider runs.
            NWData.getBLOCKS().forEach((blockDeferredBlock, dataObject) -> {
                net.minecraft.world.level.block.Block block = blockDeferredBlock.get();
                // The texture base is newworld:block/ + prefix + name, where the name is the
                // override name unless it equals "none", else the registry path. Example: prefix
                // "natural/" with override "none" and id "fern_x" gives
                // newworld:block/natural/fern_x. Most cases below append suffixes such as "_top"
                // or "_log" to this base.
                ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("newworld", "block/" + dataObject.getModelPrefix() + (!dataObject.getOverrideName().equals("none") ? dataObject.getOverrideName() : blockDeferredBlock.getId().getPath()));
                // The switch is a statement without a default, so a model type that has no case
                // here writes no block state for that entry. Casts such as (DoorBlock) throw
                // ClassCastException during generation if an entry's model type does not match its
                // block class.
                switch (dataObject.getModelType()) {
                    // Writes a geometry-free model that only names a particle texture. No property
                    // is excluded, so every state of the block points at that single model.
                    case PARTICLE ->
                            this.getVariantBuilder(block).forAllStatesExcept((blockState) -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                    // Uses the vanilla flower_pot_cross parent with the texture bound to its
                    // "plant" slot and ambient occlusion off. simpleBlockWithItem also writes an
                    // item model, which no other case in this switch does.
                    case POTTED ->
                            simpleBlockWithItem(block, models().singleTexture(name(block), ResourceLocation.withDefaultNamespace("flower_pot_cross"), "plant", texture).renderType("cutout_mipped").ao(false));
                    case SIMPLE_BLOCK -> simpleBlock(block, models().cubeAll(name(block), texture));
                    // The base texture covers the sides and base + "_top" covers the top face.
                    case SIMPLE_WITH_TOP ->
                            simpleBlock(block, models().cubeTop(name(block), texture, texture.withSuffix("_top")));
                    // cubeBottomTop takes side, bottom, top in that order. For example, base
                    // newworld:block/x gives sides x, bottom x_bottom and top x_top.
                    case SIMPLE_WITH_TOP_BOTTOM ->
                            simpleBlock(block, models().cubeBottomTop(name(block), texture, texture.withSuffix("_bottom"), texture.withSuffix("_top")));
                    // Same shape as the case above, but the side texture doubles as the bottom, so
                    // only one extra _top file is needed.
                    case SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE ->
                            simpleBlock(block, models().cubeBottomTop(name(block), texture, texture, texture.withSuffix("_top")));
                    // Axis Y uses the upright column. Z tips the horizontal column 90 degrees
                    // around X, and X adds a further 90 degrees around Y. Both models take base +
                    // "_top" for the end faces.
                    case PILLAR_BLOCK -> {
                        if (block instanceof RotatedPillarBlock) {
                            ModelFile vertical = models().cubeColumn(name(block), texture, texture.withSuffix("_top"));
                            ModelFile horizontal = models().cubeColumnHorizontal(name(block) + "_horizontal", texture, texture.withSuffix("_top"));
                            getVariantBuilder(block).partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(vertical).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(horizontal).rotationX(90).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(horizontal).rotationX(90).rotationY(90).addModel();
                            // Leaves the switch so the infested check below is skipped. A block
                            // that matches neither check gets no block state at all.
                            break;
                        }
                        // Reached only when the block failed the RotatedPillarBlock check. It
                        // builds the same two models with the same axis mapping and reads the AXIS
                        // property through RotatedPillarBlock.
                        if (block instanceof InfestedRotatedPillarBlock) {
                            ModelFile vertical = models().cubeColumn(name(block), texture, texture.withSuffix("_top"));
                            ModelFile horizontal = models().cubeColumnHorizontal(name(block) + "_horizontal", texture, texture.withSuffix("_top"));
                            getVariantBuilder(block).partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(vertical).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(horizontal).rotationX(90).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(horizontal).rotationX(90).rotationY(90).addModel();
                        }
                    }
                    // Passing true asks for the orientable trapdoor models. The helper names the
                    // closed bottom model with a "_bottom" suffix, which the item provider's
                    // TRAPDOOR case points at.
                    case TRAPDOOR -> trapdoorBlockWithRenderType((TrapDoorBlock) block, texture, true, "cutout");
                    // The two door halves read separate textures: base + "_bottom" for the lower
                    // half and base + "_top" for the upper one.
                    case DOOR -> doorBlockWithRenderType((DoorBlock) block, texture.withSuffix("_bottom"), texture.withSuffix("_top"), "cutout");
                    // The six texture arguments of cube() are down, up, north, south, east, west,
                    // so _side_1 to _side_4 land on north, south, east and west in that order. The
                    // particle reuses _side_1.
                    case ALL_SIDES ->
                            simpleBlock(block, models().cube(name(block), texture.withSuffix("_down"), texture.withSuffix("_up"), texture.withSuffix("_side_1"), texture.withSuffix("_side_2"), texture.withSuffix("_side_3"), texture.withSuffix("_side_4")).texture("particle", texture.withSuffix("_side_1")));
                    // The second texture, base + "_frame", is the pane's edge texture.
                    case IRON_BARS -> paneBlock((IronBarsBlock) block, texture, texture.withSuffix("_frame"));
                    // Same cube as SIMPLE_BLOCK but drawn in the translucent layer. The next case
                    // uses cutout instead, which keeps fully clear pixels clear but does not blend
                    // partial alpha.
                    case SIMPLE_TRANSLUCENT_BLOCK ->
                            simpleBlock(block, models().cubeAll(name(block), texture).renderType("translucent"));
                    case SIMPLE_TRANSPARENT_BLOCK ->
                            simpleBlock(block, models().cubeAll(name(block), texture).renderType("cutout"));
                    // The door, trapdoor and bar cases here mirror their plain versions above,
                    // only switching the render type to translucent.
                    case DOOR_TRANSLUCENT -> doorBlockWithRenderType((DoorBlock) block, texture.withSuffix("_bottom"), texture.withSuffix("_top"), "translucent");
                    case TRAPDOOR_TRANSLUCENT -> trapdoorBlockWithRenderType((TrapDoorBlock) block, texture, true, "translucent");
                    case IRON_BAR_TRANSLUCENT -> paneBlockWithRenderType((IronBarsBlock) block, texture, texture.withSuffix("_frame"), "translucent");
                    case WALL -> {
                        // The post, side and tall side models cover every connection state the
                        // wall helper maps.
                        wallBlock(((WallBlock) block), models().wallPost(name(block) + "_post", texture), models().wallSide(name(block) + "_side", texture), models().wallSideTall(name(block) + "_side_tall", texture));
                        // The inventory model is not referenced by the block state. It exists for
                        // an item model of type INVENTORY_MODEL, which points at name +
                        // "_inventory".
                        models().wallInventory(name(block) + "_inventory", texture);
                    }
                    case CARPET -> {
                        // The model name carries its own "block/" folder. The one model serves
                        // every state with uvLock off.
                        BlockModelBuilder all = models().carpet("block/" + name(block), texture).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(all).uvLock(false).build());
                    }
                    // Listing two models for each state makes the block state choose one of them
                    // per position, so neighbouring pads differ. The second texture here is
                    // suffixed "_variant", unlike the "_variant1"/"_variant2" pair used by the
                    // three-model cases.
                    case LILY_PAD_VARIANTS_2 -> {
                        BlockModelBuilder all = models().singleTexture("plant/" + name(block), ResourceLocation.withDefaultNamespace("block/lily_pad"), texture).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder all_var1 = models().singleTexture("plant/" + name(block) + "_variant", ResourceLocation.withDefaultNamespace("block/lily_pad"), texture.withSuffix("_variant")).ao(false).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(all).uvLock(true).nextModel().modelFile(all_var1).uvLock(true).build());
                    }
                    // Needs three textures: base, base + "_variant1" and base + "_variant2". Each
                    // becomes a lily_pad-parented model with ambient occlusion off, and the block
                    // state chooses among all three per position.
                    case LILY_PAD_VARIANTS_3 -> {
                        BlockModelBuilder all = models().singleTexture("plant/" + name(block), ResourceLocation.withDefaultNamespace("block/lily_pad"), texture).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder all_var1 = models().singleTexture("plant/" + name(block) + "_variant1", ResourceLocation.withDefaultNamespace("block/lily_pad"), texture.withSuffix("_variant1")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder all_var2 = models().singleTexture("plant/" + name(block) + "_variant2", ResourceLocation.withDefaultNamespace("block/lily_pad"), texture.withSuffix("_variant2")).ao(false).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(all).uvLock(true).nextModel().modelFile(all_var1).uvLock(true).nextModel().modelFile(all_var2).uvLock(true).build());
                    }
                    // Identical to LILY_PAD_VARIANTS_3 except that all three models use the
                    // translucent render type.
                    case LILY_PAD_VARIANTS_3_TRANSPARENT -> {
                        BlockModelBuilder all = models().singleTexture("plant/" + name(block), ResourceLocation.withDefaultNamespace("block/lily_pad"), texture).ao(false).renderType("translucent");
                        BlockModelBuilder all_var1 = models().singleTexture("plant/" + name(block) + "_variant1", ResourceLocation.withDefaultNamespace("block/lily_pad"), texture.withSuffix("_variant1")).ao(false).renderType("translucent");
                        BlockModelBuilder all_var2 = models().singleTexture("plant/" + name(block) + "_variant2", ResourceLocation.withDefaultNamespace("block/lily_pad"), texture.withSuffix("_variant2")).ao(false).renderType("translucent");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(all).uvLock(true).nextModel().modelFile(all_var1).uvLock(true).nextModel().modelFile(all_var2).uvLock(true).build());
                    }
                    // Side, bottom and top all use the one base texture, so stair textures need no
                    // suffixes. The inner and outer corner models get their own names.
                    case STAIR ->
                            stairsBlock((StairBlock) block, models().stairs(name(block), texture, texture, texture), models().stairsInner(name(block) + "_inner", texture, texture, texture), models().stairsOuter(name(block) + "_outer", texture, texture, texture));
                    // For both slab kinds, the double state uses a full cube named by the override
                    // name rather than by the block's registry path, textured with the same base.
                    case SLAB -> {
                        // The custom slab is built by hand so that its bottom, top and double
                        // models can all carry the translucent render type. The break then skips
                        // the vanilla helper below.
                        if (block instanceof NWTransparentSlabBlock) {
                            getVariantBuilder(block)
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.BOTTOM)
                                    .addModels(new ConfiguredModel(models().slab(name(block), texture, texture, texture).renderType("translucent")))
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.TOP)
                                    .addModels(new ConfiguredModel(models().slabTop(name(block) + "_top", texture, texture, texture).renderType("translucent")))
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.DOUBLE)
                                    .addModels(new ConfiguredModel(models().cubeAll(dataObject.getOverrideName(), texture).renderType("translucent"))
                                    );
                            break;
                        }
                        // Plain slabs go through the vanilla helper, which takes the bottom, top
                        // and double models in that order.
                        slabBlock((SlabBlock) block, models().slab(name(block), texture, texture, texture), models().slabTop(name(block) + "_top", texture, texture, texture), models().cubeAll(dataObject.getOverrideName(), texture));
                    }
                    case BUTTON -> {
                        // The inventory model is only for the item side. The block state uses the
                        // unpressed and pressed models passed below.
                        models().buttonInventory(name(block) + "_inventory", texture);
                        buttonBlock(((ButtonBlock) block), models().button(name(block), texture), models().buttonPressed(name(block) + "_pressed", texture));
                    }
                    case FENCE -> {
                        // Post and side models cover the four connection directions. The inventory
                        // model after it again exists only for the INVENTORY_MODEL item type.
                        fourWayBlock((FenceBlock) block, models().fencePost(name(block) + "_post", texture), models().fenceSide(name(block) + "_side", texture));
                        models().fenceInventory(name(block) + "_inventory", texture);
                    }
                    case LOG_FENCE -> {
                        // The custom log-fence parents read texture slot "0" as the bark (base +
                        // "_log") and slot "1" as the cut end (base + "_log_top"). Post, side and
                        // inventory models all share those two textures.
                        fourWayBlock((FenceBlock) block, models().withExistingParent(name(block) + "_post", "newworld:block/log_fence_post").texture("0", texture.withSuffix("_log")).texture("1", texture.withSuffix("_log_top")), models().withExistingParent(name(block) + "_side", "newworld:block/log_fence_side").texture("0", texture.withSuffix("_log")).texture("1", texture.withSuffix("_log_top")));
                        models().withExistingParent(name(block) + "_inventory", "newworld:block/log_fence_inventory").texture("0", texture.withSuffix("_log")).texture("1", texture.withSuffix("_log_top"));
                    }
                    case VANILLA_LOG_FENCE -> {
                        // Moves each texture into the minecraft namespace while keeping its path.
                        // For example, base newworld:block/oak with suffix "_log" becomes
                        // minecraft:block/oak_log, so prefix and name must follow vanilla's
                        // texture layout.
                        fourWayBlock((FenceBlock) block, models().withExistingParent(name(block) + "_post", "newworld:block/log_fence_post").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log_top").getPath())), models().withExistingParent(name(block) + "_side", "newworld:block/log_fence_side").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log_top").getPath())));
                        models().withExistingParent(name(block) + "_inventory", "newworld:block/log_fence_inventory").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log_top").getPath()));
                    }
                    case VANILLA_STEM_FENCE -> {
                        // Same as VANILLA_LOG_FENCE but with "_stem" and "_stem_top" textures from
                        // the minecraft namespace.
                        fourWayBlock((FenceBlock) block, models().withExistingParent(name(block) + "_post", "newworld:block/log_fence_post").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem_top").getPath())), models().withExistingParent(name(block) + "_side", "newworld:block/log_fence_side").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem_top").getPath())));
                        models().withExistingParent(name(block) + "_inventory", "newworld:block/log_fence_inventory").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem_top").getPath()));
                    }
                    case BENCH -> {
                        // The bench parent reads slot "2" as the log, slot "3" as the bench top
                        // and slot "0" as planks, each derived from the base texture.
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/wooden_bench").texture("2", texture.withSuffix("_log")).texture("3", texture.withSuffix("_wooden_bench_top")).texture("0", texture.withSuffix("_planks"));
                        // The model turns with HORIZONTAL_FACING: toYRot gives SOUTH 0, WEST 90,
                        // NORTH 180, EAST 270, cast from float to int. A block without
                        // HORIZONTAL_FACING makes getValue throw here.
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(base).rotationY((int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot()).uvLock(false).build());
                    }
                    case VANILLA_BENCH -> {
                        // Log and planks come from vanilla textures. The bench top comes through
                        // NewWorld.createIdentifier under block/natural/tree/ by override name,
                        // not from the base texture.
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/wooden_bench").texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("3", NewWorld.createIdentifier("block/natural/tree/" + dataObject.getOverrideName() + "_wooden_bench_top")).texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(base).rotationY((int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot()).uvLock(false).build());
                    }
                    case STEM_VANILLA_BENCH -> {
                        // Same as VANILLA_BENCH except that the log slot takes base + "_stem".
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/wooden_bench").texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("3", NewWorld.createIdentifier("block/natural/tree/" + dataObject.getOverrideName() + "_wooden_bench_top")).texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(base).rotationY((int) state.getValue(BlockStateProperties.HORIZONTAL_FACING).toYRot()).uvLock(false).build());
                    }
                    case FENCE_GATE ->
                            fenceGateBlock(((FenceGateBlock) block), models().fenceGate(name(block), texture), models().fenceGateOpen(name(block) + "_open", texture), models().fenceGateWall(name(block) + "_wall", texture), models().fenceGateWallOpen(name(block) + "_wall_open", texture));
                    case LOG_FENCE_GATE -> {
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/log_fence_gate").texture("0", texture.withSuffix("_log")).texture("1", texture.withSuffix("_log_top")).texture("2", texture.withSuffix("_planks"));
                        BlockModelBuilder baseOpen = models().withExistingParent(name(block) + "_open", "newworld:block/log_fence_gate_open").texture("0", texture.withSuffix("_log")).texture("1", texture.withSuffix("_log_top")).texture("2", texture.withSuffix("_planks"));
                        // Only OPEN and FACING pick the model. POWERED is excluded, so powered and
                        // unpowered states share a variant. IN_WALL is not read, so gates set in
                        // walls use the same models as free-standing ones.
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {
                                    ModelFile model = base;
                                    if (state.getValue(FenceGateBlock.OPEN)) {
                                        model = baseOpen;
                                    }
                                    // Rotation comes from FACING through toYRot, with the same
                                    // angle table as the bench cases.
                                    return ConfiguredModel.builder().modelFile(model).rotationY((int) state.getValue(FenceGateBlock.FACING).toYRot()).uvLock(false).build();
                                }, FenceGateBlock.POWERED
                        );
                    }
                    case VANILLA_STEM_FENCE_GATE -> {
                        // Same layout as LOG_FENCE_GATE, but the "_stem", "_stem_top" and
                        // "_planks" textures come from the minecraft namespace.
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/log_fence_gate").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem_top").getPath())).texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        BlockModelBuilder baseOpen = models().withExistingParent(name(block) + "_open", "newworld:block/log_fence_gate_open").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_stem_top").getPath())).texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {

                            ModelFile model = base;
                            if (state.getValue(FenceGateBlock.OPEN)) {
                                model = baseOpen;
                            }
                            return ConfiguredModel.builder().modelFile(model).rotationY((int) state.getValue(FenceGateBlock.FACING).toYRot()).uvLock(false).build();
                        }, FenceGateBlock.POWERED);
                    }
                    case VANILLA_LOG_FENCE_GATE -> {
                        // Same layout as LOG_FENCE_GATE, but the "_log", "_log_top" and "_planks"
                        // textures come from the minecraft namespace.
                        BlockModelBuilder base = models().withExistingParent(name(block), "newworld:block/log_fence_gate").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log_top").getPath())).texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        BlockModelBuilder baseOpen = models().withExistingParent(name(block) + "_open", "newworld:block/log_fence_gate_open").texture("0", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log").getPath())).texture("1", ResourceLocation.withDefaultNamespace(texture.withSuffix("_log_top").getPath())).texture("2", ResourceLocation.withDefaultNamespace(texture.withSuffix("_planks").getPath()));
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {

                            ModelFile model = base;
                            if (state.getValue(FenceGateBlock.OPEN)) {
                                model = baseOpen;
                            }
                            return ConfiguredModel.builder().modelFile(model).rotationY((int) state.getValue(FenceGateBlock.FACING).toYRot()).uvLock(false).build();
                        }, FenceGateBlock.POWERED);
                    }
                    case SIGN -> {
                        // The data object must be a SignDataObject carrying the matching wall
                        // sign, otherwise nothing is written. The standing and wall signs then
                        // share one sign model named after the standing block.
                        if (dataObject instanceof SignDataObject) {
                            signBlock((StandingSignBlock) block, (WallSignBlock) ((SignDataObject) dataObject).getBlock().get(), models().sign(name(block), texture));
                        }
                    }
                    case HANGING_SIGN -> {
                        // Writes particle-only variants for the hanging sign and for the second
                        // block held by the SignDataObject. Both lambdas ask for the model named
                        // after the first block, so both block states reference that one model.
                        // Without a SignDataObject, neither block state is written.
                        if (dataObject instanceof SignDataObject) {
                            this.getVariantBuilder(block)
                                    .forAllStatesExcept((blockState) -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                            this.getVariantBuilder((net.minecraft.world.level.block.Block) ((SignDataObject) dataObject).getBlock().get())
                                    .forAllStatesExcept((blockState) -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                        }
                    }
                    case PRESSURE_PLATE ->
                            pressurePlateBlock((PressurePlateBlock) block, models().pressurePlate(name(block), texture), models().pressurePlateDown(name(block) + "_down", texture));
                    case PRESSURE_PLATE_TRANSLUCENT -> {
                        // Same as PRESSURE_PLATE, but both models render translucent.
                        pressurePlateBlock((PressurePlateBlock) block, models().pressurePlate(name(block), texture).renderType("translucent"), models().pressurePlateDown(name(block) + "_down", texture).renderType("translucent"));
                    }
                    case HOLLOW_LOG -> {
                        // Texture paths use the override name directly, without the "none"
                        // fallback used for the base texture. The side is prefix + override +
                        // "_log" and the top adds "_top". Inside and particle use prefix +
                        // "stripped_" + override + "_log".
                        BlockModelBuilder base = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log")).texture("top", "block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log_top").texture("side", "block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log").texture("inside", "block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").texture("particle", "block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").renderType("cutout_mipped");
                        // The horizontal builder uses its own model name, so the two models stay
                        // separate.
                        BlockModelBuilder horizontal_base = models().withExistingParent("block/" + name(block) + "_horizontal", ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log_horizontal")).texture("top", "block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log_top").texture("side", "block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log").texture("inside", "block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").texture("particle", "block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").renderType("cutout_mipped");
                        // Axis Y is given the model built on hollow_log_horizontal, unrotated. Z
                        // uses the hollow_log model turned 90 degrees around X, and X adds a
                        // 90-degree turn around Y.
                        getVariantBuilder(block).partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(horizontal_base).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(base).rotationX(90).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(base).rotationX(90).rotationY(90).addModel();
                    }
                    case VANILLA_HOLLOW_LOG -> {
                        // Same texture naming as HOLLOW_LOG, but each path is prefixed
                        // "minecraft:", so the side, top and stripped textures are vanilla ones.
                        BlockModelBuilder base = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log")).texture("top", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log_top").texture("side", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log").texture("inside", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").texture("particle", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").renderType("cutout_mipped");
                        BlockModelBuilder horizontal_base = models().withExistingParent("block/" + name(block) + "_horizontal", ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log_horizontal")).texture("top", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log_top").texture("side", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_log").texture("inside", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").texture("particle", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_log").renderType("cutout_mipped");
                        // Uses the same axis-to-model mapping as HOLLOW_LOG.
                        getVariantBuilder(block).partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(horizontal_base).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(base).rotationX(90).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(base).rotationX(90).rotationY(90).addModel();
                    }
                    case VANILLA_HOLLOW_STEM -> {
                        // Stem form of VANILLA_HOLLOW_LOG. The "_stem", "_stem_top" and
                        // "stripped_" … "_stem" textures are read from the minecraft namespace,
                        // and the axis mapping is the same.
                        BlockModelBuilder base = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log")).texture("top", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_stem_top").texture("side", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_stem").texture("inside", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_stem").texture("particle", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_stem").renderType("cutout_mipped");
                        BlockModelBuilder horizontal_base = models().withExistingParent("block/" + name(block) + "_horizontal", ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log_horizontal")).texture("top", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_stem_top").texture("side", "minecraft:block/" + dataObject.getModelPrefix() + dataObject.getOverrideName() + "_stem").texture("inside", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_stem").texture("particle", "minecraft:block/" + dataObject.getModelPrefix() + "stripped_" + dataObject.getOverrideName() + "_stem").renderType("cutout_mipped");
                        getVariantBuilder(block).partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y).modelForState().modelFile(horizontal_base).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z).modelForState().modelFile(base).rotationX(90).addModel().partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X).modelForState().modelFile(base).rotationX(90).rotationY(90).addModel();
                    }
                    case BASIC_PLANT -> {
                        // A cross model under the plant/ name with ambient occlusion off, shared
                        // by every state.
                        simpleBlock(block, models().cross("plant/" + name(block), texture).ao(false).renderType("cutout_mipped"));
                    }
                    case BASIC_PLANT_WALL -> {
                        // The texture here is prefix + registry name, not the override-aware base
                        // texture, so an override name has no effect on wall plants.
                        BlockModelBuilder no_glow = models().withExistingParent("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + dataObject.getModelPrefix() + name(block)).texture("particle", "block/" + dataObject.getModelPrefix() + name(block)).ao(false).renderType("cutout_mipped");
                        // Rotation follows FACING: NORTH stays at 0, EAST 90, SOUTH 180, WEST 270,
                        // and any other direction also keeps 0. Example: a south-facing block gets
                        // the wall model turned 180 degrees.
                        getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = no_glow;
                            Direction dir = state.getValue(WallGlowingFungi.FACING);
                            int y = 0;
                            switch (dir) {
                                case WEST -> {
                                    y = 270;
                                }
                                case SOUTH -> {
                                    y = 180;
                                }
                                case EAST -> {
                                    y = 90;
                                }
                            }
                            return ConfiguredModel.builder().modelFile(model).rotationY(y).build();
                        });
                    }
                    case PLANT_SIX_PLANES -> {
                        // The six_panes parent takes its single texture under the key "texture".
                        simpleBlock(block, models().withExistingParent("plant/" + name(block), "newworld:block/plant/six_panes").texture("texture", texture).ao(false).renderType("cutout_mipped"));
                    }
                    case BASIC_PLANT_DOUBLE -> {
                        // The upper half uses base + "_top". Every other state, including the
                        // lower half, uses base + "_bottom".
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).ao(false).renderType("cutout_mipped");
                        getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = bottom;
                            if (state.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER) {
                                model = top;
                            }
                            return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                        });
                    }
                    case FUNGI_GLOW -> {
                        // Two cross models are built. IS_GLOWING true swaps to the one textured
                        // with base + "_glowing"; every other property is ignored.
                        BlockModelBuilder no_glow = models().cross("plant/" + name(block), texture).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder glow = models().cross("plant/" + name(block) + "_glowing", texture.withSuffix("_glowing")).ao(false).renderType("cutout_mipped");
                        getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = no_glow;
                            if (state.getValue(GlowingFungi.IS_GLOWING)) {
                                model = glow;
                            }
                            return ConfiguredModel.builder().modelFile(model).uvLock(false).build();
                        });
                    }
                    case FUNGI_GLOW_WALL -> {
                        // Textures again come from prefix + registry name rather than the override
                        // name, and the glowing model adds "_glowing" to that path.
                        BlockModelBuilder no_glow = models().withExistingParent("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + dataObject.getModelPrefix() + name(block)).texture("particle", "block/" + dataObject.getModelPrefix() + name(block));
                        BlockModelBuilder glow = models().withExistingParent("plant/" + name(block) + "_glowing", ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + dataObject.getModelPrefix() + name(block) + "_glowing").texture("particle", "block/" + dataObject.getModelPrefix() + name(block) + "_glowing");
                        getVariantBuilder(block).forAllStatesExcept((state) -> {
                            // The render type is set on the chosen shared builder each time a
                            // state is visited. Both builders therefore end with cutout_mipped
                            // once any state using them has been mapped.
                            ModelFile model = state.getValue(GlowingFungi.IS_GLOWING) ? glow.renderType("cutout_mipped") : no_glow.renderType("cutout_mipped");
                            // Same facing-to-rotation table as BASIC_PLANT_WALL: EAST 90, SOUTH
                            // 180, WEST 270, anything else 0.
                            Direction dir = state.getValue(WallGlowingFungi.FACING);
                            int y = 0;
                            switch (dir) {
                                case WEST -> {
                                    y = 270;
                                }
                                case SOUTH -> {
                                    y = 180;
                                }
                                case EAST -> {
                                    y = 90;
                                }
                            }
                            return ConfiguredModel.builder().modelFile(model).rotationY(y).build();
                        });
                    }
                    case ANCIENT_BUSH -> {
                        // A single cross model stored under plant/bush/ and used for every state.
                        simpleBlock(block, models().cross("plant/bush/" + name(block), texture).ao(false).renderType("cutout_mipped"));
                    }
                    case BERRY_BUSH -> {
                        // One cross model per growth stage, textured base + "_stage0" through base
                        // + "_stage4".
                        BlockModelBuilder stage0 = models().cross("plant/bush/" + name(block) + "_stage0", texture.withSuffix("_stage0")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder stage1 = models().cross("plant/bush/" + name(block) + "_stage1", texture.withSuffix("_stage1")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder stage2 = models().cross("plant/bush/" + name(block) + "_stage2", texture.withSuffix("_stage2")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder stage3 = models().cross("plant/bush/" + name(block) + "_stage3", texture.withSuffix("_stage3")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder stage4 = models().cross("plant/bush/" + name(block) + "_stage4", texture.withSuffix("_stage4")).ao(false).renderType("cutout_mipped");
                        var berryBushBlock = ((BerryBushBlock) block);
                        getVariantBuilder(berryBushBlock).forAllStatesExcept((state) -> {
                            var builder0 = stage0;
                            // AGE 1 to 4 select the matching stage, and 0 or any other value keeps
                            // stage0. Example: AGE 3 gives the plant/bush/<name>_stage3 model.
                            switch (state.getValue(BerryBushBlock.AGE)) {
                                case 1 -> builder0 = stage1;
                                case 2 -> builder0 = stage2;
                                case 3 -> builder0 = stage3;
                                case 4 -> builder0 = stage4;
                            }
                            var model = builder0;

                            return ConfiguredModel.builder().modelFile(model).uvLock(false).build();
                        });
                    }
                    case BASIC_TRIPLE_PLANT -> {
                        // Three cross models, one for each part of the three-block-tall plant.
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder middle = models().cross("plant/" + name(block) + "_middle", texture.withSuffix("_middle")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).ao(false).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = bottom;

                            // UPPER picks top and MIDDLE picks middle. Any other part, including
                            // the lowest, keeps bottom.
                            if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER) {
                                model = top;
                            } else if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE) {
                                model = middle;
                            }
                            return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                        });
                    }
                    case TINTED_BASIC_TRIPLE_PLANT -> {
                        // Same three-part layout, but parented on vanilla tinted_cross with each
                        // texture in its "cross" slot, so the faces carry a tint index.
                        BlockModelBuilder top = models().singleTexture("plant/" + name(block) + "_top", ResourceLocation.withDefaultNamespace("block/tinted_cross"), "cross", texture.withSuffix("_top")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder middle = models().singleTexture("plant/" + name(block) + "_middle", ResourceLocation.withDefaultNamespace("block/tinted_cross"), "cross", texture.withSuffix("_middle")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().singleTexture("plant/" + name(block) + "_bottom", ResourceLocation.withDefaultNamespace("block/tinted_cross"), "cross", texture.withSuffix("_bottom")).ao(false).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = bottom;

                            if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER) {
                                model = top;
                            } else if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE) {
                                model = middle;
                            }
                            return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                        });
                    }
                    case TRIPLE_PLANT_VARIANT -> {
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).ao(false).renderType("cutout_mipped");
                        // Each part has a plain and a variant model. Variant models sit under
                        // plant/variant/ so their names don't collide with the plain ones, and
                        // their textures add "_variant" after the part suffix, e.g. base +
                        // "_top_variant".
                        BlockModelBuilder top_variant = models().cross("plant/variant/" + name(block) + "_top", texture.withSuffix("_top_variant")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder middle = models().cross("plant/" + name(block) + "_middle", texture.withSuffix("_middle")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder middle_variant = models().cross("plant/variant/" + name(block) + "_middle", texture.withSuffix("_middle_variant")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).ao(false).renderType("cutout_mipped");
                        BlockModelBuilder bottom_variant = models().cross("plant/variant/" + name(block) + "_bottom", texture.withSuffix("_bottom_variant")).ao(false).renderType("cutout_mipped");
                        this.getVariantBuilder(block).forAllStatesExcept((state) -> {
                            ModelFile model = bottom;
                            ModelFile alt = bottom_variant;

                            if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER) {
                                model = top;
                                alt = top_variant;
                            } else if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE) {
                                model = middle;
                                alt = middle_variant;
                            }
                            // Both models are listed for the state, so the block state chooses
                            // between the plain and the variant look per position.
                            return ConfiguredModel.builder().modelFile(model).uvLock(true).nextModel().modelFile(alt).uvLock(true).build();
                        });
                    }
                    case BASIC_AQUATIC_PLANT, CORAL -> {
                        // Aquatic plants and corals share a single cross model for every state,
                        // with uvLock on.
                        var model = models().cross("plant/" + name(block), texture).ao(false).renderType("cutout_mipped");
                        getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(model).uvLock(true).build());
                    }
                    case CORAL_FAN -> {
                        // The parent "coral_fan" is given without a namespace. The base texture
                        // goes into its "fan" slot, and every state uses the one model.
                        var model = models().withExistingParent("plant/" + name(block), "coral_fan").texture("fan", texture).ao(false).renderType("cutout_mipped");
                        getVariantBuilder(block).forAllStatesExcept((state) -> ConfiguredModel.builder().modelFile(model).uvLock(false).build());
                    }
                    case CORAL_FAN_WALL -> {
                        // The wall-fan model is requested again under the same name for each
                        // state. NORTH returns early, unrotated with uvLock on. EAST, SOUTH and
                        // WEST turn 90, 180 and 270 degrees and leave uvLock off.
                        getVariantBuilder(block).forAllStatesExcept((state) -> {
                            var model = models().withExistingParent("plant/" + name(block), "coral_wall_fan").texture("fan", texture).ao(false).renderType("cutout_mipped");
                            var dir = state.getValue(BaseCoralWallFanBlock.FACING);
                            if (dir == Direction.NORTH) return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                            int y = 0;
                            switch (dir) {
                                case EAST -> y = 90;
                                case SOUTH -> y = 180;
                                case WEST -> y = 270;
                            }
                            return ConfiguredModel.builder().modelFile(model).rotationY(y).build();
                        });
                    }
                }
            });
        }

        /**
         * Returns the block's registry path without its namespace, e.g. newworld:fern_x gives
         * fern_x. Every model name in registerStatesAndModels starts from this value.
         */
        private String name(net.minecraft.world.level.block.Block b) {
            return BuiltInRegistries.BLOCK.getKey(b).getPath();
        }

    }

    /**
     * Item-model provider. It reads NWData's block table for block items, then the item table for
     * plain items, then writes sign and mural models straight from enums.
     */
    public static class Item extends ItemModelProvider {

        public Item(PackOutput output, ExistingFileHelper existingFileHelper) {
            // Uses the same "newworld" mod id as the block provider, so parents built with modLoc
            // resolve to the block models written there.
            super(output, "newworld", existingFileHelper);
        }

        @Override
        protected void registerModels() {
            NWData.getBLOCKS().forEach((blockDeferredBlock, translationObject) -> {
                // Unlike the block side, this texture ignores the override name and has no folder:
                // newworld: + prefix + registry path. Example: prefix "plant/" and id "x" give
                // newworld:plant/x, and the cases below add "item/" or "block/" in front of the
                // path.
                ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("newworld", translationObject.getModelPrefix() + blockDeferredBlock.getId().getPath());
                // This switch has no default, so an item model type without a case writes no item
                // model for that block.
                switch (translationObject.getItemModelType()) {
                    // The model is named by the full item key. The vanilla spawn-egg template
                    // parent supplies the look, so no texture is set.
                    case SPAWN_EGG ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
                    // The item model inherits the block model with the same registry path.
                    case PARENT -> createParent(blockDeferredBlock);
                    // Points at name + "_inventory", the model that the WALL, BUTTON, FENCE and
                    // log-fence cases of the block provider write for this purpose.
                    case INVENTORY_MODEL -> createSuffixedParent(blockDeferredBlock, "_inventory");
                    case INVENTORY_MODEL_TRANSPARENT ->
                            createTransparentSuffixedParent(blockDeferredBlock, "_inventory");
                    // Points at the trapdoor's "_bottom" block model and renders it translucent.
                    case TRAPDOOR -> createTransparentSuffixedParent(blockDeferredBlock, "_bottom");
                    // Flat item drawn from newworld:item/ + prefix + path.
                    case SIMPLE_ITEM ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()));
                    // Same texture as SIMPLE_ITEM, but on the handheld parent, so the item is held
                    // like a tool.
                    case HANDHELD ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/handheld")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()));
                    case TRANSLUCENT_ITEM ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath())).renderType("translucent");
                    // Flat item drawn from the block texture under block/ instead of item/,
                    // rendered translucent.
                    case BLOCK_TEXTURE_AS_TEXTURE ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "block/" + texture.getPath())).renderType("translucent");
                    // Uses the top half's block texture, e.g. newworld:block/ + prefix + path +
                    // "_top", rendered translucent.
                    case DOUBLE_PLANT ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(blockDeferredBlock.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "block/" + texture.getPath() + "_top")).renderType("translucent");
                }
            });

            NWData.getITEMS().forEach((itemDeferredItem, translationObject) -> {
                // Same naming rule as the block texture: the override name unless it is "none",
                // else the registry path, but without a folder.
                ResourceLocation texture = ResourceLocation.fromNamespaceAndPath("newworld", translationObject.getModelPrefix() + (!translationObject.getOverrideName().equals("none") ? translationObject.getOverrideName() : itemDeferredItem.getId().getPath()));
                // This switch has a default, so every item type without its own case gets a flat
                // generated model.
                switch (translationObject.getType()){
                    // EMPTY writes no model for the item.
                    case EMPTY -> {}
                    case SPAWN_EGG ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(itemDeferredItem.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
                    case DNA_SAMPLE -> {
                        // The pattern match also binds the DNAItem. An item of another class under
                        // DNA_SAMPLE gets no model.
                        if (itemDeferredItem.get() instanceof DNAItem sample) {
                            // Lowercasing with Locale.ROOT keeps the texture paths independent of
                            // the machine's default locale.
                            String entityName = sample.getExtinct().getAnimalAttributes().getName().toLowerCase(Locale.ROOT);
                            // Base model: layer0 is the item texture and layer1 the default
                            // overlay at
                            // item/natural/entity/animal/extinct/<name>/dna/<name>_overlay_default.
                            var modelBuilder = this.getBuilder(BuiltInRegistries.ITEM.getKey(itemDeferredItem.get()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath())).texture("layer1", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/natural/entity/animal/extinct/" + entityName + "/dna/" + entityName + "_overlay_default"));
                            // Maps each variant's model builder to that variant's id, which later
                            // becomes the override threshold.
                            HashMap<ItemModelBuilder, Integer> builderHashMap = new HashMap<>();
                            for (NWEntityVariant supportedVariant : sample.getExtinct().getAnimalAttributes().getSupportedVariants()) {
                                // Skips the NONE variant by identity, so it gets neither a
                                // sub-model nor an override.
                                if (supportedVariant == NWEntityVariants.NONE.getVariant()) {
                                    continue;
                                }
                                // The sub-model is named <item key>_<variant name>, keeps the same
                                // layer0 and uses an overlay ending in _overlay_<variant name>.
                                builderHashMap.put(this.getBuilder(BuiltInRegistries.ITEM.getKey(itemDeferredItem.get()) + "_" + supportedVariant.getName().toLowerCase(Locale.ROOT)).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath())).texture("layer1", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/natural/entity/animal/extinct/" + entityName + "/dna/" + entityName + "_overlay_" + supportedVariant.getName().toLowerCase(Locale.ROOT))), supportedVariant.getId());
                            }
                            // Orders the builders by ascending variant id before the overrides are
                            // attached.
                            LinkedHashMap<ItemModelBuilder, Integer> map = sortByValueDescInt(builderHashMap);
                            // Each override applies when custom_model_data is at least the
                            // variant's id, and vanilla uses the last matching override. With
                            // ascending ids, the highest id not above the stack's value wins.
                            // Example: ids 1, 2, 3 and custom_model_data 2 match 1 and 2, giving
                            // variant 2's model.
                            map.forEach((itemModelBuilder, integer) -> modelBuilder.override().predicate(ResourceLocation.withDefaultNamespace("custom_model_data"), integer).model(itemModelBuilder));
                        }
                    }
                    // Flat generated model from newworld:item/ + the override-aware texture path.
                    default ->
                            this.getBuilder(BuiltInRegistries.ITEM.getKey(itemDeferredItem.get()).toString()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()));
                }
            });

            // One model per island and sign-variant pair, named <raw string>_<variant name>, so
            // the count is the number of islands times the number of variants.
            for (PaddockSignIsland value : PaddockSignIsland.values()) {
                for (PaddockSignVariant type : PaddockSignVariant.values()) {
                    this.getBuilder("signs/paddock/islands/" + (value.getRawStr() + "_" + type.getName())).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", value.getLoc(type));
                }
            }

            for (PaddockSignFacility facilityType : PaddockSignFacility.values()) {
                // Each facility writes two models: its sign from getLoc() and its signboard from a
                // fixed folder, using getSignboardName().
                this.getBuilder("signs/paddock/facilities/" + facilityType.getSerializedName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", facilityType.getLoc());
                this.getBuilder("signs/paddock/facility_signboards/" + facilityType.getSerializedName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/facility_signboards/" + facilityType.getSignboardName()));
            }

            for (PaddockSignPresets presetType : PaddockSignPresets.values()) {
                // One flat model per preset, textured from the preset's getLoc().
                this.getBuilder("signs/paddock/presets/" + presetType.getSerializedName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", presetType.getLoc());
            }

            // Holds genome names whose signboards are already written. Several dinosaurs can share
            // a genome, and this list writes each signboard pair once. Example: two dinosaurs with
            // genome name g both get sign models, but only the first writes signboards/g and
            // signboards/g_species.
            ArrayList<String> hadMap = new ArrayList<>();
            for (PaddockSignDinosaur dinoType : PaddockSignDinosaur.values()) {
                this.getBuilder("signs/paddock/dinosaurs/" + dinoType.getSerializedName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", dinoType.getLoc());
                if (!hadMap.contains(dinoType.getGenomeName())) {
                    hadMap.add(dinoType.getGenomeName());
                    this.getBuilder("signs/paddock/signboards/" + dinoType.getGenomeName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/signboards/" + dinoType.getGenomeName()));
                    this.getBuilder("signs/paddock/signboards/" + dinoType.getGenomeName() + "_species").parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/paddock/signboards/" + dinoType.getGenomeName() + "_species"));
                }
            }

            for (AttractionSigns value : AttractionSigns.values()) {
                // Each attraction sign writes a plain model and a "_popout" one, whose texture is
                // getLoc() with "_popout" appended.
                this.getBuilder("signs/attraction/" + value.getName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", value.getLoc());
                this.getBuilder("signs/attraction/" + value.getName() + "_popout").parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", value.getLoc() + "_popout");
            }

            for (MuralVariant value : MuralVariant.values()) {
                // The "random" mural constant is skipped and gets no model.
                if (!value.getMuralName().equals("random"))
                    this.getBuilder("signs/mural/" + value.getMuralName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", value.getLoc());
            }

            for (NWArrowSign.RotationAngles degree : NWArrowSign.RotationAngles.values()) {
                // One arrow model per rotation angle, textured <angle name>_pointing_arrow under
                // the signpost folder.
                this.getBuilder("signs/arrow/" + degree.getName()).parent(new ModelFile.UncheckedModelFile("item/generated")).texture("layer0", NewWorld.createIdentifier("block/artificial/placeable/sign/signpost/" + degree.getName() + "_pointing_arrow"));
            }
        }

        private void createParent(DeferredBlock<net.minecraft.world.level.block.Block> handler) {
            // The item model inherits newworld:block/<path>, the block model that the block
            // provider names from the same registry path.
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath()));
        }

        private void createSuffixedParent(DeferredBlock<net.minecraft.world.level.block.Block> handler, String suffix) {
            // Same as createParent, but the parent is the block model with the given suffix
            // appended, such as "_inventory".
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath() + suffix));
        }

        private void createTransparentSuffixedParent(DeferredBlock<net.minecraft.world.level.block.Block> handler, String suffix) {
            // Same as createSuffixedParent, plus the translucent render type on the item model.
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath() + suffix)).renderType("translucent");
        }

        // Sorted descending, then reversed: the result is in ascending value order.
        public static LinkedHashMap<ItemModelBuilder, Integer> sortByValueDescInt(Map<ItemModelBuilder, Integer> map) {
            // Copies the entries into a list so they can be sorted without changing the map passed
            // in.
            List<Map.Entry<ItemModelBuilder, Integer>> list = new LinkedList<>(map.entrySet());
            // List.sort is stable, so entries with equal values keep the input map's iteration
            // order at this step.
            list.sort((o1, o2) -> (o2.getValue()).compareTo(o1.getValue()));
            // After reversing, ties come out in the opposite of their input order. Example: {a=3,
            // b=1, c=2} sorts to [a, c, b] and reverses to [b, c, a].
            Collections.reverse(list);
            // LinkedHashMap keeps insertion order, which is how the sorted order reaches the
            // caller. An empty input gives an empty map.
            LinkedHashMap<ItemModelBuilder, Integer> result = new LinkedHashMap<>();
            for (Map.Entry<ItemModelBuilder, Integer> entry : list) {
                result.put(entry.getKey(), entry.getValue());
            }
            return result;
        }

    }

}
