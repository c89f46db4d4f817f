/*
 * One constant per geological era describing where that era's fossil spawns: a vertical band from
 * bottom to top, a spawn chance, the block it may replace and optionally biome tags. Constructors
 * chain to the five-argument one that sets name, era, band and chance; the varargs forms then turn
 * usesBiomes on, copy the tags and replace the filler test. Item and block handles are attached
 * later through the setters. hasDinosaur maps an item's grinding data back to an era and asks
 * NWAnimals whether that era has an animal.
 */
package jp.synobex.server.block.obj.enums;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import jp.synobex.server.animal.NWAnimals;
import jp.synobex.server.animal.obj.extinct.Era;
import jp.synobex.server.item.DataComponentTypes;

import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

public enum Fossils implements StringRepresentable {
    /**
     * Bands from CAMBRIAN through TRIASSIC overlap their neighbours by two levels (-52 and -51 lie
     * in both CAMBRIAN and ORDOVICIAN), while from TRIASSIC upward they meet without overlap;
     * every constant uses chance 30 and the stone filler default.
     */
    CAMBRIAN(Era.CAMBRIAN, "stone_fossil", -63, -51, 30),
    ORDOVICIAN(Era.ORDOVICIAN, "stone_fossil", -52, -41, 30),
    SILURIAN(Era.SILURIAN, "stone_fossil", -42, -31, 30),
    DEVONIAN(Era.DEVONIAN, "stone_fossil", -32, -21, 30),
    CARBONIFEROUS(Era.CARBONIFEROUS, "stone_fossil", -22, -11, 30),
    PERMIAN(Era.PERMIAN, "stone_fossil", -12, -1, 30),
    TRIASSIC(Era.TRIASSIC, "stone_fossil", -2, 7, 30),
    JURASSIC(Era.JURASSIC, "stone_fossil", 8, 27, 30),
    CRETACEOUS(Era.CRETACEOUS, "stone_fossil", 28, 49, 30),
    PALEOGENE(Era.PALEOGENE, "stone_fossil", 50, 61, 30),
    NEOGENE(Era.NEOGENE, "stone_fossil", 62, 75, 30),
    QUATERNARY(Era.QUATERNARY, "stone_fossil", 76, 100, 30);


    /**
     * Encodes and decodes through getSerializedName, which is the era name.
     */
    public static final Codec<Fossils> CODEC = StringRepresentable.fromEnum(Fossils::values);

    private final String name;
    private final Era era;
    private final int bottom;
    private final int top;
    private final int spawnChance;
    /**
     * Stays false, with spawnBiomes empty and the filler matching plain stone, unless a varargs
     * constructor ran.
     */
    private boolean usesBiomes;
    private final ArrayList<TagKey<Biome>> spawnBiomes = new ArrayList<>();
    private BlockMatchTest fillerBlockType = new BlockMatchTest(Blocks.STONE);
    private DeferredItem<Item> item;
    private DeferredBlock<Block> block;

    Fossils(Era era, String name, int bottom, int top, int spawnChance, BlockMatchTest fillerBlockType, TagKey<Biome>... spawnBiomes) {
        this(era, name, bottom, top, spawnChance);
        this.usesBiomes = true;
        Collections.addAll(this.spawnBiomes, spawnBiomes);
        this.fillerBlockType = fillerBlockType;
    }

    Fossils(Era era, int bottom, int top, int spawnChance) {
        // Passes the era name as the name, so the final name is the era name twice joined by an
        // underscore.
        this(era, era.getName(), bottom, top, spawnChance);
    }

    Fossils(Era era, int bottom, int top, int spawnChance, BlockMatchTest fillerBlockType, TagKey<Biome>... spawnBiomes) {
        this(era, bottom, top, spawnChance);
        this.usesBiomes = true;
        Collections.addAll(this.spawnBiomes, spawnBiomes);
        this.fillerBlockType = fillerBlockType;
    }

    Fossils(Era era, String name, int bottom, int top, int spawnChance) {
        // Prefixes the era name, so every constant declared here is named eraName_stone_fossil.
        this.name = era.getName() + "_" + name;
        this.bottom = bottom;
        this.top = top;
        this.spawnChance = spawnChance;
        this.era = era;
    }

    public static boolean hasDinosaur(ItemStack stack) {
        // Stacks without grinding data read as "none"; the value is compared with each era name
        // lower-cased under Locale.ROOT, and the first match decides the result.
        final String data = stack.getOrDefault(DataComponentTypes.GRINDING_DATA, "none");
        for (Fossils fossils : Fossils.values()) {
            if (data.equals(fossils.era.getName().toLowerCase(Locale.ROOT))) {
                return NWAnimals.doesEraHaveAnimal(fossils.getEra());
            }
        }
        // Reached when no era name matches the stored data.
        return false;
    }

    public String getFullName() {
        return this.era + "_" + this.name;
    }

    public boolean usesBiomes() {
        return this.usesBiomes;
    }

    @Override
    public @NotNull String getSerializedName() {
        return this.era.getName();
    }

    public String getName() {
        return name;
    }

    public Era getEra() {
        return era;
    }

    public int getBottom() {
        return bottom;
    }

    public int getTop() {
        return top;
    }

    public int getSpawnChance() {
        return spawnChance;
    }

    /**
     * Returns the field itself, so a caller's changes alter this constant's spawn biomes.
     */
    public ArrayList<TagKey<Biome>> getSpawnBiomes() {
        return spawnBiomes;
    }

    public BlockMatchTest getFillerBlockType() {
        return fillerBlockType;
    }

    public void setItem(DeferredItem<Item> item){
        this.item = item;
    }

    public DeferredItem<Item> getItem() {
        return item;
    }
    public void setBlock(DeferredBlock<Block> block){
        this.block = block;
    }

    public DeferredBlock<Block> getBlock() {
        return block;
    }
}
