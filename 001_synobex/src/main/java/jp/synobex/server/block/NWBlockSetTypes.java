package jp.synobex.server.block;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.properties.BlockSetType;

/** ブロックセットタイプ */
public class NWBlockSetTypes {
    /** ホログラス */
    public static final BlockSetType HOLOGLASS = new BlockSetType("hologlass",
            true,
            true,
            true,
            BlockSetType.PressurePlateSensitivity.EVERYTHING,
            SoundType.GLASS,
            SoundEvents.GLASS_FALL,
            SoundEvents.GLASS_HIT,
            SoundEvents.GLASS_FALL,
            SoundEvents.GLASS_HIT,
            SoundEvents.GLASS_FALL,
            SoundEvents.GLASS_HIT,
            SoundEvents.GLASS_FALL,
            SoundEvents.GLASS_HIT);
}
