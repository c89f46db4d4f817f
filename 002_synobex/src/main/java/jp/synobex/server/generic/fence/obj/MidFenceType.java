/*
 * Places a mid-security fence as eleven cables of one wire type, each row starting further out
 * from the posts and higher than the last, so the rows lean outward. Each row's ends come from the
 * posts' rotations through getRot. Yaw, pitch and stored length follow from the vector between the
 * ends, and cables are collected in a list so a steep row can discard all rows spawned so far.
 */
package jp.synobex.server.generic.fence.obj;

import java.util.ArrayList;
import java.util.List;

import jp.synobex.server.block.entity.geo.fences.GeoFenceBase;
import jp.synobex.server.block.obj.entityblock.fence.FenceBlockBase;
import jp.synobex.server.entity.NWEntities;
import jp.synobex.server.entity.other.FenceCable;
import jp.synobex.server.generic.WireTypes;
import jp.synobex.server.generic.fence.FenceType;
import jp.synobex.server.tags.NWTags;

import net.minecraft.core.BlockPos;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class MidFenceType extends FenceType {
    public MidFenceType() {
        // Eleven rows stepping 0.127 outward and 0.555 up, starting 0.08 out and 0.5 below the
        // post centers; row 10 thus sits 1.35 out and 5.05 above.
        super(WireTypes.STANDARD, NWTags.MID_SECURITY_FENCE, 11,  0.127, 0.555, 0.08, -0.5);
    }

    @Override
    public boolean place(Level level, GeoFenceBase fence1, GeoFenceBase fence2, BlockPos pos1, BlockPos pos2, double distance, UseOnContext context) {


        double initialOffsetForward = initialForwardOffset;
        double rowOffsetForward = 0;
        double rowOffsetY = 0;
        List<FenceCable> placed = new ArrayList<>();

        for (int i = 0; i < rows; i++) {

            int rot = level.getBlockState(pos1).getValue(FenceBlockBase.ROTATION);
            int rot2 = level.getBlockState(pos2).getValue(FenceBlockBase.ROTATION);
            Vec3 dir = getRot(rot, initialOffsetForward + rowOffsetForward, initialOffsetY + rowOffsetY);
            Vec3 dir2 = getRot(rot2, initialOffsetForward + rowOffsetForward, initialOffsetY + rowOffsetY);

            FenceCable fenceCable = new FenceCable(NWEntities.CABLE.get(), level);

            fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, this.wireTypeId.getId());
            double y = pos1.getCenter().y + (initialOffsetY + rowOffsetY);
            double y2 = pos2.getCenter().y + (initialOffsetY + rowOffsetY);
            // The cable is added and recorded before its slope is checked, so the discard below
            // also removes this row's cable.
            level.addFreshEntity(fenceCable);
            placed.add(fenceCable);
            fenceCable.teleportTo(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            Vec3 current = new Vec3(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            Vec3 target = new Vec3(pos2.getCenter().x + dir2.x, y2, pos2.getCenter().z + dir2.z);

            // Calculate Distance (3D Pythagorean theorem)
            float actualDist = (float) Math.sqrt(Math.pow(target.x - current.x, 2) + Math.pow(y2 - y, 2) + Math.pow(target.z - current.z, 2));

            // Calculate Rotations
            Vec3 direction = target.subtract(current);
            float yaw = (float) (Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90);
            double horizontalDistance = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
            float pitch = (float) Math.toDegrees(Math.atan2(direction.y, horizontalDistance));

            // A steep row aborts placement and removes the rows already added.
            if (pitch > 25) {
                placed.forEach(FenceCable::discard);
                return false;
            }

            // Pitch is negated when applied. The limit above is 25 degrees, and only a rise toward
            // pos2 gives a positive pitch.
            fenceCable.absRotateTo(yaw, -pitch);
            fenceCable.setLink1(pos1);
            fenceCable.setLink2(pos2);
            // Length is four times the actual end-to-end distance of this row.
            fenceCable.setDataLength(actualDist * 4);
            rowOffsetY += offsetY;
            rowOffsetForward+=offsetForwards;
        }
        return false;
    }
}
