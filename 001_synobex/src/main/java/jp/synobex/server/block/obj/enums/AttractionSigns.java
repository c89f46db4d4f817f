/*
 * Lists the attraction signs, each pairing a signpost style with a name and carrying the block and
 * item attached to it. Blocks and items are attached after construction through setBlock and
 * setItem, which also record a datagen description for each in NWData. getBlocks, fromItem and
 * addItems read those attached objects, so both setters must have run for every constant before
 * any of them is called. addItems then places every sign item at the end of the misc creative tab.
 */
package jp.synobex.server.block.obj.enums;

import java.util.ArrayList;
import java.util.LinkedHashMap;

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
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum AttractionSigns implements StringRepresentable {
	abelisaurs_safari_valley(AttractionSignType.BROWN, "abelisaurs_safari_valley"),
	abelisaurs_safari_valley_plants(AttractionSignType.BROWN_PLANTS, "abelisaurs_safari_valley_plants"),
	
	aquatic_park(AttractionSignType.PARK, "aquatic_park"),
	aquatic_park_plants(AttractionSignType.PARK_PLANTS, "aquatic_park_plants"),
	
	bamboo_forest(AttractionSignType.BROWN, "bamboo_forest"),
	bamboo_forest_plants(AttractionSignType.BROWN_PLANTS, "bamboo_forest_plants"),
	
	basilosaurus_sea(AttractionSignType.BLUE, "basilosaurus_sea"),
	basilosaurus_sea_coral(AttractionSignType.BLUE_CORALS, "basilosaurus_sea_coral"),
	
	coral_restaurant(AttractionSignType.BLUE, "coral_restaurant"),
	coral_restaurant_coral(AttractionSignType.BLUE_CORALS, "coral_restaurant_coral"),
	
	gentle_giants(AttractionSignType.BROWN, "gentle_giants"),
	gentle_giants_plants(AttractionSignType.BROWN_PLANTS, "gentle_giants_plants"),
	
	littlesaurs(AttractionSignType.BROWN, "littlesaurs"),
	littlesaurs_plants(AttractionSignType.BROWN_PLANTS, "littlesaurs_plants"),
	
	park_drive(AttractionSignType.BROWN, "park_drive"),
	park_drive_plants(AttractionSignType.BROWN_PLANTS, "park_drive_plants"),
	
	the_teeth_kings(AttractionSignType.BROWN, "the_teeth_kings"),
	the_teeth_kings_plants(AttractionSignType.BROWN_PLANTS, "the_teeth_kings_plants"),
	
	treetop_gazers(AttractionSignType.BROWN, "treetop_gazers"),
	treetop_gazers_plants(AttractionSignType.BROWN_PLANTS, "treetop_gazers_plants"),
	
	walk_in_aviary(AttractionSignType.BROWN, "walk_in_aviary"),
	walk_in_aviary_plants(AttractionSignType.BROWN_PLANTS, "walk_in_aviary_plants")
	;
	
	/**
	 * Selects the item description; several signs share one style, for example basilosaurus_sea
	 * and coral_restaurant are both BLUE.
	 */
	private final AttractionSignType type;
	private final String name;
	/**
	 * These two stay null until setBlock and setItem run, which is why, unlike type and name, they
	 * are not final.
	 */
	private DeferredBlock<Block> block;
	private DeferredItem<Item> item;
	
	AttractionSigns(AttractionSignType attractionSignType, String name) {
		this.type = attractionSignType;
		this.name = name;
	}
	
	public static Block[] getBlocks() {
		ArrayList<Block> blocks = new ArrayList<>();
		// Calls get() on each deferred block, so this fails if any constant has no block attached
		// yet; the array follows declaration order.
		for(AttractionSigns value : values()) blocks.add(value.getBlock().get());
		return blocks.toArray(Block[]::new);
	}
	
	public static AttractionSigns fromItem(ItemStack item) {
		// Returns the first sign whose item matches the stack, or null when nothing matches, for
		// example for an unrelated item.
		for(AttractionSigns value : values()) if(item.is(value.getItem())) return value;
		return null;
	}
	
	/**
	 * For every entry this equals the constant's own name.
	 */
	@Override public String getSerializedName() { return name; }
	
	public AttractionSignType getType() { return type; }
	public String getName() { return name; }
	public DeferredBlock<Block> getBlock() { return block; }
	public DeferredItem<Item> getItem() { return item; }
	
	public void setItem(DeferredItem<Item> item) {
		// Built from the style's name, not the sign's name, so basilosaurus_sea_coral and
		// coral_restaurant_coral get equal descriptions because both are BLUE_CORALS.
		ItemModelDataObject object = new ItemModelDataObject("Attraction Sign", ItemModelType.SIMPLE_ITEM,
				"artificial/placeable/sign/attraction/", getType().getName()
		);
		// ITEMS is overwritten if this is called again, while DATA keeps the first description
		// because of putIfAbsent. The raw cast requires getDATA to return a LinkedHashMap; any
		// other map type throws ClassCastException.
		NWData.getITEMS().put(item, object);
		((LinkedHashMap) NWData.getDATA()).putIfAbsent(item, object);
		this.item = item;
	}
	
	public void setBlock(DeferredBlock<Block> block) {
		// Unlike the item, the block description uses the sign's own name, in the same folder that
		// getLoc points at.
		BlockDataObject object = new BlockDataObject("Attraction Sign",
				"artificial/placeable/sign/attraction_signs/",
				BlockModelType.PARTICLE, ItemModelType.NONE,
				getName()
		);
		NWData.getBLOCKS().put(block, object);
		((LinkedHashMap) NWData.getDATA()).putIfAbsent(block, object);
		this.block = block;
	}
	
	/**
	 * For example, aquatic_park gives
	 * newworld:block/artificial/placeable/sign/attraction_signs/aquatic_park; the path does not
	 * depend on the style.
	 */
	public ResourceLocation getLoc() {
		return ResourceLocation.fromNamespaceAndPath("newworld", "block/artificial/placeable/sign/attraction_signs/" + name);
	}
	
	@SubscribeEvent
	public static void addItems(@NotNull BuildCreativeModeTabbedContentsEvent event) {
		// Only the misc tab receives these items. get() on each deferred item fails if setItem has
		// not run for that sign.
		if(event.getItemTab() == ItemTabs.Items.misc) {
			for(AttractionSigns value : values()) event.acceptLast(value.getItem().get().getDefaultInstance());
		}
	}
}
