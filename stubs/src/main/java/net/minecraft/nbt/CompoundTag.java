// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag: a map from names to tags, with typed getters (missing or mistyped values read as 0 / "" / empty).
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class CompoundTag implements Tag {
	private final Map<String, Tag> tags;

	public CompoundTag() {
		// Backed by a LinkedHashMap, so keys iterate, write and print in insertion order, while
		// Minecraft's default compound uses a HashMap, whose order follows hashing.
		this(new LinkedHashMap<>());
	}

	protected CompoundTag(Map<String, Tag> tags) {
		this.tags = tags;
	}

	@Override
	public byte getId() {
		return TAG_COMPOUND;
	}

	public Set<String> getAllKeys() {
		return tags.keySet();
	}

	public int size() {
		return tags.size();
	}

	public boolean isEmpty() {
		return tags.isEmpty();
	}

	public Tag put(String key, Tag value) {
		if (value == null) throw new IllegalArgumentException("Invalid null NBT value with key " + key);
		return tags.put(key, value);
	}

	public void putByte(String key, byte value) {
		tags.put(key, ByteTag.valueOf(value));
	}

	public void putShort(String key, short value) {
		tags.put(key, ShortTag.valueOf(value));
	}

	public void putInt(String key, int value) {
		tags.put(key, IntTag.valueOf(value));
	}

	public void putLong(String key, long value) {
		tags.put(key, LongTag.valueOf(value));
	}

	public void putFloat(String key, float value) {
		tags.put(key, FloatTag.valueOf(value));
	}

	public void putDouble(String key, double value) {
		tags.put(key, DoubleTag.valueOf(value));
	}

	public void putString(String key, String value) {
		tags.put(key, StringTag.valueOf(value));
	}

	public void putBoolean(String key, boolean value) {
		tags.put(key, ByteTag.valueOf(value));
	}

	public void putByteArray(String key, byte[] value) {
		tags.put(key, new ByteArrayTag(value));
	}

	public void putIntArray(String key, int[] value) {
		tags.put(key, new IntArrayTag(value));
	}

	public void putLongArray(String key, long[] value) {
		tags.put(key, new LongArrayTag(value));
	}

	public void putUUID(String key, UUID value) {
		long m = value.getMostSignificantBits();
		long l = value.getLeastSignificantBits();
		putIntArray(key, new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l});
	}

	public boolean hasUUID(String key) {
		return tags.get(key) instanceof IntArrayTag t && t.size() == 4;
	}

	public UUID getUUID(String key) {
		int[] a = getIntArray(key);
		if (a.length != 4) throw new IllegalArgumentException("Expected UUID-Array to be of length 4, but found " + a.length);
		return new UUID((long) a[0] << 32 | a[1] & 0xFFFFFFFFL, (long) a[2] << 32 | a[3] & 0xFFFFFFFFL);
	}

	public Tag get(String key) {
		return tags.get(key);
	}

	public byte getTagType(String key) {
		Tag t = tags.get(key);
		return t == null ? TAG_END : t.getId();
	}

	public boolean contains(String key) {
		return tags.containsKey(key);
	}

	public boolean contains(String key, int type) {
		int id = getTagType(key);
		if (id == type) return true;
		return type == TAG_ANY_NUMERIC && id >= TAG_BYTE && id <= TAG_DOUBLE;
	}

	private NumericTag number(String key) {
		return tags.get(key) instanceof NumericTag n ? n : null;
	}

	public byte getByte(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsByte();
	}

	public short getShort(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsShort();
	}

	public int getInt(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsInt();
	}

	public long getLong(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsLong();
	}

	public float getFloat(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(String key) {
		NumericTag n = number(key);
		return n == null ? 0 : n.getAsDouble();
	}

	public boolean getBoolean(String key) {
		return getByte(key) != 0;
	}

	public String getString(String key) {
		return tags.get(key) instanceof StringTag s ? s.getAsString() : "";
	}

	public byte[] getByteArray(String key) {
		return tags.get(key) instanceof ByteArrayTag t ? t.getAsArray() : new byte[0];
	}

	public int[] getIntArray(String key) {
		return tags.get(key) instanceof IntArrayTag t ? t.getAsArray() : new int[0];
	}

	public long[] getLongArray(String key) {
		return tags.get(key) instanceof LongArrayTag t ? t.getAsArray() : new long[0];
	}

	/** The compound under key, or a new empty one (not stored) when missing. */
	public CompoundTag getCompound(String key) {
		return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag();
	}

	/** The list under key if its elements have the given type (or it is empty), else a new empty list. */
	public ListTag getList(String key, int type) {
		if (tags.get(key) instanceof ListTag l && (l.isEmpty() || l.getElementType() == type)) return l;
		return new ListTag();
	}

	public void remove(String key) {
		tags.remove(key);
	}

	/** Copies other's entries into this; compounds are merged deeply. */
	public CompoundTag merge(CompoundTag other) {
		for (String key : other.tags.keySet()) {
			Tag t = other.tags.get(key);
			if (t instanceof CompoundTag c && tags.get(key) instanceof CompoundTag mine) mine.merge(c);
			else put(key, t.copy());
		}
		return this;
	}

	@Override
	public CompoundTag copy() {
		Map<String, Tag> copy = new LinkedHashMap<>();
		tags.forEach((k, v) -> copy.put(k, v.copy()));
		return new CompoundTag(copy);
	}

	@Override
	public void write(DataOutput out) throws IOException {
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			out.writeByte(e.getValue().getId());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(TAG_END);
	}

	@Override
	public String getAsString() {
		// Keys come out unsorted and never quoted, while Minecraft's string form sorts keys and
		// quotes those that are not plain, so the same compound can print differently here.
		StringBuilder s = new StringBuilder("{");
		for (Map.Entry<String, Tag> e : tags.entrySet()) {
			if (s.length() > 1) s.append(',');
			s.append(e.getKey()).append(':').append(e.getValue());
		}
		return s.append('}').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof CompoundTag c && c.tags.equals(tags);
	}

	@Override
	public int hashCode() {
		return tags.hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
