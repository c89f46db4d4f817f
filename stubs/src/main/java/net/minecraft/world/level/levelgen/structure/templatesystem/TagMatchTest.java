// Stand-in for Minecraft's net.minecraft.world.level.levelgen.structure.templatesystem.TagMatchTest: matches blocks in a tag.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.MapCodec;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class TagMatchTest extends RuleTest {
	public static final MapCodec<TagMatchTest> CODEC = ResourceLocation.CODEC.fieldOf("tag").xmap(id -> new TagMatchTest(TagKey.create(Registries.BLOCK, id)), test -> test.tag.location());

	private final TagKey<Block> tag;

	public TagMatchTest(TagKey<Block> tag) {
		this.tag = tag;
	}

	@Override
	public boolean test(BlockState state, RandomSource random) {
		return state.is(tag);
	}

	@Override
	protected String typeName() {
		return "minecraft:tag_match";
	}
}
