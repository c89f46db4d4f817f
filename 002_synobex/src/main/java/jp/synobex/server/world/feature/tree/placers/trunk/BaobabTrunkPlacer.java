/*
 * Grows a thick-trunked tree for world generation, placing blocks only through the supplied
 * setter. placeTrunk lays dirt under the base, stacks log columns in a ring around the origin,
 * sprouts branches near the top through createNewBranch, then caps the crown with
 * placeLeavesAround, which also finishes each branch. A single MutableBlockPos is shared by the
 * log and branch steps, so its position carries over from one call to the next. The returned
 * foliage attachment list stays empty, and every leaf comes from this class itself.
 */
package jp.synobex.server.world.feature.tree.placers.trunk;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.common.extensions.IBlockStateExtension;

import org.jetbrains.annotations.NotNull;

public class BaobabTrunkPlacer extends TrunkPlacer {

    /**
     * Decodes the standard base height and two random height additions, in the constructor's
     * order.
     */
    public static final MapCodec<BaobabTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(
            instance -> trunkPlacerParts(instance).apply(instance, BaobabTrunkPlacer::new)
    );

    public BaobabTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
    }

    @Override
    @NotNull
    protected TrunkPlacerType<?> type() {
        return NWTrunkPlacerTypes.BAOBAB_TRUNK_PLACER.get();
    }

    @NotNull
    @Override
    public List<FoliagePlacer.FoliageAttachment> placeTrunk(@NotNull LevelSimulatedReader level,
                                                            @NotNull BiConsumer<BlockPos, BlockState> pBlockSetter,
                                                            @NotNull RandomSource pRandom,
                                                            int treeHeight, @NotNull BlockPos pPos,
                                                            @NotNull TreeConfiguration pConfig) {
        // Returned empty on every path, so the configured foliage placer gets no attachment
        // points.
        ArrayList<FoliagePlacer.FoliageAttachment> list = new ArrayList<>();
        // Generation through a level that is not a ServerLevelAccessor places nothing.
        if (!(level instanceof ServerLevelAccessor pLevel)) {
            return list;
        }
        // Bails out unless the area within 8 blocks of the origin is loaded, since the trunk,
        // branches and leaves reach several blocks sideways and upward.
        if (!pLevel.isAreaLoaded(pPos, 8)) {
            return list;
        }
        // Dirt goes under a 2x2 patch: the origin and its east, south and south-east neighbours,
        // one block down.
        BlockPos blockpos = pPos.below();
        setDirtAt(pLevel, pBlockSetter, pRandom, blockpos, pConfig);
        setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.east(), pConfig);
        setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south(), pConfig);
        setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south().east(), pConfig);
        BlockPos.MutableBlockPos blockpos$mutableblockpos = new BlockPos.MutableBlockPos();
        // Each layer fills columns at x and z offsets from -1 to 1 around the origin; the origin's
        // own column is not among the offsets, and placeLogIfFree skips occupied spots.
        for (int y1 = 0; y1 < treeHeight; y1++) {
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, 1, y1, 0);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, -1, y1, 0);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, 0, y1, 1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, 0, y1, -1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, -1, y1, -1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, -1, y1, 1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, -1, y1, -1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, 1, y1, 1);
            placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, blockpos$mutableblockpos, pConfig, pPos, 1, y1, -1);
            // Only the top four layers sprout branches: for treeHeight 10, y1 runs from 6 to 9.
            // South and west always grow, east grows half the time, and north grows only when east
            // did, about one time in four.
            if (y1 > treeHeight - 5) {
                // Branches start from wherever the shared mutable position last pointed, so each
                // one continues from the end of the previous branch or from the last log column.
                createNewBranch(pLevel, pBlockSetter, pRandom, treeHeight, pConfig, blockpos$mutableblockpos, pPos.getY(), Direction.SOUTH, 5, 4);
                createNewBranch(pLevel, pBlockSetter, pRandom, treeHeight, pConfig, blockpos$mutableblockpos, pPos.getY(), Direction.WEST, 5, 4);
                if (pRandom.nextFloat() <= 0.5f) {
                    createNewBranch(pLevel, pBlockSetter, pRandom, treeHeight, pConfig, blockpos$mutableblockpos, pPos.getY(), Direction.EAST, 5, 4);
                    if (pRandom.nextBoolean()) {
                        createNewBranch(pLevel, pBlockSetter, pRandom, treeHeight, pConfig, blockpos$mutableblockpos, pPos.getY(), Direction.NORTH, 5, 4);
                    }
                }
            }
        }
        // Nine leaf clusters crown the ring at pPos.getY() + treeHeight, one block above the top
        // log layer; the centre cluster sits one block higher.
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight + 1), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, true);

        return list;
    }

    /**
     * Walks up to pExtraBranchSteps logs along pDirection, rising one block per step, starting at
     * pY + pExtraBranchLength and staying below pY + pFreeTreeHeight, then tops the end with
     * leaves. With length 5, 4 steps, height 20 and pY 64, logs land at y 69, 70, 71 and 72, each
     * one block further along pDirection.
     */
    private void createNewBranch(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter,
                                 RandomSource pRandom, int pFreeTreeHeight, TreeConfiguration pTreeConfig,
                                 BlockPos.MutableBlockPos pPos, int pY, Direction pDirection, int pExtraBranchLength, int pExtraBranchSteps) {
        int topY = pY + pExtraBranchLength;
        int x = pPos.getX();
        int z = pPos.getZ();
        // When pFreeTreeHeight is 5 or less the loop never runs, and x, z and topY keep their
        // starting values.
        for (int step = pExtraBranchLength; step < pFreeTreeHeight && pExtraBranchSteps > 0; step++, pExtraBranchSteps--) {
            if (step >= 1) {
                int y = pY + step;
                x += pDirection.getStepX();
                z += pDirection.getStepZ();
                // topY ends one above the last log placed, or at the last attempted height when
                // placement was refused.
                topY = y;
                if (this.placeLog(pLevel, pBlockSetter, pRandom, pPos.set(x, y, z), pTreeConfig)) {
                    topY = y + 1;
                }
            }
        }
        // Leaves need the end to be at least two above pY; with a length of 5, topY is at least pY
        // + 5, so this always holds, even when no log was placed.
        if (topY - pY > 1) {
            BlockPos blockpos = new BlockPos(x, topY, z);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, blockpos, pTreeConfig, true);
        }
    }


    // Puts leaves on every empty neighbour; on the first pass it repeats once around each leaf placed.
    private void placeLeavesAround(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos blockpos, TreeConfiguration pConfig, boolean firstGen) {
        // Checks run in the order above, south, west, north, east, below. On the first pass each
        // new leaf spreads its own ring before the next direction is tried.
        BlockPos above = blockpos.above();
        BlockPos below = blockpos.below();
        BlockPos south = blockpos.south();
        BlockPos west = blockpos.west();
        BlockPos north = blockpos.north();
        BlockPos east = blockpos.east();
        if (isValid(pLevel, above)) {
            pBlockSetter.accept(above, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            // The recursive call passes firstGen false, which stops the spread after one extra
            // ring, so a cluster reaches at most two blocks from its centre.
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, above, pConfig, false);
            }
        }
        if (isValid(pLevel, south)) {
            pBlockSetter.accept(south, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, south, pConfig, false);
            }
        }
        if (isValid(pLevel, west)) {
            pBlockSetter.accept(west, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, west, pConfig, false);
            }
        }
        if (isValid(pLevel, north)) {
            pBlockSetter.accept(north, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, north, pConfig, false);
            }
        }
        if (isValid(pLevel, east)) {
            pBlockSetter.accept(east, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, east, pConfig, false);
            }
        }
        if (isValid(pLevel, below)) {
            pBlockSetter.accept(below, NWBlocks.BAOBAB.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, below, pConfig, false);
            }
        }
    }

    /**
     * Only states that report empty (air) accept leaves; logs, existing leaves and replaceable
     * plants all refuse them.
     */
    public boolean isValid(LevelSimulatedReader pLevel, BlockPos pPos) {
        return pLevel.isStateAtPosition(pPos, IBlockStateExtension::isEmpty);
    }

    private void placeLogIfFreeWithOffset(
            LevelSimulatedReader pLevel,
            BiConsumer<BlockPos, BlockState> pBlockSetter,
            RandomSource pRandom,
            BlockPos.MutableBlockPos pPos,
            TreeConfiguration pConfig,
            BlockPos pOffsetPos,
            int pOffsetX,
            int pOffsetY,
            int pOffsetZ
    ) {
        // Moves the shared mutable position, so callers see the new location afterwards.
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }

    private void placeLogIfFreeWithOffsetRandomly(
            ServerLevelAccessor pLevel,
            BiConsumer<BlockPos, BlockState> pBlockSetter,
            RandomSource pRandom,
            BlockPos.MutableBlockPos pPos,
            TreeConfiguration pConfig,
            BlockPos pOffsetPos,
            int pOffsetX,
            int pOffsetY,
            int pOffsetZ, int startAt
    ) {
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        pLevel.getLevel();

        // Returns without placing when the block below is empty or replaceable by trees, so a log
        // needs a supporting block beneath it.
        if (pLevel.isStateAtPosition(pPos.below(), blockState -> {
            if (blockState.is(BlockTags.REPLACEABLE_BY_TREES)) {
                return true;
            }
            return blockState.isEmpty();
        })) {
            return;
        }

        // Layers below startAt always get a log; above it, nextInt(10) < 5 is true for 5 of 10
        // values, giving even odds.
        if (pOffsetY < startAt || pRandom.nextInt(10) < 5) {
            placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
        }
    }
}
