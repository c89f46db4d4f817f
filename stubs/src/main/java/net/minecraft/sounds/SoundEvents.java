// Stand-in for Minecraft's net.minecraft.sounds.SoundEvents: vanilla sound events, registered under "minecraft".
package net.minecraft.sounds;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Declares only a few vanilla sound events, while Minecraft's class has a constant for every
 * vanilla sound, so any other name fails to compile against this stub.
 */
public final class SoundEvents {
	/**
	 * Minecraft declares AMBIENT_CAVE as a Holder.Reference<SoundEvent> made by registerForHolder,
	 * not as a plain SoundEvent as here.
	 */
	public static final SoundEvent AMBIENT_CAVE = register("ambient.cave");
	public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
	public static final SoundEvent BUCKET_EMPTY_FISH = register("item.bucket.empty_fish");
	public static final SoundEvent BUCKET_FILL = register("item.bucket.fill");
	public static final SoundEvent BUCKET_FILL_FISH = register("item.bucket.fill_fish");
	public static final SoundEvent DOLPHIN_JUMP = register("entity.dolphin.jump");
	public static final SoundEvent GENERIC_EAT = register("entity.generic.eat");
	public static final SoundEvent GENERIC_DRINK = register("entity.generic.drink");
	public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
	public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");
	public static final SoundEvent GENERIC_SPLASH = register("entity.generic.splash");
	public static final SoundEvent GENERIC_SWIM = register("entity.generic.swim");
	public static final SoundEvent GLASS_BREAK = register("block.glass.break");
	public static final SoundEvent GLASS_FALL = register("block.glass.fall");
	public static final SoundEvent GLASS_HIT = register("block.glass.hit");
	public static final SoundEvent GLASS_PLACE = register("block.glass.place");
	public static final SoundEvent GLASS_STEP = register("block.glass.step");
	public static final SoundEvent GRASS_BREAK = register("block.grass.break");
	public static final SoundEvent ITEM_PICKUP = register("entity.item.pickup");
	public static final SoundEvent PAINTING_BREAK = register("entity.painting.break");
	public static final SoundEvent PAINTING_PLACE = register("entity.painting.place");
	public static final SoundEvent PLAYER_BURP = register("entity.player.burp");
	public static final SoundEvent STONE_BREAK = register("block.stone.break");
	public static final SoundEvent STONE_PLACE = register("block.stone.place");
	public static final SoundEvent STONE_STEP = register("block.stone.step");
	public static final SoundEvent STONE_HIT = register("block.stone.hit");
	public static final SoundEvent STONE_FALL = register("block.stone.fall");
	public static final SoundEvent SWEET_BERRY_BUSH_PICK_BERRIES = register("block.sweet_berry_bush.pick_berries");
	public static final SoundEvent UI_BUTTON_CLICK = register("ui.button.click");
	public static final SoundEvent UI_LOOM_SELECT_PATTERN = register("ui.loom.select_pattern");
	public static final SoundEvent UI_LOOM_TAKE_RESULT = register("ui.loom.take_result");
	public static final SoundEvent VAULT_INSERT_ITEM_FAIL = register("block.vault.insert_item_fail");
	public static final SoundEvent WOOD_BREAK = register("block.wood.break");
	public static final SoundEvent WOOD_PLACE = register("block.wood.place");
	public static final SoundEvent WOOD_STEP = register("block.wood.step");
	public static final SoundEvent WOOD_HIT = register("block.wood.hit");
	public static final SoundEvent WOOD_FALL = register("block.wood.fall");

	private SoundEvents() {
	}

	private static SoundEvent register(String name) {
		ResourceLocation id = ResourceLocation.withDefaultNamespace(name);
		return Registry.register(BuiltInRegistries.SOUND_EVENT, id, SoundEvent.createVariableRangeEvent(id));
	}
}
