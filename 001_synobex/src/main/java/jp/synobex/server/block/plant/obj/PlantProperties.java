/*
 * Mutable builder that bundles vanilla block behaviour settings with a plant outline and the
 * ground blocks and tags a plant may stand on. Each behaviour setter forwards to the wrapped
 * BlockBehaviour.Properties, stores whatever it returns, and returns this so that calls chain.
 * Plant blocks take the finished settings through getProperties at construction. They keep the
 * bundle itself so they can read the shape and ground lists later. Empty ground lists mean the
 * plant blocks keep their vanilla placement rules.
 */
package jp.synobex.server.block.plant.obj;

import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.ToIntFunction;

import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PlantProperties {
    /**
     * Each setter replaces this field with its return value rather than assuming the object was
     * changed in place.
     */
    private BlockBehaviour.Properties properties;
    /**
     * Full cube by default. Block.box takes sixteenths, so 0 to 16 on each axis is one whole
     * block.
     */
    private VoxelShape shape = Block.box(0, 0, 0, 16, 16, 16);
    /**
     * An ArrayList keeps insertion order and allows duplicates. The plant blocks scan it in that
     * order and stop at the first match, so a repeated entry only costs an extra check.
     */
    private final ArrayList<Block> surviveBlocks;
    private final ArrayList<TagKey<Block>> surviveTags;

    /**
     * Protected, so instances come from of, ofFullCopy or a subclass. Both lists start empty.
     */
    protected PlantProperties(BlockBehaviour.Properties properties){
        this.surviveBlocks = new ArrayList<>();
        this.surviveTags = new ArrayList<>();
        this.properties = properties;
    }

    public PlantProperties setShape(double x1, double y1, double z1, double x2, double y2, double z2){
        // Example: setShape(2, 0, 2, 14, 13, 14) yields a box from 0.125 to 0.875 across and from
        // 0 to 0.8125 high, centred on the block.
        this.shape = Block.box(x1, y1, z1, x2, y2, z2);
        return this;
    }

    public PlantProperties addBlock(Block block){
        // Adds to the list that plant blocks read live, so entries added after a block is
        // constructed still count.
        this.surviveBlocks.add(block);
        return this;
    }

    public PlantProperties addBlock(Block ... block){
        // Copies each array element in order. An empty call adds nothing.
        Collections.addAll(this.surviveBlocks, block);
        return this;
    }

    public PlantProperties addTag(TagKey<Block> tag){
        this.surviveTags.add(tag);
        return this;
    }

    /**
     * Creating a generic array for the TagKey varargs causes an unchecked warning, which is
     * silenced here.
     */
    @SuppressWarnings("unchecked")
    public PlantProperties addTag(TagKey<Block> ... tag){
        Collections.addAll(this.surviveTags, tag);
        return this;
    }

    public static PlantProperties of() {
        return new PlantProperties(BlockBehaviour.Properties.of());
    }

    public static PlantProperties ofFullCopy(BlockBehaviour blockBehaviour) {
        // Starts from every behaviour setting of an existing block. The shape and ground lists
        // still start at their defaults.
        return new PlantProperties(BlockBehaviour.Properties.ofFullCopy(blockBehaviour));
    }

    public PlantProperties mapColor(DyeColor mapColor) {
        // The DyeColor overload leaves the conversion to a map color to the vanilla builder.
        properties = this.properties.mapColor(mapColor);
        return this;
    }

    public PlantProperties mapColor(MapColor mapColor) {
        this.properties = this.properties.mapColor(mapColor);
        return this;
    }

    /**
     * Lets the map color depend on the block state instead of being a single fixed color.
     */
    public PlantProperties mapColor(Function<BlockState, MapColor> mapColor) {
        this.properties = this.properties.mapColor(mapColor);
        return this;
    }

    public PlantProperties noCollission() {
        this.properties = this.properties.noCollission();
        return this;
    }

    public PlantProperties noOcclusion() {
        this.properties = this.properties.noOcclusion();
        return this;
    }

    public PlantProperties friction(float friction) {
        this.properties = this.properties.friction(friction);
        return this;
    }

    public PlantProperties speedFactor(float speedFactor) {
        this.properties = this.properties.speedFactor(speedFactor);
        return this;
    }

    public PlantProperties jumpFactor(float jumpFactor) {
        this.properties = this.properties.jumpFactor(jumpFactor);
        return this;
    }

    public PlantProperties sound(SoundType soundType) {
        this.properties = this.properties.sound(soundType);
        return this;
    }

    public PlantProperties lightLevel(ToIntFunction<BlockState> lightEmission) {
        this.properties = this.properties.lightLevel(lightEmission);
        return this;
    }

    /**
     * The two-argument form sets break time and blast resistance separately. The one-float form
     * below uses one value for both.
     */
    public PlantProperties strength(float destroyTime, float explosionResistance) {
        this.properties = this.properties.strength(destroyTime, explosionResistance);
        return this;
    }

    public PlantProperties instabreak() {
        this.properties = this.properties.instabreak();
        return this;
    }

    public PlantProperties strength(float strength) {
        this.properties = this.properties.strength(strength);
        return this;
    }

    public PlantProperties randomTicks() {
        this.properties = this.properties.randomTicks();
        return this;
    }

    public PlantProperties dynamicShape() {
        this.properties = this.properties.dynamicShape();
        return this;
    }

    public PlantProperties noLootTable() {
        this.properties = this.properties.noLootTable();
        return this;
    }

    @Deprecated
    public PlantProperties dropsLike(Block block) {
        this.properties = this.properties.dropsLike(block);
        return this;
    }

    public PlantProperties lootFrom(Supplier<? extends Block> blockIn) {
        this.properties = this.properties.lootFrom(blockIn);
        return this;
    }

    public PlantProperties ignitedByLava() {
        this.properties = this.properties.ignitedByLava();
        return this;
    }

    public PlantProperties liquid() {
        this.properties = this.properties.liquid();
        return this;
    }

    public PlantProperties forceSolidOn() {
        this.properties = this.properties.forceSolidOn();
        return this;
    }

    @Deprecated
    public PlantProperties forceSolidOff() {
        this.properties = this.properties.forceSolidOff();
        return this;
    }

    public PlantProperties pushReaction(PushReaction pushReaction) {
        this.properties = this.properties.pushReaction(pushReaction);
        return this;
    }

    public PlantProperties air() {
        this.properties = this.properties.air();
        return this;
    }

    public PlantProperties isValidSpawn(BlockBehaviour.StateArgumentPredicate<EntityType<?>> isValidSpawn) {
        this.properties = this.properties.isValidSpawn(isValidSpawn);
        return this;
    }

    public PlantProperties isRedstoneConductor(BlockBehaviour.StatePredicate isRedstoneConductor) {
        this.properties = this.properties.isRedstoneConductor(isRedstoneConductor);
        return this;
    }

    public PlantProperties isSuffocating(BlockBehaviour.StatePredicate isSuffocating) {
        this.properties = this.properties.isSuffocating(isSuffocating);
        return this;
    }

    public PlantProperties isViewBlocking(BlockBehaviour.StatePredicate isViewBlocking) {
        this.properties = this.properties.isViewBlocking(isViewBlocking);
        return this;
    }

    public PlantProperties hasPostProcess(BlockBehaviour.StatePredicate hasPostProcess) {
        this.properties = this.properties.hasPostProcess(hasPostProcess);
        return this;
    }

    public PlantProperties emissiveRendering(BlockBehaviour.StatePredicate emissiveRendering) {
        this.properties = this.properties.emissiveRendering(emissiveRendering);
        return this;
    }

    public PlantProperties requiresCorrectToolForDrops() {
        this.properties = this.properties.requiresCorrectToolForDrops();
        return this;
    }

    public PlantProperties destroyTime(float destroyTime) {
        this.properties = this.properties.destroyTime(destroyTime);
        return this;
    }

    public PlantProperties explosionResistance(float explosionResistance) {
        this.properties = this.properties.explosionResistance(explosionResistance);
        return this;
    }

    /**
     * The chosen offset type is what BasicPlant and GlowingFungi read back through state.getOffset
     * to shift their outlines.
     */
    public PlantProperties offsetType(BlockBehaviour.OffsetType offsetType) {
        this.properties = this.properties.offsetType(offsetType);
        return this;
    }

    public PlantProperties noTerrainParticles() {
        this.properties = this.properties.noTerrainParticles();
        return this;
    }

    public PlantProperties requiredFeatures(FeatureFlag... requiredFeatures) {
        this.properties = this.properties.requiredFeatures(requiredFeatures);
        return this;
    }

    public PlantProperties instrument(NoteBlockInstrument instrument) {
        this.properties = this.properties.instrument(instrument);
        return this;
    }

    public PlantProperties replaceable() {
        this.properties = this.properties.replaceable();
        return this;
    }

    /**
     * Plant block constructors read this once, when the block is built.
     */
    public BlockBehaviour.Properties getProperties(){
        return this.properties;
    }

    public VoxelShape getShape(){
        return shape;
    }

    /**
     * Returns the live list, not a copy, so changes made through it affect every block that holds
     * this bundle.
     */
    public ArrayList<Block> getSurviveBlocks() {
        return surviveBlocks;
    }

    /**
     * Also a live list. The plant blocks check these tags before the blocks list.
     */
    public ArrayList<TagKey<Block>> getSurviveTags() {
        return surviveTags;
    }
}
