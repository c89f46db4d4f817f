/*
 * Grows a thick tree with a 3x3 log trunk during world generation. placeTrunk sets dirt under the
 * base, raises a full centre column with a ring of logs one level shorter around it, and from
 * level five upward sprouts random straight branches through createNewBranch. Every branch block
 * gets a leaf cluster from placeLeavesAround, and nine more clusters are seeded above the trunk
 * top. Nothing is placed unless the level is a ServerLevelAccessor with the area around the base
 * loaded.
 */
package jp.synobex.server.world.feature.tree.placers;

import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

import jp.synobex.server.block.NWBlocks;
import jp.synobex.server.world.feature.tree.NWTrunkPlacerTypes;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.LevelSimulatedReader;
import net.minecraft.world.level.ServerLevelAccessor;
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
     * Reads only the standard trunk fields shared by all trunk placers (base height and the two
     * random height parts) and rebuilds the placer with the constructor.
     */
    public static final MapCodec<NewGuanacasteTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec((instance) ->
            trunkPlacerParts(instance).apply(instance, NewGuanacasteTrunkPlacer::new));

    /**
     * TrunkPlacer derives treeHeight as base plus nextInt(a+1) plus nextInt(b+1); e.g. 20, 5, 3
     * gives 20 to 28.
     */
    public NewGuanacasteTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
    }

    @Override
    protected @NotNull TrunkPlacerType<?> type() {
        // Serialising a tree configuration writes this type's id, so it must be the entry
        // registered for this placer.
        return NWTrunkPlacerTypes.GUANACASTE_TRUNK_PLACER.get();
    }

    @Override
    public @NotNull List<FoliagePlacer.FoliageAttachment> placeTrunk(
            LevelSimulatedReader level, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom,
            int treeHeight, BlockPos pPos, TreeConfiguration pConfig) {
        // Nothing in this class adds to the list, so the configured foliage placer gets no
        // attachments, and all leaves come from placeLeavesAround.
        List<FoliagePlacer.FoliageAttachment> list = new ArrayList<>();
        if (level instanceof ServerLevelAccessor pLevel) {
            // Requires everything within 8 blocks of the base to be loaded; otherwise the tree is
            // abandoned before any block, dirt included, is set.
            if (!pLevel.isAreaLoaded(pPos, 8)) {
                return list;
            }
            // 木の土台の生成
            BlockPos blockpos = pPos.below();
            // Covers the 2x2 square under the base, reaching east and south.
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos, pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.east(), pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south(), pConfig);
            setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south().east(), pConfig);
            // 幹の生成
            BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();
            // The centre column at pPos gets a log at every level from 0 to treeHeight-1.
            for(int i = 0; i < treeHeight; ++i) {
                placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 0);
                // The surrounding ring stops one level lower, at treeHeight-2; e.g. treeHeight 12
                // gives ring logs up to i = 10.
                if (i < ((double)treeHeight - 1)) {
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 0);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 0);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 1);
                    placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -1);
                    // Branches start above level 4, once per ring level, so treeHeight 12 sprouts
                    // them at levels 5 through 10.
                    if(i > 4){
                        // Three short branches per level; with extraLength 1 each one is 2 to 5
                        // blocks long.
                        createNewBranch(pLevel, 1, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        createNewBranch(pLevel, 1, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        createNewBranch(pLevel, 1, pBlockSetter, pRandom, pPos, pConfig, list, i);

                        // treeHeight/5 is integer division: below 25 it is at most 4, so this
                        // always holds here; treeHeight 30 gives 6, so long branches start at
                        // level 7.
                        if(i > treeHeight /5){
                            // Long branches use extraLength treeHeight/4; e.g. 30/4 = 7 gives a
                            // length of 14 to 17 blocks.
                            createNewBranch(pLevel, treeHeight/ 4, pBlockSetter, pRandom, pPos, pConfig, list, i);
                            createNewBranch(pLevel, treeHeight/ 4, pBlockSetter, pRandom, pPos, pConfig, list, i);
                            createNewBranch(pLevel, treeHeight/ 4, pBlockSetter, pRandom, pPos, pConfig, list, i);
                            createNewBranch(pLevel, treeHeight/ 4, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        }
                        if(i > treeHeight){
                            createNewBranch(pLevel, treeHeight/ 8, pBlockSetter, pRandom, pPos, pConfig, list, i);
                            createNewBranch(pLevel, treeHeight/ 8, pBlockSetter, pRandom, pPos, pConfig, list, i);
                            createNewBranch(pLevel, treeHeight/ 8, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        }
                    }
                }
            }
            // 木の上方を埋める葉っぱの生成
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, 0);
            // Of the nine leaf seeds above the trunk, this centre one sits at treeHeight+1, two
            // above the top centre log; the eight around it sit at treeHeight, two above the last
            // ring logs at treeHeight-2.
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight + 1), pPos.getZ()), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ()), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ()), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + treeHeight), pPos.getZ() + 1), pConfig, 0);
            placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + treeHeight), pPos.getZ() - 1), pConfig, 0);
        }
        return list;
    }

    /**
     * Draws a straight line of logs in a random horizontal direction at trunk level i, starting
     * near pPos, and puts a leaf cluster around each log.
     */
    public void createNewBranch(LevelSimulatedReader pLevel, int extraLength, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos pPos, TreeConfiguration pConfig, List<FoliagePlacer.FoliageAttachment> list, int i){
        double f = (pRandom.nextDouble() * Math.PI * 2.0D);
        // The bound draws a new nextInt(4) on every pass, so the loop ends at the first l that is
        // not below 2*extraLength plus that draw; with extraLength 1, steps 0 and 1 always run and
        // no branch exceeds 5 blocks.
        for(int l = 0; l < extraLength + pRandom.nextInt(4) + extraLength; ++l) {
            // The cast truncates toward zero, so step 0 lands at offset -2 on both axes, and with
            // f = 0 step 4 gives x = (int)1.5 = 1.
            int j = (int) (-2.5 + Math.cos(f) * (float)l);
            int k = (int) (-2.5 + Math.sin(f) * (float)l);
            // Rises one block per five steps, capped at 2: steps 0-4 stay at i, steps 5-9 at i+1,
            // and step 10 onward at i+2.
            BlockPos blockpos1 = pPos.offset(j, i + Math.min(2, l / 5), k);
            placeLog(pLevel, pBlockSetter, pRandom, blockpos1, pConfig);
            // Each branch block seeds its own cluster, so long branches carry a continuous band of
            // leaves.
            placeLeavesAround(pLevel, pBlockSetter, pRandom, blockpos1, pConfig, 0);
        }
    }
    private final BlockState leaveState = NWBlocks.GUANACASTE.LEAVES.get().defaultBlockState();
    /**
     * WATERLOGGED is forced to false, so the fruit leaves block must declare that property.
     */
    private final BlockState fruitLeaves = NWBlocks.GAUNACASTA_FRUIT_LEAVES.get().defaultBlockState().setValue(BlockStateProperties.WATERLOGGED, false);

    /**
     * genNumber counts the steps taken from the seed. Vertical neighbours are visited while it is
     * at most 2 and horizontal ones while it is at most 3, so a cluster reaches at most 4 steps
     * away, no more than 3 of them vertical. Recursion continues through a neighbour whether or
     * not a leaf was placed there, and one call with genNumber 0 makes 1,123 invocations
     * (1+6+36+216+864).
     */
    private void placeLeavesAround(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos blockpos, TreeConfiguration pConfig, int genNumber){
        BlockPos up = blockpos.above();
        BlockPos under = blockpos.below();
        BlockPos south = blockpos.south();
        BlockPos west = blockpos.west();
        BlockPos north = blockpos.north();
        BlockPos east = blockpos.east();

        // nextFloat returns values in [0, 1), so about 15% of placed leaves are fruit leaves.
        double fruit_leaves = 0.15;

        if(genNumber <= 2){
            if(isValid(pLevel, up)) {
                pBlockSetter.accept(up, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, up, pConfig, genNumber + 1);
        }
        if(genNumber <= 3){
            if(isValid(pLevel, south)) {
                pBlockSetter.accept(south, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, south, pConfig, genNumber + 1);
        }
        if(genNumber <= 3){
            if(isValid(pLevel, west)) {
                pBlockSetter.accept(west, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, west, pConfig, genNumber + 1);
        }
        if(genNumber <= 3){
            if(isValid(pLevel, north)) {
                pBlockSetter.accept(north, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, north, pConfig, genNumber + 1);
        }
        if(genNumber <= 3){
            if(isValid(pLevel, east)) {
                pBlockSetter.accept(east, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, east, pConfig, genNumber + 1);
        }
        if(genNumber <= 2){
            if(isValid(pLevel, under)) {
                pBlockSetter.accept(under, random.nextFloat() <= fruit_leaves ? fruitLeaves : leaveState);
            }
            placeLeavesAround(pLevel, pBlockSetter, random, under, pConfig, genNumber + 1);
        }
    }
    public boolean isValid(LevelSimulatedReader pLevel, BlockPos pPos){
        // Leaves go only where the current state reports isEmpty, so a cluster never replaces an
        // existing log.
        return pLevel.isStateAtPosition(pPos, IBlockStateExtension::isEmpty);
    }

    private void placeLogIfFreeWithOffset(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos.MutableBlockPos pPos, TreeConfiguration pConfig, BlockPos pOffsetPos, int pOffsetX, int pOffsetY, int pOffsetZ) {
        // Moves the shared mutable position to pOffsetPos plus the offsets, overwriting whatever
        // the previous call left in it.
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }

    private void placeLogIfFreeWithOffsetRandomly(ServerLevelAccessor pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource pRandom, BlockPos.MutableBlockPos pPos, TreeConfiguration pConfig, BlockPos pOffsetPos, int pOffsetX, int pOffsetY, int pOffsetZ, int startAt) {
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        if(pLevel.isStateAtPosition(pPos.below(), (blockState -> {
            if(blockState.is(BlockTags.REPLACEABLE_BY_TREES)){
                return true;
            }
            return blockState.isEmpty();
        }))){
            return;
        }
        if(!(pOffsetY < startAt || pRandom.nextInt(10) < 5))
            return;
        placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }
}
