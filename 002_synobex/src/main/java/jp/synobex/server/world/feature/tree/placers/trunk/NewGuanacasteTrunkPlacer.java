/*
 * Generates a wide tree: it turns the soil under a 2x2 footprint to dirt, stacks a 3x3 log column
 * layer by layer, and from a middle layer upward spreads a ring of 128 branches per layer, each
 * branch log wrapped in a cluster of leaves. placeTrunk drives the layers, while
 * createBranchesIn360Degrees and createNewBranch trace each ring. placeLog and placeLeavesAround
 * write into a per-layer map that placeTrunk hands to the block setter once the ring is finished.
 * Branch length drops by one for each layer above the middle. No method here adds an entry to the
 * returned attachment list.
 */
package jp.synobex.server.world.feature.tree.placers.trunk;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Function;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.common.extensions.IBlockStateExtension;

import org.jetbrains.annotations.NotNull;

public class NewGuanacasteTrunkPlacer extends TrunkPlacer {
    /**
     * Decodes and encodes the three height fields plus large, in the order the constructor takes
     * them.
     */
    public static final MapCodec<NewGuanacasteTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((instance) -> {
        return trunkPlacerParts2(instance).apply(instance, NewGuanacasteTrunkPlacer::new);
    });

    /**
     * When false, every branch's extra length is five lower than half the tree height.
     */
    private final boolean large;

    /**
     * On decode, base_height must be 0 to 32 and the two random height parts 0 to 24. The large
     * field is required and has no default.
     */
    protected static Products.P4<RecordCodecBuilder.Mu<NewGuanacasteTrunkPlacer>, Integer, Integer, Integer, Boolean> trunkPlacerParts2(RecordCodecBuilder.Instance<NewGuanacasteTrunkPlacer> instance) {
        return instance.group(
                Codec.intRange(0, 32).fieldOf("base_height").forGetter((placer) -> placer.baseHeight),
                Codec.intRange(0, 24).fieldOf("height_rand_a").forGetter((placer) -> placer.heightRandA),
                Codec.intRange(0, 24).fieldOf("height_rand_b").forGetter((placer) -> placer.heightRandB),
                Codec.BOOL.fieldOf("large").forGetter((guanacaste) -> guanacaste.large));
    }

