// Stand-in for Minecraft's net.minecraft.nbt.ListTag: a list of tags that all have one type.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
	private final List<Tag> list;
	private byte type;

	public ListTag() {
		this(new ArrayList<>(), TAG_END);
	}

	ListTag(List<Tag> list, byte type) {
		this.list = list;
		this.type = type;
	}

	@Override
	public byte getId() {
		return TAG_LIST;
	}

	public int getElementType() {
		return type;
	}

	@Override
	public int size() {
		return list.size();
	}

	@Override
	public Tag get(int index) {
		return list.get(index);
	}

	private void check(Tag tag) {
		if (tag.getId() == TAG_END) throw new UnsupportedOperationException("Can't add an end tag to a list");
		if (type == TAG_END) type = tag.getId();
		else if (type != tag.getId()) throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + type);
	}

	@Override
	public Tag set(int index, Tag tag) {
		check(tag);
		return list.set(index, tag);
	}

	@Override
	public void add(int index, Tag tag) {
		check(tag);
		list.add(index, tag);
	}

	@Override
	public Tag remove(int index) {
		Tag t = list.remove(index);
		if (list.isEmpty()) type = TAG_END;
		return t;
	}

	public CompoundTag getCompound(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof CompoundTag c ? c : new CompoundTag();
	}

	public ListTag getList(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof ListTag l ? l : new ListTag();
	}

	public String getString(int index) {
		return index >= 0 && index < list.size() ? list.get(index).getAsString() : "";
	}

	/**
	 * Any numeric element is read and converted, so getInt also reads a list of shorts or doubles,
	 * while Minecraft's getInt, getShort, getFloat and getDouble on a ListTag return 0 unless the
	 * element has exactly that type.
	 */
	private NumericTag number(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof NumericTag n ? n : null;
	}

	public int getInt(int index) {
		NumericTag n = number(index);
		return n == null ? 0 : n.getAsInt();
	}

	public short getShort(int index) {
		NumericTag n = number(index);
		return n == null ? 0 : n.getAsShort();
	}

	public float getFloat(int index) {
		NumericTag n = number(index);
		return n == null ? 0 : n.getAsFloat();
	}

	public double getDouble(int index) {
		NumericTag n = number(index);
		return n == null ? 0 : n.getAsDouble();
	}

	public int[] getIntArray(int index) {
		return index >= 0 && index < list.size() && list.get(index) instanceof IntArrayTag t ? t.getAsArray() : new int[0];
	}

	@Override
	public ListTag copy() {
		List<Tag> copy = new ArrayList<>();
		for (Tag t : list) copy.add(t.copy());
		return new ListTag(copy, type);
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? TAG_END : type);
		out.writeInt(list.size());
		for (Tag t : list) t.write(out);
	}

	@Override
	public String getAsString() {
		StringBuilder s = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++) s.append(i == 0 ? "" : ",").append(list.get(i));
		return s.append(']').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ListTag l && l.list.equals(list);
	}

	@Override
	public int hashCode() {
		return list.hashCode();
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
