package jp.synobex.server.block.plant.obj;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Adds an optional outline for the middle block of a three-block plant.
 */
public class TriplePlantProperties extends DoublePlantProperties {
  /**
   * Null means no separate middle outline has been set.
   */
  private VoxelShape middleShape = null;

  protected TriplePlantProperties(BlockBehaviour.Properties properties) {
    super(properties);
  }

  public static TriplePlantProperties of() {
    return new TriplePlantProperties(BlockBehaviour.Properties.of());
  }

  public static TriplePlantProperties ofFullCopy(BlockBehaviour blockBehaviour) {
    return new TriplePlantProperties(BlockBehaviour.Properties.ofFullCopy(blockBehaviour));
  }

  /**
   * Pixel coordinates, 0 to 16 per block, as with Block.box.
   */
  public TriplePlantProperties setMiddleShape(
          double x1, double y1, double z1, double x2, double y2, double z2
  ) {
    this.middleShape = Block.box(x1, y1, z1, x2, y2, z2);
    return this;
  }

  public VoxelShape getMiddleShape() {
    return this.middleShape;
  }
}
