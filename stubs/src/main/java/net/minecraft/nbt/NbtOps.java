// Stand-in for Minecraft's net.minecraft.nbt.NbtOps: a DynamicOps over NBT tags, so codecs can read and write CompoundTags.
package net.minecraft.nbt;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class NbtOps implements DynamicOps<Tag> {
	public static final NbtOps INSTANCE = new NbtOps();

	protected NbtOps() {
	}

	@Override
	public Tag empty() {
		return EndTag.INSTANCE;
	}

	@Override
	public Tag createNumeric(Number value) {
		if (value instanceof Byte b) return ByteTag.valueOf(b);
		if (value instanceof Short s) return ShortTag.valueOf(s);
		if (value instanceof Integer i) return IntTag.valueOf(i);
		if (value instanceof Long l) return LongTag.valueOf(l);
		if (value instanceof Float f) return FloatTag.valueOf(f);
		return DoubleTag.valueOf(value.doubleValue());
	}

	@Override
	public Tag createString(String value) {
		return StringTag.valueOf(value);
	}

	@Override
	public Tag createBoolean(boolean value) {
		return ByteTag.valueOf(value);
	}

	/** Elements of one type go in a plain list; mixed elements are each wrapped in a compound under "". */
	@Override
	public Tag createList(Stream<Tag> values) {
		// Always yields a ListTag, while Minecraft's NbtOps turns a list made only of byte, int or
		// long tags into a byte, int or long array tag instead.
		List<Tag> all = values.toList();
		ListTag list = new ListTag();
		boolean mixed = all.stream().map(Tag::getId).distinct().count() > 1;
		for (Tag t : all) {
			if (mixed) {
				CompoundTag wrap = new CompoundTag();
				wrap.put("", t);
				list.add(wrap);
			} else {
				list.add(t);
			}
		}
		return list;
	}

	@Override
	public Tag createMap(Map<String, Tag> values) {
		CompoundTag c = new CompoundTag();
		values.forEach((k, v) -> {
			if (v != EndTag.INSTANCE) c.put(k, v);
		});
		return c;
	}

	@Override
	public DataResult<Number> getNumberValue(Tag input) {
		if (input instanceof NumericTag n) return DataResult.success(n.getAsNumber());
		return DataResult.error(() -> "Not a number: " + input);
	}

	@Override
	public DataResult<String> getStringValue(Tag input) {
		if (input instanceof StringTag s) return DataResult.success(s.getAsString());
		return DataResult.error(() -> "Not a string: " + input);
	}

	@Override
	public DataResult<List<Tag>> getList(Tag input) {
		List<Tag> out = new ArrayList<>();
		if (input instanceof ListTag l) {
			for (Tag t : l) out.add(t instanceof CompoundTag c && c.size() == 1 && c.contains("") ? c.get("") : t);
		} else if (input instanceof ByteArrayTag a) {
			for (byte b : a.getAsArray()) out.add(ByteTag.valueOf(b));
		} else if (input instanceof IntArrayTag a) {
			for (int i : a.getAsArray()) out.add(IntTag.valueOf(i));
		} else if (input instanceof LongArrayTag a) {
			for (long l : a.getAsArray()) out.add(LongTag.valueOf(l));
		} else {
			return DataResult.error(() -> "Not a list: " + input);
		}
		return DataResult.success(out);
	}

	@Override
	public DataResult<Map<String, Tag>> getMap(Tag input) {
		if (input instanceof CompoundTag c) {
			Map<String, Tag> out = new LinkedHashMap<>();
			for (String k : c.getAllKeys()) out.put(k, c.get(k));
			return DataResult.success(out);
		}
		return DataResult.error(() -> "Not a map: " + input);
	}

	@Override
	public String toString() {
		return "NBT";
	}
}
