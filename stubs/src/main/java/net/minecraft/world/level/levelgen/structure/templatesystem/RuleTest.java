// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.RuleTest: a test on the block state being replaced.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.state.BlockState;

public abstract class RuleTest {
	/** {"predicate_type": "minecraft:block_match", "block": id} or {"predicate_type": "minecraft:tag_match", "tag": id}. */
	public static final Codec<RuleTest> CODEC = Codec.STRING.dispatch("predicate_type", RuleTest::typeName, type -> switch (type) {
		case "minecraft:block_match" -> BlockMatchTest.CODEC;
		case "minecraft:tag_match" -> TagMatchTest.CODEC;
		default -> throw new IllegalArgumentException("Unknown rule test type " + type);
	});

	public abstract boolean test(BlockState state, RandomSource random);

	/** The id of this test's type, as written in data. */
	protected abstract String typeName();
}
