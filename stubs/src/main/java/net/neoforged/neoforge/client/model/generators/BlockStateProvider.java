// Stand-in for NeoForge's net.neoforged.neoforge.client.model.generators.BlockStateProvider: generates block state files with their block and item models.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CrossCollisionBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.StandingSignBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.WallBlock;
import net.minecraft.world.level.block.WallSignBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class BlockStateProvider implements DataProvider {
	private static final String[] FACINGS = {"south", "west", "north", "east"};

	protected final Map<Block, Object> registeredBlocks = new LinkedHashMap<>();
	private final PackOutput output;
	protected final String modid;
	private final BlockModelProvider blockModels;
	private final ItemModelProvider itemModels;

	public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
		this.output = output;
		this.modid = modid;
		this.blockModels = new BlockModelProvider(output, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
		this.itemModels = new ItemModelProvider(output, modid, exFileHelper) {
			@Override
			protected void registerModels() {
			}
		};
	}

	protected abstract void registerStatesAndModels();

	@Override
	public CompletableFuture<?> run(CachedOutput cache) {
		blockModels.clear();
		itemModels.clear();
		registeredBlocks.clear();
		registerStatesAndModels();
		List<CompletableFuture<?>> writes = new ArrayList<>();
		writes.add(blockModels.generateAll(cache));
		writes.add(itemModels.generateAll(cache));
		PackOutput.PathProvider paths = output.createPathProvider(PackOutput.Target.RESOURCE_PACK, "blockstates");
		registeredBlocks.forEach((block, state) -> {
			Object json = state instanceof VariantBlockStateBuilder variants ? variants.toJson() : state;
			writes.add(DataProvider.saveStable(cache, json, paths.json(key(block))));
		});
		return CompletableFuture.allOf(writes.toArray(CompletableFuture[]::new));
	}

	@Override
	public String getName() {
		return "Block States: " + modid;
	}

	public BlockModelProvider models() {
		return blockModels;
	}

	public ItemModelProvider itemModels() {
		return itemModels;
	}

	public ResourceLocation modLoc(String name) {
		return ResourceLocation.fromNamespaceAndPath(modid, name);
	}

	public ResourceLocation mcLoc(String name) {
		return ResourceLocation.withDefaultNamespace(name);
	}

	private static ResourceLocation key(Block block) {
		return BuiltInRegistries.BLOCK.getKey(block);
	}

	private static String name(Block block) {
		return key(block).getPath();
	}

	public ResourceLocation blockTexture(Block block) {
		ResourceLocation id = key(block);
		return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), ModelProvider.BLOCK_FOLDER + "/" + id.getPath());
	}

	public VariantBlockStateBuilder getVariantBuilder(Block block) {
		Object existing = registeredBlocks.get(block);
		if (existing instanceof VariantBlockStateBuilder builder)
			return builder;
		// Any entry that is not a builder reaches this throw here, including the variant maps
		// stored by simpleBlock, axisBlock and the other shape methods. In NeoForge those methods
		// fill the block's variant builder, which this call would return.
		if (existing != null)
			throw new IllegalStateException("Block " + key(block) + " already has a multipart block state");
		VariantBlockStateBuilder builder = new VariantBlockStateBuilder(block);
		registeredBlocks.put(block, builder);
		return builder;
	}

	/** A single-variant block state. */
	private void single(Block block, ConfiguredModel... models) {
		Map<String, Object> variants = new LinkedHashMap<>();
		variants.put("", ConfiguredModel.toJson(models));
		// Registering the same block again silently replaces its state here. NeoForge routes this
		// through getVariantBuilder, so a block that already has a multipart state throws instead.
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	/** Adds one multipart case: the model applies when every given property has its value (name, value, name, value...). */
	private static void part(List<Object> parts, ModelFile model, int y, boolean uvLock, String... when) {
		Map<String, Object> apply = new ConfiguredModel(model, 0, y, uvLock).toJson();
		Map<String, Object> part = new LinkedHashMap<>();
		if (when.length > 0) {
			Map<String, Object> condition = new LinkedHashMap<>();
			for (int i = 0; i + 1 < when.length; i += 2)
				condition.put(when[i], when[i + 1]);
			part.put("when", condition);
		}
		part.put("apply", apply);
		parts.add(part);
	}

	private void multipart(Block block, List<Object> parts) {
		// This replaces any state the block had. NeoForge's getMultipartBuilder hands back the
		// existing multipart builder, so later parts are added to it, and it refuses a block that
		// already has variants.
		registeredBlocks.put(block, Map.of("multipart", parts));
	}

	/** Block-state rotation for a horizontal facing, with south at 0. */
	private static int facingY(String facing) {
		return switch (facing) {
			case "west" -> 90;
			case "north" -> 180;
			case "east" -> 270;
			default -> 0;
		};
	}

	public void simpleBlock(Block block) {
		simpleBlock(block, models().cubeAll(name(block), blockTexture(block)));
	}

	public void simpleBlock(Block block, ModelFile model) {
		single(block, new ConfiguredModel(model));
	}

	public void simpleBlock(Block block, ConfiguredModel... models) {
		single(block, models);
	}

	public void simpleBlockItem(Block block, ModelFile model) {
		itemModels().getBuilder(key(block).getPath()).parent(model);
	}

	public void simpleBlockWithItem(Block block, ModelFile model) {
		simpleBlock(block, model);
		simpleBlockItem(block, model);
	}

	public void axisBlock(RotatedPillarBlock block, ModelFile vertical, ModelFile horizontal) {
		Map<String, Object> variants = new LinkedHashMap<>();
		variants.put("axis=y", new ConfiguredModel(vertical).toJson());
		variants.put("axis=z", new ConfiguredModel(horizontal, 90, 0, false).toJson());
		variants.put("axis=x", new ConfiguredModel(horizontal, 90, 90, false).toJson());
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void stairsBlock(StairBlock block, ModelFile stairs, ModelFile stairsInner, ModelFile stairsOuter) {
		Map<String, Object> variants = new LinkedHashMap<>();
		String[] shapes = {"straight", "inner_left", "inner_right", "outer_left", "outer_right"};
		for (String facing : FACINGS) {
			for (String half : new String[]{"bottom", "top"}) {
				for (String shape : shapes) {
					// The models face east; left-handed corners turn a further quarter back, and upside-down corners a quarter on.
					int y = (facingY(facing) + 90) % 360;
					if (shape.endsWith("left"))
						y += 270;
					if (half.equals("top") && !shape.equals("straight"))
						y += 90;
					y %= 360;
					ModelFile model = shape.equals("straight") ? stairs : shape.startsWith("inner") ? stairsInner : stairsOuter;
					variants.put("facing=" + facing + ",half=" + half + ",shape=" + shape, new ConfiguredModel(model, half.equals("top") ? 180 : 0, y, y != 0 || half.equals("top")).toJson());
				}
			}
		}
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void slabBlock(SlabBlock block, ModelFile bottom, ModelFile top, ModelFile doubleSlab) {
		Map<String, Object> variants = new LinkedHashMap<>();
		variants.put("type=bottom", new ConfiguredModel(bottom).toJson());
		variants.put("type=top", new ConfiguredModel(top).toJson());
		variants.put("type=double", new ConfiguredModel(doubleSlab).toJson());
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void buttonBlock(ButtonBlock block, ModelFile button, ModelFile buttonPressed) {
		Map<String, Object> variants = new LinkedHashMap<>();
		for (String face : new String[]{"floor", "wall", "ceiling"}) {
			for (String facing : FACINGS) {
				for (boolean powered : new boolean[]{false, true}) {
					int y = (facingY(facing) + 180 + (face.equals("ceiling") ? 180 : 0)) % 360;
					int x = face.equals("floor") ? 0 : face.equals("wall") ? 90 : 180;
					variants.put("face=" + face + ",facing=" + facing + ",powered=" + powered, new ConfiguredModel(powered ? buttonPressed : button, x, y, face.equals("wall")).toJson());
				}
			}
		}
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void pressurePlateBlock(PressurePlateBlock block, ModelFile pressurePlate, ModelFile pressurePlateDown) {
		Map<String, Object> variants = new LinkedHashMap<>();
		variants.put("powered=false", new ConfiguredModel(pressurePlate).toJson());
		variants.put("powered=true", new ConfiguredModel(pressurePlateDown).toJson());
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void fourWayBlock(CrossCollisionBlock block, ModelFile post, ModelFile side) {
		List<Object> parts = new ArrayList<>();
		part(parts, post, 0, false);
		part(parts, side, 0, true, "north", "true");
		part(parts, side, 90, true, "east", "true");
		part(parts, side, 180, true, "south", "true");
		part(parts, side, 270, true, "west", "true");
		multipart(block, parts);
	}

	public void fenceGateBlock(FenceGateBlock block, ModelFile gate, ModelFile gateOpen, ModelFile gateWall, ModelFile gateWallOpen) {
		Map<String, Object> variants = new LinkedHashMap<>();
		for (String facing : FACINGS) {
			for (boolean inWall : new boolean[]{false, true}) {
				for (boolean open : new boolean[]{false, true}) {
					ModelFile model = inWall ? (open ? gateWallOpen : gateWall) : (open ? gateOpen : gate);
					// Rotation here is the facing angle plus 180, so south gets 180. NeoForge uses
					// the facing angle itself, putting south at 0 and north at 180.
					variants.put("facing=" + facing + ",in_wall=" + inWall + ",open=" + open, new ConfiguredModel(model, 0, (facingY(facing) + 180) % 360, true).toJson());
				}
			}
		}
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void wallBlock(WallBlock block, ModelFile post, ModelFile side, ModelFile sideTall) {
		List<Object> parts = new ArrayList<>();
		part(parts, post, 0, false, "up", "true");
		String[] directions = {"north", "east", "south", "west"};
		for (int i = 0; i < directions.length; i++) {
			part(parts, side, i * 90, true, directions[i], "low");
			part(parts, sideTall, i * 90, true, directions[i], "tall");
		}
		multipart(block, parts);
	}

	public void paneBlock(IronBarsBlock block, ResourceLocation pane, ResourceLocation edge) {
		paneBlockInternal(block, name(block), pane, edge, null);
	}

	public void paneBlockWithRenderType(IronBarsBlock block, ResourceLocation pane, ResourceLocation edge, String renderType) {
		paneBlockInternal(block, name(block), pane, edge, renderType);
	}

	private void paneBlockInternal(IronBarsBlock block, String baseName, ResourceLocation pane, ResourceLocation edge, String renderType) {
		BlockModelBuilder post = models().panePost(baseName + "_post", pane, edge);
		BlockModelBuilder side = models().paneSide(baseName + "_side", pane, edge);
		BlockModelBuilder sideAlt = models().paneSideAlt(baseName + "_side_alt", pane, edge);
		BlockModelBuilder noSide = models().paneNoSide(baseName + "_noside", pane);
		BlockModelBuilder noSideAlt = models().paneNoSideAlt(baseName + "_noside_alt", pane);
		if (renderType != null)
			for (BlockModelBuilder model : List.of(post, side, sideAlt, noSide, noSideAlt))
				model.renderType(renderType);
		List<Object> parts = new ArrayList<>();
		part(parts, post, 0, false);
		part(parts, side, 0, false, "north", "true");
		part(parts, side, 90, false, "east", "true");
		part(parts, sideAlt, 0, false, "south", "true");
		part(parts, sideAlt, 90, false, "west", "true");
		part(parts, noSide, 0, false, "north", "false");
		part(parts, noSideAlt, 0, false, "east", "false");
		part(parts, noSideAlt, 90, false, "south", "false");
		part(parts, noSide, 270, false, "west", "false");
		multipart(block, parts);
	}

	public void doorBlock(DoorBlock block, ResourceLocation bottom, ResourceLocation top) {
		doorBlockInternal(block, name(block), bottom, top, null);
	}

	public void doorBlockWithRenderType(DoorBlock block, ResourceLocation bottom, ResourceLocation top, String renderType) {
		doorBlockInternal(block, name(block), bottom, top, renderType);
	}

	private void doorBlockInternal(DoorBlock block, String baseName, ResourceLocation bottom, ResourceLocation top, String renderType) {
		BlockModelBuilder[] models = {
				models().doorBottomLeft(baseName + "_bottom_left", bottom, top), models().doorBottomLeftOpen(baseName + "_bottom_left_open", bottom, top),
				models().doorBottomRight(baseName + "_bottom_right", bottom, top), models().doorBottomRightOpen(baseName + "_bottom_right_open", bottom, top),
				models().doorTopLeft(baseName + "_top_left", bottom, top), models().doorTopLeftOpen(baseName + "_top_left_open", bottom, top),
				models().doorTopRight(baseName + "_top_right", bottom, top), models().doorTopRightOpen(baseName + "_top_right_open", bottom, top)};
		if (renderType != null)
			for (BlockModelBuilder model : models)
				model.renderType(renderType);
		Map<String, Object> variants = new LinkedHashMap<>();
		for (String facing : FACINGS) {
			for (String half : new String[]{"lower", "upper"}) {
				for (String hinge : new String[]{"left", "right"}) {
					for (boolean open : new boolean[]{false, true}) {
						int index = (half.equals("upper") ? 4 : 0) + (hinge.equals("right") ? 2 : 0) + (open ? 1 : 0);
						// Every state keeps the closed angle here. NeoForge turns an open door a
						// further 90 degrees, and a right-hinged open door 270, so for facing east
						// an open left door gets 90 rather than 0.
						int y = (facingY(facing) + 90) % 360;
						variants.put("facing=" + facing + ",half=" + half + ",hinge=" + hinge + ",open=" + open, new ConfiguredModel(models[index], 0, y, false).toJson());
					}
				}
			}
		}
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void trapdoorBlock(TrapDoorBlock block, ResourceLocation texture, boolean orientable) {
		trapdoorBlockInternal(block, name(block), texture, orientable, null);
	}

	public void trapdoorBlockWithRenderType(TrapDoorBlock block, ResourceLocation texture, boolean orientable, String renderType) {
		trapdoorBlockInternal(block, name(block), texture, orientable, renderType);
	}

	private void trapdoorBlockInternal(TrapDoorBlock block, String baseName, ResourceLocation texture, boolean orientable, String renderType) {
		BlockModelBuilder bottom = orientable ? models().trapdoorOrientableBottom(baseName + "_bottom", texture) : models().trapdoorBottom(baseName + "_bottom", texture);
		BlockModelBuilder top = orientable ? models().trapdoorOrientableTop(baseName + "_top", texture) : models().trapdoorTop(baseName + "_top", texture);
		BlockModelBuilder open = orientable ? models().trapdoorOrientableOpen(baseName + "_open", texture) : models().trapdoorOpen(baseName + "_open", texture);
		if (renderType != null) {
			bottom.renderType(renderType);
			top.renderType(renderType);
			open.renderType(renderType);
		}
		Map<String, Object> variants = new LinkedHashMap<>();
		for (String facing : FACINGS) {
			for (String half : new String[]{"bottom", "top"}) {
				for (boolean isOpen : new boolean[]{false, true}) {
					int x = 0;
					// Non-orientable trapdoors get 0 here even when open. NeoForge clears the
					// rotation only for closed ones, so an open one still turns by facing plus
					// 180, with north giving 0 and south 180.
					int y = orientable ? (facingY(facing) + 180) % 360 : 0;
					if (orientable && isOpen && half.equals("top")) {
						x = 180;
						y = (y + 180) % 360;
					}
					ModelFile model = isOpen ? open : half.equals("top") ? top : bottom;
					variants.put("facing=" + facing + ",half=" + half + ",open=" + isOpen, new ConfiguredModel(model, x, y, false).toJson());
				}
			}
		}
		registeredBlocks.put(block, Map.of("variants", variants));
	}

	public void signBlock(StandingSignBlock signBlock, WallSignBlock wallSignBlock, ModelFile sign) {
		simpleBlock(signBlock, sign);
		simpleBlock(wallSignBlock, sign);
	}
}
