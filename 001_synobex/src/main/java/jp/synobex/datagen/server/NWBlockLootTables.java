/*
 * Builds the loot tables for this mod's blocks when data is generated. The base sub-provider calls
 * generate(), which registers one table per block. Most tables come from inherited helpers: self
 * drop, ore drop, silk-touch-only, shears-only, door, slab, single-half and potted plant. The
 * amber, frozen, encased-ice, leaves, subfossil and three-tall-plant tables are built by this
 * class's own factory methods. Fortune and Fossil Hunting conditions resolve their enchantments
 * through the registry lookup given to the constructor, so that lookup must contain both.
 * getKnownBlocks() narrows the blocks the base class expects tables for to the "newworld"
 * namespace.
 */
package jp.synobex.datagen.server;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.block.obj.enums.AttractionSigns;
import jp.synobex.server.block.obj.enums.MuralVariant;
import jp.synobex.server.block.plant.NWPlants;
import jp.synobex.server.item.NWEnchantments;
import jp.synobex.server.item.NWItems;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemEnchantmentsPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.ItemSubPredicates;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.packs.VanillaBlockLoot;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DoublePlantBlock;
import net.minecraft.world.level.block.SweetBerryBushBlock;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

/**
 * Extends the vanilla block loot provider to reuse its helpers, such as HAS_SHEARS, createOreDrop,
 * createLeavesDrops and NORMAL_LEAVES_SAPLING_CHANCES, along with its protected registries field.
 * It replaces both the set of blocks checked and the tables produced.
 */
public class NWBlockLootTables extends VanillaBlockLoot
{

	/**
	 * The provider becomes this.registries in the base class. Every enchantment lookup here goes
	 * through it, so it has to contain the ENCHANTMENT registry with Fortune and the mod's Fossil
	 * Hunting entry.
	 */
	public NWBlockLootTables(HolderLookup.Provider provider)
	{
		super(provider);
	}

	/**
	 * Registers every table by calling dropSelf, add, dropWhenSilkTouch or dropOther.
	 * super.generate() is not called, so no vanilla block tables are produced here. Each call
	 * stores the builder in the base map keyed by the block's loot table id. If the same block is
	 * registered twice, the later builder replaces the earlier one.
	 */
	@Override
	protected void generate()
	{
		// The lookup is fetched once and captured by the berry-bush lambdas below. lookupOrThrow
		// fails at generation time if the provider has no enchantment registry.
		HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);

