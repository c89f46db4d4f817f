/*
 * Defines block-state properties that plant blocks register in their state definitions: an enum
 * part marker, a seed-type enum and a boolean flag. Each string name becomes that property's key
 * in block-state files.
 */
package jp.synobex.server.block.plant;

import jp.synobex.server.block.plant.obj.enums.AncientSeedType;
import jp.synobex.server.block.plant.obj.enums.TripleBlockPart;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.EnumProperty;

public class NWPlantStateProperties {
    public static final EnumProperty<TripleBlockPart> TRIPLE_BLOCK_PART = EnumProperty.create("triple_block_part", TripleBlockPart.class);

    public static final EnumProperty<AncientSeedType> ANCIENT_SEED_TYPE = EnumProperty.create("ancient_seed_type", AncientSeedType.class);

    /**
     * The light lambdas in NWPlantProperties query GlowingFungi.IS_GLOWING, not this field.
     */
    public static final BooleanProperty GLOWING = BooleanProperty.create("glowing");
}
