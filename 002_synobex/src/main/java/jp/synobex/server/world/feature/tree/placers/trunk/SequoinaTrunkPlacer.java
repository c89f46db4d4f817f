/*
 * Generates a large sequoia-style trunk for tree features: a 3x3 log core rising from a 2x2 patch
 * of dirt, a flared base that narrows in steps from radius 5 to radius 2 as height grows, random
 * sloping branches in the upper half, and a cluster of leaves on top. placeTrunk drives
 * everything, scaling the given tree height by 1.875 and reusing one MutableBlockPos for every
 * core and base placement made through the two offset helpers. Branches and the crown share
 * placeLeavesAround, which wraps each branch log and crown point in leaves up to two blocks deep.
 * The codec stores three heights, each in 0..64, which the constructor also passes to the
 * TrunkPlacer base class.
 */
package jp.synobex.server.world.feature.tree.placers.trunk;

import com.mojang.datafixers.Products;
import com.mojang.serialization.Codec;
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
import net.minecraft.world.level.levelgen.feature.configurations.TreeConfiguration;
import net.minecraft.world.level.levelgen.feature.foliageplacers.FoliagePlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacer;
import net.minecraft.world.level.levelgen.feature.trunkplacers.TrunkPlacerType;
import net.neoforged.neoforge.common.extensions.IBlockStateExtension;

import org.jetbrains.annotations.NotNull;

public class SequoinaTrunkPlacer extends TrunkPlacer {
    /**
     * Serialises the placer as the three integer fields, read back through the getters on this
     * class's fields; decoding feeds them to the three-argument constructor in the same order.
     */
    public static final MapCodec<SequoinaTrunkPlacer> CODEC = RecordCodecBuilder.mapCodec(
            instance -> trunkPlacerParts2(instance).apply(instance, SequoinaTrunkPlacer::new)
    );

    /**
     * Builds the codec group for base_height, height_rand_a and height_rand_b, each bounded to
     * 0..64 by intRange, so decoding fails for values outside that range. It is generic over
     * subclasses, so any subclass with these three fields can build its codec from it.
     */
    protected static <P extends SequoinaTrunkPlacer> Products.P3<RecordCodecBuilder.Mu<P>, Integer, Integer, Integer> trunkPlacerParts2(RecordCodecBuilder.Instance<P> pInstance) {
        return pInstance.group(
                Codec.intRange(0, 64).fieldOf("base_height").forGetter(placer -> placer.baseHeight),
                Codec.intRange(0, 64).fieldOf("height_rand_a").forGetter(placer -> placer.heightRandA),
                Codec.intRange(0, 64).fieldOf("height_rand_b").forGetter(placer -> placer.heightRandB)
        );
    }

    /**
     * Copies of the constructor arguments, kept so the codec getters can read them back.
     */
    protected int baseHeight;
    protected int heightRandA;
    protected int heightRandB;

    /**
     * Passes the three heights to the TrunkPlacer constructor and also stores them in this class's
     * fields for the codec.
     */
    public SequoinaTrunkPlacer(int pBaseHeight, int pHeightRandA, int pHeightRandB) {
        super(pBaseHeight, pHeightRandA, pHeightRandB);
        this.baseHeight = pBaseHeight;
        this.heightRandA = pHeightRandA;
        this.heightRandB = pHeightRandB;
    }

    /**
     * Reports the placer type registered for this class in NWTrunkPlacerTypes.
     */
    protected @NotNull TrunkPlacerType<?> type() {
        return NWTrunkPlacerTypes.SEQUOINA_TRUNK_PLACER.get();
    }

