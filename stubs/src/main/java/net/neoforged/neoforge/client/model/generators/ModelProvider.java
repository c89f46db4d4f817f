// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.ModelProvider: generates models of one folder and writes them to assets/<ns>/models.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ModelProvider<T extends ModelBuilder<T>> implements DataProvider {
	public static final String BLOCK_FOLDER = "block";
	public static final String ITEM_FOLDER = "item";

	protected final PackOutput output;
	protected final String modid;
	protected final String folder;
	protected final BiFunction<ResourceLocation, ExistingFileHelper, T> factory;
	protected final ExistingFileHelper existingFileHelper;
	protected final Map<ResourceLocation, T> generatedModels = new LinkedHashMap<>();

	protected ModelProvider(PackOutput output, String modid, String folder, BiFunction<ResourceLocation, ExistingFileHelper, T> factory, ExistingFileHelper existingFileHelper) {
		this.output = output;
		this.modid = modid;
		this.folder = folder;
		this.factory = factory;
		this.existingFileHelper = existingFileHelper;
	}

	protected abstract void registerModels();

	/** A path without a folder goes into this provider's folder; a path with one stays as given. */
	private ResourceLocation extendWithFolder(ResourceLocation location) {
		return location.getPath().contains("/") ? location : ResourceLocation.fromNamespaceAndPath(location.getNamespace(), folder + "/" + location.getPath());
	}

	/**
	 * Unlike NeoForge, this stub does not report the location to the file helper as generated, so
	 * the helper's existence checks are not told of models built here.
	 */
	public T getBuilder(String path) {
		ResourceLocation location = extendWithFolder(path.contains(":") ? ResourceLocation.parse(path) : ResourceLocation.fromNamespaceAndPath(modid, path));
		return generatedModels.computeIfAbsent(location, loc -> factory.apply(loc, existingFileHelper));
	}

	public ResourceLocation modLoc(String name) {
		return ResourceLocation.fromNamespaceAndPath(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return ResourceLocation.withDefaultNamespace(name);
	}

	/**
	 * NeoForge asserts that the model exists before returning it; this stub returns it unchecked,
	 * so a missing parent only shows if getLocation or assertExistence is called later.
	 */
	public ModelFile.ExistingModelFile getExistingFile(ResourceLocation path) {
		return new ModelFile.ExistingModelFile(extendWithFolder(path), existingFileHelper);
	}

	public T withExistingParent(String name, String parent) {
		return withExistingParent(name, parent.contains(":") ? ResourceLocation.parse(parent) : mcLoc(parent));
	}

	public T withExistingParent(String name, ResourceLocation parent) {
		return getBuilder(name).parent(getExistingFile(parent));
	}

	public T cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north, ResourceLocation south, ResourceLocation east, ResourceLocation west) {
		return withExistingParent(name, "cube").texture("down", down).texture("up", up).texture("north", north)
				.texture("south", south).texture("east", east).texture("west", west);
	}

	public T singleTexture(String name, ResourceLocation parent, ResourceLocation texture) {
		return singleTexture(name, parent, "texture", texture);
	}

	public T singleTexture(String name, ResourceLocation parent, String textureKey, ResourceLocation texture) {
		return withExistingParent(name, parent).texture(textureKey, texture);
	}

	public T cubeAll(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cube_all"), "all", texture);
	}

	public T cubeTop(String name, ResourceLocation side, ResourceLocation top) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/cube_top")).texture("side", side).texture("top", top);
	}

	public T cubeBottomTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/cube_bottom_top")).texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T cubeColumn(String name, ResourceLocation side, ResourceLocation end) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/cube_column")).texture("side", side).texture("end", end);
	}

	public T cubeColumnHorizontal(String name, ResourceLocation side, ResourceLocation end) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/cube_column_horizontal")).texture("side", side).texture("end", end);
	}

	private T sideBottomTop(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/" + parent)).texture("side", side).texture("bottom", bottom).texture("top", top);
	}

	public T stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return sideBottomTop(name, "stairs", side, bottom, top);
	}

	public T stairsOuter(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return sideBottomTop(name, "outer_stairs", side, bottom, top);
	}

	public T stairsInner(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return sideBottomTop(name, "inner_stairs", side, bottom, top);
	}

	public T slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return sideBottomTop(name, "slab", side, bottom, top);
	}

	public T slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
		return sideBottomTop(name, "slab_top", side, bottom, top);
	}

	public T button(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/button"), texture);
	}

	public T buttonPressed(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/button_pressed"), texture);
	}

	public T buttonInventory(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/button_inventory"), texture);
	}

	public T pressurePlate(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/pressure_plate_up"), texture);
	}

	public T pressurePlateDown(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/pressure_plate_down"), texture);
	}

	public T sign(String name, ResourceLocation texture) {
		return getBuilder(name).texture("particle", texture);
	}

	public T fencePost(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/fence_post"), texture);
	}

	public T fenceSide(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/fence_side"), texture);
	}

	public T fenceInventory(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/fence_inventory"), texture);
	}

	public T fenceGate(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_fence_gate"), texture);
	}

	public T fenceGateOpen(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_fence_gate_open"), texture);
	}

	public T fenceGateWall(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_fence_gate_wall"), texture);
	}

	public T fenceGateWallOpen(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_fence_gate_wall_open"), texture);
	}

	public T wallPost(String name, ResourceLocation wall) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_wall_post"), "wall", wall);
	}

	public T wallSide(String name, ResourceLocation wall) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_wall_side"), "wall", wall);
	}

	public T wallSideTall(String name, ResourceLocation wall) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_wall_side_tall"), "wall", wall);
	}

	public T wallInventory(String name, ResourceLocation wall) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/wall_inventory"), "wall", wall);
	}

	private T pane(String name, String parent, ResourceLocation pane, ResourceLocation edge) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/" + parent)).texture("pane", pane).texture("edge", edge);
	}

	public T panePost(String name, ResourceLocation pane, ResourceLocation edge) {
		return pane(name, "template_glass_pane_post", pane, edge);
	}

	public T paneSide(String name, ResourceLocation pane, ResourceLocation edge) {
		return pane(name, "template_glass_pane_side", pane, edge);
	}

	public T paneSideAlt(String name, ResourceLocation pane, ResourceLocation edge) {
		return pane(name, "template_glass_pane_side_alt", pane, edge);
	}

	public T paneNoSide(String name, ResourceLocation pane) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/template_glass_pane_noside")).texture("pane", pane);
	}

	public T paneNoSideAlt(String name, ResourceLocation pane) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/template_glass_pane_noside_alt")).texture("pane", pane);
	}

	private T door(String name, String model, ResourceLocation bottom, ResourceLocation top) {
		return withExistingParent(name, mcLoc(BLOCK_FOLDER + "/" + model)).texture("bottom", bottom).texture("top", top);
	}

	public T doorBottomLeft(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_bottom_left", bottom, top);
	}

	public T doorBottomLeftOpen(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_bottom_left_open", bottom, top);
	}

	public T doorBottomRight(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_bottom_right", bottom, top);
	}

	public T doorBottomRightOpen(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_bottom_right_open", bottom, top);
	}

	public T doorTopLeft(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_top_left", bottom, top);
	}

	public T doorTopLeftOpen(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_top_left_open", bottom, top);
	}

	public T doorTopRight(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_top_right", bottom, top);
	}

	public T doorTopRightOpen(String name, ResourceLocation bottom, ResourceLocation top) {
		return door(name, "door_top_right_open", bottom, top);
	}

	public T trapdoorOrientableBottom(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_orientable_trapdoor_bottom"), texture);
	}

	public T trapdoorOrientableTop(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_orientable_trapdoor_top"), texture);
	}

	public T trapdoorOrientableOpen(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_orientable_trapdoor_open"), texture);
	}

	public T trapdoorBottom(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_trapdoor_bottom"), texture);
	}

	public T trapdoorTop(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_trapdoor_top"), texture);
	}

	public T trapdoorOpen(String name, ResourceLocation texture) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/template_trapdoor_open"), texture);
	}

	public T cross(String name, ResourceLocation cross) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/cross"), "cross", cross);
	}

	public T carpet(String name, ResourceLocation wool) {
		return singleTexture(name, mcLoc(BLOCK_FOLDER + "/carpet"), "wool", wool);
	}

	protected void clear() {
		generatedModels.clear();
	}

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		clear();
		registerModels();
		return generateAll(cache);
	}

	protected CompletableFuture<?> generateAll(CachedOutput cache) {
		List<CompletableFuture<?>> writes = new ArrayList<>();
		PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "models");
		generatedModels.forEach((location, model) -> writes.add(DataProvider.saveStable(cache, model.toJson(), paths.json(location))));
		return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
	}
}
