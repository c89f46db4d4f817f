/*
 * Generates the block-state, block-model and item-model JSON for the "newworld" namespace during
 * data generation. Block walks every entry of NWData.getBLOCKS() and builds one texture location
 * per entry from its model prefix plus either its override name or its registry path. It then
 * switches on the entry's model type to choose a stock provider helper or a hand-built table of
 * state-to-model variants. Item walks the same block map by item model type, then the item map,
 * then several sign and mural enums, and writes flat item models. Several item models take block
 * models of a given name as their parent, and those parent models are written by Block.
 */
package jp.synobex.datagen.client;

import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.SignDataObject;
import jp.synobex.server.block.obj.NWTransparentSlabBlock;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.BerryBushBlock;
import jp.synobex.server.block.plant.obj.BerryBushBlock3;
import jp.synobex.server.block.plant.obj.GlowingFungi;
import jp.synobex.server.block.plant.obj.TripleBlockPart;
import jp.synobex.server.block.plant.obj.WallGlowingFungi;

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
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.neoforged.neoforge.client.model.generators.BlockModelBuilder;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ConfiguredModel;
import net.neoforged.neoforge.client.model.generators.ItemModelProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Holds the two nested providers and keeps no state of its own. Each provider is constructed and
 * registered separately.
 */
public class NWModelProvider {
    /**
     * Writes the blockstate files and block models. Model names come from the block's registry
     * path through name(block), and texture names come from the entry's data object.
     */
    public static class Block extends BlockStateProvider {
        /**
         * The namespace is fixed to "newworld". The helper is what lets withExistingParent check
         * that a parent model exists before using it.
         */
        public Block(PackOutput output, ExistingFileHelper existingFileHelper) {
            super(output, "newworld", existingFileHelper);
        }

