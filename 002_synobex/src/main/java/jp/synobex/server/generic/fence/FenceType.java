/*
 * Describes one kind of fence that strings cable entities between two rotated posts. Each subclass
 * fixes the wire type, the block tag that marks its posts, a row count, and the per-row and
 * starting offsets, then implements place to spawn the rows. getRot turns a post's rotation step
 * and a forward distance into the horizontal offset from the post center where a row's end sits.
 * FenceTypes picks the subclass whose tag a post's block carries.
 */
package jp.synobex.server.generic.fence;

import jp.synobex.server.block.entity.geo.fences.GeoFenceBase;
import jp.synobex.server.generic.WireType;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;

/**
 * A representation of a type of generic fence.
 */
public abstract class FenceType {
    protected final WireType wireTypeId;
    protected final TagKey<Block> blockTagKey;
    /**
     * Number of cable rows the subclasses' placement loops lay; the heavy fence lays one extra row
     * beyond this.
     */
    protected final int rows;
    /**
     * This and offsetY are added to a row's forward and vertical offsets after each row is placed,
     * so rows step outward and upward.
     */
    protected final double offsetForwards;
    protected final double offsetY;
    protected final double initialForwardOffset;
    protected final double initialOffsetY;


    protected FenceType(WireType wireTypeId, TagKey<Block> blockTagKey, int rows, double offsetForwards, double offsetY, double initialForwardOffset, double doubleinitialOffsetY){
        this.wireTypeId = wireTypeId;
        this.blockTagKey = blockTagKey;
        this.rows = rows;
        this.offsetForwards = offsetForwards;
        this.offsetY = offsetY;
        this.initialForwardOffset = initialForwardOffset;
        this.initialOffsetY = doubleinitialOffsetY;
    }

    public abstract boolean place(Level level, GeoFenceBase fence1, GeoFenceBase fence2, BlockPos pos1, BlockPos pos2, double distance, UseOnContext context);


    @NotNull
    public static Vec3 getRot(int rot, double rowOffsetForward, double rowOffsetY){
        //Each unit of rotation is 22.5 degrees, so an offset of 4 units turns it by 90 degrees
        int rotOffset = 4;
        // Example: rot 0 gives 90 degrees, so the unit vector is about (0, 0, 1); rot 4 gives 180
        // degrees, so it is (-1, 0, 0).
        double angle = (rot + rotOffset) * 22.5;

        double rad = angle * (Math.PI / 180);
        double x = Math.cos(rad);
        double z = Math.sin(rad);

        // Only x and z are scaled by the forward distance, while the vertical offset is added to
        // y. The shown place methods ignore that y and compute heights themselves.
        return new Vec3(x,0,z).multiply(rowOffsetForward,1,rowOffsetForward).add(0,rowOffsetY,0);
    }

    public WireType getWireTypeId() {
        return wireTypeId;
    }

    public TagKey<Block> getBlockTagKey() {
        return blockTagKey;
    }

    public int getRows() {
        return rows;
    }

    public double getOffsetForwards() {
        return offsetForwards;
    }

    public double getOffsetY() {
        return offsetY;
    }

    public double getInitialForwardOffset() {
        return initialForwardOffset;
    }

    public double getInitialOffsetY() {
        return initialOffsetY;
    }
}
