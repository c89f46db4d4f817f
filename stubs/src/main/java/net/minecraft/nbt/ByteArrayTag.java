// Stand-in for Minecraft's net.minecraft.nbt.ByteArrayTag: an array of byte values.
package net.minecraft.nbt;

import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class ByteArrayTag implements Tag {
	private byte[] data;

	public ByteArrayTag(byte[] data) {
		this.data = data;
	}

	public byte[] getAsArray() {
		return data;
	}

	public int size() {
		return data.length;
	}

	@Override
	public byte getId() {
		return TAG_BYTE_ARRAY;
	}

	@Override
	public Tag copy() {
		return new ByteArrayTag(data.clone());
	}

	@Override
	public void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (byte v : data) out.writeByte(v);
	}

	@Override
	public String getAsString() {
		StringBuilder s = new StringBuilder("[B;");
		// Elements print bare, as [B;1,2], while Minecraft suffixes each with B, as [B;1B,2B].
		for (int i = 0; i < data.length; i++) s.append(i == 0 ? "" : ",").append(data[i]);
		return s.append(']').toString();
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof ByteArrayTag t && Arrays.equals(t.data, data);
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
