package jp.synobex.server.entity.living.animal.aquatic.obj;

import net.minecraft.core.Vec3i;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * Water navigation that sizes waypoint tolerance to the mob's larger bounding box side, so big
 * swimmers do not circle nodes they cannot reach exactly.
 */
public class WaterPathNavigator extends WaterBoundPathNavigation {
    public WaterPathNavigator(Mob mob, Level level) {
        super(mob, level);
    }

    protected void followThePath() {
        Vec3 vector3d = this.getTempMobPos();
        if(this.mob.getBbHeight()>this.mob.getBbWidth()){
            // Tolerance is the square of the larger dimension but is compared to plain distances,
            // so a 2-wide mob accepts nodes up to 4 blocks off horizontally.
            this.maxDistanceToWaypoint = this.mob.getBbHeight()*this.mob.getBbHeight();
        }else{
            this.maxDistanceToWaypoint = this.mob.getBbWidth()*this.mob.getBbWidth();
        }

        assert this.path != null;
        Vec3i vector3i = this.path.getNextNodePos();
        // Horizontal distance is measured against the node position shifted by 2 on X and Z.
        double d = Math.abs(this.mob.getX() - (vector3i.getX() + 2.0D));
        double d0 = Math.abs(this.mob.getY() - vector3i.getY());
        double d1 = Math.abs(this.mob.getZ() - (vector3i.getZ() + 2.0D));
        // Vertical closeness stays under 2 blocks regardless of mob size.
        boolean flag = d <= (double)this.maxDistanceToWaypoint && d1 <= (double)this.maxDistanceToWaypoint && d0 < 2.0D;
        if (flag || this.canCutCorner(this.path.getNextNode().type) && this.shouldTargetNextNodeInDirection(vector3d)) {
            this.path.advance();
        }
        // Stuck detection runs every call, whether or not the path advanced.
        this.doStuckDetection(vector3d);
    }

    private boolean shouldTargetNextNodeInDirection(Vec3 vector3d) {
        assert this.path != null;
        // The last node has no following node to skip to.
        if (this.path.getNextNodeIndex() + 1 >= this.path.getNodeCount()) {
            return false;
        } else {
            Vec3 vector3d1 = Vec3.atBottomCenterOf(this.path.getNextNodePos());
            if (!vector3d.closerThan(vector3d1, (double)this.mob.getBoundingBox().getSize())) {
                return false;
            } else if (canMoveDirectly(vector3d, this.path.getNextEntityPos(this.mob))){
                return true;
            } else {
                Vec3 vector3d2 = Vec3.atBottomCenterOf(this.path.getNodePos(this.path.getNextNodeIndex() + 1));
                Vec3 vector3d3 = vector3d1.subtract(vector3d);
                Vec3 vector3d4 = vector3d2.subtract(vector3d);
                double d0 = vector3d3.lengthSqr();
                double d1 = vector3d4.lengthSqr();
                boolean flag = d1 <= d0;
                boolean flag1 = d0 <= 2.0D;
                if (!flag && !flag1) {
                    return false;
                } else {
                    // Skips ahead only when the next two nodes are not pointing in sharply
                    // opposite directions from the mob.
                    return vector3d4.dot(vector3d3) <= 2.0D;
                }
            }
        }
    }
}
