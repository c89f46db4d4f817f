// Stand-in for Minecraft's net.minecraft.data.loot.BlockLootSubProvider: builds block loot tables, with the usual drop shapes.
package net.minecraft.data.loot;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.advancements.critereon.EnchantmentPredicate;
import net.minecraft.advancements.critereon.ItemEnchantmentsPredicate;
import net.minecraft.advancements.critereon.ItemPredicate;
import net.minecraft.advancements.critereon.ItemSubPredicates;
import net.minecraft.advancements.critereon.MinMaxBounds;
import net.minecraft.advancements.critereon.StatePropertiesPredicate;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.ApplyBonusCount;
import net.minecraft.world.level.storage.loot.functions.ApplyExplosionDecay;
import net.minecraft.world.level.storage.loot.functions.FunctionUserBuilder;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.predicates.BonusLevelTableCondition;
import net.minecraft.world.level.storage.loot.predicates.ConditionUserBuilder;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.MatchTool;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;

public abstract class BlockLootSubProvider implements LootTableSubProvider {
	protected static final LootItemCondition.Builder HAS_SHEARS = MatchTool.toolMatches(ItemPredicate.Builder.item().of(Items.SHEARS));
	protected static final float[] NORMAL_LEAVES_SAPLING_CHANCES = new float[]{0.05F, 0.0625F, 0.083333336F, 0.1F};
	private static final float[] NORMAL_LEAVES_STICK_CHANCES = new float[]{0.02F, 0.022222223F, 0.025F, 0.033333335F, 0.1F};

	protected final HolderLookup.Provider registries;
	protected final Set<Item> explosionResistant;
	protected final Map<ResourceKey<LootTable>, LootTable.Builder> map = new HashMap<>();

	protected BlockLootSubProvider(Set<Item> explosionResistant, HolderLookup.Provider registries) {
		this.explosionResistant = explosionResistant;
		this.registries = registries;
	}

	protected abstract void generate();

	/** The blocks that must each have a table; by default every registered block. */
	protected Iterable<Block> getKnownBlocks() {
		return BuiltInRegistries.BLOCK;
	}

	protected static ResourceKey<LootTable> tableKey(Block block) {
		var id = BuiltInRegistries.BLOCK.getKey(block);
		return ResourceKey.create(Registries.LOOT_TABLE, id.withPrefix("blocks/"));
	}

	@Override
	public void generate(BiConsumer<ResourceKey<LootTable>, LootTable.Builder> output) {
		map.clear();
		generate();
		Set<ResourceKey<LootTable>> seen = new HashSet<>();
		for (Block block : getKnownBlocks()) {
			if (block == Blocks.AIR)
				continue;
			ResourceKey<LootTable> key = tableKey(block);
			if (seen.add(key)) {
				LootTable.Builder builder = map.remove(key);
				if (builder == null)
					throw new IllegalStateException("Missing loottable '" + key.location() + "' for '" + BuiltInRegistries.BLOCK.getKey(block) + "'");
				output.accept(key, builder);
			}
		}
		if (!map.isEmpty())
			throw new IllegalStateException("Created block loot tables for non-blocks: " + map.keySet());
	}

	protected void add(Block block, LootTable.Builder builder) {
		map.put(tableKey(block), builder);
	}

	protected void add(Block block, Function<Block, LootTable.Builder> factory) {
		add(block, factory.apply(block));
	}

	protected void dropSelf(Block block) {
		dropOther(block, block);
	}

	protected void dropOther(Block block, ItemLike drop) {
		add(block, createSingleItemTable(drop));
	}

	protected void dropWhenSilkTouch(Block block) {
		otherWhenSilkTouch(block, block);
	}

	protected void otherWhenSilkTouch(Block block, Block other) {
		add(block, createSilkTouchOnlyTable(other));
	}

	protected void dropPottedContents(Block flowerPot, Block flower) {
		add(flowerPot, createPotFlowerItemTable(flower));
	}

	protected <T extends FunctionUserBuilder<T>> T applyExplosionDecay(ItemLike item, FunctionUserBuilder<T> builder) {
		return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.apply(ApplyExplosionDecay.explosionDecay());
	}

	protected <T extends ConditionUserBuilder<T>> T applyExplosionCondition(ItemLike item, ConditionUserBuilder<T> builder) {
		return explosionResistant.contains(item.asItem()) ? builder.unwrap() : builder.when(ExplosionCondition.survivesExplosion());
	}

	protected LootItemCondition.Builder hasSilkTouch() {
		HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
		return MatchTool.toolMatches(ItemPredicate.Builder.item().withSubPredicate(ItemSubPredicates.ENCHANTMENTS,
				ItemEnchantmentsPredicate.enchantments(java.util.List.of(new EnchantmentPredicate(enchantments.getOrThrow(Enchantments.SILK_TOUCH), MinMaxBounds.Ints.atLeast(1))))));
	}

	protected LootItemCondition.Builder doesNotHaveSilkTouch() {
		return hasSilkTouch().invert();
	}

