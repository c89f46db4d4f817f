// Stand-in for Minecraft's net.minecraft.nbt.LongArrayTag: an array of long values.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class LongArrayTag implements Tag {
	private long[] data;

	public LongArrayTag(long[] data) {
		this.data = data;
	}

	public long[] getAsArray() {
		return data;
	}

	public int size() {
		return data.length;
	}

	@Override
	public byte getId() {
		return TAG_LONG_ARRAY;
	}

	@Override
	public Tag copy() {
		return new LongArrayTag(data.clone());
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (long v : data) out.writeLong(v);
	}

	@Override
	public String getAsString() {
		StringBuilder s = new StringBuilder("[L;");
		// Elements print bare, as [L;1,2], while Minecraft suffixes each with L, as [L;1L,2L].
		for (int i = 0; i < data.length; i++) s.append(i == 0 ? "" : ",").append(data[i]);
		return s.append(']').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof LongArrayTag t && Arrays.equals(t.data, data);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(data);
	}

	@Override
	public String toString() {
		return getAsString();
	}
}
