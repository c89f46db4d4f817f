/*
 * Client-side mod-bus handlers that prepare rendering for the mod's blocks and entities. They load
 * extra standalone models for the sign and mural renderers, add the custom wood types to the sign
 * material sheets, bind block entity renderers for signs, murals and the grinder, and register the
 * boat renderers together with their layer definitions.
 */
package jp.synobex.client.event;

import jp.synobex.NewWorld;
import jp.synobex.client.model.entity.NWBoatModel;
import jp.synobex.client.model.entity.NWChestBoatModel;
import jp.synobex.client.render.block.entity.machine.GrinderRenderer;
import jp.synobex.client.render.block.entity.sign.AttractionSignRenderer;
import jp.synobex.client.render.block.entity.sign.MuralRenderer;
import jp.synobex.client.render.block.entity.sign.PaddockSignRenderer;
import jp.synobex.client.render.entity.NWBoatRenderer;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.NWBoatEntity;

import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;

@EventBusSubscriber(modid = NewWorld.modID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NWClientEvents {

    @SubscribeEvent
    public static void registerModels(ModelEvent.RegisterAdditional event) {
        // One model per island and variant pair, at "signs/paddock/islands/<raw>_<variant>"; three
        // islands and two variants would load six models.
        for(PaddockSignIsland value : PaddockSignIsland.values()){
            for(PaddockSignVariant variant : PaddockSignVariant.values()){
                event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(NewWorld.modID,
                        "signs/paddock/islands/" + value.getRawStr() + "_" + variant.getName())));
            }
        }
        // One model per dinosaur, named by its serialized name.
        for(PaddockSignDinosaur value : PaddockSignDinosaur.values()){
            event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(NewWorld.modID,
                    "signs/paddock/dinosaurs/" + value.getSerializedName())));
        }
        // Each attraction sign loads two models: the base model and a "_popout" model.
        for(AttractionSigns value : AttractionSigns.values()){
            event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(NewWorld.modID,
                    "signs/attraction/" + value.getName())));
            event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(NewWorld.modID,
                    "signs/attraction/" + value.getName() + "_popout")));
        }
        for(MuralVariant value : MuralVariant.values()){
            // The mural variant named "random" gets no model registered; every other variant loads
            // "signs/mural/<name>".
            if(!value.getMuralName().equals("random")){
                event.register(ModelResourceLocation.standalone(ResourceLocation.fromNamespaceAndPath(NewWorld.modID,
                        "signs/mural/" + value.getMuralName())));
            }
        }
    }

    @SubscribeEvent
    public static void onClientSetup(final FMLClientSetupEvent event){
        // Sign renderers look up their materials from Sheets by wood type, so these wood types
        // must be added before sign rendering uses them.
        Sheets.addWoodType(NWBlocks.BAOBAB.getWoodType());
        Sheets.addWoodType(NWBlocks.GUANACASTE.getWoodType());
        Sheets.addWoodType(NWBlocks.SEQUOIA.getWoodType());

        //Signs
        BlockEntityRenderers.register(NWBlockEntities.SIGN.get(), SignRenderer::new);
        BlockEntityRenderers.register(NWBlockEntities.HANGING_SIGN.get(), HangingSignRenderer::new);
        BlockEntityRenderers.register(NWBlockEntities.PADDOCK_SIGN.get(), PaddockSignRenderer::new);
        BlockEntityRenderers.register(NWBlockEntities.ATTRACTION_SIGN.get(), AttractionSignRenderer::new);
        BlockEntityRenderers.register(NWBlockEntities.MURAL.get(), MuralRenderer::new);

        //Machines
        BlockEntityRenderers.register(NWBlockEntities.GRINDER.get(), GrinderRenderer::new);
    }

    @SubscribeEvent
    public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
        // The boolean selects the chest form, so both boat entities share one renderer class.
        event.registerEntityRenderer(NWEntities.NWBOAT.get(), pContext -> new NWBoatRenderer(pContext, false));
        event.registerEntityRenderer(NWEntities.NWCHEST_BOAT.get(), pContext -> new NWBoatRenderer(pContext, true));
    }

    @SubscribeEvent
    public static void registerEntityLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        // Every boat type gets two layer definitions, plain and chest, under the names the
        // renderer later uses to bake its models.
        for (NWBoatEntity.ModType boatType : NWBoatEntity.ModType.values()) {
            event.registerLayerDefinition(NWBoatRenderer.createBoatModelName(boatType), NWBoatModel::createBodyModel);
            event.registerLayerDefinition(NWBoatRenderer.createChestBoatModelName(boatType), NWChestBoatModel::createBodyModel);
        }
    }
}
