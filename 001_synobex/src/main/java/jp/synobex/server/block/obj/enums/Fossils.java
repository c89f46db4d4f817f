/*
 * Describes twelve geological eras as fossil kinds. Each has a stored name, a vertical range, a
 * spawn chance, an optional biome list and a filler block test, plus the item and block attached
 * later through the setters. Every constant uses the plain five-argument constructor, so all of
 * them leave usesBiomes false, keep an empty biome list and match plain stone. CODEC reads and
 * writes a constant by its era string through getSerializedName.
 */
package jp.synobex.server.block.obj.enums;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.tags.TagKey;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.structure.templatesystem.BlockMatchTest;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredItem;

import org.jetbrains.annotations.NotNull;

/**
 * The detail of this enum is:
 * era -> String
 * name -> String
 * bottom -> int
 * top -> int
 * spawnChance -> int
 */
public enum Fossils implements StringRepresentable {
	
	/**
	 * From Cambrian to Triassic, neighbouring ranges share two values; for example, -52 and -51
	 * fall in both Cambrian and Ordovician. From Jurassic on, the ranges meet without overlap.
	 */
	CAMBRIAN("cambrian", "stone_fossil", -63, -51, 30),
	ORDOVICIAN("ordovician", "stone_fossil", -52, -41, 30),
	SILURIAN("silurian", "stone_fossil", -42, -31, 30),
	DEVONIAN("devonian", "stone_fossil", -32, -21, 30),
	CARBONIFEROUS("carboniferous", "stone_fossil", -22, -11, 30),
	PERMIAN("permian", "stone_fossil", -12, -1, 30),
	TRIASSIC("triassic", "stone_fossil", -2, 7, 30),
	JURASSIC("jurassic", "stone_fossil", 8, 27, 30),
	CRETACEOUS("cretaceous", "stone_fossil", 28, 49, 30),
	PALEOGENE("paleogene", "stone_fossil", 50, 61, 30),
	NEOGENE("neogene", "stone_fossil", 62, 75, 30),
	QUATERNARY("quaternary", "stone_fossil", 76, 100, 30),
	;
	
	public static final Codec<Fossils> CODEC = StringRepresentable.fromEnum(Fossils::values);
	
	private final String name;
	private final String era;
	private final int bottom;
	private final int top;
	private final int spawnChance;
	/**
	 * Stays false unless a constructor with a biome list runs; that constructor also replaces the
	 * stone filler set below.
	 */
	private boolean usesBiomes;
	private final ArrayList<TagKey<Biome>> spawnBiomes = new ArrayList<>();
	private BlockMatchTest fillerBlockType = new BlockMatchTest(Blocks.STONE);
	private DeferredItem<Item> item;
	private DeferredBlock<Block> block;
	
	/**
	 * @param era name of the era
	 * @param name suffix appended to the era to form the stored name
	 */
	Fossils(String era, String name, int bottom, int top, int spawnChance) {
		// For example, CAMBRIAN stores cambrian_stone_fossil.
		this.name = era + "_" + name;
		this.bottom = bottom;
		this.top = top;
		this.spawnChance = spawnChance;
		this.era = era;
	}
	
	/**
	 * Field initialisers have already set the stone filler by the time this body runs, so the test
	 * passed in replaces it.
	 */
	Fossils(String era, String name, int bottom, int top, int spawnChance, BlockMatchTest fillerBlockType, TagKey<Biome>... biomes) {
		this(era, name, bottom, top, spawnChance);
		this.usesBiomes = true;
		Collections.addAll(spawnBiomes, biomes);
		this.fillerBlockType = fillerBlockType;
	}
	
	/**
	 * Uses none as the era, so the stored name becomes none_ followed by the given name.
	 */
	Fossils(String name, int bottom, int top, int spawnChance) { this("none", name, bottom, top, spawnChance); }
	
	Fossils(String name, int bottom, int top, int spawnChance, BlockMatchTest fillerBlockType, TagKey<Biome>... biomes) {
		this(name, bottom, top, spawnChance);
		this.usesBiomes = true;
		Collections.addAll(spawnBiomes, biomes);
		this.fillerBlockType = fillerBlockType;
	}
	
	/**
	 * Prepends the era to name, which already starts with it, so CAMBRIAN gives
	 * cambrian_cambrian_stone_fossil.
	 */
	public String getFullName() { return this.era + "_" + this.name; }
	public boolean usesBiomes() { return usesBiomes; }
	
	/**
	 * Returns the era rather than name, so CODEC encodes JURASSIC as jurassic.
	 */
	@Override public @NotNull String getSerializedName() { return era; }
	
	public String getName() { return name; }
	public String getEra() { return era; }
	public int getBottom() { return bottom; }
	public int getTop() { return top; }
	public int getSpawnChance() { return spawnChance; }
	/**
	 * Returns the enum's own list, so any change made through it is seen by every later caller.
	 */
	public ArrayList<TagKey<Biome>> getSpawnBiomes() { return spawnBiomes; }
	public BlockMatchTest getFillerBlockType() { return fillerBlockType; }
	public void setItem(DeferredItem<Item> item) { this.item = item; }
	public DeferredItem<Item> getItem() { return item; }
	public void setBlock(DeferredBlock<Block> block) { this.block = block; }
	public DeferredBlock<Block> getBlock() { return block; }
}
