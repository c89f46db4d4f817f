// Stand-in for Minecraft's net.minecraft.nbt.NbtIo: reads and writes tags in the binary NBT form (type id, name, payload).
package net.minecraft.nbt;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public final class NbtIo {
	private NbtIo() {
	}

	/** Writes a tag as an unnamed root (type id, empty name, payload). */
	public static void writeAnyTag(Tag tag, DataOutput out) throws IOException {
		out.writeByte(tag.getId());
		if (tag.getId() != Tag.TAG_END) {
			out.writeUTF("");
			tag.write(out);
		}
	}

	public static Tag readAnyTag(DataInput in) throws IOException {
		byte type = in.readByte();
		if (type == Tag.TAG_END) return EndTag.INSTANCE;
		in.readUTF();
		return readPayload(in, type, 0);
	}

	public static void write(CompoundTag tag, DataOutput out) throws IOException {
		writeAnyTag(tag, out);
	}

	public static CompoundTag read(DataInput in) throws IOException {
		Tag t = readAnyTag(in);
		if (t instanceof CompoundTag c) return c;
		throw new IOException("Root tag must be a named compound tag");
	}

	public static void writeCompressed(CompoundTag tag, OutputStream out) throws IOException {
		try (DataOutputStream d = new DataOutputStream(new GZIPOutputStream(out))) {
			write(tag, d);
		}
	}

	public static CompoundTag readCompressed(InputStream in) throws IOException {
		try (DataInputStream d = new DataInputStream(new GZIPInputStream(in))) {
			return read(d);
		}
	}

	public static void writeCompressed(CompoundTag tag, Path file) throws IOException {
		try (OutputStream out = Files.newOutputStream(file)) {
			writeCompressed(tag, out);
		}
	}

	public static CompoundTag readCompressed(Path file) throws IOException {
		try (InputStream in = Files.newInputStream(file)) {
			return readCompressed(in);
		}
	}

	public static byte[] toBytes(Tag tag) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			writeAnyTag(tag, new DataOutputStream(bytes));
			return bytes.toByteArray();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static Tag fromBytes(byte[] data) {
		try {
			return readAnyTag(new DataInputStream(new ByteArrayInputStream(data)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	static Tag readPayload(DataInput in, byte type, int depth) throws IOException {
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		switch (type) {
			case Tag.TAG_END: return EndTag.INSTANCE;
			case Tag.TAG_BYTE: return ByteTag.valueOf(in.readByte());
			case Tag.TAG_SHORT: return ShortTag.valueOf(in.readShort());
			case Tag.TAG_INT: return IntTag.valueOf(in.readInt());
			case Tag.TAG_LONG: return LongTag.valueOf(in.readLong());
			case Tag.TAG_FLOAT: return FloatTag.valueOf(in.readFloat());
			case Tag.TAG_DOUBLE: return DoubleTag.valueOf(in.readDouble());
			case Tag.TAG_STRING: return StringTag.valueOf(in.readUTF());
			case Tag.TAG_BYTE_ARRAY: {
				byte[] a = new byte[in.readInt()];
				in.readFully(a);
				return new ByteArrayTag(a);
			}
			case Tag.TAG_INT_ARRAY: {
				int[] a = new int[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readInt();
				return new IntArrayTag(a);
			}
			case Tag.TAG_LONG_ARRAY: {
				long[] a = new long[in.readInt()];
				for (int i = 0; i < a.length; i++) a[i] = in.readLong();
				return new LongArrayTag(a);
			}
			case Tag.TAG_LIST: {
				byte elem = in.readByte();
				int n = in.readInt();
				List<Tag> list = new ArrayList<>();
				for (int i = 0; i < n; i++) list.add(readPayload(in, elem, depth + 1));
				// An END element type with a positive count is read here as a list of end tags,
				// while Minecraft rejects it with a format error as a list missing its type.
				return new ListTag(list, n == 0 ? Tag.TAG_END : elem);
			}
			case Tag.TAG_COMPOUND: {
				Map<String, Tag> map = new LinkedHashMap<>();
				byte t;
				while ((t = in.readByte()) != Tag.TAG_END) {
					String key = in.readUTF();
					map.put(key, readPayload(in, t, depth + 1));
				}
				return new CompoundTag(map);
			}
			default: throw new IOException("Unknown NBT tag type " + type);
		}
	}
}
