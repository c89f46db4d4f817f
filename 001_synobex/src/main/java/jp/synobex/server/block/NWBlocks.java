/*
 * Registers the mod's blocks under the "newworld" namespace through one DeferredRegister, BLOCKS.
 * Most blocks go through register, which also adds a BlockItem of the same name to NWItems; potted
 * plants and the plushie use registerNoItem, and the moss attachments call BLOCKS.register
 * directly, so none of those get an item here. Each block is built inside a supplier, so the field
 * initializers only record entries, and the Block objects are created later when the register
 * fires. Entries that need another block, such as the infested variants and the stairs, call get()
 * inside their own supplier on a block declared above them. A static block runs after every field
 * initializer and registers one hanging-sign item per attraction-sign and mural constant; each
 * item builds its entity on demand.
 */
package jp.synobex.server.block;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Supplier;

import jp.synobex.server.block.obj.BenchBlock;
import jp.synobex.server.block.obj.EditorsWorkbench;
import jp.synobex.server.block.obj.FossilBlock;
import jp.synobex.server.block.obj.GroveMossBlock;
import jp.synobex.server.block.obj.HollowLogBlock;
import jp.synobex.server.block.obj.NWFruitLeaves;
import jp.synobex.server.block.obj.NWTransparentBlock;
import jp.synobex.server.block.obj.ReinforcedDoorBlock;
import jp.synobex.server.block.obj.ReinforcedTrapdoorBlock;
import jp.synobex.server.block.obj.entityblock.AquaticGate;
import jp.synobex.server.block.obj.entityblock.JurassicParkGate;
import jp.synobex.server.block.obj.entityblock.PlushieBlock;
import jp.synobex.server.block.obj.entityblock.SignFrame;
import jp.synobex.server.block.obj.entityblock.SignPost;
import jp.synobex.server.block.obj.entityblock.fence.HighFenceBlockBase;
import jp.synobex.server.block.obj.entityblock.fence.LowFenceBlockBase;
import jp.synobex.server.block.obj.entityblock.fence.MidFenceBlockBase;
import jp.synobex.server.block.obj.entityblock.fence.MidSupFenceBlockBase;
import jp.synobex.server.block.obj.entityblock.machine.ArficialWomb;
import jp.synobex.server.block.obj.entityblock.machine.Centrifuge;
import jp.synobex.server.block.obj.entityblock.machine.Computer;
import jp.synobex.server.block.obj.entityblock.machine.DNASequencer;
import jp.synobex.server.block.obj.entityblock.machine.DNASynthesizer;
import jp.synobex.server.block.obj.entityblock.machine.GenomeModificationServer;
import jp.synobex.server.block.obj.entityblock.machine.GenomeStorageServer;
import jp.synobex.server.block.obj.entityblock.machine.Grinder;
import jp.synobex.server.block.obj.entityblock.machine.Incubator;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.obj.group.NWSlabStairSet;
import jp.synobex.server.block.obj.group.NWStoneGroup;
import jp.synobex.server.block.obj.group.NWWoodGroup;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.block.plant.obj.GroveMossCoverBlock;
import jp.synobex.server.block.plant.obj.GroveMossHangingBlock;
import jp.synobex.server.block.plant.obj.GroveMossWallBlock;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.sign.NWAttractionSignEntity;
import jp.synobex.server.entity.other.sign.NWMuralSignEntity;
import jp.synobex.server.item.NWItemProperties;
import jp.synobex.server.item.NWItems;
import jp.synobex.server.item.obj.NWSignItem;
import jp.synobex.server.world.feature.tree.NWTreeGrowers;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.util.ColorRGBA;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.component.ItemLore;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ButtonBlock;
import net.minecraft.world.level.block.CarpetBlock;
import net.minecraft.world.level.block.ColoredFallingBlock;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.FenceBlock;
import net.minecraft.world.level.block.FenceGateBlock;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.InfestedBlock;
import net.minecraft.world.level.block.InfestedRotatedPillarBlock;
import net.minecraft.world.level.block.IronBarsBlock;
import net.minecraft.world.level.block.PressurePlateBlock;
import net.minecraft.world.level.block.RotatedPillarBlock;
import net.minecraft.world.level.block.SaplingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.TrapDoorBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.properties.BlockSetType;
import net.minecraft.world.level.block.state.properties.WoodType;
import net.minecraft.world.level.material.MapColor;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Holds only static state: the register, the block holders and the helper methods. Its static
 * initializer registers everything as soon as the class is loaded.
 */
public class NWBlocks {
	/**
	 * Every block in this class ends up in this one register, with ids of the form
	 * newworld:<name>. Entries are recorded in the order the static fields run, so a block whose
	 * supplier calls another holder's get() is declared below that holder.
	 */
	public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("newworld");

