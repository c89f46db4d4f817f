// Stand-in for Minecraft's net.minecraft.world.level.block.FlowerPotBlock: a pot, empty or holding one plant; the empty pot knows the potted block per plant.
package net.minecraft.world.level.block;

import com.mojang.serialization.MapCodec;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.ItemInteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
	/**
	 * Every pot decoded here is empty, while Minecraft's codec reads the potted block.
	 */
	public static final MapCodec<FlowerPotBlock> CODEC = simpleCodec(p -> new FlowerPotBlock(Blocks.AIR, p));
	protected static final VoxelShape SHAPE = Block.box(5, 0, 5, 11, 6, 11);
	private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
	private final Supplier<FlowerPotBlock> emptyPot;
	private final Supplier<? extends Block> plant;

	/** NeoForge form: the empty pot and the plant are looked up later; the empty pot learns this pot for the plant. */
	public FlowerPotBlock(Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> plant, Properties properties) {
		super(properties);
		this.plant = plant;
		this.fullPots = emptyPot == null ? new HashMap<>() : Map.of();
		this.emptyPot = emptyPot;
	}

	public FlowerPotBlock(Block plant, Properties properties) {
		// Unlike NeoForge, this form does not add this pot to the empty pot through addPlant, so
		// the empty pot's useItemOn finds no entry for this plant.
		this(plant == Blocks.AIR ? null : () -> (FlowerPotBlock) Blocks.FLOWER_POT, () -> plant, properties);
	}

	@Override
	protected MapCodec<? extends FlowerPotBlock> codec() {
		return CODEC;
	}

	public FlowerPotBlock getEmptyPot() {
		return emptyPot == null ? this : emptyPot.get();
	}

	public Block getPotted() {
		return plant.get();
	}

	public Map<ResourceLocation, Supplier<? extends Block>> getFullPotsView() {
		return java.util.Collections.unmodifiableMap(fullPots);
	}

	/** On the empty pot: the potted block for a plant id. */
	public void addPlant(ResourceLocation plantId, Supplier<? extends Block> fullPot) {
		if (emptyPot != null) {
			throw new IllegalArgumentException("addPlant is only for the empty pot");
		}
		fullPots.put(plantId, fullPot);
	}

	private boolean isEmpty() {
		return plant.get() == Blocks.AIR;
	}

	@Override
	protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
		return SHAPE;
	}

	@Override
	protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
		if (!isEmpty() || !(stack.getItem() instanceof BlockItem bi)) {
			return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION;
		}
		Supplier<? extends Block> full = getEmptyPot().fullPots.get(BuiltInRegistries.BLOCK.getKey(bi.getBlock()));
		// An unpottable block item gives CONSUME here, where Minecraft passes to the no-item use.
		// A pottable item on a filled pot gives PASS here, but CONSUME in Minecraft.
		if (full == null || full.get() == Blocks.AIR) {
			return ItemInteractionResult.CONSUME;
		}
		level.setBlock(pos, full.get().defaultBlockState(), UPDATE_ALL);
		if (!player.getAbilities().instabuild) {
			stack.shrink(1);
		}
		return ItemInteractionResult.sidedSuccess(level.isClientSide);
	}

	@Override
	protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hit) {
		if (isEmpty()) {
			return InteractionResult.CONSUME;
		}
		ItemStack plantItem = new ItemStack(getPotted());
		if (!player.addItem(plantItem)) {
			player.drop(plantItem, false);
		}
		level.setBlock(pos, getEmptyPot().defaultBlockState(), UPDATE_ALL);
		return InteractionResult.sidedSuccess(level.isClientSide);
	}

	@Override
	protected BlockState updateShape(BlockState state, Direction direction, BlockState neighbor, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
		return direction == Direction.DOWN && !state.canSurvive(level, pos) ? Blocks.AIR.defaultBlockState() : state;
	}
}
