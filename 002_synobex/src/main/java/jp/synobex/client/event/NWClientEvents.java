/*
 * Client-only mod-bus listeners that connect the mod's visuals to the game at startup. They queue
 * standalone sign and mural models for baking and give giant grass tint handlers for its block and
 * item forms. At client setup they register wood types and block-entity renderers, and they also
 * attach entity renderers and model layer definitions. The loader calls each listener for its own
 * event, and every model path is built under the newworld namespace from enum values. A static
 * helper also opens the paddock sign screen when an OpenGui message names it.
 */
package jp.synobex.client.event;

import java.util.ArrayList;

import jp.synobex.NewWorld;
import jp.synobex.client.gui.screen.PaddockSignScreen;
import jp.synobex.client.model.entity.NWBoatModel;
import jp.synobex.client.model.entity.NWChestBoatModel;
import jp.synobex.client.model.entity.fence.BasicWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityBarbedWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityBaseModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityMeshModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityMeshModelSide;
import jp.synobex.client.model.entity.fence.high.HighSecuritySupportedDecorModel;
import jp.synobex.client.model.entity.fence.high.HighSecuritySupportedWireModel;
import jp.synobex.client.model.entity.fence.high.HighSecurityWireModel;
import jp.synobex.client.render.block.entity.AquaticGateRenderer;
import jp.synobex.client.render.block.entity.CarnivoreFeederRenderer;
import jp.synobex.client.render.block.entity.HerbivoreFeederRenderer;
import jp.synobex.client.render.block.entity.JPGateRenderer;
import jp.synobex.client.render.block.entity.PlushieRenderer;
import jp.synobex.client.render.block.entity.fence.GeoFenceRenderer;
import jp.synobex.client.render.block.entity.fence.GeoHighFenceRenderer;
import jp.synobex.client.render.block.entity.fence.GeoMidFenceRenderer;
import jp.synobex.client.render.block.entity.fence.GeoMidSupFenceRenderer;
import jp.synobex.client.render.block.entity.machine.ArtificialWombRenderer;
import jp.synobex.client.render.block.entity.machine.CentrifugeRenderer;
import jp.synobex.client.render.block.entity.machine.ComputerRenderer;
import jp.synobex.client.render.block.entity.machine.DNASequencerRenderer;
import jp.synobex.client.render.block.entity.machine.DNASynthesizerRenderer;
import jp.synobex.client.render.block.entity.machine.GenomeEditorRenderer;
import jp.synobex.client.render.block.entity.machine.GenomeStorageRenderer;
import jp.synobex.client.render.block.entity.machine.GrinderRenderer;
import jp.synobex.client.render.block.entity.machine.SmallIncubatorRenderer;
import jp.synobex.client.render.block.entity.sign.SignFrameRenderer;
import jp.synobex.client.render.block.entity.sign.SignPostRenderer;
import jp.synobex.client.render.entity.ArrowSignRenderer;
import jp.synobex.client.render.entity.NWBoatRenderer;
import jp.synobex.client.render.entity.PaddockSignRenderer;
import jp.synobex.client.render.entity.other.AttractionSignRenderer;
import jp.synobex.client.render.entity.other.BasicCableRenderer;
import jp.synobex.client.render.entity.other.DartRenderer;
import jp.synobex.client.render.entity.other.MuralRenderer;
import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.entity.NWBlockEntities;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.enums.PaddockSignDinosaur;
import jp.synobex.server.block.obj.enums.PaddockSignFacility;
import jp.synobex.server.block.obj.enums.PaddockSignIsland;
import jp.synobex.server.block.obj.enums.PaddockSignPresets;
import jp.synobex.server.block.obj.enums.PaddockSignVariant;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.BasicTripplePlant;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.NWBoatEntity;
import jp.synobex.server.entity.other.sign.NWArrowSign;
import jp.synobex.server.event.payload.machine.OpenGui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.client.renderer.Sheets;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.blockentity.HangingSignRenderer;
import net.minecraft.client.renderer.blockentity.SignRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.GrassColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import org.jetbrains.annotations.NotNull;