    public NewGuanacasteTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB, boolean large) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
        this.large = large;
    }

    @Override
    protected @NotNull TrunkPlacerType<?> type() {
        return NWTrunkPlacerTypes.GUANACASTE_TRUNK_PLACER.get();
    }

    @Override
    public @NotNull List<FoliagePlacer.FoliageAttachment> placeTrunk(@NotNull LevelSimulatedReader level, @NotNull BiConsumer<BlockPos, BlockState> pBlockSetter, @NotNull RandomSource pRandom, int treeHeight, @NotNull BlockPos pPos, @NotNull TreeConfiguration pConfig) {
        ArrayList<FoliagePlacer.FoliageAttachment> list = new ArrayList<>();
        // Only a ServerLevelAccessor is handled. With any other reader, nothing is placed and the
        // empty list comes back.
        if (level instanceof ServerLevelAccessor pLevel) {
            // If the 8-block radius around pPos is not loaded, the method returns before writing
            // any block, including the dirt.
            if(!pLevel.isAreaLoaded(pPos,8))return list;
            BlockPos blockpos = pPos.below();
            // Dirt goes under pPos and its east, south and south-east neighbours.
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos, pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.east(), pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south(), pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south().east(), pConfig);
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

            // Branches are only made for i at or above middle. Lower layers still get a map, but it
            // stays empty.
            for (int i = 0; i < treeHeight; i++) {
                // Trees taller than 10 always start branching at layer 5. Shorter ones start at
                // half height: treeHeight 8 gives middle 4, and since i then never exceeds middle
                // * 3 = 12, the early return below is never taken.
                int middle = treeHeight > 10 ? 5 : treeHeight / 2;
                HashMap<BlockPos, BlockState> blockPosBlockStateHashMap = new HashMap<>();
                if (i == middle) {
                    createBranchesIn360Degrees(blockPosBlockStateHashMap, pLevel, treeHeight / 2 - (large ? 0 : 5), pBlockSetter, pRandom, pPos, pConfig, list, i);
                } else if (i > middle) {
                    int difference = i - middle;
                    // Worked example for treeHeight 20, not large: extraLength is 10 - 5 = 5 at i
                    // = 5, 4 at i = 6, -5 at i = 15 and -6 at i = 16. With large set it would be
                    // 10 at i = 5.
                    createBranchesIn360Degrees(blockPosBlockStateHashMap, pLevel, (treeHeight / 2 - (large ? 0 : 5)) - difference, pBlockSetter, pRandom, pPos, pConfig, list, i);
                }
                // Blocks go to pBlockSetter once the whole layer has been computed.
                blockPosBlockStateHashMap.forEach(pBlockSetter);
                // A trunk stops early once i passes three times middle. With treeHeight 20, middle
                // is 5, so logs go only up to i = 15. The branch layer for that i has already
                // been placed before the return.
                if (i > middle * 3) {
                    return list;
                }
                // Trunk logs skip the layer map and reach the setter through
                // TrunkPlacer.placeLogIfFree, after the layer's branch blocks. The offsets cover
                // the centre and all eight neighbours, a 3x3 column around pPos. The topmost layer
                // (i = treeHeight - 1) gets only the centre log.
                placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 0);
                if (i < treeHeight - 1) {
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 0);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 0);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -1);
                }
            }
            return list;
        } else
            return list;
    }

    public void createBranchesIn360Degrees(HashMap<BlockPos, BlockState> blockPosBlockStateHashMap, LevelSimulatedReader pLevel, int extraLength, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos pPos, TreeConfiguration pConfig, List<FoliagePlacer.FoliageAttachment> list, int height) {
        // Angles step by 2π/128, about 2.8 degrees. At l = 20, neighbouring rays are still only
        // about one block apart.
        int numberOfBranches = 128;
        for (int i = 0; i < numberOfBranches; i++) {
            double angle = 2 * Math.PI * (double) i / numberOfBranches;
            createNewBranch(blockPosBlockStateHashMap, pLevel, extraLength, pBlockSetter, random, pPos, pConfig, list, height, angle);
        }
    }

    public void createNewBranch(HashMap<BlockPos, BlockState> blockPosBlockStateHashMap, LevelSimulatedReader pLevel, int extraLength, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos pPos, TreeConfiguration pConfig, List<FoliagePlacer.FoliageAttachment> list, int height, double angle) {
        // The bound is evaluated again on every pass with a fresh nextInt(12) draw (0 to 11), so
        // the branch ends at the first l that reaches 6 + draw + extraLength. With extraLength -6,
        // a draw of 0 ends it at l = 0. At -17 or less, no block is ever placed.
        for (int l = 0; l < 6 + random.nextInt(12) + extraLength; ++l) {
            // The 1.5 offset plus truncation toward zero puts l = 0 at (1, 1) from pPos for every
            // angle. At angle 0 and l = 4, j = (int) 5.5 = 5 and k = 1; at angle π, j = (int) -2.5
            // = -2.
            int j = (int) (1.5 + Math.cos(angle) * (float) l);
            int k = (int) (1.5 + Math.sin(angle) * (float) l);
            // The branch rises one block at l = 5 and a second at l = 10, then stays level.
            BlockPos blockpos = pPos.offset(j, height + Math.min(2, l / 5), k);
            // The log is stored before its leaves. Leaves only fill keys missing from the map, so
            // they never replace a log already in this layer, while a later log put does replace
            // leaves.
            placeLog(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, blockpos, pConfig);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, blockpos, pConfig, -1);
        }
    }

    protected boolean placeLog(HashMap<BlockPos, BlockState> blockPosBlockStateHashMap, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config) {
        // Delegates with Function.identity(), so the trunk provider's state is stored unchanged.
        return placeLog(blockPosBlockStateHashMap, level, blockSetter, random, pos, config, Function.identity());
    }

    protected boolean placeLog(HashMap<BlockPos, BlockState> blockPosBlockStateHashMap, LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> blockSetter, RandomSource random, BlockPos pos, TreeConfiguration config, Function<BlockState, BlockState> propertySetter) {

        // validTreePos looks at the level, not the map, so a position already holding leaves in
        // the map can still take the log.
        if (validTreePos(level, pos)) {
            // The state only goes into the layer map. placeTrunk passes it to the setter after the
            // whole ring is built.
            blockPosBlockStateHashMap.put(pos, propertySetter.apply(config.trunkProvider.getState(random, pos)));
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both states are resolved once per placer instance, when its fields initialise. The fruit
     * variant has WATERLOGGED set to false.
     */
    private final BlockState leaveState = ((Block) NWBlocks.GUANACASTE.LEAVES.get()).defaultBlockState();
    private final BlockState fruitLeaves = ((Block) NWBlocks.GAUNACASTA_FRUIT_LEAVES.get()).defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, false);
    private void placeLeavesAround(HashMap<BlockPos, BlockState> blockPosBlockStateHashMap, LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos blockpos, TreeConfiguration pConfig, int genNumber) {
        BlockPos above = blockpos.above();
        BlockPos below = blockpos.below();
        BlockPos south = blockpos.south();
        BlockPos west = blockpos.west();
        BlockPos north = blockpos.north();
        BlockPos east = blockpos.east();
        // genNumber starts at -1 from createNewBranch. Vertical steps are allowed at depths -1 to
        // 2 and sideways steps at -1 to 3, so leaves reach up to five steps from the log, with the
        // fifth step only sideways.
        if (genNumber <= 2) {
            // Only this layer's map is checked, not the level. Each new leaf has a 15% chance
            // (nextFloat() <= 0.15) to be the fruit variant.
            if (blockPosBlockStateHashMap.get(above) == null)
                blockPosBlockStateHashMap.put(above,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            // Recursion continues from the neighbour even when it was already filled, so the reach
            // depends only on genNumber.
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, above, pConfig, genNumber + 1);
        }
        if (genNumber <= 3) {
            if (blockPosBlockStateHashMap.get(south) == null)
                blockPosBlockStateHashMap.put(south,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, south, pConfig, genNumber + 1);
        }
        if (genNumber <= 3) {
            if (blockPosBlockStateHashMap.get(west) == null)
                blockPosBlockStateHashMap.put(west,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, west, pConfig, genNumber + 1);
        }
        if (genNumber <= 3) {
            if (blockPosBlockStateHashMap.get(north) == null)
                blockPosBlockStateHashMap.put(north,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, north, pConfig, genNumber + 1);
        }
        if (genNumber <= 3) {
            if (blockPosBlockStateHashMap.get(east) == null)
                blockPosBlockStateHashMap.put(east,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, east, pConfig, genNumber + 1);
        }
        if (genNumber <= 2) {
            if (blockPosBlockStateHashMap.get(below) == null)
                blockPosBlockStateHashMap.put(below,random.nextFloat() <= 0.15?fruitLeaves:leaveState);
            placeLeavesAround(blockPosBlockStateHashMap, pLevel, pBlockSetter, random, below, pConfig, genNumber + 1);
        }
    }

    public boolean isValid(LevelSimulatedReader pLevel, BlockPos pPos) {
        // True when the state at pPos reports isEmpty through the NeoForge block state extension.
        return pLevel.isStateAtPosition(pPos, IBlockStateExtension::isEmpty);
    }

    private void placeLogIfFreeWithOffset(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos.MutableBlockPos pPos, TreeConfiguration pConfig, BlockPos pOffsetPos, int pOffsetX, int pOffsetY, int pOffsetZ) {
        // The shared mutable position is overwritten on every call, so one instance serves all
        // offsets and its value holds only until the next call.
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }

    private void placeLogIfFreeWithOffsetRandomly(ServerLevelAccessor pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos.MutableBlockPos pPos, TreeConfiguration pConfig, BlockPos pOffsetPos, int pOffsetX, int pOffsetY, int pOffsetZ, int startAt) {
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        // Returns without placing when the block below is empty or replaceable by trees, so a log
        // needs some other block beneath it.
        if (pLevel.isStateAtPosition(pPos.below(), blockState -> {
            if (blockState.is(BlockTags.REPLACEABLE_BY_TREES))
                return true;
            return blockState.isEmpty();
        })) return;
        // From pOffsetY equal to startAt upward, a log is skipped when nextInt(10) lands in 5 to
        // 9, a 50% chance. Below startAt it is placed whenever placeLogIfFree allows.
        if (pOffsetY >= startAt && pRandom.nextInt(10) >= 5) return;
        placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }
}
