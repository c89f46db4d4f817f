/*
 * Defines the tree growers that choose which configured feature a sapling grows into, for three
 * tree kinds.
 */
package jp.synobex.server.world.feature.tree;

import java.util.Optional;

import jp.synobex.server.world.feature.NWConfiguredFeatures;

import net.minecraft.world.level.block.grower.TreeGrower;

public class NWTreeGrowers {
    /**
     * Arguments in order: name, secondary chance, mega tree, secondary mega tree, tree, secondary
     * tree, flowers, secondary flowers. Primary and secondary entries match, so the 0.1 chance
     * never changes the outcome.
     */
    public static final TreeGrower SEQUOINA = new TreeGrower("sequoina", 0.1F, Optional.of(NWConfiguredFeatures.MEGA_SEQUOIA), Optional.of(NWConfiguredFeatures.MEGA_SEQUOIA),
            Optional.of(NWConfiguredFeatures.SMALL_SEQUOIA), Optional.of(NWConfiguredFeatures.SMALL_SEQUOIA), Optional.empty(), Optional.empty());

    public static final TreeGrower GUANACASTE = new TreeGrower("guanacaste", 0.1F, Optional.of(NWConfiguredFeatures.MEGA_GUANACASTE), Optional.of(NWConfiguredFeatures.MEGA_GUANACASTE),
            Optional.of(NWConfiguredFeatures.SMALL_GUANACASTE), Optional.of(NWConfiguredFeatures.SMALL_GUANACASTE), Optional.empty(), Optional.empty());

    /**
     * Baobab uses one feature for both mega and normal slots, so a 2x2 sapling square grows the
     * same tree as a single sapling.
     */
    public static final TreeGrower BAOBAB = new TreeGrower("baobab", 0.1F, Optional.of(NWConfiguredFeatures.BAOBAB), Optional.of(NWConfiguredFeatures.BAOBAB),
            Optional.of(NWConfiguredFeatures.BAOBAB), Optional.of(NWConfiguredFeatures.BAOBAB), Optional.empty(), Optional.empty());
}
