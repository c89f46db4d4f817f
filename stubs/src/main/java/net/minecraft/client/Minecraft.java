// Stand-in for Minecraft's net.minecraft.client.Minecraft: the client singleton holding its level, player and screen.
// loadClientResources() does the client's start-up part: it posts the client registration events on the mod bus
// (colours, model layers, renderers, extra models, menu screens), builds the renderers from what was registered and
// loads the en_us language files of the loaded mods found on the class path.
// tick() runs one client tick; renderFrame() draws a frame, in which nothing is drawn; no window is opened.
package net.minecraft.client;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;

import com.google.gson.JsonParser;
import com.mojang.blaze3d.platform.Window;
import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.MultiPlayerGameMode;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderer;
import net.minecraft.client.renderer.blockentity.BlockEntityRendererProvider;
import net.minecraft.client.renderer.blockentity.BlockEntityRenderers;
import net.minecraft.client.renderer.debug.DebugRenderer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.client.resources.PaintingTextureManager;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.client.resources.model.ModelResourceLocation;
import net.minecraft.client.sounds.SoundManager;
import net.minecraft.core.BlockPos;
import net.minecraft.locale.Language;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.phys.Vec3;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.ModelEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientLevel level;
	public LocalPlayer player;
	@Nullable
	private ClientPacketListener connection;
	public final MultiPlayerGameMode gameMode = new MultiPlayerGameMode(this);
	@Nullable
	public Screen screen;
	public final Font font = new Font();
	public final DebugRenderer debugRenderer = new DebugRenderer();
	/**
	 * The size and GUI scale are fixed here; the real client's window follows the display and its
	 * resizes.
	 */
	private final Window window = new Window(1920, 1080, 4);
	private final SoundManager soundManager = new SoundManager();
	private final ModelManager modelManager = new ModelManager();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private final EntityModelSet entityModels = new EntityModelSet();
	private final PaintingTextureManager paintingTextures = new PaintingTextureManager();
	/**
	 * These start with no vanilla tints, unlike the real client's default colours for grass and
	 * foliage.
	 */
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();
	private Map<EntityType<?>, EntityRenderer<?>> entityRenderers = Map.of();
	private Map<BlockEntityType<?>, BlockEntityRenderer<?>> blockEntityRenderers = Map.of();
	private boolean resourcesLoaded;

	public static Minecraft getInstance() {
		return INSTANCE;
	}

	/** Posts the client's registration events on the mod bus, then bakes the models and builds the renderers (once per process). */
	public void loadClientResources() {
		// Runs once here; the real client rebakes models and rebuilds renderers on every resource
		// reload.
		if (this.resourcesLoaded) return;
		this.resourcesLoaded = true;
		ModLoader.postEvent(new RegisterMenuScreensEvent());
		ModLoader.postEvent(new RegisterColorHandlersEvent.Block(this.blockColors));
		ModLoader.postEvent(new RegisterColorHandlersEvent.Item(this.itemColors, this.blockColors));
		Map<ModelLayerLocation, Supplier<LayerDefinition>> layers = new HashMap<>();
		ModLoader.postEvent(new EntityRenderersEvent.RegisterLayerDefinitions(layers));
		layers.forEach((location, definition) -> this.entityModels.register(location, definition.get()));
		Set<ModelResourceLocation> additionalModels = new LinkedHashSet<>();
		ModLoader.postEvent(new ModelEvent.RegisterAdditional(additionalModels));
		additionalModels.forEach(this.modelManager::bake);
		ModLoader.postEvent(new EntityRenderersEvent.RegisterRenderers());
		this.entityRenderers = EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context(this.entityModels, this.modelManager, this.font));
		this.blockEntityRenderers = BlockEntityRenderers.createEntityRenderers(new BlockEntityRendererProvider.Context(this.entityModels, this.font));
		Language.inject(Language.fromMap(loadLanguage()));
	}

	/** The keys and texts of every assets/<mod id>/lang/en_us.json on the class path. */
	private static Map<String, String> loadLanguage() {
		Map<String, String> table = new HashMap<>();
		for (ModContainer mod : ModList.get().getMods()) {
			try {
				for (URL url : Collections.list(Minecraft.class.getClassLoader().getResources("assets/" + mod.getModId() + "/lang/en_us.json"))) {
					try (InputStreamReader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
						new JsonParser().parse(in).getAsJsonObject().entrySet().forEach(e -> table.put(e.getKey(), e.getValue().getAsString()));
					}
				}
			} catch (IOException e) {
				throw new java.io.UncheckedIOException(e);
			}
		}
		return table;
	}

	/**
	 * The client joins a level as the given player; payloads the server sends to serverPlayer reach this player,
	 * and what this client sends to the server comes from serverPlayer. The client's connection (getConnection)
	 * applies to this level what the server sends once serverPlayer joins over it (PlayerList.placeNewPlayer).
	 */
	public void joinLevel(ClientLevel level, LocalPlayer player, @Nullable ServerPlayer serverPlayer) {
		this.level = level;
		this.player = player;
		this.connection = level == null ? null : new ClientPacketListener(this, level);
		NetworkRegistry.setClientPlayerLookup(p -> p == serverPlayer || serverPlayer == null ? this.player : null);
		if (serverPlayer != null) NetworkRegistry.setLocalServerPlayer(() -> serverPlayer);
	}

	/** Shows the screen (null closes the current one); a new screen is laid out for the window's GUI size. */
	public void setScreen(@Nullable Screen screen) {
		// Null just closes the screen here; the real client opens the title screen without a
		// level, or the death screen for a dead player.
		if (this.screen != null && this.screen != screen) this.screen.removed();
		this.screen = screen;
		if (screen != null) {
			screen.added();
			screen.init(this, this.window.getGuiScaledWidth(), this.window.getGuiScaledHeight());
		}
	}

	/** One client tick: the tick events on the game bus around the screen, the level and the sounds. */
	public void tick() {
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Pre());
		if (this.screen != null) this.screen.tick();
		if (this.level != null) {
			this.level.tickEntities();
			this.level.tickBlockEntities();
		}
		this.soundManager.tick();
		NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
	}

	/**
	 * Draws a frame, as the host does after each client tick: each entity and block entity of the level near the player
	 * through the renderer registered for its type, with the pose moved to it from the camera at the player's eyes and
	 * the light at its block, then the screen (the drawing calls draw nothing).
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public void renderFrame(float partialTick) {
		if (this.level != null && this.player != null) {
			Vec3 camera = this.player.getEyePosition();
			PoseStack poseStack = new PoseStack();
			for (Entity entity : this.level.entitiesForRendering()) {
				EntityRenderer renderer = this.entityRenderers.get(entity.getType());
				// Past 64 blocks an entity is skipped here; the real client culls by frustum,
				// render distance and each entity's view range.
				if (renderer == null || entity == this.player || entity.distanceToSqr(camera) > 64 * 64) continue;
				poseStack.pushPose();
				poseStack.translate(entity.getX() - camera.x, entity.getY() - camera.y, entity.getZ() - camera.z);
				renderer.render(entity, entity.getYRot(), partialTick, poseStack, this.renderBuffers.bufferSource(), lightAt(entity.blockPosition()));
				poseStack.popPose();
			}
			for (BlockEntity be : this.level.getBlockEntities()) {
				BlockEntityRenderer renderer = this.blockEntityRenderers.get(be.getType());
				if (renderer == null || !renderer.shouldRender(be, camera)) continue;
				poseStack.pushPose();
				poseStack.translate(be.getBlockPos().getX() - camera.x, be.getBlockPos().getY() - camera.y, be.getBlockPos().getZ() - camera.z);
				renderer.render(be, partialTick, poseStack, this.renderBuffers.bufferSource(), lightAt(be.getBlockPos()), OverlayTexture.NO_OVERLAY);
				poseStack.popPose();
			}
		}
		// The screen always gets mouse 0, 0 here; the real client passes the scaled cursor
		// position.
		renderScreen(0, 0, partialTick);
	}

	/** The packed light of a block: sky light in the high half, block light in the low. */
	private int lightAt(BlockPos pos) {
		return this.level.getBrightness(LightLayer.SKY, pos) << 20 | this.level.getBrightness(LightLayer.BLOCK, pos) << 4;
	}

	/** Renders the current screen for a frame (the drawing calls draw nothing). */
	public void renderScreen(int mouseX, int mouseY, float partialTick) {
		if (this.screen != null) {
			GuiGraphics guiGraphics = new GuiGraphics(this, this.renderBuffers.bufferSource());
			this.screen.render(guiGraphics, mouseX, mouseY, partialTick);
			guiGraphics.flush();
		}
	}

	@Nullable
	public ClientPacketListener getConnection() {
		return this.connection;
	}

	public Window getWindow() {
		return this.window;
	}

	public SoundManager getSoundManager() {
		return this.soundManager;
	}

	public ModelManager getModelManager() {
		return this.modelManager;
	}

	public RenderBuffers renderBuffers() {
		return this.renderBuffers;
	}

	public EntityModelSet getEntityModels() {
		return this.entityModels;
	}

	public PaintingTextureManager getPaintingTextures() {
		return this.paintingTextures;
	}

	public BlockColors getBlockColors() {
		return this.blockColors;
	}

	public ItemColors getItemColors() {
		return this.itemColors;
	}

	public Map<EntityType<?>, EntityRenderer<?>> getEntityRenderers() {
		return this.entityRenderers;
	}

	public Map<BlockEntityType<?>, BlockEntityRenderer<?>> getBlockEntityRenderers() {
		return this.blockEntityRenderers;
	}
}
