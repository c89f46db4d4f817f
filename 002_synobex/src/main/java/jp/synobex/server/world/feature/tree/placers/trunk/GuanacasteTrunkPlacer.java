/*
 * Grows a straight single trunk with four rising branches near the top, and reports the branch
 * tips and the trunk top as foliage attachment points. placeTrunk stacks the trunk, calls
 * placeBranch once per horizontal direction, then adds the top attachment; placeBranch returns one
 * attachment for its tip.
 */
package jp.synobex.server.world.feature.tree.placers.trunk;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;

import org.jetbrains.annotations.NotNull;

public class GuanacasteTrunkPlacer extends TrunkPlacer {

    public static final MapCodec<GuanacasteTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(
            instance -> trunkPlacerParts(instance).apply(instance, GuanacasteTrunkPlacer::new)
    );


    public GuanacasteTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
    }

    @Override
    @NotNull
    protected TrunkPlacerType<?> type() {
        return NWTrunkPlacerTypes.GUANACASTE_TRUNK_PLACER.get();
    }

    @NotNull
    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(@NotNull LevelSimulatedReader level, @NotNull BiConsumer<BlockPos, BlockState> blockSetter, @NotNull RandomSource random, int freeTreeHeight, @NotNull BlockPos pos, @NotNull TreeConfiguration config) {
        // Ends with five entries, four branch tips plus the trunk top, each with radius offset 0
        // and no double trunk.
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();

        // Hauptstamm
        for (int y = 0; y < freeTreeHeight; y++) {
            BlockPos trunkPos = pos.above(y);
            this.placeLog(level, blockSetter, random, trunkPos, config);
        }

        // Äste (gleichmäßig um den Stamm herum verteilt)
        int branchStartHeight = freeTreeHeight - 3; // 3 Blöcke unter der Höhe des Stamms
        // For freeTreeHeight 8 the branches start at y + 5, one block out from the trunk; a
        // freeTreeHeight under 3 puts them below the origin.
        for (Direction direction : Direction.Plane.HORIZONTAL) {
            BlockPos branchBase = pos.above(branchStartHeight).relative(direction); // Verschiebe die Äste zur Seite
            foliageAttachments.addAll(placeBranch(level, blockSetter, random, branchBase, direction, 4, config));
        }

        // FoliageAttachments (Blätter)
        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(pos.above(freeTreeHeight), 0, false));

        return foliageAttachments;
    }

    /**
     * Heading east from (1, h) with length 4, logs go to (1, h), (2, h+1), (3, h+1) and (4, h+2),
     * rising after even steps; the attachment ends at (5, h+2), one block past the last log.
     */
    private List<FoliagePlacer.FoliageAttachment> placeBranch(LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos start, Direction direction, int length, TreeConfiguration config) {
        List<FoliagePlacer.FoliageAttachment> foliageAttachments = new ArrayList<>();
        BlockPos current = start;

        for (int step = 0; step < length; step++) {
            // placeLog skips positions that are not free, but the walk still advances, so a
            // blocked log leaves a gap instead of ending the branch.
            this.placeLog(level, blockSetter, random, current, config);
            current = current.relative(direction).above(step % 2 == 0 ? 1 : 0); // Äste steigen leicht an
        }

        foliageAttachments.add(new FoliagePlacer.FoliageAttachment(current, 0, false));

        return foliageAttachments;
    }
}
