// Stand-in for Minecraft's net.minecraft.world.level.levelgen.feature.configurations.VegetationPatchConfiguration: ground patch with vegetation on top.
package net.minecraft.world.level.levelgen.feature.configurations;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.IntProvider;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.stateproviders.BlockStateProvider;
import net.minecraft.world.level.levelgen.placement.CaveSurface;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class VegetationPatchConfiguration implements FeatureConfiguration {
	/** Written only. */
	public static final com.mojang.serialization.Codec<VegetationPatchConfiguration> CODEC = FeatureConfiguration.encodeOnly(config -> {
		java.util.Map<String, Object> json = new java.util.LinkedHashMap<>();
		json.put("replaceable", "#" + config.replaceable.location());
		json.put("ground_state", FeatureConfiguration.toTree(BlockStateProvider.CODEC, config.groundState));
		json.put("vegetation_feature", FeatureConfiguration.toTree(PlacedFeature.CODEC, config.vegetationFeature));
		json.put("surface", config.surface.getSerializedName());
		json.put("depth", FeatureConfiguration.toTree(net.minecraft.util.valueproviders.IntProvider.CODEC, config.depth));
		// The chances are written as given, with no bounds check. Minecraft's codec gives an error
		// when a chance lies outside 0 to 1.
		json.put("extra_bottom_block_chance", config.extraBottomBlockChance);
		json.put("vertical_range", config.verticalRange);
		json.put("vegetation_chance", config.vegetationChance);
		json.put("xz_radius", FeatureConfiguration.toTree(net.minecraft.util.valueproviders.IntProvider.CODEC, config.xzRadius));
		json.put("extra_edge_column_chance", config.extraEdgeColumnChance);
		return json;
	});

	public final TagKey<Block> replaceable;
	public final BlockStateProvider groundState;
	public final Holder<PlacedFeature> vegetationFeature;
	public final CaveSurface surface;
	public final IntProvider depth;
	public final float extraBottomBlockChance;
	public final int verticalRange;
	public final float vegetationChance;
	public final IntProvider xzRadius;
	public final float extraEdgeColumnChance;

	public VegetationPatchConfiguration(TagKey<Block> replaceable, BlockStateProvider groundState, Holder<PlacedFeature> vegetationFeature, CaveSurface surface, IntProvider depth, float extraBottomBlockChance, int verticalRange, float vegetationChance, IntProvider xzRadius, float extraEdgeColumnChance) {
		this.replaceable = replaceable;
		this.groundState = groundState;
		this.vegetationFeature = vegetationFeature;
		this.surface = surface;
		this.depth = depth;
		this.extraBottomBlockChance = extraBottomBlockChance;
		this.verticalRange = verticalRange;
		this.vegetationChance = vegetationChance;
		this.xzRadius = xzRadius;
		this.extraEdgeColumnChance = extraEdgeColumnChance;
	}
}
