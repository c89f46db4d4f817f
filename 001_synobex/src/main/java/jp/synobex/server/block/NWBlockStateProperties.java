/*
 * Holds the custom block state properties that blocks add to their state definitions, two flags
 * and one integer distance.
 */
package jp.synobex.server.block;

import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/** ブロック ステート プロパティ */
public class NWBlockStateProperties {

    /** クリエイティブ由来かどうか */
    public static final BooleanProperty IS_FROM_CREATIVE = BooleanProperty.create("is_from_creative");

    /** 背が低いかどうか */
    public static final BooleanProperty IS_SHORT = BooleanProperty.create("is_short");
    /**
     * The range is inclusive, so a state carries one of 25 values from 1 to 25.
     */
    public static final IntegerProperty DECAY_DISTANCE = IntegerProperty.create("decay_distance", 1, 25);
}