@EventBusSubscriber(modid = NewWorld.modID, bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class NWClientEvents {

	@SubscribeEvent
	public static void registerModels(ModelEvent.RegisterAdditional event) {
		// Each island is paired with each variant. For instance, an island whose raw string is "a"
		// and a variant named "b" give newworld:signs/paddock/islands/a_b.
		for (PaddockSignIsland value : PaddockSignIsland.values()) {
			for (PaddockSignVariant variant : PaddockSignVariant.values()) {
				event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/islands/" + value.getRawStr() + "_" + variant.getName())));
			}
		}

		// Records genome names already handled, so signboard models shared by several dinosaur
		// entries are registered only once.
		final ArrayList<String> hadMap = new ArrayList<>();

		for (PaddockSignDinosaur value : PaddockSignDinosaur.values()) {
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/dinosaurs/" + value.getSerializedName())));
			// The per-dinosaur model is always registered. For a genome name seen for the first
			// time, two signboard models are also registered: the plain one and one with a
			// "_species" suffix.
			if (!hadMap.contains(value.getGenomeName())){
				hadMap.add(value.getGenomeName());
				event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/signboards/" + value.getGenomeName())));
				event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/signboards/" + value.getGenomeName()+"_species")));
			}
		}

		// Each facility contributes two models: its own and the signboard named by
		// getSignboardName.
		for (PaddockSignFacility value : PaddockSignFacility.values()) {
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/facilities/" + value.getSerializedName())));
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/facility_signboards/" + value.getSignboardName())));
		}
		for (PaddockSignPresets value : PaddockSignPresets.values()) {
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/paddock/presets/" + value.getSerializedName())));
		}

		// Every attraction sign needs two models, the plain one and its "_popout" form.
		for (AttractionSigns value : AttractionSigns.values()) {
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/attraction/" + value.getName())));
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/attraction/" + value.getName() + "_popout")));
		}

		for (MuralVariant value : MuralVariant.values()) {
			// The variant whose mural name is "random" is skipped, so no model at
			// signs/mural/random is requested.
			if (!value.getMuralName().equals("random"))
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/mural/"+value.getMuralName())));
		}

		// One model is registered per arrow rotation, named after that rotation.
		for (NWArrowSign.RotationAngles value : NWArrowSign.RotationAngles.values()) {
			event.register(ModelResourceLocation.standalone(NewWorld.createIdentifier("signs/arrow/"+value.getName())));
		}

	}

	@SubscribeEvent
	public static void registerColors(RegisterColorHandlersEvent.Block event) {
		// The handler ignores tintIndex, so every tinted quad of the block gets the same colour.
		event.register((state, level, pos, tintIndex) ->
		{
			// Without a level or position there is no biome to sample, so the fixed default grass
			// colour is used. Otherwise, an UPPER part at y=66 samples y=64, a MIDDLE part at y=65
			// samples y=64, and any other part samples its own position.
			if (level != null && pos != null) {
				// Tint every part with the grass color at the plant's bottom block
				return BiomeColors.getAverageGrassColor(level,
						state.getValue(BasicTripplePlant.PART) == TripleBlockPart.UPPER ? pos.below().below() :
								state.getValue(BasicTripplePlant.PART) == TripleBlockPart.MIDDLE ? pos.below() :
										pos);
			} else
				return GrassColor.getDefaultColor();
		}
				, NWPlants.GIANT_GRASS.get());

	}

	@SubscribeEvent
	public static void registerColors(RegisterColorHandlersEvent.Item event) {
		// An item stack has no position, so a constant colour is taken from the grass colormap at
		// temperature 0.5 and downfall 1.0.
		event.register((stack, tintIndex) -> GrassColor.get(0.5D, 1.0D), NWPlants.GIANT_GRASS.get());
	}

	@SubscribeEvent
	public static void onClientSetup(FMLClientSetupEvent event) {

		// Adding these wood types gives the vanilla sign renderers registered below materials for
		// the mod's three woods.
		Sheets.addWoodType(NWBlocks.BAOBAB.getWoodType());
		Sheets.addWoodType(NWBlocks.GUANACASTE.getWoodType());
		Sheets.addWoodType(NWBlocks.SEQUOIA.getWoodType());



		// The mod's sign and hanging sign block entities reuse the vanilla renderers, which draw
		// with the wood materials added above.
		BlockEntityRenderers.register(NWBlockEntities.SIGN.get(), SignRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.HANGING_SIGN.get(), HangingSignRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.GATE.get(), JPGateRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.AQUATIC_GATE.get(), AquaticGateRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.FEEDER.get(), HerbivoreFeederRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.FEEDER_CARNIVORE.get(), CarnivoreFeederRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.SIGN_FRAME.get(),SignFrameRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.SIGN_POST.get(), SignPostRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.PLUSHIE.get(), PlushieRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.GRINDER.get(), GrinderRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.CENTRIFUGE.get(), CentrifugeRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.DNA_SEQUENCER.get(),DNASequencerRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.COMPUTER.get(),ComputerRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.GENOME_EDITOR.get(),GenomeEditorRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.GENOME_STORAGE.get(),GenomeStorageRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.DNA_SYNTHESIZER.get(),DNASynthesizerRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.DNA_SEQUENCER.get(),DNASequencerRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.ARTIFICIAL_WOMB.get(),ArtificialWombRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.SMALL_INCUBATOR.get(),SmallIncubatorRenderer::new);

		// Each fence tier has its own renderer, keyed by its block-entity type.
		BlockEntityRenderers.register(NWBlockEntities.LOW_SECURITY_FENCE.get(), GeoFenceRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.MID_SECURITY_FENCE.get(), GeoMidFenceRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.MID_SECURITY_FENCE_SUPPORT.get(), GeoMidSupFenceRenderer::new);
		BlockEntityRenderers.register(NWBlockEntities.HIGH_SECURITY_FENCE.get(), GeoHighFenceRenderer::new);

	}
	@SubscribeEvent
	public static void registerEntityRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// Plain and chest boats share one renderer class; the boolean selects the chest variant.
		event.registerEntityRenderer(NWEntities.NWBOAT.get(), (pContext) -> new NWBoatRenderer(pContext, false));
		event.registerEntityRenderer(NWEntities.NWCHEST_BOAT.get(), (pContext) -> new NWBoatRenderer(pContext, true));
		event.registerEntityRenderer(NWEntities.MURAL.get(), MuralRenderer::new);
		event.registerEntityRenderer(NWEntities.ATTRACTION_SIGN.get(), AttractionSignRenderer::new);
		event.registerEntityRenderer(NWEntities.CABLE.get(), BasicCableRenderer::new);
		event.registerEntityRenderer(NWEntities.DART.get(), DartRenderer::new);
		event.registerEntityRenderer(NWEntities.PADDOCK_SIGN.get(), PaddockSignRenderer::new);
		event.registerEntityRenderer(NWEntities.ARROW_SIGN.get(), ArrowSignRenderer::new);
		// Seat entities get a renderer that adds no model, so nothing is drawn for their body.
		event.registerEntityRenderer(NWEntities.SEAT.get(),nullRenderer());




	}

	/**
	 * Typed on Entity so the same provider fits any entity type passed to registerEntityRenderer.
	 */
	private static EntityRendererProvider<Entity> nullRenderer() {
		return context -> new EntityRenderer<>(context) {
			@Override
			public @NotNull ResourceLocation getTextureLocation(@NotNull Entity entity) {
				return null;
			}
		};
	}


	@SubscribeEvent
	public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Each model's layer location is paired with the method that builds its mesh, so renderers
		// can bake those parts from the location.
		event.registerLayerDefinition(BasicWireModel.LAYER_LOCATION, BasicWireModel::createBodyLayer);
		event.registerLayerDefinition(HighSecurityWireModel.LAYER_LOCATION, HighSecurityWireModel::createBodyLayer);
		event.registerLayerDefinition(HighSecuritySupportedDecorModel.LAYER_LOCATION, HighSecuritySupportedDecorModel::createBodyLayer);
		event.registerLayerDefinition(HighSecuritySupportedWireModel.LAYER_LOCATION, HighSecuritySupportedWireModel::createBodyLayer);
		event.registerLayerDefinition(HighSecurityBaseModel.LAYER_LOCATION, HighSecurityBaseModel::createBodyLayer);
		event.registerLayerDefinition(HighSecurityMeshModel.LAYER_LOCATION, HighSecurityMeshModel::createBodyLayer);
		event.registerLayerDefinition(HighSecurityMeshModelSide.LAYER_LOCATION, HighSecurityMeshModelSide::createBodyLayer);
		event.registerLayerDefinition(HighSecurityBarbedWireModel.LAYER_LOCATION, HighSecurityBarbedWireModel::createBodyLayer);
	}

	/**
	 * This second listener for the same event also runs; it adds the boat layers separately from
	 * the fence layers above.
	 */
	@SubscribeEvent
	public static void registerEntityLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
		// Every boat type gets two layers, a boat and a chest boat, with names from
		// NWBoatRenderer. All types share the same two mesh builders.
		for(final NWBoatEntity.ModType boatType : NWBoatEntity.ModType.values()) {
			event.registerLayerDefinition(NWBoatRenderer.createBoatModelName(boatType), NWBoatModel::createBodyModel);
			event.registerLayerDefinition(NWBoatRenderer.createChestBoatModelName(boatType), NWChestBoatModel::createBodyModel);
		}
	}

	/**
	 * Only a guiName equal to "paddock_screen", ignoring case, opens a screen; any other name does
	 * nothing. The dist check keeps a dedicated server from reaching the screen class.
	 */
	public static void openGui(final OpenGui gui) {
		if (FMLEnvironment.dist == Dist.CLIENT) {
			if (gui.guiName().equalsIgnoreCase("paddock_screen")) {
				// The screen is built from the registry name and entity id carried in the message,
				// and setScreen replaces whatever screen is currently open.
				PaddockSignScreen screen = new PaddockSignScreen(gui.registryName(),gui.entityId());
				Minecraft.getInstance().setScreen(screen);
			}
		}
	}
}
