// Stand-in for Minecraft's net.minecraft.world.level.storage.loot.parameters.LootContextParamSets: the vanilla loot context kinds.
package net.minecraft.world.level.storage.loot.parameters;

/**
 * Each set carries only its id; the game's sets also list required and allowed context parameters.
 */
public class LootContextParamSets {
	public static final LootContextParamSet EMPTY = new LootContextParamSet("minecraft:empty");
	public static final LootContextParamSet CHEST = new LootContextParamSet("minecraft:chest");
	public static final LootContextParamSet FISHING = new LootContextParamSet("minecraft:fishing");
	public static final LootContextParamSet ENTITY = new LootContextParamSet("minecraft:entity");
	public static final LootContextParamSet EQUIPMENT = new LootContextParamSet("minecraft:equipment");
	public static final LootContextParamSet ARCHAEOLOGY = new LootContextParamSet("minecraft:archaeology");
	public static final LootContextParamSet GIFT = new LootContextParamSet("minecraft:gift");
	public static final LootContextParamSet BLOCK = new LootContextParamSet("minecraft:block");
	public static final LootContextParamSet ALL_PARAMS = new LootContextParamSet("minecraft:generic");
}
