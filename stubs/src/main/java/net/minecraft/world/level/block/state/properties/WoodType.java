// Stand-in for Minecraft's net.minecraft.world.level.block.state.properties.WoodType: a wood kind (its block set and sign/gate sounds).
package net.minecraft.world.level.block.state.properties;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.level.block.SoundType;

public record WoodType(String name, BlockSetType setType, SoundType soundType, SoundType hangingSignSoundType, SoundEvent fenceGateClose, SoundEvent fenceGateOpen) {
	private static final Map<String, WoodType> TYPES = new LinkedHashMap<>();
	public static final WoodType OAK = register(new WoodType("oak", BlockSetType.OAK));
	public static final WoodType SPRUCE = register(new WoodType("spruce", BlockSetType.SPRUCE));
	public static final WoodType BIRCH = register(new WoodType("birch", BlockSetType.BIRCH));
	public static final WoodType ACACIA = register(new WoodType("acacia", BlockSetType.ACACIA));
	/**
	 * Gets the plain wood sounds, unlike Minecraft, where cherry has cherry-wood sounds and
	 * crimson and warped use nether-wood sounds.
	 */
	public static final WoodType CHERRY = register(new WoodType("cherry", BlockSetType.CHERRY));
	public static final WoodType JUNGLE = register(new WoodType("jungle", BlockSetType.JUNGLE));
	public static final WoodType DARK_OAK = register(new WoodType("dark_oak", BlockSetType.DARK_OAK));
	public static final WoodType CRIMSON = register(new WoodType("crimson", BlockSetType.CRIMSON));
	public static final WoodType WARPED = register(new WoodType("warped", BlockSetType.WARPED));
	public static final WoodType MANGROVE = register(new WoodType("mangrove", BlockSetType.MANGROVE));

	public WoodType(String name, BlockSetType setType) {
		this(name, setType, SoundType.WOOD, SoundType.HANGING_SIGN,
				SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.fence_gate.close")),
				SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.fence_gate.open")));
	}

	public static WoodType register(WoodType type) {
		TYPES.put(type.name(), type);
		return type;
	}

	public static Stream<WoodType> values() {
		return TYPES.values().stream();
	}
}