	/**
	 * DropExperienceBlock takes an IntProvider from NWBlockProperties.IntProperties, and vanilla
	 * draws the experience dropped on mining from it. Behaviour and item settings come from the
	 * NWBlockProperties and NWBlockItemProperties entries with the same name.
	 */
	public static final DeferredBlock<Block> AMBER_ORE = register("amber_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.AMBER_ORE,
					NWBlockProperties.AMBER_ORE),
			NWBlockItemProperties.AMBER_ORE);

	public static final DeferredBlock<Block> ENCASED_ICE_ORE = register("encased_ice_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.ENCASED_ICE_ORE,
					NWBlockProperties.ENCASED_ICE_ORE),
			NWBlockItemProperties.ENCASED_ICE_ORE);

	public static final DeferredBlock<Block> AQUAMARINE_ORE = register("aquamarine_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.AQUAMARINE_ORE,
					NWBlockProperties.AQUAMARINE_ORE),
			NWBlockItemProperties.AQUAMARINE_ORE);

	public static final DeferredBlock<Block> PERIDOT_ORE = register("peridot_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.PERIDOT_ORE,
					NWBlockProperties.PERIDOT_ORE),
			NWBlockItemProperties.PERIDOT_ORE);

	public static final DeferredBlock<Block> RUBY_ORE = register("ruby_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.RUBY_ORE,
					NWBlockProperties.RUBY_ORE),
			NWBlockItemProperties.RUBY_ORE);

	/**
	 * Fossil ore is built as FossilBlock instead of DropExperienceBlock, so it takes no experience
	 * provider here, and whatever it drops is decided by that class.
	 */
	public static final DeferredBlock<Block> FOSSIL_ORE = register("fossil_ore", () -> new FossilBlock(
					NWBlockProperties.FOSSIL_ORE),
			NWBlockItemProperties.FOSSIL_ORE);

	/**
	 * Deepslate amber ore reuses the AMBER_ORE experience provider but has its own block and item
	 * properties, so it can differ in hardness or sound while giving the same experience range.
	 */
	public static final DeferredBlock<Block> DEEPSLATE_AMBER_ORE = register("deepslate_amber_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.AMBER_ORE,
					NWBlockProperties.DEEPSLATE_AMBER_ORE),
			NWBlockItemProperties.DEEPSLATE_AMBER_ORE);

	public static final DeferredBlock<Block> DEEPSLATE_AQUAMARINE_ORE = register("deepslate_aquamarine_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.ENCASED_ICE_ORE,
					NWBlockProperties.DEEPSLATE_AQUAMARINE_ORE),
			NWBlockItemProperties.DEEPSLATE_AQUAMARINE_ORE);

	public static final DeferredBlock<Block> DEEPSLATE_ENCASED_ICE_ORE = register("deepslate_encased_ice_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.AQUAMARINE_ORE,
					NWBlockProperties.DEEPSLATE_ENCASED_ICE_ORE),
			NWBlockItemProperties.DEEPSLATE_ENCASED_ICE_ORE);

	public static final DeferredBlock<Block> DEEPSLATE_PERIDOT_ORE = register("deepslate_peridot_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.PERIDOT_ORE,
					NWBlockProperties.DEEPSLATE_PERIDOT_ORE),
			NWBlockItemProperties.DEEPSLATE_PERIDOT_ORE);

	public static final DeferredBlock<Block> DEEPSLATE_RUBY_ORE = register("deepslate_ruby_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.RUBY_ORE,
					NWBlockProperties.DEEPSLATE_RUBY_ORE),
			NWBlockItemProperties.DEEPSLATE_RUBY_ORE);

	public static final DeferredBlock<Block> DEEPSLATE_FOSSIL_ORE = register("deepslate_fossil_ore", () -> new FossilBlock(
					NWBlockProperties.DEEPSLATE_FOSSIL_ORE),
			NWBlockItemProperties.DEEPSLATE_FOSSIL_ORE);

	/**
	 * Subfossil ore is a plain DropExperienceBlock fed the FOSSIL_ORE experience provider, unlike
	 * the fossil ores around it, which are FossilBlock instances.
	 */
	public static final DeferredBlock<Block> SUBFOSSIL_ORE = register("subfossil_ore", () -> new DropExperienceBlock(
					NWBlockProperties.IntProperties.FOSSIL_ORE,
					NWBlockProperties.SUBFOSSIL_ORE),
			NWBlockItemProperties.SUBFOSSIL_ORE);

	/**
	 * Red sandstone and sandstone fossil ores are FossilBlocks like FOSSIL_ORE and differ only in
	 * their properties and names.
	 */
	public static final DeferredBlock<Block> RED_SANDSTONE_FOSSIL_ORE = register("red_sandstone_fossil_ore", () -> new FossilBlock(
					NWBlockProperties.RED_SANDSTONE_FOSSIL_ORE),
			NWBlockItemProperties.RED_SANDSTONE_FOSSIL_ORE);

	public static final DeferredBlock<Block> SANDSTONE_FOSSIL_ORE = register("sandstone_fossil_ore", () -> new FossilBlock(
					NWBlockProperties.SANDSTONE_FOSSIL_ORE),
			NWBlockItemProperties.SANDSTONE_FOSSIL_ORE);

	/**
	 * NWStoneGroup is handed a base name, block and item properties and this class's BLOCKS
	 * register, so whatever blocks the group creates land in the same register and namespace as
	 * the rest of this class.
	 */
	public static final NWStoneGroup BASALT_PEBBLE =
			new NWStoneGroup("basalt_pebble",
					NWBlockProperties.BASALT_PEBBLE,
					NWBlockItemProperties.BASALT_PEBBLE,
					BLOCKS);

	/**
	 * Basalt bricks pass the BASALT_PEBBLE block and item properties, so the two groups share
	 * those settings and differ by name alone.
	 */
	public static final NWStoneGroup BASALT_BRICKS =
			new NWStoneGroup("basalt_bricks",
					NWBlockProperties.BASALT_PEBBLE,
					NWBlockItemProperties.BASALT_PEBBLE,
					BLOCKS);

	public static final NWStoneGroup DOLERITE =
			new NWStoneGroup("dolerite",
					NWBlockProperties.DOLERITE,
					NWBlockItemProperties.DOLERITE,
					BLOCKS);

	/**
	 * Polished dolerite passes the DOLERITE properties in the same way, so it matches plain
	 * dolerite in everything the properties set.
	 */
	public static final NWStoneGroup POLISHED_DOLERITE =
			new NWStoneGroup("polished_dolerite",
					NWBlockProperties.DOLERITE,
					NWBlockItemProperties.DOLERITE,
					BLOCKS);

	/**
	 * Cobbled bricks and messy cobblestone share DIRTY_COBBLE block properties with the dirty
	 * cobblestone path below. Their items are built from the single NWBlockItemProperties.EMPTY
	 * instance, which many entries in this class pass along.
	 */
	public static final NWStoneGroup COBBLED_BRICKS =
			new NWStoneGroup("cobbled_bricks",
					NWBlockProperties.DIRTY_COBBLE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	public static final NWStoneGroup MESSY_COBBLESTONE =
			new NWStoneGroup("messy_cobblestone",
					NWBlockProperties.DIRTY_COBBLE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	/**
	 * Sign frame and sign post stand two blocks tall; the sign entities hang on them.
	 */
	public static final DeferredBlock<Block> SIGN_FRAME = register("sign_frame", () -> new SignFrame(
					NWBlockProperties.SIGN_SUPPORT),
			NWBlockItemProperties.EMPTY);

	/**
	 * The sign post uses the same SIGN_SUPPORT properties object as the sign frame above it.
	 */
	public static final DeferredBlock<Block> SIGN_POST = register("sign_post", () -> new SignPost(
					NWBlockProperties.SIGN_SUPPORT),
			NWBlockItemProperties.EMPTY);

	/**
	 * A plain Block carries no behaviour beyond what its properties set, which is also true of the
	 * other dirt and stone blocks built with new Block.
	 */
	public static final DeferredBlock<Block> DRIED_DIRT = register("dried_dirt", () -> new Block(
			NWBlockProperties.DRIED_DIRT),
			NWBlockItemProperties.DRIED_DIRT);

	public static final DeferredBlock<Block> FERTILE_DIRT = register("fertile_dirt", () -> new Block(
					NWBlockProperties.FERTILE_DIRT),
			NWBlockItemProperties.FERTILE_DIRT);

	/**
	 * ColoredFallingBlock falls under gravity like sand once unsupported. Vanilla uses the
	 * ColorRGBA argument as the colour of the dust particles shown while it hangs over air.
	 */
	public static final DeferredBlock<Block> FERTILE_SAND = register("fertile_sand", () -> new ColoredFallingBlock(
			new ColorRGBA(0x0),
			NWBlockProperties.FERTILE_SAND),
			NWBlockItemProperties.FERTILE_SAND);

	/**
	 * The frozen remains block drops experience drawn from its own FROZEN_REMAINS provider when
	 * mined.
	 */
	public static final DeferredBlock<Block> FROZEN_REMAINS_BLOCK = register("frozen_remains_block", () -> new DropExperienceBlock(
			NWBlockProperties.IntProperties.FROZEN_REMAINS,
			NWBlockProperties.FROZEN_REMAINS_BLOCK),
			NWBlockItemProperties.FROZEN_REMAINS_BLOCK);

	public static final DeferredBlock<Block> GLOW_ROCK = register("glow_rock", () -> new Block(
			NWBlockProperties.GLOW_ROCK),
			NWBlockItemProperties.GLOW_ROCK);

	public static final DeferredBlock<Block> GROVE_COARSE_DIRT = register("grove_coarse_dirt", () -> new Block(
			NWBlockProperties.GROVE_COARSE_DIRT),
			NWBlockItemProperties.GROVE_COARSE_DIRT);

	public static final DeferredBlock<Block> GROVE_DIRT = register("grove_dirt", () -> new Block(
			NWBlockProperties.GROVE_DIRT),
			NWBlockItemProperties.GROVE_DIRT);

	public static final DeferredBlock<Block> GROVE_GRASS_BLOCK = register("grove_grass_block", () -> new Block(
			NWBlockProperties.GROVE_GRASS_BLOCK),
			NWBlockItemProperties.GROVE_GRASS_BLOCK);

	/**
	 * The full grove moss block has its own class, while the carpet next to it is the vanilla
	 * CarpetBlock.
	 */
	public static final DeferredBlock<Block> GROVE_MOSS = register("grove_moss_block", () -> new GroveMossBlock(
			NWBlockProperties.GROVE_MOSS),
			NWBlockItemProperties.GROVE_MOSS);

	/**
	 * The carpet reuses both the block and the item properties of the full moss block. It
	 * therefore shares strength, sound and item settings with it, while CarpetBlock gives it its
	 * thin shape and the rule that it needs a block below.
	 */
	public static final DeferredBlock<Block> GROVE_CARPET = register("grove_moss_carpet", () -> new CarpetBlock(
			NWBlockProperties.GROVE_MOSS),
			NWBlockItemProperties.GROVE_MOSS);

	/**
	 * Hanging, cover and wall grove moss skip register, so they get no BlockItem of their own.
	 * Their fields keep the concrete class as the type parameter, which lets callers use
	 * class-specific methods without a cast.
	 */
	public static final DeferredBlock<GroveMossHangingBlock> GROVE_MOSS_HANGING = BLOCKS.register("hanging_grove_moss", () -> new GroveMossHangingBlock(
			NWBlockProperties.GROVE_MOSS_SIDE_OR_BOTTOM));

	/**
	 * The cover uses its own GROVE_MOSS_COVER properties; the hanging and wall kinds share
	 * GROVE_MOSS_SIDE_OR_BOTTOM.
	 */
	public static final DeferredBlock<GroveMossCoverBlock> GROVE_MOSS_COVER = BLOCKS.register("grove_moss_cover", () -> new GroveMossCoverBlock(NWBlockProperties.GROVE_MOSS_COVER));

	/**
	 * The wall kind shares the side-or-bottom properties with the hanging kind.
	 */
	public static final DeferredBlock<GroveMossWallBlock> GROVE_MOSS_WALL = BLOCKS.register("wall_grove_moss", () -> new GroveMossWallBlock(
			NWBlockProperties.GROVE_MOSS_SIDE_OR_BOTTOM));

	/**
	 * The same three attachments for plain moss, placed by NWItems.MOSS; they are typed like the
	 * grove moss ones because the moss item keeps the blocks themselves.
	 */
	public static final DeferredBlock<GroveMossHangingBlock> MOSS_HANGING = BLOCKS.register("hanging_moss", () -> new GroveMossHangingBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK).noOcclusion().noCollission().randomTicks()));

	/**
	 * ofFullCopy copies every property of the vanilla moss block, then noOcclusion keeps
	 * neighbouring faces drawn and noCollission lets entities pass through. The cover, unlike the
	 * hanging and wall variants, does not call randomTicks, so it is never randomly ticked.
	 */
	public static final DeferredBlock<GroveMossCoverBlock> MOSS_COVER = BLOCKS.register("moss_cover", () -> new GroveMossCoverBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK).noOcclusion().noCollission()));

	/**
	 * The wall variant has randomTicks like the hanging one, so both take part in random ticking.
	 */
	public static final DeferredBlock<GroveMossWallBlock> MOSS_WALL = BLOCKS.register("wall_moss", () -> new GroveMossWallBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.MOSS_BLOCK).noOcclusion().noCollission().randomTicks()));

	/**
	 * RotatedPillarBlock stores an axis taken from the face clicked on placement, as logs do.
	 */
	public static final DeferredBlock<Block> MAMMOTH_BONE = register("mammoth_bone_bundle", () -> new RotatedPillarBlock(
			NWBlockProperties.MAMMOTH_BONE),
			NWBlockItemProperties.MAMMOTH_BONE);

	public static final DeferredBlock<Block> PERMAFROST = register("permafrost_block", () -> new Block(
			NWBlockProperties.PERMAFROST),
			NWBlockItemProperties.PERMAFROST);

	public static final DeferredBlock<Block> PETRIFIED_DIRT = register("petrified_dirt", () -> new Block(
			NWBlockProperties.PETRIFIED_DIRT),
			NWBlockItemProperties.PETRIFIED_DIRT);

	public static final DeferredBlock<Block> PETRIFIED_GRASS_BLOCK = register("petrified_grass_block", () -> new Block(
			NWBlockProperties.PETRIFIED_GRASS_BLOCK),
			NWBlockItemProperties.PETRIFIED_GRASS_BLOCK);

	public static final DeferredBlock<Block> PETRIFIED_STONE = register("petrified_stone", () -> new Block(
			NWBlockProperties.PETRIFIED_STONE),
			NWBlockItemProperties.PETRIFIED_STONE);

	/**
	 * Bubbly sand is a falling block like fertile sand, with its own properties and the shared
	 * EMPTY item properties.
	 */
	public static final DeferredBlock<Block> BUBBLY_SAND = register("bubbly_sand", () -> new ColoredFallingBlock(
			new ColorRGBA(0x0),
			NWBlockProperties.BUBBLY_SAND),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> BUBBLY_STONE = register("bubbly_stone", () -> new Block(
			NWBlockProperties.BUBBLY_STONE),
			NWBlockItemProperties.EMPTY);


	/**
	 * FlowerPotBlock takes suppliers for both the empty pot and the plant, so NWPlants.ROSE is
	 * only read when the pot needs it, not during field initialisation. The vanilla FLOWER_POT is
	 * the empty pot this block belongs to, which matters when the plant is taken out. Properties
	 * come from the potted allium with noOcclusion added, and registerNoItem leaves the potted
	 * form without an item, as vanilla potted plants are.
	 */
	public static final DeferredBlock<Block> POTTED_ROSE = registerNoItem("potted_rose", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.ROSE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	/**
	 * Each remaining potted plant repeats the rose's pattern with its own NWPlants entry; only the
	 * name and plant supplier change.
	 */
	public static final DeferredBlock<Block> POTTED_PEONY = registerNoItem("potted_peony", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.PEONY,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_GIANT_PROTEA = registerNoItem("potted_giant_protea", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.GIANT_PROTEA,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_FRIENDLY_LILY_RED = registerNoItem("potted_friendly_lily_red", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.FRIENDLY_LILY_RED,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_FRIENDLY_LILY_ORANGE = registerNoItem("potted_friendly_lily_orange", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.FRIENDLY_LILY_ORANGE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_FRIENDLY_LILY_YELLOW = registerNoItem("potted_friendly_lily_yellow", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.FRIENDLY_LILY_YELLOW,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_GHOST_FUNGUS = registerNoItem("potted_ghost_fungus", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.GHOST_FUNGUS,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_DRACAENA = registerNoItem("potted_dracaena", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.DRACAENA,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_BUTTERCUP = registerNoItem("potted_buttercup", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.BUTTERCUP,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_PINK_DAISY = registerNoItem("potted_pink_daisy", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.PINK_DAISY,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_RAINFALL_BUSH = registerNoItem("potted_rainfall_bush", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.RAINFALL_BUSH,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_RABBIT_BUSH = registerNoItem("potted_rabbit_bush", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.RABBIT_BUSH,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_BEAD_FERN = registerNoItem("potted_bead_fern", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.BEAD_FERN,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_LADY_FERN = registerNoItem("potted_lady_fern", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.LADY_FERN,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));

	public static final DeferredBlock<Block> POTTED_SCARLET_STAR = registerNoItem("potted_scarlet_star", () -> new FlowerPotBlock(
			() -> (FlowerPotBlock) Blocks.FLOWER_POT,
			NWPlants.SCARLET_STAR,
			BlockBehaviour.Properties.ofFullCopy(Blocks.POTTED_ALLIUM).noOcclusion()));


	/**
	 * This chiseled brick block is also the host of the infested block below, which is why it is
	 * declared first.
	 */
	public static final DeferredBlock<Block> DIRTY_CHISELED_STONE_BRICKS = register("dirty_chiseled_stone_bricks", () -> new Block(
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * InfestedBlock is the vanilla block that looks like its host and releases a silverfish when
	 * broken. The host comes from DIRTY_CHISELED_STONE_BRICKS.get() inside the supplier, which
	 * runs after the host entry, added earlier, has been built. Calling get() directly in the
	 * field initializer would happen before the register fires, when the holder has no value yet.
	 */
	public static final DeferredBlock<Block> INFESTED_DIRTY_CHISELED_STONE_BRICKS = register("infested_dirty_chiseled_stone_bricks", () -> new InfestedBlock(
			DIRTY_CHISELED_STONE_BRICKS.get(),
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> DIRTY_COBBLESTONE_PATH = register("dirty_cobblestone_path", () -> new Block(
			NWBlockProperties.DIRTY_COBBLE),
			NWBlockItemProperties.EMPTY);

	/**
	 * The slab and the full path block are separate entries with the same DIRTY_COBBLE properties;
	 * nothing in this code links one to the other.
	 */
	public static final DeferredBlock<Block> DIRTY_COBBLESTONE_PATH_SLAB = register("dirty_cobblestone_path_slab", () -> new SlabBlock(
			NWBlockProperties.DIRTY_COBBLE),
			NWBlockItemProperties.EMPTY);

	/**
	 * Dirty stone bricks are a whole stone group built on LOSA_STONE properties, like the losa
	 * tile groups further down.
	 */
	public static final NWStoneGroup DIRTY_STONE_BRICKS =
			new NWStoneGroup("dirty_stone_bricks",
					NWBlockProperties.LOSA_STONE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	/**
	 * The dirty stone pillar hosts the infested pillar below it.
	 */
	public static final DeferredBlock<Block> DIRTY_STONE_PILLAR = register("dirty_stone_pillar", () -> new RotatedPillarBlock(
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * InfestedRotatedPillarBlock keeps the axis property of its host pillar, so the infested copy
	 * can be placed at the same orientation.
	 */
	public static final DeferredBlock<Block> INFESTED_DIRTY_STONE_PILLAR = register("infested_dirty_stone_pillar", () -> new InfestedRotatedPillarBlock(
			DIRTY_STONE_PILLAR.get(),
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> MOSSY_CHISELED_STONE_BRICKS = register("mossy_chiseled_stone_bricks", () -> new Block(
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * Same host-before-infested order as the dirty chiseled bricks: the mossy chiseled block is
	 * declared just above.
	 */
	public static final DeferredBlock<Block> INFESTED_MOSSY_CHISELED_STONE_BRICKS = register("infested_mossy_chiseled_stone_bricks", () -> new InfestedBlock(
			MOSSY_CHISELED_STONE_BRICKS.get(),
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	public static final NWStoneGroup MOSSY_STONE_LOSA_TILE =
			new NWStoneGroup("mossy_stone_losa_tile",
					NWBlockProperties.LOSA_STONE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	public static final DeferredBlock<Block> MOSSY_STONE_PILLAR = register("mossy_stone_pillar", () -> new RotatedPillarBlock(
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * The infested mossy pillar reads MOSSY_STONE_PILLAR in its supplier, relying on the same
	 * ordering.
	 */
	public static final DeferredBlock<Block> INFESTED_MOSSY_STONE_PILLAR = register("infested_mossy_stone_pillar", () -> new InfestedRotatedPillarBlock(
			MOSSY_STONE_PILLAR.get(),
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	public static final NWStoneGroup STONE_LOSA_TILE =
			new NWStoneGroup("stone_losa_tile",
					NWBlockProperties.LOSA_STONE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	public static final NWStoneGroup DIRTY_STONE_LOSA_TILE =
			new NWStoneGroup("dirty_stone_losa_tile",
					NWBlockProperties.LOSA_STONE,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	public static final DeferredBlock<Block> STONE_PILLAR = register("stone_pillar", () -> new RotatedPillarBlock(
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * The plain stone pillar and its infested copy follow the same pattern; all six pillar and
	 * chiseled entries share DIRT_MOSSY_BRICKS properties.
	 */
	public static final DeferredBlock<Block> INFESTED_STONE_PILLAR = register("infested_stone_pillar", () -> new InfestedRotatedPillarBlock(
			STONE_PILLAR.get(),
			NWBlockProperties.DIRT_MOSSY_BRICKS),
			NWBlockItemProperties.EMPTY);

	/**
	 * Amber comes as a block with its slab and stairs, and as bricks with theirs.
	 */
	public static final NWSlabStairSet AMBER_BLOCK =
			new NWSlabStairSet("amber_block",
					NWBlockProperties.AMBER_BLOCK,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	/**
	 * The amber bricks set passes the AMBER_BLOCK properties, so block and bricks share them and
	 * differ by name.
	 */
	public static final NWSlabStairSet AMBER_BRICKS =
			new NWSlabStairSet("amber_bricks",
					NWBlockProperties.AMBER_BLOCK,
					NWBlockItemProperties.EMPTY,
					BLOCKS);

	public static final DeferredBlock<Block> AQUAMARINE_BLOCK = register("aquamarine_block", () -> new Block(
			NWBlockProperties.AQUAMARINE_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * The chiseled and plain ruby blocks both use RUBY_BLOCK properties.
	 */
	public static final DeferredBlock<Block> CHISELED_RUBY_BLOCK = register("chiseled_ruby_block", () -> new Block(
			NWBlockProperties.RUBY_BLOCK),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> RUBY_BLOCK = register("ruby_block", () -> new Block(
			NWBlockProperties.RUBY_BLOCK),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> PERIDOT_BLOCK = register("peridot_block", () -> new Block(
			NWBlockProperties.PERIDOT_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * The reinforced iron block is the base of the slab, plate, button and stairs that follow; the
	 * stairs need its default state.
	 */
	public static final DeferredBlock<Block> REINFORCED_IRON_BLOCK = register("reinforced_iron_block", () -> new Block(
			NWBlockProperties.REINFORCED_IRON_BLOCK),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> REINFORCED_IRON_SLAB = register("reinforced_iron_block_slab", () -> new SlabBlock(
			NWBlockProperties.REINFORCED_IRON_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * BlockSetType.IRON supplies the vanilla iron sounds and the plate's sensitivity, the same as
	 * the vanilla heavy pressure plates.
	 */
	public static final DeferredBlock<Block> REINFORCED_IRON_PRESSURE_PLATE = register("reinforced_iron_block_pressure_plate", () -> new PressurePlateBlock(
			BlockSetType.IRON,
			NWBlockProperties.REINFORCED_IRON_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * The int argument of ButtonBlock is how many ticks the button stays pressed: 80 ticks is four
	 * seconds at the normal 20 ticks per second.
	 */
	public static final DeferredBlock<Block> REINFORCED_IRON_BUTTON = register("reinforced_iron_block_button", () -> new ButtonBlock(
			BlockSetType.IRON,
			80,
			NWBlockProperties.REINFORCED_IRON_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * StairBlock needs the state of the block it is made from, so it reads REINFORCED_IRON_BLOCK
	 * inside its supplier; that block is registered earlier, so it already exists when the stairs
	 * are built.
	 */
	public static final DeferredBlock<Block> REINFORCED_IRON_STAIRS = register("reinforced_iron_block_stairs", () -> new StairBlock(
			REINFORCED_IRON_BLOCK.get().defaultBlockState(),
			NWBlockProperties.REINFORCED_IRON_BLOCK),
			NWBlockItemProperties.EMPTY);

	/**
	 * The door and trapdoor use their own classes and properties rather than the vanilla iron
	 * ones.
	 */
	public static final DeferredBlock<Block> REINFORCED_IRON_DOOR = register("reinforced_iron_door", () -> new ReinforcedDoorBlock(
			NWBlockProperties.REINFORCED_IRON_DOOR),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> REINFORCED_IRON_TRAPDOOR = register("reinforced_iron_trapdoor", () -> new ReinforcedTrapdoorBlock(
			NWBlockProperties.REINFORCED_IRON_TRAPDOOR),
			NWBlockItemProperties.EMPTY);

	/**
	 * The full hologlass block is an NWTransparentBlock, while the pane, door and trapdoor below
	 * share its HOLOGLASS properties.
	 */
	public static final DeferredBlock<Block> HOLOGLASS = register("hologlass", () -> new NWTransparentBlock(
			NWBlockProperties.HOLOGLASS),
			NWBlockItemProperties.EMPTY);

	/**
	 * IronBarsBlock connects to neighbours the way glass panes and bars do, which gives the pane
	 * shape without a class of its own.
	 */
	public static final DeferredBlock<Block> HOLOGLASS_PANE = register("hologlass_pane", () -> new IronBarsBlock(
			NWBlockProperties.HOLOGLASS),
			NWBlockItemProperties.EMPTY);

	/**
	 * DoorBlock and TrapDoorBlock get their sounds, and whether a hand can open them, from the
	 * NWBlockSetTypes.HOLOGLASS set type.
	 */
	public static final DeferredBlock<Block> HOLOGLASS_DOOR = register("hologlass_door", () -> new DoorBlock(
			NWBlockSetTypes.HOLOGLASS,
			NWBlockProperties.HOLOGLASS),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLOGLASS_TRAPDOOR = register("hologlass_trapdoor", () -> new TrapDoorBlock(
			NWBlockSetTypes.HOLOGLASS,
			NWBlockProperties.HOLOGLASS),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> CLEAR_GLASS = register("clear_glass", () -> new NWTransparentBlock(
			NWBlockProperties.CLEAR_GLASS),
			NWBlockItemProperties.EMPTY);

	/**
	 * The clear glass pane uses IronBarsBlock with CLEAR_GLASS properties, the same way as the
	 * hologlass pane.
	 */
	public static final DeferredBlock<Block> CLEAR_GLASS_PANE = register("clear_glass_pane", () -> new IronBarsBlock(
			NWBlockProperties.CLEAR_GLASS),
			NWBlockItemProperties.EMPTY);

	/**
	 * Mesh comes as a see-through full block and as a pane, wide and narrow.
	 */
	public static final DeferredBlock<Block> WIDE_MESH_BLOCK = register("wide_mesh_block", () -> new NWTransparentBlock(
			NWBlockProperties.MESH),
			NWBlockItemProperties.EMPTY);

	/**
	 * The wide and narrow mesh panes and blocks all use the MESH properties; only the name and
	 * class differ.
	 */
	public static final DeferredBlock<Block> WIDE_MESH = register("wide_mesh", () -> new IronBarsBlock(
			NWBlockProperties.MESH),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> NARROW_MESH_BLOCK = register("narrow_mesh_block", () -> new NWTransparentBlock(
			NWBlockProperties.MESH),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> NARROW_MESH = register("narrow_mesh", () -> new IronBarsBlock(
			NWBlockProperties.MESH),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> EDITOR_WORKBENCH = register("editor_workbench", () -> new EditorsWorkbench(
					NWBlockProperties.EDITOR_WORKBENCH),
			NWBlockItemProperties.EMPTY);

	/**
	 * The grinder has its own GRINDER properties, while every machine from the centrifuge down to
	 * the small incubator shares MACHINE properties and differs only by class.
	 */
	public static final DeferredBlock<Block> GRINDER = register("grinder", () -> new Grinder(
					NWBlockProperties.GRINDER),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> CENTRIFUGE = register("centrifuge", () -> new Centrifuge(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> DNA_SEQUENCER = register("dna_sequencer", () -> new DNASequencer(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> COMPUTER = register("computer", () -> new Computer(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> GENOMEEDITOR = register("genome_editor", () -> new GenomeModificationServer(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> GENOMESTORAGE = register("genome_storage", () -> new GenomeStorageServer(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> DNA_SYNTHESIZER = register("dna_synthesizer", () -> new DNASynthesizer(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> ARTIFICIAL_WOMB = register("artificial_womb", () -> new ArficialWomb(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> SMALL_INCUBATOR = register("small_incubator", () -> new Incubator(
					NWBlockProperties.MACHINE),
			NWBlockItemProperties.EMPTY);

	/**
	 * The park gates are placed as their base block, which builds the rest of the gate around it;
	 * their block entities draw the whole gate.
	 */
	public static final DeferredBlock<Block> JP_GATE = register("jp_gate", () -> new JurassicParkGate(
					NWBlockProperties.JP_GATE),
			NWBlockItemProperties.EMPTY);

	/**
	 * The aquatic gate uses the JP_GATE properties as well.
	 */
	public static final DeferredBlock<Block> AQUATIC_GATE = register("aquatic_gate", () -> new AquaticGate(
					NWBlockProperties.JP_GATE),
			NWBlockItemProperties.EMPTY);

	/**
	 * Security fence posts; fence cables run between posts of the same height.
	 */
	public static final DeferredBlock<Block> LOW_SECURITY_FENCE = register("low_security_fence", () -> new LowFenceBlockBase(
					BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()),
			NWBlockItemProperties.EMPTY);

	/**
	 * The fence posts copy every vanilla iron block property, then noOcclusion keeps faces behind
	 * the thin posts drawn. Low, mid, mid support and high differ only by class.
	 */
	public static final DeferredBlock<Block> MID_SECURITY_FENCE = register("mid_security_fence", () -> new MidFenceBlockBase(
					BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> MID_SECURITY_FENCE_SUPPORT = register("mid_security_fence_support", () -> new MidSupFenceBlockBase(
					BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> HIGH_SECURITY_FENCE = register("high_security_fence", () -> new HighFenceBlockBase(
					BlockBehaviour.Properties.ofFullCopy(Blocks.IRON_BLOCK).noOcclusion()),
			NWBlockItemProperties.EMPTY);

	/**
	 * The plushie block has no item of its own: each plushie item places it and names which
	 * plushie it is.
	 */
	public static final DeferredBlock<Block> PLUSHIE = registerNoItem("plushie", () -> new PlushieBlock(
			NWBlockProperties.PLUSHIE));

	/**
	 * NWWoodGroup takes a MapColor instead of block properties, plus the item properties and
	 * BLOCKS; each of the three groups passes a different colour.
	 */
	public static final NWWoodGroup BAOBAB = new NWWoodGroup(
			"baobab",
			MapColor.COLOR_YELLOW,
			NWBlockItemProperties.EMPTY,
			BLOCKS);

	public static final NWWoodGroup GUANACASTE = new NWWoodGroup(
			"guanacaste",
			MapColor.TERRACOTTA_BROWN,
			NWBlockItemProperties.EMPTY,
			BLOCKS);

	public static final NWWoodGroup SEQUOIA = new NWWoodGroup(
			"sequoia",
			MapColor.COLOR_BROWN,
			NWBlockItemProperties.EMPTY,
			BLOCKS);

	/**
	 * The fruit leaves are an NWFruitLeaves with the LEAVES properties.
	 */
	public static final DeferredBlock<Block> GAUNACASTA_FRUIT_LEAVES = register("guanacaste_fruit_leaves", () -> new NWFruitLeaves(
			NWBlockProperties.LEAVES),
			NWBlockItemProperties.EMPTY);

	/**
	 * Each sapling grows into its tree through the grower of the same name.
	 */
	public static final DeferredBlock<Block> SEQUOIA_SAPLING = register("sequoia_sapling", () -> new SaplingBlock(
			NWTreeGrowers.SEQUOINA,
			BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)),
			NWBlockItemProperties.EMPTY);

	/**
	 * Saplings copy the oak sapling's properties in full, including the random ticks that vanilla
	 * SaplingBlock needs in order to grow.
	 */
	public static final DeferredBlock<Block> GUANACASTE_SAPLING = register("guanacaste_sapling", () -> new SaplingBlock(
			NWTreeGrowers.GUANACASTE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)),
			NWBlockItemProperties.EMPTY);

	public static final DeferredBlock<Block> BAOBAB_SAPLING = register("baobab_sapling", () -> new SaplingBlock(
			NWTreeGrowers.BAOBAB,
			BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_SAPLING)),
			NWBlockItemProperties.EMPTY);


	/**
	 * noOcclusion keeps faces seen through the hollow drawn. dynamicShape tells vanilla not to
	 * cache this block's shapes per state, so they are asked for each time. These logs take their
	 * item properties from NWItemProperties rather than NWBlockItemProperties.
	 */
	public static final DeferredBlock<Block> HOLLOW_OAK_LOG = register("hollow_oak_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.OAK_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_SPRUCE_LOG = register("hollow_spruce_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.SPRUCE_LOG)
					.noOcclusion()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_BIRCH_LOG = register("hollow_birch_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.BIRCH_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_JUNGLE_LOG = register("hollow_jungle_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.JUNGLE_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_ACACIA_LOG = register("hollow_acacia_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.ACACIA_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_DARK_OAK_LOG = register("hollow_dark_oak_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.DARK_OAK_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_MANGROVE_LOG = register("hollow_mangrove_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.MANGROVE_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_CHERRY_LOG = register("hollow_cherry_log", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.CHERRY_LOG)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_CRIMSON_STEM = register("hollow_crimson_stem", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.CRIMSON_STEM)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	public static final DeferredBlock<Block> HOLLOW_WARPED_STEM = register("hollow_warped_stem", () -> new HollowLogBlock(
			BlockBehaviour.Properties
					.ofFullCopy(Blocks.WARPED_STEM)
					.noOcclusion()
					.dynamicShape()),
			NWItemProperties.EMPTY);

	/**
	 * Fences and fence gates made of whole vanilla logs and stems; the gates open with the sounds of
	 * their wood type.
	 */
	public static final DeferredBlock<Block> LOG_FENCE_OAK_LOG = register("oak_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)),
			NWItemProperties.EMPTY);
	/**
	 * FenceBlock connects to neighbouring fences and solid faces, and each log fence copies every
	 * property of its vanilla log or stem.
	 */
	public static final DeferredBlock<Block> LOG_FENCE_SPRUCE_LOG = register("spruce_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_BIRCH_LOG = register("birch_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.BIRCH_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_JUNGLE_LOG = register("jungle_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_ACACIA_LOG = register("acacia_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.ACACIA_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_DARK_OAK_LOG = register("dark_oak_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_MANGROVE_LOG = register("mangrove_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_CHERRY_LOG = register("cherry_log_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> STEM_FENCE_CRIMSON_LOG = register("crimson_stem_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_STEM)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> STEM_FENCE_WARPED_LOG = register("warped_stem_fence", () -> new FenceBlock(
			BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_STEM)),
			NWItemProperties.EMPTY);

	/**
	 * The first FenceGateBlock argument is a vanilla WoodType, which supplies the open and close
	 * sounds.
	 */
	public static final DeferredBlock<Block> LOG_FENCE_GATE_OAK_LOG = register("oak_log_fence_gate", () -> new FenceGateBlock(
			WoodType.OAK,
			BlockBehaviour.Properties.ofFullCopy(Blocks.OAK_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_SPRUCE_LOG = register("spruce_log_fence_gate", () -> new FenceGateBlock(
			WoodType.SPRUCE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.SPRUCE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_BIRCH_LOG = register("birch_log_fence_gate", () -> new FenceGateBlock(
			WoodType.BIRCH,
			BlockBehaviour.Properties.ofFullCopy(Blocks.BIRCH_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_JUNGLE_LOG = register("jungle_log_fence_gate", () -> new FenceGateBlock(
			WoodType.JUNGLE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.JUNGLE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_ACACIA_LOG = register("acacia_log_fence_gate", () -> new FenceGateBlock(
			WoodType.ACACIA,
			BlockBehaviour.Properties.ofFullCopy(Blocks.ACACIA_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_DARK_OAK_LOG = register("dark_oak_log_fence_gate", () -> new FenceGateBlock(
			WoodType.DARK_OAK,
			BlockBehaviour.Properties.ofFullCopy(Blocks.DARK_OAK_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_MANGROVE_LOG = register("mangrove_log_fence_gate", () -> new FenceGateBlock(
			WoodType.MANGROVE,
			BlockBehaviour.Properties.ofFullCopy(Blocks.MANGROVE_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> LOG_FENCE_GATE_CHERRY_LOG = register("cherry_log_fence_gate", () -> new FenceGateBlock(
			WoodType.CHERRY,
			BlockBehaviour.Properties.ofFullCopy(Blocks.CHERRY_LOG)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> STEM_FENCE_GATE_CRIMSON_LOG = register("crimson_stem_fence_gate", () -> new FenceGateBlock(
			WoodType.CRIMSON,
			BlockBehaviour.Properties.ofFullCopy(Blocks.CRIMSON_STEM)),
			NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> STEM_FENCE_GATE_WARPED_LOG = register("warped_stem_fence_gate", () -> new FenceGateBlock(
			WoodType.WARPED,
			BlockBehaviour.Properties.ofFullCopy(Blocks.WARPED_STEM)),
			NWItemProperties.EMPTY);

	/**
	 * Benches of the vanilla woods; one sits on them through a seat entity.
	 */
	public static final DeferredBlock<Block> BENCH_OAK_LOG = register("oak_bench", BenchBlock::new, NWItemProperties.EMPTY);
	/**
	 * register takes a Supplier<Block>, so BenchBlock::new stands for a no-argument constructor.
	 * Every bench is the same BenchBlock, and only its id differs, which in turn selects its model
	 * and textures.
	 */
	public static final DeferredBlock<Block> BENCH_SPRUCE_LOG = register("spruce_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_BIRCH_LOG = register("birch_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_JUNGLE_LOG = register("jungle_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_ACACIA_LOG = register("acacia_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_DARK_OAK_LOG = register("dark_oak_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_MANGROVE_LOG = register("mangrove_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_CHERRY_LOG = register("cherry_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_CRIMSON_STEM = register("crimson_bench", BenchBlock::new, NWItemProperties.EMPTY);
	public static final DeferredBlock<Block> BENCH_WARPED_STEM = register("warped_bench", BenchBlock::new, NWItemProperties.EMPTY);

	static {
		// Attraction signs and murals are entities now: each constant gets only an item, which
		// hangs its sign. This runs after every field above, so the blocks are all registered
		// when setItem hands the item to NWData.
		for (AttractionSigns value : AttractionSigns.values()) {
			// The lore key is built from the lowercased name, e.g. "newworld.attraction_sign.lore.entrance".
			value.setItem(NWItems.register(value.getName(), () -> new NWSignItem(
					new Item.Properties().component(DataComponents.LORE, lore("newworld.attraction_sign.lore." + value.getName().toLowerCase())),
					(level, pos, direction, stack) -> {
						// The entity is only built and set up here, not added to the level; it is
						// handed back to NWSignItem. Variant and direction must be set before it
						// is returned, because both decide which sign is drawn and which way it
						// faces.
						NWAttractionSignEntity sign = new NWAttractionSignEntity(NWEntities.ATTRACTION_SIGN.get(), level, pos);
						sign.setVariant(value);
						sign.setDirection(direction);
						return sign;
					})));
		}
		// Murals follow the same pattern as attraction signs, but take their item id and lore key
		// from getMuralName.
		for (MuralVariant value : MuralVariant.values()) {
			value.setItem(NWItems.register(value.getMuralName(), () -> new NWSignItem(
					new Item.Properties().component(DataComponents.LORE, lore("newworld.mural.lore." + value.getMuralName().toLowerCase())),
					(level, pos, direction, stack) -> {
						// RANDOM hangs the first of the other murals, in random order, that fits
						// on the wall.
						List<MuralVariant> variants = new ArrayList<>();
						// For RANDOM, the candidate list holds every other constant; any other
						// constant becomes a one-element list. With murals A, B and C besides
						// RANDOM, a shuffle might give C, A, B.
						if (value == MuralVariant.RANDOM) {
							for (MuralVariant variant : MuralVariant.values()) {
								if (variant != MuralVariant.RANDOM) variants.add(variant);
							}
							// Collections.shuffle uses its default random source, so each
							// placement tries the murals in a new order.
							Collections.shuffle(variants);
						} else {
							variants.add(value);
						}
						// sign stays null only if the candidate list is empty.
						NWMuralSignEntity sign = null;
						// A fresh entity is built for each candidate and checked with survives().
						// With the order C, A, B, if C fails and A passes, the loop stops and A is
						// hung.
						for (MuralVariant variant : variants) {
							sign = new NWMuralSignEntity(NWEntities.MURAL.get(), level, pos);
							sign.setVariant(variant);
							sign.setDirection(direction);
							if (sign.survives()) break;
						}
						// If no candidate passes, the entity for the last one tried is returned;
						// for a one-element list that entity is returned whether survives() passed
						// or not.
						return sign;
					})));
		}
	}

	/**
	 * Registers the block and then an item of the same name in NWItems, and returns the block
	 * holder, so the fields in this class refer to blocks rather than items.
	 */
	protected static DeferredBlock<Block> register(String name, Supplier<Block> block, Item.Properties properties) {
		// The block supplier is stored, not called; the block is built only when the register
		// fires.
		DeferredBlock<Block> temp = BLOCKS.register(name, block);
		// The item supplier calls temp.get() only when items are built, which happens after the
		// block registry has been filled, so the block exists by then. The same Item.Properties
		// object is handed to the BlockItem, so entries that pass EMPTY all give that one instance
		// to their items.
		NWItems.register(name, () -> new BlockItem(temp.get(), properties));
		return temp;
	}

	/**
	 * For blocks that must not get a BlockItem here, such as the potted plants and the plushie.
	 */
	protected static DeferredBlock<Block> registerNoItem(String name, Supplier<Block> block) {
		return BLOCKS.register(name, block);
	}

	/**
	 * Gold lore line; vanilla draws lore in italics, so italics are switched off.
	 */
	private static ItemLore lore(String key) {
		// The first withStyle sets italic to false explicitly, because an unset italic flag would
		// let vanilla draw the lore in italics. The second adds gold colour on top of the style
		// the first produced.
		Component component = Component.translatable(key).withStyle(style -> style.withItalic(false)).withStyle(ChatFormatting.GOLD);
		// The lore holds exactly one line, the translated key.
		return new ItemLore(Collections.singletonList(component));
	}
}
