// Stand-in for Minecraft's net.minecraft.world.level.block.entity.BlockEntity: data and logic bound to one block position.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BlockEntity {
	private final BlockEntityType<?> type;
	protected Level level;
	protected final BlockPos worldPosition;
	protected boolean remove;
	private BlockState blockState;
	private CompoundTag persistentData;

	public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		this.type = type;
		this.worldPosition = pos.immutable();
		this.blockState = state;
	}

	public BlockEntityType<?> getType() {
		return type;
	}

	public Level getLevel() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public boolean hasLevel() {
		return level != null;
	}

	public BlockPos getBlockPos() {
		return worldPosition;
	}

	public BlockState getBlockState() {
		return blockState;
	}

	public void setBlockState(BlockState state) {
		this.blockState = state;
	}

	public boolean isRemoved() {
		return remove;
	}

	public void setRemoved() {
		this.remove = true;
	}

	public void clearRemoved() {
		this.remove = false;
	}

	/** Marks the data changed; neighbours that read comparator output are told. */
	public void setChanged() {
		// The game also marks the chunk as changed through level.blockEntityChanged so the data
		// gets saved. This stub only updates comparator neighbours, and only on the server side.
		if (level != null && !level.isClientSide && !blockState.isAir()) {
			level.updateNeighbourForOutputSignal(worldPosition, blockState.getBlock());
		}
	}

	/** NeoForge: called when the block entity joins a level. */
	public void onLoad() {
	}

	public void onChunkUnloaded() {
	}

	public boolean triggerEvent(int id, int param) {
		return false;
	}

	/** NeoForge: free-form data kept with the block entity. */
	public CompoundTag getPersistentData() {
		if (persistentData == null) {
			persistentData = new CompoundTag();
		}
		return persistentData;
	}

	// ----- saving and loading -----

	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
	}

	/**
	 * The game also reads the saved data components here; this stub reads only the NeoForge data
	 * and calls loadAdditional.
	 */
	public final void loadWithComponents(CompoundTag tag, HolderLookup.Provider registries) {
		if (tag.contains("NeoForgeData")) {
			persistentData = tag.getCompound("NeoForgeData");
		}
		loadAdditional(tag, registries);
	}

	/**
	 * Unlike the game, no data components are written here.
	 */
	public final CompoundTag saveWithoutMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = new CompoundTag();
		saveAdditional(tag, registries);
		if (persistentData != null) {
			tag.put("NeoForgeData", persistentData.copy());
		}
		return tag;
	}

	public final CompoundTag saveWithId(HolderLookup.Provider registries) {
		CompoundTag tag = saveWithoutMetadata(registries);
		ResourceLocation id = BlockEntityType.getKey(getType());
		if (id != null) {
			tag.putString("id", id.toString());
		}
		return tag;
	}

	public final CompoundTag saveWithFullMetadata(HolderLookup.Provider registries) {
		CompoundTag tag = saveWithId(registries);
		tag.putInt("x", worldPosition.getX());
		tag.putInt("y", worldPosition.getY());
		tag.putInt("z", worldPosition.getZ());
		return tag;
	}

	/** Builds the block entity a saved tag names ("id") and loads it, or null. */
	public static BlockEntity loadStatic(BlockPos pos, BlockState state, CompoundTag tag, HolderLookup.Provider registries) {
		BlockEntityType<?> type = BuiltInRegistries.BLOCK_ENTITY_TYPE.get(ResourceLocation.tryParse(tag.getString("id")));
		if (type == null) {
			return null;
		}
		BlockEntity be = type.create(pos, state);
		if (be != null) {
			be.loadWithComponents(tag, registries);
		}
		return be;
	}

	// ----- client sync -----

	public Packet<ClientGamePacketListener> getUpdatePacket() {
		return null;
	}

	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return new CompoundTag();
	}

	/** NeoForge: the client got the update packet; by default its tag is loaded. */
	public void onDataPacket(Connection net, ClientboundBlockEntityDataPacket packet, HolderLookup.Provider registries) {
		CompoundTag tag = packet.getTag();
		if (!tag.isEmpty()) {
			loadWithComponents(tag, registries);
		}
	}

	/** NeoForge: the client got the chunk's update tag. */
	public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
		loadWithComponents(tag, registries);
	}
}
