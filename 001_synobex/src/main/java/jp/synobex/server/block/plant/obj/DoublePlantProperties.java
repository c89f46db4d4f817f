/*
 * Builder for two-block plants that adds an optional top-half outline to the single-plant bundle.
 * The top outline stays null until it is set, and BasicDoublePlant reads null as using the base
 * outline for both halves. Overrides narrow the return type so a chain keeps access to
 * setUpperShape. Setters not overridden here, such as strength or the varargs addBlock, return the
 * parent type and end that access unless they are called last.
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

public class DoublePlantProperties extends PlantProperties {
    /**
     * Null means no separate top outline has been given.
     */
    private VoxelShape upperShape = null;
    protected DoublePlantProperties(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Starts from fresh default behaviour settings, while ofFullCopy starts from every setting of
     * an existing block.
     */
    public static DoublePlantProperties of() {
        return new DoublePlantProperties(BlockBehaviour.Properties.of());
    }

    public static DoublePlantProperties ofFullCopy(BlockBehaviour blockBehaviour) {
        return new DoublePlantProperties(BlockBehaviour.Properties.ofFullCopy(blockBehaviour));
    }

    public DoublePlantProperties setUpperShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        // Coordinates are in sixteenths of a block, as with the base shape. For example, (0, 0, 0,
        // 16, 8, 16) covers the lower half of the top block.
        this.upperShape = Block.box(x1, y1, z1, x2, y2, z2);
        return this;
    }

    public VoxelShape getUpperShape() {
        return this.upperShape;
    }

    // The builder methods below return this type, so chained calls keep it.
    @Override
    public DoublePlantProperties setShape(double x1, double y1, double z1, double x2, double y2, double z2) {
        super.setShape(x1, y1, z1, x2, y2, z2);
        return this;
    }
    @Override
    public DoublePlantProperties addBlock(Block block) {
        super.addBlock(block);
        return this;
    }
    @Override
    public DoublePlantProperties addTag(TagKey<Block> tag) {
        super.addTag(tag);
        return this;
    }
    /**
     * Generic varargs of TagKey trigger an unchecked warning, which is silenced here as in the
     * parent.
     */
    @SuppressWarnings("unchecked")
    @Override
    public DoublePlantProperties addTag(TagKey<Block> ... tag) {
        super.addTag(tag);
        return this;
    }
    @Override
    public DoublePlantProperties mapColor(MapColor mapColor) {
        super.mapColor(mapColor);
        return this;
    }
    @Override
    public DoublePlantProperties sound(SoundType soundType) {
        super.sound(soundType);
        return this;
    }
    @Override
    public DoublePlantProperties noOcclusion() {
        super.noOcclusion();
        return this;
    }
    @Override
    public DoublePlantProperties noCollission() {
        super.noCollission();
        return this;
    }
    @Override
    public DoublePlantProperties dynamicShape() {
        super.dynamicShape();
        return this;
    }
    @Override
    public DoublePlantProperties lightLevel(ToIntFunction<BlockState> lightEmission) {
        super.lightLevel(lightEmission);
        return this;
    }
}
