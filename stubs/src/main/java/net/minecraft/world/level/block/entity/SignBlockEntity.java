// Stand-in for Minecraft's net.minecraft.world.level.block.entity.SignBlockEntity: the text on both sides of a sign (four lines each), and wax.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.state.BlockState;

public class SignBlockEntity extends BlockEntity {
	public static final int LINES = 4;
	private final Component[] front = blank();
	private final Component[] back = blank();
	private boolean isWaxed;

	public SignBlockEntity(BlockPos pos, BlockState state) {
		this(BlockEntityType.SIGN, pos, state);
	}

	public SignBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	private static Component[] blank() {
		Component[] c = new Component[LINES];
		for (int i = 0; i < LINES; i++) {
			c[i] = Component.empty();
		}
		return c;
	}

	public Component getMessage(int line, boolean frontSide) {
		return (frontSide ? front : back)[line];
	}

	public void setMessage(int line, Component text, boolean frontSide) {
		(frontSide ? front : back)[line] = text;
		setChanged();
	}

	public boolean isWaxed() {
		return isWaxed;
	}

	public boolean setWaxed(boolean waxed) {
		if (isWaxed == waxed) {
			return false;
		}
		isWaxed = waxed;
		setChanged();
		return true;
	}

	public int getTextLineHeight() {
		return 10;
	}

	public int getMaxTextLineWidth() {
		return 90;
	}

	/**
	 * Each side is kept as a list of plain strings, so styles, colour and glow are lost. The game
	 * saves each side as a compound holding its messages, colour and glow flag.
	 */
	private static ListTag save(Component[] lines) {
		ListTag list = new ListTag();
		for (Component c : lines) {
			list.add(StringTag.valueOf(c.getString()));
		}
		return list;
	}

	private static void load(ListTag list, Component[] lines) {
		for (int i = 0; i < LINES && i < list.size(); i++) {
			lines[i] = Component.literal(list.getString(i));
		}
	}

	@Override
	protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.saveAdditional(tag, registries);
		tag.put("front_text", save(front));
		tag.put("back_text", save(back));
		tag.putBoolean("is_waxed", isWaxed);
	}

	@Override
	protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
		super.loadAdditional(tag, registries);
		load(tag.getList("front_text", 8), front);
		load(tag.getList("back_text", 8), back);
		isWaxed = tag.getBoolean("is_waxed");
	}

	@Override
	public ClientboundBlockEntityDataPacket getUpdatePacket() {
		return ClientboundBlockEntityDataPacket.create(this);
	}

	@Override
	public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
		return saveWithoutMetadata(registries);
	}
}
