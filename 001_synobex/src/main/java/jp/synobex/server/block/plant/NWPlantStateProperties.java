/*
 * Declares two block-state properties for plant blocks: an enum property named triple_block_part
 * holding TripleBlockPart constants, and a boolean property named glowing.
 */
package jp.synobex.server.block.plant;

import jp.synobex.server.block.plant.obj.TripleBlockPart;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class NWPlantStateProperties {
    public static final EnumProperty<TripleBlockPart> TRIPLE_BLOCK_PART = EnumProperty.create("triple_block_part", TripleBlockPart.class);
    public static final BooleanProperty GLOWING = BooleanProperty.create("glowing");
}
