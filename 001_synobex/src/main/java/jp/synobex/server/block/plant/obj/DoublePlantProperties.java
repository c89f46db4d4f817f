package jp.synobex.server.block.plant.obj;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Plant properties with an optional separate outline for the upper half of a two-block plant.
 */
public class DoublePlantProperties extends PlantProperties {
    /**
     * Null means the upper half uses the same outline as the lower half.
     */
    private VoxelShape upperShape = null;
    protected DoublePlantProperties(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public static DoublePlantProperties of() {
        return new DoublePlantProperties(BlockBehaviour.Properties.of());
    }

    public static DoublePlantProperties ofFullCopy(BlockBehaviour blockBehaviour) {
        return new DoublePlantProperties(BlockBehaviour.Properties.ofFullCopy(blockBehaviour));
    }

    /**
     * Coordinates are in pixels, 0 to 16 per block, as with Block.box; for example 2,0,2,14,8,14
     * gives a half-height box inset two pixels.
     */
    public DoublePlantProperties setUpperShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        this.upperShape = Block.box(x1, y1, z1, x2, y2, z2);
        return this;
    }

    public VoxelShape getUpperShape() {
        return this.upperShape;
    }

}
