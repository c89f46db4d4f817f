// Stand-in for Minecraft's net.minecraft.world.level.block.state.BlockState: one state of a block (the block plus a value per property).
package net.minecraft.world.level.block.state;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.neoforged.neoforge.common.extensions.IBlockStateExtension;
import net.neoforged.neoforge.common.util.TriState;

/**
 * Writes a state as its block's registry name plus a Properties map of value names, and reads one
 * back by taking the block's default state and applying each listed property whose name and value
 * parse, dropping any that don't.
 */
public class BlockState extends BlockBehaviour.BlockStateBase implements IBlockStateExtension {
	/** Written as {"Name": "ns:block", "Properties": {"prop": "value", ...}}. */
	public static final Codec<BlockState> CODEC = new Codec<>() {
		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public <T> DataResult<T> encode(BlockState state, DynamicOps<T> ops, T prefix) {
			Map<String, T> props = new LinkedHashMap<>();
			for (Map.Entry<Property<?>, Comparable<?>> e : state.getValues().entrySet()) {
				Property p = e.getKey();
				props.put(p.getName(), ops.createString(p.getName(e.getValue())));
			}
			Map<String, T> map = new LinkedHashMap<>();
			map.put("Name", ops.createString(BuiltInRegistries.BLOCK.getKey(state.getBlock()).toString()));
			if (!props.isEmpty()) {
				map.put("Properties", ops.createMap(props));
			}
			return DataResult.success(ops.createMap(map));
		}

		@Override
		@SuppressWarnings({"unchecked", "rawtypes"})
		public <T> DataResult<Pair<BlockState, T>> decode(DynamicOps<T> ops, T input) {
			Optional<String> name = ops.get(input, "Name").flatMap(ops::getStringValue).result();
			if (name.isEmpty()) {
				return DataResult.error(() -> "Block state without Name: " + input);
			}
			Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(name.get()));
			if (block == null) {
				return DataResult.error(() -> "Unknown block: " + name.get());
			}
			BlockState state = block.defaultBlockState();
			Map<String, T> props = ops.get(input, "Properties").flatMap(ops::getMap).result().orElse(Map.of());
			for (Map.Entry<String, T> e : props.entrySet()) {
				Property p = block.getStateDefinition().getProperty(e.getKey());
				Optional<String> val = ops.getStringValue(e.getValue()).result();
				if (p != null && val.isPresent()) {
					Optional v = p.getValue(val.get());
					if (v.isPresent()) {
						state = state.setValue(p, (Comparable) v.get());
					}
				}
			}
			return DataResult.success(Pair.of(state, ops.empty()));
		}
	};

	public BlockState(Block owner, Map<Property<?>, Comparable<?>> values) {
		super(owner, values);
	}

	@Override
	protected BlockState asState() {
		return this;
	}

	/** NeoForge: may a plant stand on this state; DEFAULT lets the plant decide. */
	public TriState canSustainPlant(BlockGetter level, BlockPos soilPos, Direction facing, BlockState plant) {
		return getBlock().canSustainPlant(this, level, soilPos, facing, plant);
	}
}
