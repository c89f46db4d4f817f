// Stand-in for Minecraft's net.minecraft.network.VarInt: 7-bits-per-byte variable-length ints on a ByteBuf.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

public final class VarInt {
	private VarInt() {
	}

	public static int getByteSize(int value) {
		for (int i = 1; i < 5; i++) if ((value & -1 << i * 7) == 0) return i;
		return 5;
	}

	public static int read(ByteBuf buf) {
		int value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 35) throw new RuntimeException("VarInt too big");
			b = buf.readByte();
			value |= (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public static ByteBuf write(ByteBuf buf, int value) {
		while ((value & ~0x7F) != 0) {
			buf.writeByte(value & 0x7F | 0x80);
			value >>>= 7;
		}
		buf.writeByte(value);
		return buf;
	}

	/**
	 * Minecraft has these in a separate VarLong class, not on VarInt.
	 */
	public static long readLong(ByteBuf buf) {
		long value = 0;
		int shift = 0;
		byte b;
		do {
			if (shift >= 70) throw new RuntimeException("VarLong too big");
			b = buf.readByte();
			value |= (long) (b & 0x7F) << shift;
			shift += 7;
		} while ((b & 0x80) != 0);
		return value;
	}

	public static ByteBuf writeLong(ByteBuf buf, long value) {
		while ((value & ~0x7FL) != 0) {
			buf.writeByte((int) (value & 0x7F) | 0x80);
			value >>>= 7;
		}
		buf.writeByte((int) value);
		return buf;
	}
}
