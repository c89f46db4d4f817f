// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.BlockSetType: how doors, trapdoors, buttons and plates of one material behave and sound.
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

/**
 * Groups the flags, pressure-plate sensitivity and sounds of one door, trapdoor, button and plate
 * material, and records each registered set by name for values().
 */
public record BlockSetType(String name, boolean canOpenByHand, boolean canOpenByWindCharge, boolean canButtonBeActivatedByArrows,
		PressurePlateSensitivity pressurePlateSensitivity, SoundType soundType, SoundEvent doorClose, SoundEvent doorOpen,
		SoundEvent trapdoorClose, SoundEvent trapdoorOpen, SoundEvent pressurePlateClickOff, SoundEvent pressurePlateClickOn,
		SoundEvent buttonClickOff, SoundEvent buttonClickOn) {
	private static final Map<String, BlockSetType> TYPES = new LinkedHashMap<>();
	public static final BlockSetType IRON = register(vanilla("iron", false, false, false, PressurePlateSensitivity.EVERYTHING, SoundType.METAL, "iron_door", "iron_trapdoor", "metal_pressure_plate", "stone_button"));
	public static final BlockSetType GOLD = register(vanilla("gold", false, true, false, PressurePlateSensitivity.EVERYTHING, SoundType.METAL, "iron_door", "iron_trapdoor", "metal_pressure_plate", "stone_button"));
	public static final BlockSetType STONE = register(vanilla("stone", true, true, false, PressurePlateSensitivity.MOBS, SoundType.STONE, "iron_door", "iron_trapdoor", "stone_pressure_plate", "stone_button"));
	public static final BlockSetType OAK = register(new BlockSetType("oak"));
	public static final BlockSetType SPRUCE = register(new BlockSetType("spruce"));
	public static final BlockSetType BIRCH = register(new BlockSetType("birch"));
	public static final BlockSetType JUNGLE = register(new BlockSetType("jungle"));
	public static final BlockSetType ACACIA = register(new BlockSetType("acacia"));
	public static final BlockSetType DARK_OAK = register(new BlockSetType("dark_oak"));
	public static final BlockSetType MANGROVE = register(new BlockSetType("mangrove"));
	/**
	 * Cherry gets the generic wooden sounds here; Minecraft gives it cherry-wood sounds.
	 */
	public static final BlockSetType CHERRY = register(new BlockSetType("cherry"));
	/**
	 * Crimson and warped use wooden sounds here, unlike Minecraft, which gives them nether-wood
	 * sounds.
	 */
	public static final BlockSetType CRIMSON = register(new BlockSetType("crimson"));
	public static final BlockSetType WARPED = register(new BlockSetType("warped"));

	/** A wooden set (opened by hand, wooden sounds). */
	public BlockSetType(String name) {
		this(name, true, true, true, PressurePlateSensitivity.EVERYTHING, SoundType.WOOD,
				ev("wooden_door", "close"), ev("wooden_door", "open"), ev("wooden_trapdoor", "close"), ev("wooden_trapdoor", "open"),
				ev("wooden_pressure_plate", "click_off"), ev("wooden_pressure_plate", "click_on"), ev("wooden_button", "click_off"), ev("wooden_button", "click_on"));
	}

	private static BlockSetType vanilla(String name, boolean hand, boolean wind, boolean arrows, PressurePlateSensitivity s, SoundType sound, String door, String trapdoor, String plate, String button) {
		return new BlockSetType(name, hand, wind, arrows, s, sound, ev(door, "close"), ev(door, "open"), ev(trapdoor, "close"), ev(trapdoor, "open"),
				ev(plate, "click_off"), ev(plate, "click_on"), ev(button, "click_off"), ev(button, "click_on"));
	}

	private static SoundEvent ev(String block, String what) {
		return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + block + "." + what));
	}

	public static BlockSetType register(BlockSetType type) {
		TYPES.put(type.name(), type);
		return type;
	}

	public static Stream<BlockSetType> values() {
		return TYPES.values().stream();
	}

	public enum PressurePlateSensitivity {
		EVERYTHING,
		MOBS
	}
}