        /**
         * Called once by the provider framework. The model type of each entry alone decides which
         * branch runs, and a type with no matching case writes nothing for that block.
         */
        @Override
        protected void registerStatesAndModels() {
            // Each handler is a registered block and each object is its generation settings. The
            // lambda sees one pair per block.
            NWData.getBLOCKS().forEach((handler, object) -> {
                var block = handler.get();
                // The string "none" in the override name means "use the registry path". With
                // prefix "plant/" and registry path "tall_reed", this gives
                // newworld:block/plant/tall_reed. With override "reed", it gives
                // newworld:block/plant/reed. withSuffix appends to the path, so "_top" yields
                // newworld:block/plant/tall_reed_top.
                var texture = ResourceLocation.fromNamespaceAndPath("newworld", "block/" + object.getModelPrefix() + (!object.getOverrideName().equals("none") ? object.getOverrideName() : handler.getId().getPath()));
                switch (object.getModelType()) {
                    // forAllStatesExcept with no excluded properties maps every state to one
                    // model. That model has only a particle texture and no geometry.
                    case PARTICLE -> getVariantBuilder(block).forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                    // cube_all puts the one texture on all six faces.
                    case SIMPLE_BLOCK -> simpleBlock(block, models().cubeAll(name(block), texture));
                    // Uses the base texture on the sides and the "_top" texture on the up face.
                    case SIMPLE_WITH_TOP -> simpleBlock(block, models().cubeTop(name(block), texture, texture.withSuffix("_top")));
                    // Passes the base texture as both side and bottom, so only the top differs,
                    // for example tall_reed and tall_reed_top.
                    case SIMPLE_WITH_TOP_BOTTOM_SAME_AS_SIDE -> simpleBlock(block, models().cubeBottomTop(name(block), texture, texture, texture.withSuffix("_top")));
                    // Three distinct textures: the base path for the sides, plus "_bottom" and
                    // "_top".
                    case SIMPLE_WITH_TOP_BOTTOM -> simpleBlock(block, models().cubeBottomTop(name(block), texture, texture.withSuffix("_bottom"), texture.withSuffix("_top")));
                    // Uses vanilla flower_pot_cross with the texture bound to its "plant" slot.
                    // simpleBlockWithItem also writes an item model pointing at this block model.
                    case POTTED -> simpleBlockWithItem(block, models().singleTexture(name(block), ResourceLocation.fromNamespaceAndPath("minecraft", "flower_pot_cross"), "plant", texture).renderType("cutout_mipped"));
                    // The true flag asks for the orientable trapdoor models. The cast throws
                    // ClassCastException if the entry's block is not a TrapDoorBlock, and the same
                    // holds for every other cast in this switch.
                    case TRAPDOOR -> trapdoorBlockWithRenderType(((TrapDoorBlock) block), texture, true, "cutout");
                    // A block that is neither pillar type falls through both checks, and no
                    // blockstate is written for it.
                    case PILLAR_BLOCK -> {
                        // Two models share the same pair of textures: a column, and a horizontal
                        // column named with "_horizontal".
                        if (block instanceof RotatedPillarBlock) {
                            ModelFile model = models().cubeColumn(name(block), texture, texture.withSuffix("_top"));
                            ModelFile horizontalModel = models().cubeColumnHorizontal(name(block) + "_horizontal", texture, texture.withSuffix("_top"));
                            // Axis Y uses the upright model unrotated. Axis Z tips the horizontal
                            // model 90 degrees about X. Axis X adds a further 90 degrees about Y
                            // so it lies along the other horizontal axis.
                            getVariantBuilder(block)
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y)
                                    .modelForState().modelFile(model).addModel()
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z)
                                    .modelForState().modelFile(horizontalModel).rotationX(90).addModel()
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X)
                                    .modelForState().modelFile(horizontalModel).rotationX(90).rotationY(90).addModel();
                        } else if (block instanceof InfestedRotatedPillarBlock) {
                            // Checked separately because an InfestedRotatedPillarBlock does not
                            // pass the RotatedPillarBlock test above. It carries the same AXIS
                            // property, so the variant table is identical.
                            ModelFile model = models().cubeColumn(name(block), texture, texture.withSuffix("_top"));
                            ModelFile horizontalModel = models().cubeColumnHorizontal(name(block) + "_horizontal", texture, texture.withSuffix("_top"));
                            getVariantBuilder(block)
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y)
                                    .modelForState().modelFile(model).addModel()
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z)
                                    .modelForState().modelFile(horizontalModel).rotationX(90).addModel()
                                    .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X)
                                    .modelForState().modelFile(horizontalModel).rotationX(90).rotationY(90).addModel();
                        }
                    }
                    // Door textures are the "_bottom" and "_top" suffixed paths, drawn with the
                    // cutout render type.
                    case DOOR -> doorBlockWithRenderType(((DoorBlock) block), texture.withSuffix("_bottom"), texture.withSuffix("_top"), "cutout");
                    // The arguments map to down, up, north, south, east and west, in that order.
                    // So "_side_1" is north through "_side_4" west. The particle is set explicitly
                    // to the "_side_1" texture.
                    case ALL_SIDES -> simpleBlock(block, models().cube(name(block), texture.withSuffix("_down"), texture.withSuffix("_up"), texture.withSuffix("_side_1"), texture.withSuffix("_side_2"), texture.withSuffix("_side_3"), texture.withSuffix("_side_4")).texture("particle", texture.withSuffix("_side_1")));
                    // The pane texture is the base path and the edge texture is the "_frame"
                    // suffixed path.
                    case IRONBAR -> paneBlock(((IronBarsBlock) block), texture, texture.withSuffix("_frame"));
                    // Same cube_all model as SIMPLE_BLOCK, but tagged translucent so partial alpha
                    // blends.
                    case SIMPLE_TRANSLUCENT_BLOCK -> simpleBlock(block, models().cubeAll(name(block), texture).renderType("translucent"));
                    // Cutout keeps pixels fully opaque or fully transparent.
                    case SIMPLE_TRANSPARENT_BLOCK -> simpleBlock(block, models().cubeAll(name(block), texture).renderType("cutout"));
                    // Same as TRAPDOOR, except drawn with the translucent render type.
                    case TRAPDOOR_TRANSLUCENT -> trapdoorBlockWithRenderType(((TrapDoorBlock) block), texture, true, "translucent");
                    // Same as IRONBAR, but the pane uses the translucent render type.
                    case IRONBAR_TRANSLUCENT -> paneBlockWithRenderType(((IronBarsBlock) block), texture, texture.withSuffix("_frame"), "translucent");
                    case DOOR_TRANSLUCENT -> doorBlockWithRenderType(((DoorBlock) block), texture.withSuffix("_bottom"), texture.withSuffix("_top"), "translucent");
                    // Besides the three wall models, an "_inventory" model is written. It is not
                    // used by the blockstate; it is the model that the INVENTORY_MODEL item type
                    // takes as parent.
                    case WALL -> {
                        wallBlock(((WallBlock) block), models().wallPost(name(block) + "_post", texture), models().wallSide(name(block) + "_side", texture), models().wallSideTall(name(block) + "_side_tall", texture));
                        models().wallInventory(name(block) + "_inventory", texture);
                    }
                    // Every state lists both models, so the game picks one of them per block
                    // position with equal weight.
                    case LILY_PAD_VARIANTS_2 -> {
                        // The lily_pad parent reads its single texture slot, and singleTexture
                        // fills that slot.
                        var model = models().singleTexture("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("minecraft", "block/lily_pad"), texture).renderType("cutout_mipped");
                        var model_var1 = models().singleTexture("plant/" + name(block) + "_variant", ResourceLocation.fromNamespaceAndPath("minecraft", "block/lily_pad"), texture.withSuffix("_variant")).renderType("cutout_mipped");
                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(model).uvLock(true)
                                        .nextModel().modelFile(model_var1).uvLock(true)
                                        .build());
                    }
                    // Same as the two-variant case, but the extra textures use "_variant1" and
                    // "_variant2" rather than "_variant".
                    case LILY_PAD_VARIANTS_3 -> {
                        var model = models().singleTexture("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("minecraft", "block/lily_pad"), texture).renderType("cutout_mipped");
                        var model_var1 = models().singleTexture("plant/" + name(block) + "_variant1", ResourceLocation.fromNamespaceAndPath("minecraft", "block/lily_pad"), texture.withSuffix("_variant1")).renderType("cutout_mipped");
                        var model_var2 = models().singleTexture("plant/" + name(block) + "_variant2", ResourceLocation.fromNamespaceAndPath("minecraft", "block/lily_pad"), texture.withSuffix("_variant2")).renderType("cutout_mipped");
                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(model).uvLock(true)
                                        .nextModel().modelFile(model_var1).uvLock(true)
                                        .nextModel().modelFile(model_var2).uvLock(true)
                                        .build());
                    }

                    // A single carpet model is used for every state, with uvLock off.
                    case CARPET -> {
                        BlockModelBuilder model = models().carpet("block/" + name(block), texture).renderType("cutout_mipped");
                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(model).uvLock(false)
                                        .build());
                    }

                    // The same texture is passed as side, bottom and top for all three stair
                    // shapes: straight, inner corner and outer corner.
                    case STAIR -> stairsBlock(((StairBlock) block), models().stairs(name(block), texture, texture, texture), models().stairsInner(name(block) + "_inner", texture, texture, texture), models().stairsOuter(name(block) + "_outer", texture, texture, texture));
                    // NWTransparentSlabBlock gets its own table so that each of the three models
                    // can be tagged translucent. For both kinds of slab, the double state uses a
                    // cube_all model named by the entry's override name, not by the slab's
                    // registry path.
                    case SLAB -> {
                        if (block instanceof NWTransparentSlabBlock)
                            getVariantBuilder(block)
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.BOTTOM).addModels(new ConfiguredModel(models().slab(name(block), texture, texture, texture).renderType("translucent")))
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.TOP).addModels(new ConfiguredModel(models().slabTop(name(block) + "_top", texture, texture, texture).renderType("translucent")))
                                    .partialState().with(NWTransparentSlabBlock.TYPE, SlabType.DOUBLE).addModels(new ConfiguredModel(models().cubeAll(object.getOverrideName(), texture).renderType("translucent")));
                        else
                            slabBlock(((SlabBlock) block), models().slab(name(block), texture, texture, texture), models().slabTop(name(block) + "_top", texture, texture, texture), models().cubeAll(object.getOverrideName(), texture));
                    }
                    // The "_inventory" model is not part of the blockstate. It serves as the
                    // parent for an INVENTORY_MODEL item.
                    case BUTTON -> {
                        models().buttonInventory(name(block) + "_inventory", texture);
                        // buttonBlock picks between the raised model and the "_pressed" model
                        // using the powered state and facing.
                        buttonBlock(((ButtonBlock) block), models().button(name(block), texture), models().buttonPressed(name(block) + "_pressed", texture));
                    }
                    // The plate model is for the unpowered state and the "_down" model is for the
                    // pressed state.
                    case PRESSURE_PLATE -> pressurePlateBlock(((PressurePlateBlock) block), models().pressurePlate(name(block), texture), models().pressurePlateDown(name(block) + "_down", texture));
                    // Identical to PRESSURE_PLATE, but both models are tagged translucent.
                    case PRESSURE_PLATE_TRANSLUCENT -> pressurePlateBlock(((PressurePlateBlock) block), models().pressurePlate(name(block), texture).renderType("translucent"), models().pressurePlateDown(name(block) + "_down", texture).renderType("translucent"));
                    // Textures come from the prefix plus the override name, not from texture. With
                    // prefix "wood/" and override "ash", this gives block/wood/ash_log_top,
                    // block/wood/ash_log and block/wood/stripped_ash_log. The stripped log serves
                    // as both the inner face and the particle.
                    case HOLLOW_LOG -> {
                        var model = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log"))
                                .texture("top", "block/" + object.getModelPrefix() + object.getOverrideName() + "_log_top")
                                .texture("side", "block/" + object.getModelPrefix() + object.getOverrideName() + "_log")
                                .texture("inside", "block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .texture("particle", "block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .renderType("cutout_mipped");
                        // Same texture set as above, but with the hollow_log_horizontal parent. It
                        // is requested under the same model name, "block/" + name(block).
                        var horizontal_model = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log_horizontal"))
                                .texture("top", "block/" + object.getModelPrefix() + object.getOverrideName() + "_log_top")
                                .texture("side", "block/" + object.getModelPrefix() + object.getOverrideName() + "_log")
                                .texture("inside", "block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .texture("particle", "block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .renderType("cutout_mipped");

                        // Axis Y uses horizontal_model as is. Axis Z uses model rotated 90 degrees
                        // about X. Axis X adds 90 degrees about Y.
                        getVariantBuilder(block)
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y)
                                .modelForState().modelFile(horizontal_model).addModel()
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z)
                                .modelForState().modelFile(model).rotationX(90).addModel()
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X)
                                .modelForState().modelFile(model).rotationX(90).rotationY(90).addModel();
                    }

                    // Same layout as HOLLOW_LOG, except every texture is looked up in the
                    // minecraft namespace, for example minecraft:block/stripped_<override>_log.
                    case VANILLA_HOLLOW_LOG -> {
                        var model = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log"))
                                .texture("top", "minecraft:block/" + object.getModelPrefix() + object.getOverrideName() + "_log_top")
                                .texture("side", "minecraft:block/" + object.getModelPrefix() + object.getOverrideName() + "_log")
                                .texture("inside", "minecraft:block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .texture("particle", "minecraft:block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .renderType("cutout_mipped");
                        // Identical to the vertical definition above apart from the parent, and
                        // requested under the same model name.
                        var horizontal_model = models().withExistingParent("block/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "hollow_log_horizontal"))
                                .texture("top", "minecraft:block/" + object.getModelPrefix() + object.getOverrideName() + "_log_top")
                                .texture("side", "minecraft:block/" + object.getModelPrefix() + object.getOverrideName() + "_log")
                                .texture("inside", "minecraft:block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .texture("particle", "minecraft:block/" + object.getModelPrefix() + "stripped_" + object.getOverrideName() + "_log")
                                .renderType("cutout_mipped");

                        // Same axis-to-rotation table as HOLLOW_LOG.
                        getVariantBuilder(block)
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Y)
                                .modelForState().modelFile(horizontal_model).addModel()
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.Z)
                                .modelForState().modelFile(model).rotationX(90).addModel()
                                .partialState().with(RotatedPillarBlock.AXIS, Direction.Axis.X)
                                .modelForState().modelFile(model).rotationX(90).rotationY(90).addModel();
                    }

                    // fourWayBlock adds a side model for each connected direction on top of the
                    // post.
                    case FENCE -> {
                        fourWayBlock(((FenceBlock) block), models().fencePost(name(block) + "_post", texture), models().fenceSide(name(block) + "_side", texture));
                        // The fence inventory model is not referenced by the blockstate. It is
                        // what an INVENTORY_MODEL item points at.
                        models().fenceInventory(name(block) + "_inventory", texture);
                    }
                    // Four models cover a gate that is closed, open, lowered to fit a wall, and
                    // lowered and open.
                    case FENCE_GATE -> fenceGateBlock(((FenceGateBlock) block), models().fenceGate(name(block), texture), models().fenceGateOpen(name(block) + "_open", texture), models().fenceGateWall(name(block) + "_wall", texture), models().fenceGateWallOpen(name(block) + "_wall_open", texture));
                    // Only a SignDataObject has a paired wall block. Any other object type leaves
                    // this sign without a blockstate.
                    case SIGN -> {
                        if (object instanceof SignDataObject signDataObject) {
                            // getBlock() on the data object supplies the wall-mounted counterpart.
                            // Both blocks share one sign model, which carries only the texture.
                            signBlock(((StandingSignBlock) block), ((WallSignBlock) signDataObject.getBlock().get()), models().sign(name(block), texture));
                        }
                    }
                    // Writes particle-only models for the hanging sign and for its paired block
                    // from getBlock(). Both are written under the name of the first block.
                    case HANGING_SIGN -> {
                        if (object instanceof SignDataObject signDataObject) {
                            getVariantBuilder(block).forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                            // Because the name passed is name(block) rather than the paired
                            // block's name, both blockstates point at one model file.
                            getVariantBuilder(signDataObject.getBlock().get()).forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(models().getBuilder(name(block)).texture("particle", texture)).build());
                        }
                    }

                    // Both types share one cross model, applied to every state with uvLock on.
                    case BASIC_AQUATIC_PLANT, CORAL -> {
                        BlockModelBuilder model = models().cross("plant/" + name(block), texture).renderType("cutout_mipped");
                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(model).uvLock(true)
                                        .build());
                    }
                    // The texture here is built from the prefix and the registry path, not from
                    // texture, so an override name is ignored. Each facing rotates one
                    // mushroom_wall model.
                    case BASIC_PLANT_WALL -> {
                        BlockModelBuilder no_glow = models().withExistingParent("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + object.getModelPrefix() + name(block)).texture("particle", "block/" + object.getModelPrefix() + name(block)).renderType("cutout_mipped");

                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> {
                                    // The block must have WallGlowingFungi.FACING, or getValue
                                    // throws. NORTH and any facing not listed keep y at 0; EAST,
                                    // SOUTH and WEST turn the model by 90, 180 and 270 degrees.
                                    Direction dir = state.getValue(WallGlowingFungi.FACING);
                                    int y = 0;
                                    switch (dir) {
                                        case EAST:
                                            y = 90;
                                            break;
                                        case SOUTH:
                                            y = 180;
                                            break;
                                        case WEST:
                                            y = 270;
                                            break;
                                    }
                                    return ConfiguredModel.builder().modelFile(no_glow).rotationY(y).build();
                                });

                    }

                    // A single cross model covers the block, as with simple cubes.
                    case BASIC_PLANT -> simpleBlock(block, models().cross("plant/" + name(block), texture).renderType("cutout_mipped"));
                    // Five cross models are written, one per growth stage, from textures "_stage0"
                    // through "_stage4".
                    case BERRY_BUSH -> {
                        BlockModelBuilder stage0 = models().cross("plant/bush/" + name(block) + "_stage0", texture.withSuffix("_stage0")).renderType("cutout_mipped");
                        BlockModelBuilder stage1 = models().cross("plant/bush/" + name(block) + "_stage1", texture.withSuffix("_stage1")).renderType("cutout_mipped");
                        BlockModelBuilder stage2 = models().cross("plant/bush/" + name(block) + "_stage2", texture.withSuffix("_stage2")).renderType("cutout_mipped");
                        BlockModelBuilder stage3 = models().cross("plant/bush/" + name(block) + "_stage3", texture.withSuffix("_stage3")).renderType("cutout_mipped");
                        BlockModelBuilder stage4 = models().cross("plant/bush/" + name(block) + "_stage4", texture.withSuffix("_stage4")).renderType("cutout_mipped");

                        // The cast only checks the block's type and throws if the entry is not a
                        // BerryBushBlock.
                        BerryBushBlock berryBushBlock = (BerryBushBlock) block;

                        getVariantBuilder(berryBushBlock).forAllStatesExcept(state -> {
                                    ModelFile model = stage0;
                                    // An AGE of 0, or any value not listed, falls back to stage0.
                                    // With AGE 3, the "_stage3" model is used.
                                    switch (state.getValue(BerryBushBlock.AGE)) {
                                        case 1:
                                            model = stage1;
                                            break;
                                        case 2:
                                            model = stage2;
                                            break;
                                        case 3:
                                            model = stage3;
                                            break;
                                        case 4:
                                            model = stage4;
                                            break;
                                    }
                                    return ConfiguredModel.builder().modelFile(model).uvLock(false).build();
                                }
                        );
                    }

                    // Same as BERRY_BUSH with four stages. It reads BerryBushBlock3.AGE, so the
                    // block must carry that property.
                    case BUSH -> {
                        BlockModelBuilder stage0 = models().cross("plant/bush/" + name(block) + "_stage0", texture.withSuffix("_stage0")).renderType("cutout_mipped");
                        BlockModelBuilder stage1 = models().cross("plant/bush/" + name(block) + "_stage1", texture.withSuffix("_stage1")).renderType("cutout_mipped");
                        BlockModelBuilder stage2 = models().cross("plant/bush/" + name(block) + "_stage2", texture.withSuffix("_stage2")).renderType("cutout_mipped");
                        BlockModelBuilder stage3 = models().cross("plant/bush/" + name(block) + "_stage3", texture.withSuffix("_stage3")).renderType("cutout_mipped");

                        BerryBushBlock3 berryBushBlock = (BerryBushBlock3) block;

                        getVariantBuilder(berryBushBlock).forAllStatesExcept(state -> {
                                    ModelFile model = stage0;
                                    // AGE values 1 to 3 pick their own stage, and anything else
                                    // stays on stage0.
                                    switch (state.getValue(BerryBushBlock3.AGE)) {
                                        case 1:
                                            model = stage1;
                                            break;
                                        case 2:
                                            model = stage2;
                                            break;
                                        case 3:
                                            model = stage3;
                                            break;
                                    }
                                    return ConfiguredModel.builder().modelFile(model).uvLock(false).build();
                                }
                        );
                    }

                    // Each of the three parts gets a normal model and an alternate. The alternates
                    // live under "plant/variant/" and use textures such as "_top_variant".
                    case VARIANTED_TRIPPLE_PLANT -> {
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).renderType("cutout_mipped");
                        BlockModelBuilder topVariant = models().cross("plant/variant/" + name(block) + "_top", texture.withSuffix("_top_variant")).renderType("cutout_mipped");

                        BlockModelBuilder middle = models().cross("plant/" + name(block) + "_middle", texture.withSuffix("_middle")).renderType("cutout_mipped");
                        BlockModelBuilder middleVariant = models().cross("plant/variant/" + name(block) + "_middle", texture.withSuffix("_middle_variant")).renderType("cutout_mipped");

                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).renderType("cutout_mipped");
                        BlockModelBuilder bottomVariant = models().cross("plant/variant/" + name(block) + "_bottom", texture.withSuffix("_bottom_variant")).renderType("cutout_mipped");

                        // Each state lists its part's two models, so one is picked per position.
                        // PART UPPER picks the top pair, MIDDLE the middle pair, and any other
                        // part the bottom pair.
                        getVariantBuilder(block).forAllStatesExcept(state -> {
                                    ModelFile model = bottom;
                                    ModelFile altModel = bottomVariant;
                                    if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER) {
                                        model = top;
                                        altModel = topVariant;
                                    } else if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE) {
                                        model = middle;
                                        altModel = middleVariant;
                                    }
                                    return ConfiguredModel.builder().modelFile(model).uvLock(true).nextModel().modelFile(altModel).uvLock(true).build();
                                }
                        );
                    }

                    // Two cross models are written, one per half of the plant.
                    case BASIC_PLANT_DOUBLE -> {
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).renderType("cutout_mipped");

                        getVariantBuilder(block).forAllStatesExcept(state -> {
                                    ModelFile model = bottom;
                                    // Only the UPPER half gets the top model. Every other half
                                    // value renders the bottom model.
                                    if (state.getValue(DoublePlantBlock.HALF) == DoubleBlockHalf.UPPER)
                                        model = top;
                                    return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                                }
                        );
                    }

                    // Three cross models are written, one for each TripleBlockPart.
                    case BASIC_TRIPPLE_PLANT -> {
                        BlockModelBuilder top = models().cross("plant/" + name(block) + "_top", texture.withSuffix("_top")).renderType("cutout_mipped");
                        BlockModelBuilder middle = models().cross("plant/" + name(block) + "_middle", texture.withSuffix("_middle")).renderType("cutout_mipped");
                        BlockModelBuilder bottom = models().cross("plant/" + name(block) + "_bottom", texture.withSuffix("_bottom")).renderType("cutout_mipped");

                        getVariantBuilder(block).forAllStatesExcept(state -> {
                                    ModelFile model = bottom;
                                    // UPPER picks top and MIDDLE picks middle. Any other part
                                    // falls back to bottom.
                                    if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER)
                                        model = top;
                                    else if (state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE)
                                        model = middle;
                                    return ConfiguredModel.builder().modelFile(model).uvLock(true).build();
                                }
                        );
                    }

                    // IS_GLOWING chooses between the base texture and the "_glowing" texture.
                    // Other properties do not change the model.
                    case FUNGI_GLOW -> {
                        BlockModelBuilder no_glow = models().cross("plant/" + name(block), texture).renderType("cutout_mipped");
                        BlockModelBuilder glow = models().cross("plant/" + name(block) + "_glowing", texture.withSuffix("_glowing")).renderType("cutout_mipped");

                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> {
                                    ModelFile file = state.getValue(GlowingFungi.IS_GLOWING) ? glow : no_glow;
                                    return ConfiguredModel.builder().modelFile(file).uvLock(false).build();
                                });
                    }

                    // Wall version of FUNGI_GLOW. The texture paths are built from the prefix and
                    // the registry path as in BASIC_PLANT_WALL.
                    case FUNGI_GLOW_WALL -> {
                        BlockModelBuilder no_glow = models().withExistingParent("plant/" + name(block), ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + object.getModelPrefix() + name(block)).texture("particle", "block/" + object.getModelPrefix() + name(block));
                        BlockModelBuilder glow = models().withExistingParent("plant/" + name(block) + "_glowing", ResourceLocation.fromNamespaceAndPath("newworld", "block/plant/mushroom_wall")).texture("0", "block/" + object.getModelPrefix() + name(block) + "_glowing").texture("particle", "block/" + object.getModelPrefix() + name(block) + "_glowing");

                        getVariantBuilder(block)
                                .forAllStatesExcept(state -> {
                                    // The render type is set on whichever builder a state selects.
                                    // Every setting uses the same value, so the order in which
                                    // states are visited does not matter.
                                    ModelFile file = state.getValue(GlowingFungi.IS_GLOWING) ? glow.renderType("cutout_mipped") : no_glow.renderType("cutout_mipped");
                                    // The block must carry both GlowingFungi.IS_GLOWING and
                                    // WallGlowingFungi.FACING. FACING gives the same rotation
                                    // table as BASIC_PLANT_WALL.
                                    Direction dir = state.getValue(WallGlowingFungi.FACING);
                                    int y = 0;
                                    switch (dir) {
                                        case EAST:
                                            y = 90;
                                            break;
                                        case SOUTH:
                                            y = 180;
                                            break;
                                        case WEST:
                                            y = 270;
                                            break;
                                    }
                                    return ConfiguredModel.builder().modelFile(file).rotationY(y).build();
                                });
                    }

                    // The six_panes parent reads its slot "texture", which is bound to the entry's
                    // texture.
                    case PLANT_SIX_PLANES ->
                            simpleBlock(block, models().withExistingParent("plant/" + name(block), "newworld:block/plant/six_panes").texture("texture", texture).renderType("cutout_mipped"));
                    case CORAL_FAN -> {
                        // The builder fills the vanilla coral fan parent's "fan" slot. The same
                        // model is used for every state.
                        BlockModelBuilder model = models().withExistingParent("plant/" + name(block), "coral_fan").texture("fan", texture).renderType("cutout_mipped");
                        getVariantBuilder(block).forAllStatesExcept(state -> ConfiguredModel.builder().modelFile(model).uvLock(false).build());
                    }
                    case CORAL_FAN_WALL -> {
                        // The builder is requested for every state under the same name, so every
                        // facing points at one model file.
                        getVariantBuilder(block).forAllStatesExcept(state -> {
                            BlockModelBuilder texture1 = models().withExistingParent("plant/" + name(block), "coral_wall_fan").texture("fan", texture).renderType("cutout_mipped");
                            Direction dir = state.getValue(BaseCoralWallFanBlock.FACING);
                            // NORTH returns with uvLock on. The other facings return rotated
                            // models without uvLock.
                            if (dir == Direction.NORTH) {
                                return ConfiguredModel.builder().modelFile(texture1).uvLock(true).build();
                            }
                            // EAST, SOUTH and WEST turn the model 90, 180 and 270 degrees. Any
                            // facing not listed stays at 0.
                            int y = 0;
                            switch (dir) {
                                case EAST:
                                    y = 90;
                                    break;
                                case SOUTH:
                                    y = 180;
                                    break;
                                case WEST:
                                    y = 270;
                                    break;
                            }
                            return ConfiguredModel.builder().modelFile(texture1).rotationY(y).build();
                        });
                    }
                }
            });
        }

        /**
         * Returns only the path part of the registry key, for example "tall_reed" for
         * newworld:tall_reed. This is the model name for every branch above, so the block must
         * already be registered.
         */
        private String name(net.minecraft.world.level.block.Block block) {
            return BuiltInRegistries.BLOCK.getKey(block).getPath();
        }
    }

    /**
     * Writes item models: one per block entry and per item entry, plus one per sign and mural enum
     * value.
     */
    public static class Item extends ItemModelProvider {

        public Item(PackOutput output, ExistingFileHelper existingFileHelper) {
            super(output, "newworld", existingFileHelper);
        }

        @Override
        protected void registerModels() {
            // This texture has no "block/" part and always uses the registry path, ignoring the
            // override name. With prefix "plant/" and path "tall_reed", SIMPLE_ITEM reads
            // item/plant/tall_reed, BLOCK_TEXTURE_AS_TEXTURE reads block/plant/tall_reed, and
            // DOUBLE_PLANT reads block/plant/tall_reed_top.
            NWData.getBLOCKS().forEach((handler, object) -> {
                var texture = ResourceLocation.fromNamespaceAndPath("newworld", object.getModelPrefix() + handler.getId().getPath());
                switch (object.getItemModelType()) {
                    // The item model inherits the block model of the same registry path.
                    case PARENT -> createParent(handler);
                    // Points at the "_inventory" block model that the WALL, BUTTON and FENCE
                    // branches write.
                    case INVENTORY_MODEL -> createSuffixedParent(handler, "_inventory");
                    // Same parent as INVENTORY_MODEL, but the item model is drawn translucent.
                    case INVENTORY_MODEL_TRANSPERNT ->
                            createTransparentSuffixedParent(handler, "_inventory");
                    // The trapdoor helper writes a "_bottom" model, and the item reuses it as its
                    // parent.
                    case TRAPDOOR -> createTransparentSuffixedParent(handler, "_bottom");
                    // The spawn egg has no texture of its own and only inherits the vanilla spawn
                    // egg template.
                    case SPAWN_EGG ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
                    // The layer0 texture is looked up under the item texture folder.
                    case SIMPLE_ITEM ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString())
                                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                                    .texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()));
                    // Same as SIMPLE_ITEM, except drawn translucent.
                    case TRANSLUCENT_ITEM ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString())
                                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                                    .texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()))
                                    .renderType("translucent");
                    // The item shows the block texture flat, reading from the block folder rather
                    // than the item folder.
                    case BLOCK_TEXTURE_AS_TEXTURE ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString())
                                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                                    .texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "block/" + texture.getPath()))
                                    .renderType("translucent");
                    // Only the upper half texture ("_top") is used for the item icon.
                    case DOUBLE_PLANT ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString())
                                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                                    .texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "block/" + texture.getPath() + "_top"))
                                    .renderType("translucent");

                }
            });
            // Unlike the block loop, this texture honours the override name, using the same "none"
            // rule as Block.
            NWData.getITEMS().forEach((handler, object) -> {
                var texture = ResourceLocation.fromNamespaceAndPath("newworld", object.getModelPrefix() + (!object.getOverrideName().equals("none") ? object.getOverrideName() : handler.getId().getPath()));
                switch (object.getType()) {
                    // Returning from the lambda skips only this entry; iteration goes on with the
                    // next item.
                    case EMPTY -> {
                        return;
                    }
                    case SPAWN_EGG ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(handler.asItem()).toString()).parent(new ModelFile.UncheckedModelFile("item/template_spawn_egg"));
                    // Every other type gets a flat generated model. handler.get() must be an Item,
                    // or the cast throws.
                    default ->
                            getBuilder(BuiltInRegistries.ITEM.getKey(((net.minecraft.world.item.Item) handler.get())).toString())
                                    .parent(new ModelFile.UncheckedModelFile("item/generated"))
                                    .texture("layer0", ResourceLocation.fromNamespaceAndPath(texture.getNamespace(), "item/" + texture.getPath()));
                }
            });

            // Writes one model for each pair of island and variant, so the count is islands times
            // variants. Island raw string "east" with variant name "red" gives
            // signs/paddock/islands/east_red.
            for (PaddockSignIsland paddockSignIsland : PaddockSignIsland.values()) {
                for (PaddockSignVariant paddockSignVariant : PaddockSignVariant.values()) {
                    getBuilder("signs/paddock/islands/" + paddockSignIsland.getRawStr() + "_" + paddockSignVariant.getName())
                            .parent(new ModelFile.UncheckedModelFile("item/generated"))
                            .texture("layer0", paddockSignIsland.getLoc(paddockSignVariant));
                }
            }

            // One flat model per dinosaur value, named by its serialized name and textured by its
            // getLoc().
            for (PaddockSignDinosaur paddockSignDinosaur : PaddockSignDinosaur.values()) {
                getBuilder("signs/paddock/dinosaurs/" + paddockSignDinosaur.getSerializedName())
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", paddockSignDinosaur.getLoc());
            }

            // Each attraction sign gets two models: a base model, and a "_popout" model.
            for (AttractionSigns attractionSigns : AttractionSigns.values()) {
                getBuilder("signs/attraction/" + attractionSigns.getName())
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", attractionSigns.getLoc());

                // The texture is getLoc() turned into a string with "_popout" appended to the end
                // of its path.
                getBuilder("signs/attraction/" + attractionSigns.getName() + "_popout")
                        .parent(new ModelFile.UncheckedModelFile("item/generated"))
                        .texture("layer0", attractionSigns.getLoc()+"_popout");
            }

            // The mural value named "random" is skipped, and every other value gets a flat model.
            for (MuralVariant muralVariant : MuralVariant.values()) {
                if (!muralVariant.getMuralName().equals("random"))
                    getBuilder("signs/mural/" + muralVariant.getMuralName())
                            .parent(new ModelFile.UncheckedModelFile("item/generated"))
                            .texture("layer0", muralVariant.getLoc());
            }
        }

        /**
         * The parent is newworld:block/<path>. withExistingParent checks through
         * ExistingFileHelper that the parent exists as a file or has been tracked as generated,
         * and fails otherwise.
         */
        private void createParent(DeferredBlock<net.minecraft.world.level.block.Block> handler) {
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath()));
        }

        /**
         * Same as createParent, except the block model name gets the suffix, for example
         * "_inventory" or "_bottom".
         */
        private void createSuffixedParent(DeferredBlock<net.minecraft.world.level.block.Block> handler, String suffix) {
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath() + suffix));
        }

        /**
         * Same parent as createSuffixedParent, with the translucent render type added to the item
         * model.
         */
        private void createTransparentSuffixedParent(DeferredBlock<net.minecraft.world.level.block.Block> handler, String suffix) {
            withExistingParent(handler.getId().getPath(), modLoc("block/" + handler.getId().getPath() + suffix))
                    .renderType("translucent");
        }
    }
}
