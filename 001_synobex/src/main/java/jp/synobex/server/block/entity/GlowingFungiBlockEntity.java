/*
 * Switches the GLOWING state of a fungus block to follow the light level. tickServer reads sky and
 * block light, uses sky light only in daytime when it is 9 or more, and writes GLOWING=false above
 * 9 and true at 9 or below. The update packet lets clients receive this entity's data.
 */
package jp.synobex.server.block.entity;

import jp.synobex.server.block.plant.NWPlantStateProperties;

import net.minecraft.core.BlockPos;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** 発光するキノコ */
public class GlowingFungiBlockEntity extends BlockEntity {

    /**
     * 発光するキノコのブロックエンティティを生成
     *
     * @param pPos ブロック座標
     * @param pBlockState ブロックステート
     */
    public GlowingFungiBlockEntity(
            BlockPos pPos,
            BlockState pBlockState) {
        // The type comes from the GLOWING_FUNGI holder, so that registry entry must exist before
        // any instance is built.
        super(NWBlockEntities.GLOWING_FUNGI.get(),
                pPos,
                pBlockState);
    }

    /**
     * サーバーでの処理
     */
    public void tickServer() {
        // With assertions off, a null level fails on the next call instead.
        assert this.level != null;

        // 明るさ
        int skyBrightness = this.level.getBrightness(LightLayer.SKY, this.getBlockPos());
        int blockBrightness = this.level.getBrightness(LightLayer.BLOCK, this.getBlockPos());
        // Both branches below overwrite this start value.
        int brightness = 0;

        // 空が明るく、夜では無いなら
        if ((skyBrightness >= 9) && !this.level.isNight()) {

            // 空の明るさも参照
            brightness = skyBrightness;

            // そうでないなら
        } else {

            // ブロック内の明るさを参照
            brightness = blockBrightness;
        }

        // 明るく、既に発光しているなら
        if (brightness > 9 && Boolean.TRUE.equals(this.getBlockState().getValue(NWPlantStateProperties.GLOWING))) {

            // Flag 3 notifies neighbours and sends the change to clients. For example, daytime sky
            // light 15 gives 15 > 9, so a glowing block goes dark; at night, block light 7 makes
            // it glow again.
            this.level.setBlock(
                    this.getBlockPos(),
                    this.getBlockState().setValue(NWPlantStateProperties.GLOWING, false),
                    3);

            // 暗く、発光していないなら
        } else if (brightness <= 9 && !Boolean.TRUE.equals(this.getBlockState().getValue(NWPlantStateProperties.GLOWING))) {

            // Each branch checks the current value, so setBlock runs only on a change, not on
            // every tick.
            this.level.setBlock(
                    this.getBlockPos(),
                    this.getBlockState().setValue(NWPlantStateProperties.GLOWING, true),
                    3);
        }
    }

    @Nullable
    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // Builds the packet from this entity's update tag.
        return ClientboundBlockEntityDataPacket.create(this);
    }
}