	protected LootItemCondition.Builder hasShearsOrSilkTouch() {
		return HAS_SHEARS.or(hasSilkTouch());
	}

	public LootTable.Builder createSingleItemTable(ItemLike item) {
		return LootTable.lootTable().withPool(applyExplosionCondition(item, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item))));
	}

	protected static LootTable.Builder createSelfDropDispatchTable(Block block, LootItemCondition.Builder condition, LootPoolEntryContainer.Builder<?> alternative) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).when(condition).otherwise(alternative)));
	}

	protected LootTable.Builder createSilkTouchDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
		return createSelfDropDispatchTable(block, hasSilkTouch(), alternative);
	}

	protected static LootTable.Builder createShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
		return createSelfDropDispatchTable(block, HAS_SHEARS, alternative);
	}

	protected LootTable.Builder createSilkTouchOrShearsDispatchTable(Block block, LootPoolEntryContainer.Builder<?> alternative) {
		return createSelfDropDispatchTable(block, hasShearsOrSilkTouch(), alternative);
	}

	protected LootTable.Builder createSingleItemTableWithSilkTouch(Block block, ItemLike item) {
		return createSilkTouchDispatchTable(block, applyExplosionCondition(block, LootItem.lootTableItem(item)));
	}

	public LootTable.Builder createSilkTouchOnlyTable(ItemLike item) {
		return LootTable.lootTable().withPool(LootPool.lootPool().when(hasSilkTouch()).setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(item)));
	}

	public LootTable.Builder createShearsOnlyDrop(ItemLike item) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(HAS_SHEARS).add(LootItem.lootTableItem(item)));
	}

	protected LootTable.Builder createOreDrop(Block block, Item item) {
		HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
		return createSilkTouchDispatchTable(block, applyExplosionDecay(block, LootItem.lootTableItem(item).apply(ApplyBonusCount.addOreBonusCount(enchantments.getOrThrow(Enchantments.FORTUNE)))));
	}

	public LootTable.Builder createPotFlowerItemTable(ItemLike flower) {
		return LootTable.lootTable()
				.withPool(applyExplosionCondition(Blocks.FLOWER_POT, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(Blocks.FLOWER_POT))))
				.withPool(applyExplosionCondition(flower, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).add(LootItem.lootTableItem(flower))));
	}

	protected LootTable.Builder createSlabItemTable(Block slab) {
		return LootTable.lootTable().withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(applyExplosionDecay(slab, LootItem.lootTableItem(slab)
						.apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(slab)
								.setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(propertyNamed(slab, "type"), "double")))))));
	}

	protected <T extends Comparable<T> & StringRepresentable> LootTable.Builder createSinglePropConditionTable(Block block, Property<T> property, T value) {
		return LootTable.lootTable().withPool(applyExplosionCondition(block, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(block).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(block)
						.setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(property, value))))));
	}

	protected LootTable.Builder createDoorTable(Block door) {
		return LootTable.lootTable().withPool(applyExplosionCondition(door, LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F))
				.add(LootItem.lootTableItem(door).when(LootItemBlockStatePropertyCondition.hasBlockStateProperties(door)
						.setProperties(StatePropertiesPredicate.Builder.properties().hasProperty(propertyNamed(door, "half"), "lower"))))));
	}

	protected LootTable.Builder createDoublePlantShearsDrop(Block sheared) {
		return LootTable.lootTable().withPool(LootPool.lootPool().when(HAS_SHEARS)
				.add(LootItem.lootTableItem(sheared).apply(SetItemCountFunction.setCount(ConstantValue.exactly(2.0F)))));
	}

	protected LootTable.Builder createLeavesDrops(Block leaves, Block sapling, float... chances) {
		HolderLookup.RegistryLookup<Enchantment> enchantments = registries.lookupOrThrow(Registries.ENCHANTMENT);
		return createSilkTouchOrShearsDispatchTable(leaves, applyExplosionCondition(leaves, LootItem.lootTableItem(sapling))
				.when(BonusLevelTableCondition.bonusLevelFlatChance(enchantments.getOrThrow(Enchantments.FORTUNE), chances)))
				.withPool(LootPool.lootPool().setRolls(ConstantValue.exactly(1.0F)).when(hasShearsOrSilkTouch().invert())
						.add(applyExplosionDecay(leaves, LootItem.lootTableItem(Items.STICK).apply(SetItemCountFunction.setCount(UniformGenerator.between(1.0F, 2.0F))))
								.when(BonusLevelTableCondition.bonusLevelFlatChance(enchantments.getOrThrow(Enchantments.FORTUNE), NORMAL_LEAVES_STICK_CHANCES))));
	}

	/** The block's property of that name, looked up on its default state. */
	private static Property<?> propertyNamed(Block block, String name) {
		for (Property<?> property : block.defaultBlockState().getProperties())
			if (property.getName().equals(name))
				return property;
		throw new IllegalArgumentException(BuiltInRegistries.BLOCK.getKey(block) + " has no property " + name);
	}
}