		// dropSelf drops the block's own item with any tool, and only if the block survives an
		// explosion.
		this.dropSelf(NWBlocks.RUBY_BLOCK.get());
		// The inherited ore helper drops the ore block itself under Silk Touch. Otherwise it drops
		// one gem, raised by Fortune's ore formula and reduced by explosion decay. The deepslate
		// variant shares the same gem item.
		this.add(NWBlocks.RUBY_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.RUBY.get()));
		this.add(NWBlocks.DEEPSLATE_RUBY_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.RUBY.get()));
		this.dropSelf(NWBlocks.PERIDOT_BLOCK.get());

		this.add(NWBlocks.PERIDOT_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.PERIDOT.get()));
		this.add(NWBlocks.DEEPSLATE_PERIDOT_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.PERIDOT.get()));

		this.dropSelf(NWBlocks.AQUAMARINE_BLOCK.get());

		this.add(NWBlocks.AQUAMARINE_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.AQUAMARINE.get()));
		this.add(NWBlocks.DEEPSLATE_AQUAMARINE_ORE.get(),
				(block) -> this.createOreDrop(block, NWItems.AQUAMARINE.get()));

		// Only the BLOCK member of the amber group is registered here. Its stairs and slab are
		// added further down.
		this.dropSelf(NWBlocks.AMBER_BLOCK.BLOCK.get());
		// Both amber ores use createAmberOreDrops, which has no Silk Touch, Fortune or explosion
		// handling. Every break therefore yields exactly one of the three amber items.
		this.add(NWBlocks.AMBER_ORE.get(),
				(block) -> this.createAmberOreDrops());
		this.add(NWBlocks.DEEPSLATE_AMBER_ORE.get(),
				(block) -> this.createAmberOreDrops());

		// One weighted roll, so the frozen remains block always yields one item and never itself
		// (see createFrozenRemainsDrops for the odds).
		this.add(NWBlocks.FROZEN_REMAINS_BLOCK.get(),
				(block) -> this.createFrozenRemainsDrops());
		// Both encased ice ores share one table giving one of two frozen items. The lambda ignores
		// its block argument, because the table does not refer to the block.
		this.add(NWBlocks.ENCASED_ICE_ORE.get(),
				(block) -> this.createEncasedIceOreDrops());
		this.add(NWBlocks.DEEPSLATE_ENCASED_ICE_ORE.get(),
				(block) -> this.createEncasedIceOreDrops());

		// The subfossil table depends on the tool, so this needs a custom builder rather than a
		// silk-touch rule.
		this.add(NWBlocks.SUBFOSSIL_ORE.get(),
				(block) -> this.createSubFossilDrops());
		// dropWhenSilkTouch drops the block only when the tool has Silk Touch. Any other tool, or
		// a bare hand, leaves an empty drop.
		this.dropWhenSilkTouch(NWBlocks.SANDSTONE_FOSSIL_ORE.get());
		this.dropWhenSilkTouch(NWBlocks.RED_SANDSTONE_FOSSIL_ORE.get());
		this.dropWhenSilkTouch(NWBlocks.FOSSIL_ORE.get());
		this.dropWhenSilkTouch(NWBlocks.DEEPSLATE_FOSSIL_ORE.get());
		this.dropWhenSilkTouch(NWBlocks.MAMMOTH_BONE.get());
		this.dropWhenSilkTouch(NWBlocks.PERMAFROST.get());
		this.dropWhenSilkTouch(NWBlocks.GLOW_ROCK.get());
		this.dropWhenSilkTouch(NWBlocks.DRIED_DIRT.get());
		this.dropWhenSilkTouch(NWBlocks.PETRIFIED_STONE.get());

		// Each infested variant drops its own block item, with no tool or Silk Touch condition.
		this.dropSelf(NWBlocks.INFESTED_MOSSY_CHISELED_STONE_BRICKS.get());
		this.dropSelf(NWBlocks.INFESTED_DIRTY_CHISELED_STONE_BRICKS.get());
		this.dropSelf(NWBlocks.INFESTED_DIRTY_STONE_PILLAR.get());
		this.dropSelf(NWBlocks.INFESTED_STONE_PILLAR.get());
		this.dropSelf(NWBlocks.INFESTED_MOSSY_STONE_PILLAR.get());

		// Each hollow log drops itself, with the usual explosion survival check.
		this.dropSelf(NWBlocks.GUANACASTE.HOLLOW_LOG.get());
		this.dropSelf(NWBlocks.BAOBAB.HOLLOW_LOG.get());
		this.dropSelf(NWBlocks.SEQUOIA.HOLLOW_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_OAK_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_SPRUCE_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_BIRCH_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_JUNGLE_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_ACACIA_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_DARK_OAK_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_MANGROVE_LOG.get());
		this.dropSelf(NWBlocks.HOLLOW_CHERRY_LOG.get());

		// Each stone family exposes BLOCK, WALL, STAIRS, SLAB, INFESTED_BLOCK, BUTTON and
		// PRESSURE_PLATE, and all seven drop themselves. With dropSelf the slab entries drop one
		// item whatever their slab type, unlike the wood slabs that use createSlabItemTable.
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.BLOCK.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.WALL.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.STAIRS.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.SLAB.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.BUTTON.get());
		this.dropSelf(NWBlocks.POLISHED_DOLERITE.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.DOLERITE.BLOCK.get());
		this.dropSelf(NWBlocks.DOLERITE.WALL.get());
		this.dropSelf(NWBlocks.DOLERITE.STAIRS.get());
		this.dropSelf(NWBlocks.DOLERITE.SLAB.get());
		this.dropSelf(NWBlocks.DOLERITE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.DOLERITE.BUTTON.get());
		this.dropSelf(NWBlocks.DOLERITE.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.BLOCK.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.WALL.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.STAIRS.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.SLAB.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.BUTTON.get());
		this.dropSelf(NWBlocks.BASALT_BRICKS.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.BLOCK.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.WALL.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.STAIRS.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.SLAB.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.BUTTON.get());
		this.dropSelf(NWBlocks.BASALT_PEBBLE.PRESSURE_PLATE.get());


		this.dropSelf(NWBlocks.HOLOGLASS.get());
		// createDoorTable drops the door only from its lower half, so breaking a two-block door
		// gives one item rather than two.
		this.add(NWBlocks.HOLOGLASS_DOOR.get(),
				(block) -> this.createDoorTable(block));
		this.dropSelf(NWBlocks.HOLOGLASS_TRAPDOOR.get());
		this.dropSelf(NWBlocks.HOLOGLASS_PANE.get());
		this.dropSelf(NWBlocks.FERTILE_DIRT.get());
		this.dropSelf(NWBlocks.FERTILE_SAND.get());
		this.dropSelf(NWBlocks.GROVE_COARSE_DIRT.get());
		this.dropSelf(NWBlocks.GROVE_DIRT.get());
		this.dropSelf(NWBlocks.GROVE_GRASS_BLOCK.get());

		this.dropSelf(NWBlocks.PETRIFIED_GRASS_BLOCK.get());
		this.dropSelf(NWBlocks.PETRIFIED_DIRT.get());

		this.dropSelf(NWBlocks.GUANACASTE.BLOCK.get());
		this.dropSelf(NWBlocks.GUANACASTE.WOOD.get());
		this.dropSelf(NWBlocks.GUANACASTE.STRIPPED_WOOD.get());
		this.dropSelf(NWBlocks.GUANACASTE.LOG.get());
		this.dropSelf(NWBlocks.GUANACASTE.STRIPPED_LOG.get());
		this.dropSelf(NWBlocks.GUANACASTE.STAIRS.get());
		this.dropSelf(NWBlocks.GUANACASTE.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.GUANACASTE.BUTTON.get());
		// createSlabItemTable drops two items when the broken slab is a double slab and one
		// otherwise, with explosion decay applied.
		this.add(NWBlocks.GUANACASTE.SLAB.get(),
				(block) -> this.createSlabItemTable(block));
		this.add(NWBlocks.GUANACASTE.DOOR.get(),
				(block) -> this.createDoorTable(block));

		// false selects the plain leaves branch of createGuanacasteLeavesDrops. Shears or Silk
		// Touch drop the leaves block. Otherwise there is a sapling chance from
		// NORMAL_LEAVES_SAPLING_CHANCES (5% with no Fortune, rising to 10% at Fortune III) plus
		// the vanilla stick chance.
		this.add(NWBlocks.GUANACASTE.LEAVES.get(),
				(block) -> this.createGuanacasteLeavesDrops(block, NWBlocks.GUANACASTE_SAPLING.get(), false, NORMAL_LEAVES_SAPLING_CHANCES));
		// true selects the fruit branch. Shears or Silk Touch give the GUANACASTE.BLOCK item
		// instead of the leaves. Other tools give the Guanacaste sapling chance and a separate
		// stick roll.
		this.add(NWBlocks.GAUNACASTA_FRUIT_LEAVES.get(),
				(block) -> this.createGuanacasteLeavesDrops(block, NWBlocks.GUANACASTE_SAPLING.get(), true, NORMAL_LEAVES_SAPLING_CHANCES));

		this.dropSelf(NWBlocks.GUANACASTE.FENCE.get());
		this.dropSelf(NWBlocks.GUANACASTE.FENCE_GATE.get());
		this.dropSelf(NWBlocks.GUANACASTE.TRAPDOOR.get());

		// All four sign blocks, including the wall and hanging-wall forms, drop themselves.
		this.dropSelf(NWBlocks.GUANACASTE.SIGN.get());
		this.dropSelf(NWBlocks.GUANACASTE.WALL_SIGN.get());
		this.dropSelf(NWBlocks.GUANACASTE.HANGING_SIGN.get());
		this.dropSelf(NWBlocks.GUANACASTE.HANGING_SIGN_WALL.get());

		this.dropSelf(NWBlocks.BAOBAB.LOG.get());
		this.dropSelf(NWBlocks.BAOBAB.WOOD.get());
		this.dropSelf(NWBlocks.BAOBAB.STRIPPED_LOG.get());
		this.dropSelf(NWBlocks.BAOBAB.STRIPPED_WOOD.get());
		this.dropSelf(NWBlocks.BAOBAB.STAIRS.get());
		this.dropSelf(NWBlocks.BAOBAB.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.BAOBAB.BUTTON.get());
		this.dropSelf(NWBlocks.BAOBAB.BLOCK.get());
		this.add(NWBlocks.BAOBAB.SLAB.get(),
				(block) -> this.createSlabItemTable(block));
		this.add(NWBlocks.BAOBAB.DOOR.get(),
				(block) -> this.createDoorTable(block));
		// Baobab and Sequoia leaves reuse the Guanacaste leaves helper in its non-fruit form, each
		// with its own sapling.
		this.add(NWBlocks.BAOBAB.LEAVES.get(),
				(block) -> this.createGuanacasteLeavesDrops(block, NWBlocks.BAOBAB_SAPLING.get(), false, NORMAL_LEAVES_SAPLING_CHANCES));

		this.dropSelf(NWBlocks.BAOBAB.FENCE.get());
		this.dropSelf(NWBlocks.BAOBAB.FENCE_GATE.get());
		this.dropSelf(NWBlocks.BAOBAB.TRAPDOOR.get());

		this.dropSelf(NWBlocks.BAOBAB.SIGN.get());
		this.dropSelf(NWBlocks.BAOBAB.WALL_SIGN.get());
		this.dropSelf(NWBlocks.BAOBAB.HANGING_SIGN.get());
		this.dropSelf(NWBlocks.BAOBAB.HANGING_SIGN_WALL.get());

		this.dropSelf(NWBlocks.SEQUOIA.LOG.get());
		this.dropSelf(NWBlocks.SEQUOIA.WOOD.get());
		this.dropSelf(NWBlocks.SEQUOIA.STRIPPED_LOG.get());
		this.dropSelf(NWBlocks.SEQUOIA.STRIPPED_WOOD.get());
		this.dropSelf(NWBlocks.SEQUOIA.STAIRS.get());
		this.dropSelf(NWBlocks.SEQUOIA.PRESSURE_PLATE.get());
		this.dropSelf(NWBlocks.SEQUOIA.BUTTON.get());
		this.dropSelf(NWBlocks.SEQUOIA.BLOCK.get());
		this.add(NWBlocks.SEQUOIA.SLAB.get(),
				(block) -> this.createSlabItemTable(block));
		this.add(NWBlocks.SEQUOIA.DOOR.get(),
				(block) -> this.createDoorTable(block));
		this.add(NWBlocks.SEQUOIA.LEAVES.get(),
				(block) -> this.createGuanacasteLeavesDrops(block, NWBlocks.SEQUOIA_SAPLING.get(), false, NORMAL_LEAVES_SAPLING_CHANCES));

		this.dropSelf(NWBlocks.SEQUOIA.FENCE.get());
		this.dropSelf(NWBlocks.SEQUOIA.FENCE_GATE.get());
		this.dropSelf(NWBlocks.SEQUOIA.TRAPDOOR.get());

		this.dropSelf(NWBlocks.SEQUOIA.SIGN.get());
		this.dropSelf(NWBlocks.SEQUOIA.WALL_SIGN.get());
		this.dropSelf(NWBlocks.SEQUOIA.HANGING_SIGN.get());
		this.dropSelf(NWBlocks.SEQUOIA.HANGING_SIGN_WALL.get());

		// This door uses the same lower-half-only table as the wooden doors.
		this.add(NWBlocks.REINFORCED_IRON_DOOR.get(),
				(block) -> this.createDoorTable(block));
		this.dropSelf(NWBlocks.REINFORCED_IRON_TRAPDOOR.get());
		this.dropSelf(NWBlocks.DIRTY_COBBLESTONE_PATH.get());
		this.dropSelf(NWBlocks.DIRTY_COBBLESTONE_PATH_SLAB.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.BLOCK.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.STAIRS.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.SLAB.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.WALL.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.BUTTON.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_BRICKS.PRESSURE_PLATE.get());

		this.dropSelf(NWBlocks.STONE_LOSA_TILE.BLOCK.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.STAIRS.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.SLAB.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.WALL.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.BUTTON.get());
		this.dropSelf(NWBlocks.STONE_LOSA_TILE.PRESSURE_PLATE.get());

		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.BLOCK.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.STAIRS.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.SLAB.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.WALL.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.BUTTON.get());
		this.dropSelf(NWBlocks.MOSSY_STONE_LOSA_TILE.PRESSURE_PLATE.get());

		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.BLOCK.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.STAIRS.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.SLAB.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.WALL.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.INFESTED_BLOCK.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.BUTTON.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_LOSA_TILE.PRESSURE_PLATE.get());

		this.dropSelf(NWBlocks.MOSSY_STONE_PILLAR.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_PILLAR.get());
		this.dropSelf(NWBlocks.STONE_PILLAR.get());
		this.dropSelf(NWBlocks.DIRTY_STONE_PILLAR.get());
		this.dropSelf(NWBlocks.MOSSY_CHISELED_STONE_BRICKS.get());
		this.dropSelf(NWBlocks.DIRTY_CHISELED_STONE_BRICKS.get());

		this.dropSelf(NWBlocks.REINFORCED_IRON_BLOCK.get());
		this.dropSelf(NWBlocks.REINFORCED_IRON_BUTTON.get());
		this.dropSelf(NWBlocks.REINFORCED_IRON_SLAB.get());
		this.dropSelf(NWBlocks.REINFORCED_IRON_STAIRS.get());
		this.dropSelf(NWBlocks.REINFORCED_IRON_PRESSURE_PLATE.get());

		this.dropSelf(NWBlocks.EDITOR_WORKBENCH.get());
		this.dropSelf(NWBlocks.GRINDER.get());

		this.dropSelf(NWBlocks.MOSSY_CHISELED_STONE_BRICKS.get());
		this.dropSelf(NWBlocks.CHISELED_RUBY_BLOCK.get());

		// These calls pass an already built table instead of a lambda, using the add(Block,
		// LootTable.Builder) overload. The inherited double-plant helper drops the plant only when
		// it is sheared.
		this.add(NWPlants.KING_FERN.get(), createDoublePlantShearsDrop(NWPlants.KING_FERN.get()));
		this.add(NWPlants.UGANDA_GRASS.get(), createDoublePlantShearsDrop(NWPlants.UGANDA_GRASS.get()));
		this.add(NWPlants.RIVER_CATTAIL.get(), createDoublePlantShearsDrop(NWPlants.RIVER_CATTAIL.get()));
		this.add(NWPlants.SWAMP_CATTAIL.get(), createDoublePlantShearsDrop(NWPlants.SWAMP_CATTAIL.get()));
		this.add(NWPlants.MANGROVE_CATTAIL.get(), createDoublePlantShearsDrop(NWPlants.MANGROVE_CATTAIL.get()));
		this.add(NWPlants.LUSH_CAVE_CATTAIL.get(), createDoublePlantShearsDrop(NWPlants.LUSH_CAVE_CATTAIL.get()));


		// The table drops the plant only when the broken half has HALF=LOWER. Breaking either half
		// of the two-block plant therefore gives one item, because the upper half matches nothing.
		this.add(NWPlants.AMERICAN_YEW.get(), (block) ->
		{
			return this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);
		});

		this.add(NWPlants.FLAMINGO_FLOWER.get(), (block) ->
		{
			return this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);
		});

		// The loop registers the same lower-half rule for each of the six colour variants. Each
		// entry is a registry holder resolved with get() inside the loop.
		for (var hibiscus : List.of(NWPlants.CHINESE_HIBISCUS_MAGENTA, NWPlants.CHINESE_HIBISCUS_PINK, NWPlants.CHINESE_HIBISCUS_PURPLE, NWPlants.CHINESE_HIBISCUS_RED, NWPlants.CHINESE_HIBISCUS_WHITE, NWPlants.CHINESE_HIBISCUS_YELLOW))
			this.add(hibiscus.get(), (block) ->
			{
				return this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);
			});

		this.add(NWPlants.UGANDA_GRASS.get(), (block) ->
		{
			return this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);
		});

		this.add(NWPlants.HORNED_CYCAD.get(), (block) ->
		{
			return this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER);
		});

		// These single-block plants drop themselves with any tool.
		this.dropSelf(NWPlants.SCARLET_STAR.get());
		this.dropSelf(NWPlants.DRACAENA.get());
		this.dropSelf(NWPlants.LADY_FERN.get());
		this.dropSelf(NWPlants.BEAD_FERN.get());
		this.dropSelf(NWPlants.PEONY.get());
		this.dropSelf(NWPlants.ROSE.get());
		this.dropSelf(NWPlants.BOG_LAUREL.get());
		this.dropSelf(NWPlants.GIANT_PROTEA.get());
		this.dropSelf(NWPlants.FRIENDLY_LILY_ORANGE.get());
		this.dropSelf(NWPlants.FRIENDLY_LILY_RED.get());
		this.dropSelf(NWPlants.FRIENDLY_LILY_YELLOW.get());
		this.dropSelf(NWPlants.ALGAE.get());
		this.dropSelf(NWPlants.FLOATING_LEAVES.get());


		// Each potted block takes the plant item named inside the lambda, not its own block. The
		// inherited pot helper drops both the flower pot and that plant.
		this.add(NWBlocks.POTTED_ROSE.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.ROSE.get()));
		this.add(NWBlocks.POTTED_PEONY.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.PEONY.get()));
		this.add(NWBlocks.POTTED_GIANT_PROTEA.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.GIANT_PROTEA.get()));
		this.add(NWBlocks.POTTED_FRIENDLY_LILY_RED.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.FRIENDLY_LILY_RED.get()));
		this.add(NWBlocks.POTTED_FRIENDLY_LILY_ORANGE.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.FRIENDLY_LILY_ORANGE.get()));
		this.add(NWBlocks.POTTED_FRIENDLY_LILY_YELLOW.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.FRIENDLY_LILY_YELLOW.get()));
		this.add(NWBlocks.POTTED_GHOST_FUNGUS.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.GHOST_FUNGUS.get()));
		this.add(NWBlocks.POTTED_DRACAENA.get(),
				(block) -> this.createPotFlowerItemTable(NWPlants.DRACAENA.get()));


		// The pool rolls only when the broken state's AGE equals the value given. The base count
		// is 2 or 3 raspberries, and Fortune adds a uniform 0..level on top; at Fortune III the
		// result is 2 to 6. Explosion decay then applies to the whole table.
		this.add(NWPlants.RASPBERRY_BUSH.get(),
				(block) ->
						applyExplosionDecay(block, LootTable.lootTable().withPool(LootPool.lootPool()
								.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(NWPlants.RASPBERRY_BUSH.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 4)))
								.add(LootItem.lootTableItem(NWItems.RASPBERRIES.get()))
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
								.apply(ApplyBonusCount.addUniformBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE))))));
		// This has the same shape as the raspberry table: only the bush checked in the state
		// condition and the berry item change. The three tables that follow repeat the pattern.
		this.add(NWPlants.STRAWBERRY_BUSH.get(),
				(block) ->
						applyExplosionDecay(block, LootTable.lootTable().withPool(LootPool.lootPool()
								.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(NWPlants.STRAWBERRY_BUSH.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 4)))
								.add(LootItem.lootTableItem(NWItems.STRAWBERRIES.get()))
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
								.apply(ApplyBonusCount.addUniformBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE))))));
		this.add(NWPlants.CLOUDBERRY_BUSH.get(),
				(block) ->
						applyExplosionDecay(block, LootTable.lootTable().withPool(LootPool.lootPool()
								.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(NWPlants.CLOUDBERRY_BUSH.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 4)))
								.add(LootItem.lootTableItem(NWItems.CLOUDBERRIES.get()))
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
								.apply(ApplyBonusCount.addUniformBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE))))));
		this.add(NWPlants.BLUEBERRY_BUSH.get(),
				(block) ->
						applyExplosionDecay(block, LootTable.lootTable().withPool(LootPool.lootPool()
								.when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(NWPlants.BLUEBERRY_BUSH.get()).setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(SweetBerryBushBlock.AGE, 4)))
								.add(LootItem.lootTableItem(NWItems.BLUEBERRIES.get()))
								.apply(SetItemCountFunction.setCount(UniformGenerator.between(2.0F, 3.0F)))
								.apply(ApplyBonusCount.addUniformBonusCount(registrylookup.getOrThrow(Enchantments.FORTUNE))))));

		// Standing and wall forms of each fungus are separate blocks, and both drop themselves.
		this.dropSelf(NWPlants.GHOST_FUNGUS.get());
		this.dropSelf(NWPlants.COMMON_GILL.get());
		this.dropSelf(NWPlants.JACK_O_LANTERN_MUSHROOM.get());
		this.dropSelf(NWPlants.MOON_NIGHT_MUSHROOM.get());
		this.dropSelf(NWPlants.STYPTIC_FUNGUS.get());
		this.dropSelf(NWPlants.GHOST_FUNGUS_WALL.get());
		this.dropSelf(NWPlants.COMMON_GILL_WALL.get());
		this.dropSelf(NWPlants.JACK_O_LANTERN_MUSHROOM_WALL.get());
		this.dropSelf(NWPlants.MOON_NIGHT_MUSHROOM_WALL.get());
		this.dropSelf(NWPlants.STYPTIC_FUNGUS_WALL.get());


		// createShearsOnlyDrop gives one GROVEMOSS item only to shears. All three placement forms
		// drop that same item rather than their own block.
		this.add(NWBlocks.GROVE_MOSS_WALL.get(), createShearsOnlyDrop(NWItems.GROVEMOSS.get()));
		this.add(NWBlocks.GROVE_MOSS_HANGING.get(), createShearsOnlyDrop(NWItems.GROVEMOSS.get()));
		this.add(NWBlocks.GROVE_MOSS_COVER.get(), createShearsOnlyDrop(NWItems.GROVEMOSS.get()));
		// Drops exactly three of the plant's item when sheared and nothing otherwise; see
		// createTriplePlantShearsDrop.
		this.add(NWPlants.OMONGKOSONG.get(), createTriplePlantShearsDrop(NWPlants.OMONGKOSONG.get()));


		// The dead coral block drops itself with any tool, while its smaller dead shapes below
		// need Silk Touch.
		this.dropSelf(NWPlants.DEAD_GLOWING_CORAL_BLOCK.get());

		this.dropWhenSilkTouch(NWPlants.DEAD_GLOWING_CORAL.get());
		this.dropWhenSilkTouch(NWPlants.DEAD_GLOWING_CORAL_FAN.get());
		this.dropWhenSilkTouch(NWPlants.DEAD_GLOWING_CORAL_FAN_WALL.get());

		// Silk Touch drops the living block itself. Any other tool drops DEAD_GLOWING_CORAL_BLOCK,
		// provided the block survives an explosion. All three colours share that dead block.
		this.add(NWPlants.GLOWING_CORAL_ORANGE_BLOCK.get(), b ->
				createSingleItemTableWithSilkTouch(b, NWPlants.DEAD_GLOWING_CORAL_BLOCK.get()));

		this.add(NWPlants.GLOWING_CORAL_CYAN_BLOCK.get(), b ->
				createSingleItemTableWithSilkTouch(b, NWPlants.DEAD_GLOWING_CORAL_BLOCK.get()));

		this.add(NWPlants.GLOWING_CORAL_LIME_BLOCK.get(), b ->
				createSingleItemTableWithSilkTouch(b, NWPlants.DEAD_GLOWING_CORAL_BLOCK.get()));

		// Living coral plants and fans drop only under Silk Touch; there is no dead fallback for
		// them.
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_ORANGE.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_ORANGE_FAN.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_ORANGE_FAN_WALL.get());

		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_CYAN.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_CYAN_FAN.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_CYAN_FAN_WALL.get());

		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_LIME.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_LIME_FAN.get());
		this.dropWhenSilkTouch(NWPlants.GLOWING_CORAL_LIME_FAN_WALL.get());

		this.dropWhenSilkTouch(NWPlants.RED_OGO.get());
		this.dropWhenSilkTouch(NWPlants.DEEP_SEA_TUBE_WORM.get());
		this.dropWhenSilkTouch(NWPlants.FLESHY_SEA_PEN_ORANGE.get());
		this.dropWhenSilkTouch(NWPlants.FLESHY_SEA_PEN_RED.get());
		this.dropWhenSilkTouch(NWPlants.FLESHY_SEA_PEN_YELLOW.get());

		// Unlike the other sea plants above, this one drops itself with any tool.
		this.dropSelf(NWPlants.GIANT_GREEN_ANEMONE.get());

		this.dropSelf(NWBlocks.GROVE_MOSS.get());
		this.dropSelf(NWBlocks.GROVE_CARPET.get());

		// Blocks of the newer registries: each newworld block needs a table, see getKnownBlocks().
		for (var group : List.of(NWBlocks.COBBLED_BRICKS, NWBlocks.MESSY_COBBLESTONE))
			for (var part : List.of(group.BLOCK, group.WALL, group.STAIRS, group.SLAB, group.INFESTED_BLOCK, group.BUTTON, group.PRESSURE_PLATE))
				this.dropSelf(part.get());
		// These cover the amber and amber-brick stairs and slabs. Amber slabs use
		// createSlabItemTable, so a double slab yields two.
		this.dropSelf(NWBlocks.AMBER_BLOCK.STAIRS.get());
		this.add(NWBlocks.AMBER_BLOCK.SLAB.get(), (block) -> this.createSlabItemTable(block));
		this.dropSelf(NWBlocks.AMBER_BRICKS.BLOCK.get());
		this.dropSelf(NWBlocks.AMBER_BRICKS.STAIRS.get());
		this.add(NWBlocks.AMBER_BRICKS.SLAB.get(), (block) -> this.createSlabItemTable(block));
		// Each wood group contributes its log fence, log fence gate and bench. All nine drop
		// themselves.
		for (var wood : List.of(NWBlocks.BAOBAB, NWBlocks.GUANACASTE, NWBlocks.SEQUOIA))
			for (var part : List.of(wood.LOG_FENCE, wood.LOG_FENCE_GATE, wood.BENCH))
				this.dropSelf(part.get());
		// Every holder in this list is resolved and given a plain self drop. Adding a block that
		// needs a conditional table here would give it the wrong loot.
		for (var block : List.of(NWBlocks.BUBBLY_SAND, NWBlocks.BUBBLY_STONE, NWBlocks.CLEAR_GLASS, NWBlocks.CLEAR_GLASS_PANE,
				NWBlocks.WIDE_MESH_BLOCK, NWBlocks.WIDE_MESH, NWBlocks.NARROW_MESH_BLOCK, NWBlocks.NARROW_MESH,
				NWBlocks.CENTRIFUGE, NWBlocks.DNA_SEQUENCER, NWBlocks.COMPUTER, NWBlocks.GENOMEEDITOR, NWBlocks.GENOMESTORAGE,
				NWBlocks.DNA_SYNTHESIZER, NWBlocks.ARTIFICIAL_WOMB, NWBlocks.SMALL_INCUBATOR,
				NWBlocks.JP_GATE, NWBlocks.AQUATIC_GATE, NWBlocks.LOW_SECURITY_FENCE, NWBlocks.MID_SECURITY_FENCE,
				NWBlocks.MID_SECURITY_FENCE_SUPPORT, NWBlocks.HIGH_SECURITY_FENCE,
				NWBlocks.SEQUOIA_SAPLING, NWBlocks.GUANACASTE_SAPLING, NWBlocks.BAOBAB_SAPLING,
				NWBlocks.HOLLOW_CRIMSON_STEM, NWBlocks.HOLLOW_WARPED_STEM,
				NWBlocks.LOG_FENCE_OAK_LOG, NWBlocks.LOG_FENCE_SPRUCE_LOG, NWBlocks.LOG_FENCE_BIRCH_LOG, NWBlocks.LOG_FENCE_JUNGLE_LOG,
				NWBlocks.LOG_FENCE_ACACIA_LOG, NWBlocks.LOG_FENCE_DARK_OAK_LOG, NWBlocks.LOG_FENCE_MANGROVE_LOG, NWBlocks.LOG_FENCE_CHERRY_LOG,
				NWBlocks.STEM_FENCE_CRIMSON_LOG, NWBlocks.STEM_FENCE_WARPED_LOG,
				NWBlocks.LOG_FENCE_GATE_OAK_LOG, NWBlocks.LOG_FENCE_GATE_SPRUCE_LOG, NWBlocks.LOG_FENCE_GATE_BIRCH_LOG, NWBlocks.LOG_FENCE_GATE_JUNGLE_LOG,
				NWBlocks.LOG_FENCE_GATE_ACACIA_LOG, NWBlocks.LOG_FENCE_GATE_DARK_OAK_LOG, NWBlocks.LOG_FENCE_GATE_MANGROVE_LOG, NWBlocks.LOG_FENCE_GATE_CHERRY_LOG,
				NWBlocks.STEM_FENCE_GATE_CRIMSON_LOG, NWBlocks.STEM_FENCE_GATE_WARPED_LOG,
				NWBlocks.BENCH_OAK_LOG, NWBlocks.BENCH_SPRUCE_LOG, NWBlocks.BENCH_BIRCH_LOG, NWBlocks.BENCH_JUNGLE_LOG, NWBlocks.BENCH_ACACIA_LOG,
				NWBlocks.BENCH_DARK_OAK_LOG, NWBlocks.BENCH_MANGROVE_LOG, NWBlocks.BENCH_CHERRY_LOG, NWBlocks.BENCH_CRIMSON_STEM, NWBlocks.BENCH_WARPED_STEM,
				NWPlants.RAINFALL_BUSH, NWPlants.RABBIT_BUSH, NWPlants.CHOCOLATE_COSMOS, NWPlants.CRY_VIOLET, NWPlants.BUTTERCUP, NWPlants.PINK_DAISY))
			this.dropSelf(block.get());
		// The frame and the post drop once, from their lower half.
		this.add(NWBlocks.SIGN_FRAME.get(), (block) -> this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));
		this.add(NWBlocks.SIGN_POST.get(), (block) -> this.createSinglePropConditionTable(block, DoublePlantBlock.HALF, DoubleBlockHalf.LOWER));
		// Moss drops the MOSS item only when sheared, like grove moss.
		this.add(NWBlocks.MOSS_WALL.get(), createShearsOnlyDrop(NWItems.MOSS.get()));
		this.add(NWBlocks.MOSS_HANGING.get(), createShearsOnlyDrop(NWItems.MOSS.get()));
		this.add(NWBlocks.MOSS_COVER.get(), createShearsOnlyDrop(NWItems.MOSS.get()));
		// The pot helper drops the flower pot and the named plant item, the same as the earlier
		// potted blocks.
		this.add(NWBlocks.POTTED_BUTTERCUP.get(), (block) -> this.createPotFlowerItemTable(NWPlants.BUTTERCUP.get()));
		this.add(NWBlocks.POTTED_PINK_DAISY.get(), (block) -> this.createPotFlowerItemTable(NWPlants.PINK_DAISY.get()));
		this.add(NWBlocks.POTTED_RAINFALL_BUSH.get(), (block) -> this.createPotFlowerItemTable(NWPlants.RAINFALL_BUSH.get()));
		this.add(NWBlocks.POTTED_RABBIT_BUSH.get(), (block) -> this.createPotFlowerItemTable(NWPlants.RABBIT_BUSH.get()));
		this.add(NWBlocks.POTTED_BEAD_FERN.get(), (block) -> this.createPotFlowerItemTable(NWPlants.BEAD_FERN.get()));
		this.add(NWBlocks.POTTED_LADY_FERN.get(), (block) -> this.createPotFlowerItemTable(NWPlants.LADY_FERN.get()));
		this.add(NWBlocks.POTTED_SCARLET_STAR.get(), (block) -> this.createPotFlowerItemTable(NWPlants.SCARLET_STAR.get()));
		// Giant grass shares the three-item shears table with OMONGKOSONG.
		this.add(NWPlants.GIANT_GRASS.get(), createTriplePlantShearsDrop(NWPlants.GIANT_GRASS.get()));
		// The crop gives back its seed; the plushie block pops its own plushie when broken, so its
		// table is empty.
		this.dropOther(NWPlants.ANCIENT_SEED_CROP.get(), NWItems.ANCIENT_SEEDS.get());
		this.add(NWBlocks.PLUSHIE.get(), LootTable.lootTable());


	}

	/**
	 * Counterpart of the inherited double-plant shears helper for plants three blocks tall. Only
	 * shears trigger the pool, which yields exactly 3 of the given block's item with no explosion
	 * decay. Any other tool gives an empty drop. The table does not check which part was broken,
	 * so every part broken with shears yields its own 3.
	 */
	protected static LootTable.Builder createTriplePlantShearsDrop(Block pSheared) {
		return LootTable.lootTable()
				.withPool(LootPool.lootPool().when(HAS_SHEARS)
						.add(LootItem.lootTableItem(pSheared)
								.apply(SetItemCountFunction.setCount(ConstantValue.exactly(3)))));
	}

	/**
	 * One roll picks one of three entries, each at the default weight of 1, so each amber item has
	 * a one-in-three chance. The BLOCK parameter set is declared explicitly, and there is no tool,
	 * Fortune or explosion condition.
	 */
	public LootTable.Builder createAmberOreDrops() {
		return LootTable.lootTable().setParamSet(LootContextParamSets.BLOCK).withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(NWItems.AMBER_SHARD.get())).add(LootItem.lootTableItem(NWItems.PLANTS_IN_AMBER.get())).add(LootItem.lootTableItem(NWItems.BUG_TRAPPED_IN_AMBER.get())));
	}
	/**
	 * Weights 1, 1 and 2 add up to 4. A break gives the remains 25% of the time, the skin 25% and
	 * the seeds 50%. There is always exactly one item.
	 */
	public LootTable.Builder createFrozenRemainsDrops() {
		return LootTable.lootTable().setParamSet(LootContextParamSets.BLOCK).withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(NWItems.FROZEN_CENOZOIC_REMAINS.get()).setWeight(1)).add(LootItem.lootTableItem(NWItems.FROZEN_SKIN.get()).setWeight(1)).add(LootItem.lootTableItem(NWItems.FROZEN_SEEDS.get()).setWeight(2)));
	}
	/**
	 * Two entries at the default weight of 1, so each frozen item drops half the time, one per
	 * break.
	 */
	public LootTable.Builder createEncasedIceOreDrops() {
		return LootTable.lootTable().setParamSet(LootContextParamSets.BLOCK).withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(NWItems.FROZEN_PARASITES.get())).add(LootItem.lootTableItem(NWItems.FROZEN_LAMPREY.get())));
	}

	/**
	 * pOakLeavesBlock is the block whose breaking is checked for explosion survival or decay.
	 * pSaplingBlock and pChances set the sapling drop: pChances is indexed by Fortune level, and
	 * the last value is used for any higher level.
	 */
	protected LootTable.Builder createGuanacasteLeavesDrops(Block pOakLeavesBlock, Block pSaplingBlock, boolean isFruit, float... pChances) {
		// The lookup is fetched on each call so Fortune can be resolved for the chance conditions.
		// It fails if the enchantment registry or the Fortune entry is missing.
		HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
                // In the fruit branch the first pool is an alternatives entry. Shears or Silk
                // Touch give the GUANACASTE.BLOCK item whatever leaves were passed; otherwise the
                // sapling drops at the Fortune-indexed chance if the leaves survive an explosion.
                // The second pool runs only without shears or Silk Touch. It drops 1 or 2 sticks
                // at 2%, 2.22%, 2.5%, 3.33% or 10% for Fortune 0 to 4 and above; for example,
                // Fortune II gives a 2.5% chance. The non-fruit branch starts from the inherited
                // createLeavesDrops table.
                return isFruit ? LootTable.lootTable()
                        .withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
								.add(((LootPoolSingletonContainer.Builder) LootItem.lootTableItem(NWBlocks.GUANACASTE.BLOCK.get())
										.when(HAS_SHEARS.or(this.hasSilkTouch())))
										.otherwise(((LootPoolSingletonContainer.Builder) this.applyExplosionCondition(pOakLeavesBlock, LootItem.lootTableItem(pSaplingBlock)))
												.when(BonusLevelTableCondition.bonusLevelFlatChance(registrylookup.getOrThrow(Enchantments.FORTUNE), pChances))))
								)
						.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
								.when(HAS_SHEARS.or(this.hasSilkTouch()).invert())
								.add(((LootPoolSingletonContainer.Builder) this.applyExplosionDecay(pOakLeavesBlock,
										LootItem.lootTableItem(Items.STICK).apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F)))))
										.when(BonusLevelTableCondition.bonusLevelFlatChance(registrylookup.getOrThrow(Enchantments.FORTUNE), new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F})))
						) : createLeavesDrops(pOakLeavesBlock, pSaplingBlock, pChances).withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
						.when(HAS_SHEARS.or(this.hasSilkTouch())));
	}

	/**
	 * Matches a tool that carries Fossil Hunting at level 1 or higher. Any other enchantments on
	 * the tool do not matter.
	 */
	protected LootItemCondition.Builder hasFossilHunting() {
		// getOrThrow on the Fossil Hunting key fails at generation time unless the registries
		// given to this provider already include the mod's enchantment.
		HolderLookup.RegistryLookup<Enchantment> registrylookup = this.registries.lookupOrThrow(Registries.ENCHANTMENT);
		// The predicate reads the enchantments applied to the tool and requires a level of at
		// least 1 for Fossil Hunting. A tool without that enchantment, or a bare hand, does not
		// match.
		return MatchTool.toolMatches(ItemPredicate.Builder.item().withSubPredicate(ItemSubPredicates.ENCHANTMENTS, ItemEnchantmentsPredicate.enchantments(List.of(new EnchantmentPredicate(registrylookup.getOrThrow(NWEnchantments.FOSSIL_HUNTING), MinMaxBounds.Ints.atLeast(1))))));
	}

	/**
	 * The alternatives are tried in order. A shovel with Fossil Hunting gives 1–6 SUBFOSSIL, chosen
	 * as a whole number. Any other shovel gives exactly 1 coarse dirt. Everything else, including
	 * bare hands, gives 1 dirt. The block never drops nothing and has no explosion decay.
	 */
	protected LootTable.Builder createSubFossilDrops()
	{
		// The plain-shovel check must follow the Fossil Hunting check. Otherwise every shovel would
		// match first and SUBFOSSIL could never drop.
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(((LootPoolSingletonContainer.Builder) LootItem.lootTableItem(NWItems.SUBFOSSIL.get())
						.when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(ItemTags.SHOVELS)).and(this.hasFossilHunting())))
						.apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 6.0F)))
						.otherwise(((LootPoolSingletonContainer.Builder) LootItem.lootTableItem(Blocks.COARSE_DIRT.asItem())
								.when(MatchTool.toolMatches(ItemPredicate.Builder.item().of(ItemTags.SHOVELS))))
								.apply(SetItemCountFunction.setCount(ConstantValue.exactly(1.0F)))
								.otherwise(LootItem.lootTableItem(Blocks.DIRT.asItem()
								)))));
	}

	// Only blocks registered under this mod's namespace need loot tables here.
	@Override
	protected Iterable<Block> getKnownBlocks()
	{
		// The block list is rebuilt from the global block registry on every call, so it includes
		// every block under "newworld", whichever holder class registered it. The base class
		// checks each listed block for a table, so a new block in this namespace needs a matching
		// entry in generate(). Vanilla blocks such as minecraft:stone are filtered out and need no
		// table here.
		return BuiltInRegistries.BLOCK.entrySet().stream()
				.filter((e) -> e.getKey().location().getNamespace().equals("newworld"))
				.map(Map.Entry::getValue).collect(Collectors.toList());
	}
}
