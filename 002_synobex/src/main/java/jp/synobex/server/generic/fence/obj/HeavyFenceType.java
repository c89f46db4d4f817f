/*
 * Places a high-security fence between two posts. It first lays one mesh cable set half a block
 * further out at the starting height. It then lays ten rows (rows plus one): base, supported,
 * plain and finally barbed cable, climbing by a fixed step with extra jumps after the second row
 * and before the last. Each cable's ends come from the posts' rotations through getRot, and its
 * yaw, pitch and length come from the vector between them. Every spawned cable is kept in a list
 * so that a too-steep row can discard them all.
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

public class HeavyFenceType extends FenceType {
    public HeavyFenceType() {
        // Nine rows, no per-row forward step, a one-block vertical step, a 0.0275 forward start
        // and a 1.17 height start above the post centers.
        super(WireTypes.HEAVY, NWTags.HIGH_SECURITY_FENCE, 9, 0, 1, 0.0275, 1.17);
    }

    @Override
    public boolean place(Level level, GeoFenceBase fence1, GeoFenceBase fence2, BlockPos pos1, BlockPos pos2, double distance, UseOnContext context) {
        double initialOffsetForward = initialForwardOffset;

        int rot = level.getBlockState(pos1).getValue(FenceBlockBase.ROTATION);
        int rot2 = level.getBlockState(pos2).getValue(FenceBlockBase.ROTATION);
        // The mesh sits 0.5 further out than the rows; its height is set from initialOffsetY
        // separately below, not from dir.y.
        Vec3 dir = getRot(rot, initialOffsetForward+0.5, initialOffsetY);
        Vec3 dir2 = getRot(rot2, initialOffsetForward+0.5, initialOffsetY);

        FenceCable fenceCable = new FenceCable(NWEntities.CABLE.get(), level);
        fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, WireTypes.HEAVY_MESH.getId());
        double y = pos1.getCenter().y + initialOffsetY;
        double y2 = pos2.getCenter().y + initialOffsetY;
        fenceCable.teleportTo(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

        Vec3 current = new Vec3(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

        Vec3 target = new Vec3(pos2.getCenter().x + dir2.x, y2, pos2.getCenter().z + dir2.z);

        // Calculate Distance (3D Pythagorean theorem)
        float actualDist = (float) Math.sqrt(Math.pow(target.x - current.x, 2) + Math.pow(y2 - y, 2) + Math.pow(target.z - current.z, 2));

        // Calculate Rotations
        Vec3 direction = target.subtract(current);
        // Yaw is measured from the x axis and shifted by 90 degrees. Pitch is positive when pos2's
        // end is higher, so only rising spans can exceed the limit.
        float yaw = (float) (Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90);
        double horizontalDistance = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
        float pitch = (float) Math.toDegrees(Math.atan2(direction.y, horizontalDistance));

        // The mesh has not yet been added to the level, so returning here leaves nothing behind.
        if(pitch>15){
            return false;
        }

        fenceCable.setYRot(yaw);
        fenceCable.setXRot(pitch);
        fenceCable.setLink1(pos1);
        fenceCable.setLink2(pos2);
        // The stored length is four times the end-to-end distance; for example, a 3-block span
        // stores 12.
        fenceCable.setDataLength(actualDist*4);
        level.addFreshEntity(fenceCable);
        List<FenceCable> placed = new ArrayList<>(List.of(fenceCable));

        double rowOffsetForward = 0;
        // Starting at -1.5 puts the base row 0.33 below the post centers (1.17 - 1.5).
        double rowOffsetY = -1.5;

        for(int i = 0; i < rows+1; i++){

            // rowOffsetForward is never reset, so rows from index 2 on sit 0.2 further out than
            // rows 0 and 1.
            if(i == 2){
                rowOffsetForward+=0.2;
            }

            // Traced heights relative to the post centers: row 0 at -0.33, row 1 at 0.67, row 2 at
            // 2.47, then one block higher per row up to 8.47 at row 8, and the last row at 10.07
            // after this extra 0.6.
            if(i == rows){
                rowOffsetY+=0.6;
            }

            rot = level.getBlockState(pos1).getValue(FenceBlockBase.ROTATION);
            rot2 = level.getBlockState(pos2).getValue(FenceBlockBase.ROTATION);
            dir = getRot(rot, initialOffsetForward+rowOffsetForward, initialOffsetY+rowOffsetY);
            dir2 = getRot(rot2, initialOffsetForward+rowOffsetForward, initialOffsetY+rowOffsetY);

            fenceCable = new FenceCable(NWEntities.CABLE.get(), level);
            if(i == rows){
                fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, WireTypes.HEAVY_BARBED.getId());
            }else if( i == 0){
                fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, WireTypes.HEAVY_BASE.getId());
            }else if(i ==1){

                rowOffsetY+=0;
                fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, WireTypes.HEAVY_SUPPORTED.getId());
            }else {
                fenceCable.getEntityData().set(FenceCable.CABLE_TYPE_ID, WireTypes.HEAVY.getId());
            }
            y = pos1.getCenter().y + (initialOffsetY+rowOffsetY);
            y2 = pos2.getCenter().y + (initialOffsetY+rowOffsetY);
            fenceCable.teleportTo(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            current = new Vec3(pos1.getCenter().x + dir.x, y, pos1.getCenter().z + dir.z);

            target = new Vec3(pos2.getCenter().x + dir2.x, y2, pos2.getCenter().z + dir2.z);

            // Calculate Distance (3D Pythagorean theorem)
             actualDist = (float) Math.sqrt(Math.pow(target.x - current.x, 2) + Math.pow(y2 - y, 2) + Math.pow(target.z - current.z, 2));

            // Calculate Rotations
             direction = target.subtract(current);
             yaw = (float) (Math.toDegrees(Math.atan2(direction.z, direction.x)) - 90);
             horizontalDistance = Math.sqrt(direction.x * direction.x + direction.z * direction.z);
             pitch = (float) Math.toDegrees(Math.atan2(direction.y, horizontalDistance));

            // A steep row aborts placement and removes the mesh and the rows already added.
            if(pitch>15){
                placed.forEach(FenceCable::discard);
                return false;
            }

            fenceCable.setYRot(yaw);
            fenceCable.setXRot(pitch);
            fenceCable.setLink1(pos1);
            fenceCable.setLink2(pos2);
            fenceCable.setDataLength(actualDist*4);
            level.addFreshEntity(fenceCable);
            placed.add(fenceCable);

           // The one-block step plus the extra 0.8 after row 1 opens a 1.8 gap between rows 1 and
           // 2.
           rowOffsetY+=offsetY;
           if(i ==1) {
               rowOffsetY+=0.8;
           }
        }

        return true;
    }
}
