/*
 * Links two security fence blocks of the same fence type in two clicks. Each click on a tagged
 * fence with a known type stores that position on the stack. If a different position is already
 * stored and holds the same type, a link is tried first. Because of this, clicks can chain: A to
 * B, then B to C.
 */
package jp.synobex.server.item.obj;

import jp.synobex.server.block.entity.geo.fences.GeoFenceBase;
import jp.synobex.server.generic.fence.FenceType;
import jp.synobex.server.generic.fence.FenceTypes;
import jp.synobex.server.item.DataComponentTypes;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

public class FenceCableItem extends Item {
    private final int linkLength;

    public FenceCableItem(Properties pProperties, int linkLength) {
        super(pProperties);
        this.linkLength = linkLength;
    }

    @Override
    public @NotNull InteractionResult useOn(UseOnContext pContext) {
        Level pLevel = pContext.getLevel();
        BlockState blockstate = pLevel.getBlockState(pContext.getClickedPos());
            if (blockstate.is(NWTags.SECURITY_FENCES)) {
                FenceType type = FenceTypes.getTypeFromState(blockstate);
                if (type != null) {

                    BlockPos fromPos = pContext.getItemInHand().get(DataComponentTypes.POSITION);
                    if (fromPos != null) {
                        if (!fromPos.equals(pContext.getClickedPos()) && type == FenceTypes.getTypeFromState(pLevel.getBlockState(fromPos))) {
                            tryCreateLinkBetween(type, pContext, fromPos, linkLength, pContext.getClickedPos());
                        }
                    }
                    pContext.getClickLocation();
                    // Overwrites the stored end on every valid fence click, even when no link was
                    // made.
                    pContext.getItemInHand().set(DataComponentTypes.POSITION, new BlockPos(pContext.getClickedPos()));
                }

            }

        // There is no side check, so this runs on both sides and returns the parent's result
        // either way.
        return super.useOn(pContext);
    }


    private void tryCreateLinkBetween(FenceType type, UseOnContext pContext, BlockPos pos, double length, BlockPos cfa) {
        Level level = pContext.getLevel();
        // Compares the squared distance between block centres. Fences 3 blocks apart along one
        // axis give 9.0, which passes a limit of 16.
        if (pos.distToCenterSqr(cfa.getCenter()) <= length) {
            GeoFenceBase te1 = (GeoFenceBase) level.getBlockEntity(pos);
            GeoFenceBase te2 = (GeoFenceBase) level.getBlockEntity(cfa);
            if (te1 != null && te2 != null) {
                // Each end records the other before the fence type's place call completes the
                // link.
                te1.setConnectedPos(cfa);
                te2.setConnectedPos(pos);
                type.place(level, te1, te2, pos, cfa, length, pContext);
            }
        }


    }

    @NotNull
    private static Vec3 getRot(int rot, double rowOffsetForward, double rowOffsetY) {
        int rotOffset = 4;
        double angle = (rot + rotOffset) * (360.0 / 16);  // угол в градусах
        double rad = angle * (Math.PI / 180.0);  // трансформация в радианы
        double x = Math.cos(rad);
        double z = Math.sin(rad);
        return new Vec3(x, 0, z).multiply(rowOffsetForward, 1, rowOffsetForward).add(0, rowOffsetY, 0);
    }
}
