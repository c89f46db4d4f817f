/*
 * Configures an ore-like feature whose targets each pair a rule test with two block states,
 * together with a vein size and a chance of discarding placements exposed to air. The codec is the
 * data-driven way in, while the constructors and the target factory serve code that builds
 * configurations directly. Every constructor ends in the three-argument one, so the shorter forms
 * only fill in defaults.
 */
package jp.synobex.server.world.feature.configuration;

import com.google.common.collect.ImmutableList;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.List;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;
import net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest;

public class DoubleOreConfiguration implements FeatureConfiguration {
    /**
     * Decoding rejects a size outside 0 to 64 and a discard chance outside 0.0 to 1.0; the
     * constructors run no such check, so values built in code are not held to these ranges.
     */
    public static final Codec<DoubleOreConfiguration> CODEC = RecordCodecBuilder.create(
            instance -> instance.group(
                            Codec.list(DoubleOreConfiguration.TargetBlockState.CODEC)
                                    .fieldOf("targets")
                                    .forGetter(config -> config.targetStates),
                            Codec.intRange(0, 64).fieldOf("size").forGetter(config -> config.size),
                            Codec.floatRange(0.0F, 1.0F)
                                    .fieldOf("discard_chance_on_air_exposure")
                                    .forGetter(config -> config.discardChanceOnAirExposure)
                    )
                    .apply(instance, (targets, size, discardChance) -> new DoubleOreConfiguration(targets, size, discardChance))
    );
    public final List<DoubleOreConfiguration.TargetBlockState> targetStates;
    public final int size;
    public final float discardChanceOnAirExposure;

    public DoubleOreConfiguration(List<DoubleOreConfiguration.TargetBlockState> pTargetStates, int pSize, float pDiscardChanceOnAirExposure) {
        this.size = pSize;
        this.targetStates = pTargetStates;
        this.discardChanceOnAirExposure = pDiscardChanceOnAirExposure;
    }

    /**
     * Defaults the air-exposure discard chance to 0.0, the lowest value the codec allows.
     */
    public DoubleOreConfiguration(List<DoubleOreConfiguration.TargetBlockState> pTargetStates, int pSize) {
        this(pTargetStates, pSize, 0.0F);
    }

    /**
     * Single-target form: the rule test and both states become one TargetBlockState inside a
     * one-element immutable list.
     */
    public DoubleOreConfiguration(RuleTest pTarget, BlockState pState1, BlockState pState2, int pSize, float pDiscardChanceOnAirExposure) {
        this(ImmutableList.of(new DoubleOreConfiguration.TargetBlockState(pTarget, pState1, pState2)), pSize, pDiscardChanceOnAirExposure);
    }

    /**
     * Same single-target wrapping as above, with the discard chance fixed at 0.0.
     */
    public DoubleOreConfiguration(RuleTest pTarget, BlockState pState, BlockState pState2, int pSize) {
        this(ImmutableList.of(new DoubleOreConfiguration.TargetBlockState(pTarget, pState, pState2)), pSize, 0.0F);
    }

    /**
     * Public factory for targets, needed by code outside this package because the TargetBlockState
     * constructor has package access only.
     */
    public static DoubleOreConfiguration.TargetBlockState target(RuleTest pTarget, BlockState pState, BlockState pState2) {
        return new DoubleOreConfiguration.TargetBlockState(pTarget, pState, pState2);
    }

    public static class TargetBlockState {
        /**
         * Each target entry needs all three keys: target as a rule test, and state1 and state2 as
         * full block states.
         */
        public static final Codec<DoubleOreConfiguration.TargetBlockState> CODEC = RecordCodecBuilder.create(
                instance -> instance.group(
                                RuleTest.CODEC.fieldOf("target").forGetter(targetState -> targetState.target),
                                BlockState.CODEC.fieldOf("state1").forGetter(targetState -> targetState.state1),
                                BlockState.CODEC.fieldOf("state2").forGetter(targetState -> targetState.state2)
                        )
                        .apply(instance, DoubleOreConfiguration.TargetBlockState::new)
        );
        public final RuleTest target;
        public final BlockState state1;
        public final BlockState state2;

        TargetBlockState(RuleTest pTarget, BlockState pState1, BlockState pState2) {
            this.target = pTarget;
            this.state1 = pState1;
            this.state2 = pState2;
        }
    }
}
