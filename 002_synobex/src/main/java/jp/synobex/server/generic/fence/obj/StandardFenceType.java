/*
 * Places a low-security fence as five cables of one wire type between two posts, first recording
 * each post as the other's connection. Rows share one forward offset and climb half a block each,
 * from 0.5 below the post centers to 1.5 above. Each cable's yaw and pitch come from the vector
 * between its two ends.
 */
package jp.synobex.server.generic.fence.obj;

import jp.synobex.server.block.entity.geo.fences.GeoFenceBase;
import jp.synobex.server.block.obj.entityblock.fence.FenceBlockBase;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.generic.fence.FenceType;
import jp.synobex.server.generic.WireTypes;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class StandardFenceType extends FenceType {
    public StandardFenceType() {
        // Five rows, no forward step, a 0.5 vertical step, a 0.0275 forward start and a -0.5
        // height start.
        super(WireTypes.STANDARD, NWTags.LOW_SECURITY_FENCE, 5, 0, 0.5,  0.0275, -0.5);
    }

    @Override
    public boolean place(Level level, GeoFenceBase fence1, GeoFenceBase fence2, BlockPos pos1, BlockPos pos2, double distance, UseOnContext context) {

        fence1.setConnectedPos(pos2);
        fence2.setConnectedPos(pos1);

        double initialOffsetForward = initialForwardOffset;
        double rowOffsetForward = 0;
        double rowOffsetY = 0;

        for (int i = 0; i < rows; i++) {

            int rot = level.getBlockState(pos1).getValue(FenceBlockBase.ROTATION);
            int rot2 = level.getBlockState(pos2).getValue(FenceBlockBase.ROTATION);
            Vec3 dir = getRot(rot, initialOffsetForward + rowOffsetForward, initialOffsetY + rowOffsetY);
            Vec3 dir2 = getRot(rot2, initialOffsetForward + rowOffsetForward, initialOffsetY + rowOffsetY);

            FenceCable fenceCable = new FenceCable(NWEntities.CABLE.get(), level);

            // Both ends get the same vertical offset, so the rise is just the difference between
            // the post centers' heights.
            double y = pos1.getCenter().y + (initialOffsetY + rowOffsetY);
            double y2 = pos2.getCenter().y + (initialOffsetY + rowOffsetY);
            level.addFreshEntity(fenceCable);
            fenceCable.teleportTo(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, this.getWireTypeId().getId());

            Vec3 current = new Vec3(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            Vec3 target = new Vec3(pos2.getCenter().x + dir2.x, y2, pos2.getCenter().z + dir2.z);

            // Calculate Rotations
            Vec3 direction = target.subtract(current);
            float yaw = (float) (Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90);
            double horizontalDistance = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
            float pitch = (float) Math.toDegrees(Math.atan2(direction.y, horizontalDistance));


            // The forward offset never changes and the rise is the same for every row, so with
            // unchanged post rotations the pitch repeats each row. This check can therefore trip
            // only on the first row, discarding that row's cable.
            if (pitch > 25) {
                fenceCable.discard();
                return false;
            }

            fenceCable.absRotateTo(yaw, -pitch);

            fenceCable.setLink1(pos1);
            fenceCable.setLink2(pos2);
            // Unlike the other kinds, the length uses the distance between post centers rather
            // than the row's end points, times four.
            fenceCable.setDataLength((float) pos1.getCenter().distanceTo(pos2.getCenter()) * 4);
            rowOffsetY += offsetY;
            rowOffsetForward+=offsetForwards;
        }

        return false;
    }
}
