// Stand-in for Minecraft's net.minecraft.world.level.levelgen.blockpredicates.BlockPredicate: a test on a position of a world being generated.
package net.minecraft.world.level.levelgen.blockpredicates;

import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Vec3i;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public interface BlockPredicate extends BiPredicate<WorldGenLevel, BlockPos> {
	/** Written only: the built-in predicates as their vanilla data form, registered ones by their type's codec. */
	Codec<BlockPredicate> CODEC = FeatureConfiguration.encodeOnly(BlockPredicate::toJson);

	BlockPredicate ONLY_IN_AIR_PREDICATE = matchesBlocks(Blocks.AIR);

	BlockPredicateType<?> type();

	/** The data form of this predicate, with its type. */
	default Object toJson() {
		Codec<BlockPredicate> registered = BuiltInRegistries.BLOCK_PREDICATE_TYPE.byNameCodec().dispatch(BlockPredicate::type, BlockPredicateType::codec);
		return FeatureConfiguration.toTree(registered, this);
	}

	private static BlockPredicate builtIn(Map<String, Object> json, BiPredicate<WorldGenLevel, BlockPos> test) {
		return new BlockPredicate() {
			@Override
			public BlockPredicateType<?> type() {
				// Every predicate built by the factories below reports this one placeholder type,
				// whereas Minecraft gives each kind, such as all_of or matching_blocks, its own
				// registered type.
				return BlockPredicateType.BUILT_IN;
			}

			@Override
			public Object toJson() {
				// Built-in predicates write their stored map here; Minecraft's predicates are
				// written only through the codec of their registered type.
				return json;
			}

			@Override
			public boolean test(WorldGenLevel level, BlockPos pos) {
				return test.test(level, pos);
			}
		};
	}

	private static Map<String, Object> json(String type, Vec3i offset, Object... fields) {
		Map<String, Object> json = new LinkedHashMap<>();
		json.put("type", type);
		if (offset != null && !offset.equals(Vec3i.ZERO))
			json.put("offset", List.of(offset.getX(), offset.getY(), offset.getZ()));
		for (int i = 0; i + 1 < fields.length; i += 2)
			json.put((String) fields[i], fields[i + 1]);
		return json;
	}

	private static List<Object> trees(List<BlockPredicate> predicates) {
		List<Object> list = new ArrayList<>();
		for (BlockPredicate predicate : predicates)
			list.add(predicate.toJson());
		return list;
	}

	static BlockPredicate allOf(List<BlockPredicate> predicates) {
		return builtIn(json("minecraft:all_of", null, "predicates", trees(predicates)), (level, pos) -> predicates.stream().allMatch(p -> p.test(level, pos)));
	}

	static BlockPredicate allOf(BlockPredicate... predicates) {
		return allOf(List.of(predicates));
	}

	static BlockPredicate anyOf(List<BlockPredicate> predicates) {
		return builtIn(json("minecraft:any_of", null, "predicates", trees(predicates)), (level, pos) -> predicates.stream().anyMatch(p -> p.test(level, pos)));
	}

	static BlockPredicate anyOf(BlockPredicate... predicates) {
		return anyOf(List.of(predicates));
	}

	static BlockPredicate not(BlockPredicate predicate) {
		return builtIn(json("minecraft:not", null, "predicate", predicate.toJson()), (level, pos) -> !predicate.test(level, pos));
	}

	static BlockPredicate alwaysTrue() {
		return builtIn(json("minecraft:true", null), (level, pos) -> true);
	}

	static BlockPredicate matchesBlocks(Vec3i offset, List<Block> blocks) {
		List<Object> ids = new ArrayList<>();
		for (Block block : blocks)
			ids.add(BuiltInRegistries.BLOCK.getKey(block).toString());
		return builtIn(json("minecraft:matching_blocks", offset, "blocks", ids.size() == 1 ? ids.get(0) : ids), (level, pos) -> {
			BlockState state = level.getBlockState(pos.offset(offset));
			return blocks.stream().anyMatch(state::is);
		});
	}

	static BlockPredicate matchesBlocks(List<Block> blocks) {
		return matchesBlocks(Vec3i.ZERO, blocks);
	}

	static BlockPredicate matchesBlocks(Vec3i offset, Block... blocks) {
		return matchesBlocks(offset, List.of(blocks));
	}

	static BlockPredicate matchesBlocks(Block... blocks) {
		return matchesBlocks(Vec3i.ZERO, blocks);
	}

	static BlockPredicate matchesTag(Vec3i offset, TagKey<Block> tag) {
		return builtIn(json("minecraft:matching_block_tag", offset, "tag", tag.location().toString()), (level, pos) -> level.getBlockState(pos.offset(offset)).is(tag));
	}

	static BlockPredicate matchesTag(TagKey<Block> tag) {
		return matchesTag(Vec3i.ZERO, tag);
	}

	static BlockPredicate replaceable(Vec3i offset) {
		return builtIn(json("minecraft:replaceable", offset), (level, pos) -> level.getBlockState(pos.offset(offset)).canBeReplaced());
	}

	static BlockPredicate replaceable() {
		return replaceable(Vec3i.ZERO);
	}

	static BlockPredicate wouldSurvive(BlockState state, Vec3i offset) {
		return builtIn(json("minecraft:would_survive", offset, "state", FeatureConfiguration.toTree(BlockState.CODEC, state)), (level, pos) -> state.canSurvive(level, pos.offset(offset)));
	}
}
