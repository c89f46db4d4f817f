/*
 * Builder for three-block plants that adds an optional middle-section outline to the two-block
 * bundle's base and upper outlines. The middle outline is null until setMiddleShape is called.
 * Each override calls the parent setter and narrows the return type, so type-specific setters stay
 * reachable in a chain. Inherited setters not overridden here, such as mapColor with a DyeColor or
 * strength, return PlantProperties, so call them last or cast.
 */
package jp.synobex.server.block.plant.obj;

import java.util.function.ToIntFunction;

import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.VoxelShape;

public class TriplePlantProperties extends DoublePlantProperties {
  /**
   * Null means no middle outline has been given.
   */
  private VoxelShape middleShape = null;

  /**
   * Protected like its parents, so instances come from the two factories or a subclass.
   */
  protected TriplePlantProperties(BlockBehaviour.Properties properties) {
    super(properties);
  }

  public static TriplePlantProperties of() {
    return new TriplePlantProperties(BlockBehaviour.Properties.of());
  }

  public static TriplePlantProperties ofFullCopy(BlockBehaviour blockBehaviour) {
    // Copies every behaviour setting of an existing block. All three outlines and the ground lists
    // start at their defaults.
    return new TriplePlantProperties(BlockBehaviour.Properties.ofFullCopy(blockBehaviour));
  }

  public TriplePlantProperties setMiddleShape(
          double x1, double y1, double z1, double x2, double y2, double z2
  ) {
    // Uses the same sixteenth-of-a-block units as the other shapes. For example, (4, 0, 4, 12, 16,
    // 12) is a full-height post from 0.25 to 0.75 across.
    this.middleShape = Block.box(x1, y1, z1, x2, y2, z2);
    return this;
  }

  public VoxelShape getMiddleShape() {
    return this.middleShape;
  }

  // The builder methods below return this type, so chained calls keep it.
  @Override
  public TriplePlantProperties setShape(double x1, double y1, double z1, double x2, double y2, double z2) {
    super.setShape(x1, y1, z1, x2, y2, z2);
    return this;
  }
  @Override
  public TriplePlantProperties addBlock(Block block) {
    super.addBlock(block);
    return this;
  }
  @Override
  public TriplePlantProperties addTag(TagKey<Block> tag) {
    super.addTag(tag);
    return this;
  }
  @SuppressWarnings("unchecked")
  @Override
  public TriplePlantProperties addTag(TagKey<Block> ... tag) {
    super.addTag(tag);
    return this;
  }
  @Override
  public TriplePlantProperties mapColor(MapColor mapColor) {
    super.mapColor(mapColor);
    return this;
  }
  @Override
  public TriplePlantProperties sound(SoundType soundType) {
    super.sound(soundType);
    return this;
  }
  @Override
  public TriplePlantProperties noOcclusion() {
    super.noOcclusion();
    return this;
  }
  @Override
  public TriplePlantProperties noCollission() {
    super.noCollission();
    return this;
  }
  @Override
  public TriplePlantProperties dynamicShape() {
    super.dynamicShape();
    return this;
  }
  @Override
  public TriplePlantProperties lightLevel(ToIntFunction<BlockState> lightEmission) {
    super.lightLevel(lightEmission);
    return this;
  }

  @Override
  public TriplePlantProperties setUpperShape(double x1, double y1, double z1, double x2, double y2, double z2) {
    super.setUpperShape(x1, y1, z1, x2, y2, z2);
    return this;
  }
}