    /**
     * Builds the whole tree in one pass. Nothing in this class adds to the returned attachment
     * list, so it always comes back empty, and every leaf is placed directly instead. treeHeight
     * is scaled to a double H = treeHeight * 1.875, and every height test below compares the layer
     * index against H. For treeHeight 16, H is 30.0, so the core spans y offsets 0 to 29.
     */
    public @NotNull List<FoliagePlacer.FoliageAttachment> placeTrunk(@NotNull
    LevelSimulatedReader level, @NotNull
    BiConsumer<BlockPos, BlockState> pBlockSetter, @NotNull
    RandomSource pRandom, int treeHeight, @NotNull
    BlockPos pPos, @NotNull
    TreeConfiguration pConfig) {
        ArrayList<FoliagePlacer.FoliageAttachment> list = new ArrayList<>();

        // Any reader that is not a ServerLevelAccessor yields an empty list with nothing placed.
        // The reason is that isAreaLoaded and the base-widening helper both need the server
        // accessor.
        if (!(level instanceof ServerLevelAccessor pLevel))
            return list;

        // The product is computed in float and then widened, so H can be fractional. For example,
        // treeHeight 13 gives 24.375.
        double pFreeTreeHeight = treeHeight * 1.875f;

        // Gives up with an empty list unless the blocks within 8 of the origin are loaded. This
        // check runs before any dirt or log is written.
        if (!pLevel.isAreaLoaded(pPos, 8))
            return list;
        // Ground under the origin and under its east, south and south-east neighbours is set
        // through the inherited setDirtAt before any log goes in.
        BlockPos blockpos = pPos.below();
        this.setDirtAt(pLevel, pBlockSetter, pRandom, blockpos, pConfig);
        this.setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.east(), pConfig);
        this.setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south(), pConfig);
        this.setDirtAt(pLevel, pBlockSetter, pRandom, blockpos.south().east(), pConfig);
        // One mutable position is shared by every core and base placement. Each helper call
        // overwrites it, so its value must not be relied on between calls.
        BlockPos.MutableBlockPos mutablePos = new BlockPos.MutableBlockPos();

        // i runs while i < H, so it stops after 29 for H = 30.0 and after 24 for H = 24.375. The
        // centre column gets a log on every layer.
        for(int i = 0; i < pFreeTreeHeight; i++) {
            this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 0);

            // The top layer, where i >= H - 1, gets only the centre log, leaving a single-block
            // tip. The ring, the branches and the base all sit below it. For H = 24.375, layer 23
            // still passes this test and layer 24 does not.
            if (i < pFreeTreeHeight - 1) {
                //Create trunk
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 0);
                // Together with the call just above, these cover all eight neighbours of the
                // centre, giving a solid 3x3 core from -1 to +1 on both x and z.
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 0);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 1);
                this.placeLogIfFreeWithOffset(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -1);

                // Branching happens only in the upper half. For H = 30 it starts at i = 16 and
                // runs to 28. Each of these layers gets two short branches with extraLength -4, so
                // the loop bound in createNewBranch ranges from 2 to 13.
                if (i > pFreeTreeHeight / 2.0) {
                    //Create branches
                    createNewBranch(pLevel, -4, pBlockSetter, pRandom, pPos, pConfig, list, i);
                    createNewBranch(pLevel, -4, pBlockSetter, pRandom, pPos, pConfig, list, i);

                    // Above H / 1.5, two more branches with extraLength 3 are added. For H = 30
                    // that means i = 21 to 28, with a loop bound of 9 to 20.
                    if (i > pFreeTreeHeight / 1.5) {
                        //Create branches
                        createNewBranch(pLevel, 3, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        createNewBranch(pLevel, 3, pBlockSetter, pRandom, pPos, pConfig, list, i);
                    }

                    if (i > pFreeTreeHeight) {
                        //Create branches
                        createNewBranch(pLevel, 1, pBlockSetter, pRandom, pPos, pConfig, list, i);
                        createNewBranch(pLevel, 1, pBlockSetter, pRandom, pPos, pConfig, list, i);
                    }

                }

                // The base flares at radius 2 on layers where i < H / 2 - 1, which for H = 30 is i
                // = 0 to 13. The last argument is the layer from which placement becomes a coin
                // flip: (int)(30 / 2.5 + 1) = 13, so only layer 13 is thinned.
                if (i < pFreeTreeHeight / 2.0 - 1) {
                    //Widen the base at radius 2
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, -1, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, 0, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, 1, (int) (pFreeTreeHeight / 2.5 + 1));

                    // The same three cells are repeated on the -x side and then on both z sides,
                    // so each radius forms a ring of four faces, each three cells wide.
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, -1, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, 0, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, 1, (int) (pFreeTreeHeight / 2.5 + 1));

                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -2, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -2, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -2, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 2, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 2, (int) (pFreeTreeHeight / 2.5 + 1));
                    this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 2, (int) (pFreeTreeHeight / 2.5 + 1));
                    // Radius 3 applies on layers where i < H / 2.5 - 1, which for H = 30 is i = 0
                    // to 10. Coin flips start at (int)(30 / 3.5 + 1) = 9.
                    if (i < pFreeTreeHeight / 2.5 - 1) {
                        //Widen the base at radius 3
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, -1, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, 0, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, 1, (int) (pFreeTreeHeight / 3.5 + 1));

                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, -1, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, 0, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, 1, (int) (pFreeTreeHeight / 3.5 + 1));

                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -3, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -3, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -3, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 3, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 3, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 3, (int) (pFreeTreeHeight / 3.5 + 1));

                        // The diagonal cells at (±2, ±2) round off the corners between the
                        // radius-3 faces.
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, 2, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, -2, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, -2, (int) (pFreeTreeHeight / 3.5 + 1));
                        this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, 2, (int) (pFreeTreeHeight / 3.5 + 1));
                        // Radius 4 applies on layers where i < H / 3.5, which is i = 0 to 8 for H
                        // = 30, with thinning from (int)(30 / 5 - 1) = 5. For small trees startAt
                        // can drop to 0 or below. For example, H = 7.5 gives (int)0.5 = 0, so
                        // every layer at this radius is a coin flip.
                        if (i < pFreeTreeHeight / 3.5) {
                            //Widen the base at radius 4
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 4, i, -1, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 4, i, 0, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 4, i, 1, (int) (pFreeTreeHeight / 5.0 - 1.0));

                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -4, i, -1, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -4, i, 0, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -4, i, 1, (int) (pFreeTreeHeight / 5.0 - 1.0));

                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -4, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -4, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -4, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 4, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 4, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 4, (int) (pFreeTreeHeight / 5.0 - 1.0));

                            // Cells at (±2, ±3) and (±3, ±2) fill the corners between the radius-4
                            // faces.
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, -3, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, -3, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, 3, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, 3, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, -2, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, -2, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, 2, (int) (pFreeTreeHeight / 5.0 - 1.0));
                            this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, 2, (int) (pFreeTreeHeight / 5.0 - 1.0));

                            // Radius 5 applies on layers where i < H / 5, which is i = 0 to 5 for
                            // H = 30. Its startAt is fixed at 2, so layers 0 and 1 get a log
                            // whenever supported, and higher layers get one about half the time.
                            if (i < pFreeTreeHeight / 5.0) {
                                // Widen the base at radius 5
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 5, i, -1, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 5, i, 0, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 5, i, 1, 2);

                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -5, i, -1, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -5, i, 0, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -5, i, 1, 2);

                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, -5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, -5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, -5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 0, i, 5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -1, i, 5, 2);

                                // Cells with |x| + |z| = 6 in each quadrant fill the diagonals
                                // between the radius-5 faces.
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, 4, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, 3, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -4, i, 2, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 1, i, 5, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, 4, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, 3, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 4, i, 2, 2);

                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -5, i, -1, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -4, i, -2, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -3, i, -3, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, -2, i, -4, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 5, i, -1, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 4, i, -2, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 3, i, -3, 2);
                                this.placeLogIfFreeWithOffsetRandomly(pLevel, pBlockSetter, pRandom, mutablePos, pConfig, pPos, 2, i, -4, 2);
                            }
                        }
                    }
                }
            }
        }

        // The crown grows leaves around the eight ring positions at height (int)(y + H) and around
        // the centre one block higher. With H = 30 these sit just above the top log at offset 29.
        // The cast truncates toward zero, so a fractional H lands one block higher below y = 0: H
        // = 24.375 gives offset 24 at y = 64 but offset 25 at y = -50.
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() - 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + pFreeTreeHeight + 1.0), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX(), (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() - 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ()), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() - 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() + 1), pConfig, true);
        placeLeavesAround(pLevel, pBlockSetter, pRandom, new BlockPos(pPos.getX() + 1, (int) (pPos.getY() + pFreeTreeHeight), pPos.getZ() - 1), pConfig, true);

        return list;
    }

    /**
     * Draws a straight branch at a random horizontal angle, starting from the core's +x+z corner
     * at the given layer. Each step places a log and then wraps it in leaves.
     */
    public void createNewBranch(LevelSimulatedReader pLevel, int extraLength, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos pPos, TreeConfiguration pConfig, List<FoliagePlacer.FoliageAttachment> list, int height) {
        // The angle, the branch length and the log states all use the RandomSource passed in.
        double angle = random.nextDouble() * Math.PI * 2;
        // The bound is re-rolled on every pass, because the test draws a fresh nextInt(12) each
        // time. The branch therefore ends at the first step l where the draw is at most l - 6 -
        // extraLength. With extraLength -4, steps 0 and 1 always happen and no step passes l = 12.
        // With extraLength 3, steps 0 to 8 always happen and the limit is l = 19.
        for (int l = 0; l < 6 + random.nextInt(12) + extraLength; l++) {
            // The 1.5 start puts step 0 at offset (1, 1). The int cast truncates toward zero, so
            // with a negative cosine the position does not move evenly. For example, at angle π
            // and l = 2, 1.5 - 2 = -0.5 becomes 0 rather than -1.
            int j = (int) (1.5 + Math.cos(angle) * (float) l);
            int k = (int) (1.5 + Math.sin(angle) * (float) l);
            // The branch climbs as it lengthens: steps 0 to 4 stay at the layer, steps 5 to 9 rise
            // one block, and step 10 onward rises two.
            BlockPos blockpos = pPos.offset(j, height + Math.min(2, l / 5), k);
            // Each step goes through the inherited placeLog, and its empty neighbours then receive
            // leaves.
            this.placeLog(pLevel, pBlockSetter, random, blockpos, pConfig);
            placeLeavesAround(pLevel, pBlockSetter, random, blockpos, pConfig, true);
        }
    }

    /**
     * Puts the default sequoia leaves state on each of the six neighbours whose state is empty.
     * The checks run in the order above, south, west, north, east, below. With firstGen true, each
     * newly leafed neighbour repeats this once with firstGen false, so leaves reach at most two
     * blocks from blockpos and the recursion goes no deeper.
     */
    private void placeLeavesAround(LevelSimulatedReader pLevel, BiConsumer<BlockPos, BlockState> pBlockSetter, RandomSource random, BlockPos blockpos, TreeConfiguration pConfig, boolean firstGen) {
        BlockPos above = blockpos.above();
        BlockPos below = blockpos.below();
        BlockPos south = blockpos.south();
        BlockPos west = blockpos.west();
        BlockPos north = blockpos.north();
        BlockPos east = blockpos.east();

        if (this.isValid(pLevel, above)) {
            pBlockSetter.accept(above, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, above, pConfig, false);
            }
        }

        if (this.isValid(pLevel, south)) {
            pBlockSetter.accept(south, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, south, pConfig, false);
            }
        }

        if (this.isValid(pLevel, west)) {
            pBlockSetter.accept(west, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, west, pConfig, false);
            }
        }

        if (this.isValid(pLevel, north)) {
            pBlockSetter.accept(north, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, north, pConfig, false);
            }
        }

        if (this.isValid(pLevel, east)) {
            pBlockSetter.accept(east, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, east, pConfig, false);
            }
        }

        if (this.isValid(pLevel, below)) {
            pBlockSetter.accept(below, NWBlocks.SEQUOIA.LEAVES.get().defaultBlockState());
            if (firstGen) {
                placeLeavesAround(pLevel, pBlockSetter, random, below, pConfig, false);
            }
        }
    }

    /**
     * Returns true only when the block state at pPos reports empty through the NeoForge isEmpty
     * extension. Any other state stops a leaf from being placed there.
     */
    public boolean isValid(LevelSimulatedReader pLevel, BlockPos pPos) {
        return pLevel.isStateAtPosition(pPos, IBlockStateExtension::isEmpty);
    }

    /**
     * Moves the shared mutable position to the origin plus the offset, then hands it to the
     * inherited placeLogIfFree.
     */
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
        // setWithOffset overwrites all three coordinates, so whatever the previous call left in
        // the position does not matter.
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        this.placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }

    /**
     * Works like placeLogIfFreeWithOffset but takes a ServerLevelAccessor and applies two gates
     * before placing. The cell needs support below it, and from layer startAt upward it is skipped
     * half the time.
     */
    private void placeLogIfFreeWithOffsetRandomly(
            ServerLevelAccessor pLevel,
            BiConsumer<BlockPos, BlockState> pBlockSetter,
            RandomSource pRandom,
            BlockPos.MutableBlockPos pPos,
            TreeConfiguration pConfig,
            BlockPos pOffsetPos,
            int pOffsetX,
            int pOffsetY,
            int pOffsetZ,
            int startAt
    ) {
        pPos.setWithOffset(pOffsetPos, pOffsetX, pOffsetY, pOffsetZ);
        // Skip positions without solid ground below
        if (pLevel.isStateAtPosition(
                pPos.below(),
                blockState -> {
                    // Blocks tagged as replaceable by trees count as missing support, just as
                    // empty ones do, so a flare cell above them is skipped for this layer.
                    if (blockState.is(BlockTags.REPLACEABLE_BY_TREES)) {
                        return true;
                    } else {
                        return blockState.isEmpty();
                    }
                }
        )) {
            return;
        }

        // From startAt upwards, only about half of the positions get a log
        if (pOffsetY >= startAt && pRandom.nextInt(10) >= 5) {
            // nextInt(10) >= 5 holds for 5 of the 10 values, giving an even chance of skipping.
            // Because of the short-circuit, layers below startAt draw no random value here, and
            // cells rejected by the support check draw none at all.
            return;
        }

        // Cells that pass both gates are handed to the inherited placeLogIfFree.
        this.placeLogIfFree(pLevel, pBlockSetter, pRandom, pPos, pConfig);
    }
}
