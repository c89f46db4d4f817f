/*
 * Seven visual styles for attraction signposts. Each holds the name that AttractionSigns.setItem
 * uses to build the item model description, so every sign of one style gets the same item
 * description.
 */
package jp.synobex.server.block.obj.enums;

public enum AttractionSignType {
	PARK("attraction_signpost_aquatic_park"),
	PARK_PLANTS("attraction_signpost_aquatic_park_plants"),
	BLUE("attraction_signpost_blue"),
	BLUE_CORALS("attraction_signpost_blue_corals"),
	BLUE_PLANTS("attraction_signpost_blue_plants"),
	BROWN("attraction_signpost_brown"),
	BROWN_PLANTS("attraction_signpost_brown_plants")
	;
	
	private final String name;
	
	AttractionSignType(String name) { this.name = name; }
	
	public String getName() { return name; }
}
