// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntityType: makes block entities of one kind for the blocks it is valid for.
package net.minecraft.world.level.block.entity;

import com.mojang.datafixers.types.Type;
import java.util.Set;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
	/**
	 * Here SIGN is valid only for the oak standing and wall signs, and HANGING_SIGN only for the
	 * two oak hanging signs; the game lists the signs of every wood type.
	 */
	public static final BlockEntityType<SignBlockEntity> SIGN = register("sign", Builder.of(SignBlockEntity::new,
			net.minecraft.world.level.block.Blocks.OAK_SIGN, net.minecraft.world.level.block.Blocks.OAK_WALL_SIGN));
	public static final BlockEntityType<HangingSignBlockEntity> HANGING_SIGN = register("hanging_sign", Builder.of(HangingSignBlockEntity::new,
			net.minecraft.world.level.block.Blocks.OAK_HANGING_SIGN, net.minecraft.world.level.block.Blocks.OAK_WALL_HANGING_SIGN));

	private final BlockEntitySupplier<? extends T> factory;
	private final Set<Block> validBlocks;

	private static <T extends BlockEntity> BlockEntityType<T> register(String id, Builder<T> builder) {
		return net.minecraft.core.Registry.register(BuiltInRegistries.BLOCK_ENTITY_TYPE, id, builder.build(null));
	}

	/**
	 * The data-fixer type is ignored here; the game keeps it.
	 */
	public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, Type<?> dataType) {
		this.factory = factory;
		this.validBlocks = validBlocks;
	}

	public static ResourceLocation getKey(BlockEntityType<?> type) {
		return BuiltInRegistries.BLOCK_ENTITY_TYPE.getKey(type);
	}

	public T create(BlockPos pos, BlockState state) {
		return factory.create(pos, state);
	}

	public boolean isValid(BlockState state) {
		return validBlocks.contains(state.getBlock());
	}

	public Set<Block> getValidBlocks() {
		return validBlocks;
	}

	@SuppressWarnings("unchecked")
	public T cast(BlockEntity be) {
		return (T) be;
	}

	public T getBlockEntity(net.minecraft.world.level.BlockGetter level, BlockPos pos) {
		BlockEntity be = level.getBlockEntity(pos);
		return be != null && be.getType() == this ? cast(be) : null;
	}

	@FunctionalInterface
	public interface BlockEntitySupplier<T extends BlockEntity> {
		T create(BlockPos pos, BlockState state);
	}

	public static final class Builder<T extends BlockEntity> {
		private final BlockEntitySupplier<? extends T> factory;
		private final Set<Block> validBlocks;

		private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
			this.factory = factory;
			this.validBlocks = validBlocks;
		}

		public static <T extends BlockEntity> Builder<T> of(BlockEntitySupplier<? extends T> factory, Block... blocks) {
			return new Builder<>(factory, Set.of(blocks));
		}

		public BlockEntityType<T> build(Type<?> dataType) {
			return new BlockEntityType<>(factory, validBlocks, dataType);
		}
	}
}
