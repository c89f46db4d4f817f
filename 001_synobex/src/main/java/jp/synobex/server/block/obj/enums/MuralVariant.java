/*
 * Lists the mural variants, each with an id, a width, a height and a name, and carries the block
 * and item attached through setBlock and setItem. Those setters also record datagen descriptions
 * in NWData. fromID maps stored ids back to variants, with JP_MURAL_1 as the fallback. getBlocks
 * skips RANDOM but addItems does not, so every constant, RANDOM included, needs an item before the
 * creative tab is built, and all but RANDOM need a block before getBlocks is called.
 */
package jp.synobex.server.block.obj.enums;

import java.util.ArrayList;

import jp.synobex.NewWorld;
import jp.synobex.datagen.NWData;
import jp.synobex.datagen.obj.BlockDataObject;
import jp.synobex.datagen.obj.BlockModelType;
import jp.synobex.datagen.obj.ItemModelDataObject;
import jp.synobex.datagen.obj.ItemModelType;
import jp.synobex.server.event.BuildCreativeModeTabbedContentsEvent;
import jp.synobex.server.item.itemtab.ItemTabs;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum MuralVariant implements StringRepresentable {
	RANDOM(-1, 64, 64, "random"),  // essentially a placeholder
	JP_MURAL_1(0, 64, 64, "jurassic_park_mural_1"),
	JP_MURAL_2(1, 64, 64, "jurassic_park_mural_2"),
	/**
	 * The ids skip 2, so fromID(2) falls back to JP_MURAL_1.
	 */
	SHADOW(3, 16, 16, "shadow"),
	SUNROPOD(4, 32, 16, "sunropod"),
	THE_BONE_VALLEY(5, 32, 16, "the_bone_valley"),
	TYRANNO_MOUNTAINS(6, 64, 64, "tyranno_mountains");

	private final int id;
	private final int width;
	private final int height;
	private final String muralName;
	private DeferredBlock<Block> block;
	private DeferredItem<Item> item;

	MuralVariant(int id, int width, int height, String muralName) {
		this.id = id;
		this.width = width;
		this.height = height;
		this.muralName = muralName;
	}
	
	public static Block[] getBlocks() {
		ArrayList<Block> blocks = new ArrayList<>();
		for(MuralVariant value : values()) if(value != RANDOM) blocks.add(value.getBlock().get());
		return blocks.toArray(Block[]::new);
	}

	/**
	 * For example, SUNROPOD gives 32 * 16 = 512.
	 */
	public int area() { return getWidth() * getHeight(); }
	
	public static MuralVariant fromID(Integer integer) {
		// Unboxes the argument, so a null id throws NullPointerException. Any unmatched id returns
		// JP_MURAL_1 rather than null or RANDOM.
		for(MuralVariant value : values()) if(value.id == integer) return value;
		return JP_MURAL_1;
	}
	
	public void setItem(DeferredItem<Item> item) {
		// Every variant gets the same item description, built from mural, so all mural items share
		// one description.
		ItemModelDataObject object = new ItemModelDataObject("Mural", ItemModelType.SIMPLE_ITEM,
				"artificial/placeable/sign/", "mural");
		// putIfAbsent keeps the first description if the same item is set twice; unlike
		// AttractionSigns, nothing is written to NWData.getDATA here.
		NWData.getITEMS().putIfAbsent(item, object);
		this.item = item;
	}
	
	public void setBlock(DeferredBlock<Block> block) {
		BlockDataObject object = new BlockDataObject("Mural",
				"artificial/placeable/sign/mural/",
				BlockModelType.PARTICLE, ItemModelType.NONE,
				getMuralName()
		);
		NWData.getBLOCKS().putIfAbsent(block, object);
		this.block = block;
	}
	
	/**
	 * Uses the same folder as the block description in setBlock; for example, the_bone_valley ends
	 * in sign/mural/the_bone_valley.
	 */
	public ResourceLocation getLoc() { return NewWorld.createIdentifier("block/artificial/placeable/sign/mural/" + getMuralName()); }
	
	@Override public @NotNull String getSerializedName() { return muralName; }
	
	@SubscribeEvent
	public static void addItems(@NotNull BuildCreativeModeTabbedContentsEvent event) {
		if(event.getItemTab() == ItemTabs.Items.misc) {
			for(MuralVariant value : values()) event.acceptLast(value.getItem().get().getDefaultInstance());
		}
	}
	
	public int getId() { return id; }
	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public String getMuralName() { return muralName; }
	public DeferredBlock<Block> getBlock() { return block; }
	public DeferredItem<Item> getItem() { return item; }
}
