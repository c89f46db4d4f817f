// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: a ByteBuf that forwards to a source buffer and adds readers/writers for game values (var ints, UTF strings, positions, NBT, UUIDs, enums, ...).
package net.minecraft.network;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DynamicOps;

import io.netty.buffer.ByteBuf;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;

import org.joml.Vector3f;

import java.io.IOException;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.IntFunction;

import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;

public class FriendlyByteBuf extends ByteBuf {
	public static final int MAX_STRING_LENGTH = 32767;
	private final ByteBuf source;

	public FriendlyByteBuf(ByteBuf source) {
		this.source = source;
	}

	/** The buffer this one forwards to. */
	public ByteBuf unwrapSource() {
		return source;
	}

	// ----- static helpers on any ByteBuf -----

	public static String readUtf(ByteBuf buf, int maxLength) {
		// Throws IllegalStateException where Minecraft throws Netty's DecoderException. It also
		// skips Minecraft's check, made before decoding, that the buffer holds the declared byte
		// count.
		int bytes = VarInt.read(buf);
		if (bytes > maxLength * 3) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + bytes + " > " + maxLength * 3 + ")");
		if (bytes < 0) throw new IllegalStateException("The received encoded string buffer length is less than zero! Weird string!");
		String s = buf.toString(buf.readerIndex(), bytes, StandardCharsets.UTF_8);
		buf.readerIndex(buf.readerIndex() + bytes);
		if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
		return s;
	}

	public static void writeUtf(ByteBuf buf, String value, int maxLength) {
		// Throws IllegalStateException where Minecraft throws Netty's EncoderException.
		if (value.length() > maxLength) throw new IllegalStateException("String too big (was " + value.length() + " characters, max " + maxLength + ")");
		byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
		VarInt.write(buf, bytes.length);
		buf.writeBytes(bytes);
	}

	public static BlockPos readBlockPos(ByteBuf buf) {
		return BlockPos.of(buf.readLong());
	}

	public static void writeBlockPos(ByteBuf buf, BlockPos pos) {
		buf.writeLong(pos.asLong());
	}

	public static Vector3f readVector3f(ByteBuf buf) {
		return new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat());
	}

	public static void writeVector3f(ByteBuf buf, Vector3f v) {
		buf.writeFloat(v.x());
		buf.writeFloat(v.y());
		buf.writeFloat(v.z());
	}

	public static UUID readUUID(ByteBuf buf) {
		return new UUID(buf.readLong(), buf.readLong());
	}

	public static void writeUUID(ByteBuf buf, UUID uuid) {
		buf.writeLong(uuid.getMostSignificantBits());
		buf.writeLong(uuid.getLeastSignificantBits());
	}

	/** Reads a tag written by writeNbt; an end tag reads as null. */
	public static Tag readNbt(ByteBuf buf) {
		// Wraps I/O errors in IllegalStateException, where Minecraft uses a Netty codec exception.
		try {
			Tag t = NbtIo.readAnyTag(new DataInputStream(new ByteBufInputStream(buf)));
			return t == EndTag.INSTANCE ? null : t;
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	public static void writeNbt(ByteBuf buf, Tag tag) {
		// Wraps I/O errors in IllegalStateException, where Minecraft throws EncoderException.
		try {
			NbtIo.writeAnyTag(tag == null ? EndTag.INSTANCE : tag, new DataOutputStream(new ByteBufOutputStream(buf)));
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	// ----- game values -----

	public int readVarInt() {
		return VarInt.read(source);
	}

	public FriendlyByteBuf writeVarInt(int value) {
		VarInt.write(source, value);
		return this;
	}

	public long readVarLong() {
		return VarInt.readLong(source);
	}

	public FriendlyByteBuf writeVarLong(long value) {
		VarInt.writeLong(source, value);
		return this;
	}

	public String readUtf() {
		return readUtf(MAX_STRING_LENGTH);
	}

	public String readUtf(int maxLength) {
		return readUtf(source, maxLength);
	}

	public FriendlyByteBuf writeUtf(String value) {
		return writeUtf(value, MAX_STRING_LENGTH);
	}

	public FriendlyByteBuf writeUtf(String value, int maxLength) {
		writeUtf(source, value, maxLength);
		return this;
	}

	public BlockPos readBlockPos() {
		return readBlockPos(source);
	}

	public FriendlyByteBuf writeBlockPos(BlockPos pos) {
		writeBlockPos(source, pos);
		return this;
	}

	public Vector3f readVector3f() {
		return readVector3f(source);
	}

	public void writeVector3f(Vector3f v) {
		writeVector3f(source, v);
	}

	public UUID readUUID() {
		return readUUID(source);
	}

	public FriendlyByteBuf writeUUID(UUID uuid) {
		writeUUID(source, uuid);
		return this;
	}

	public ResourceLocation readResourceLocation() {
		return ResourceLocation.parse(readUtf(MAX_STRING_LENGTH));
	}

	public FriendlyByteBuf writeResourceLocation(ResourceLocation id) {
		return writeUtf(id.toString());
	}

	public CompoundTag readNbt() {
		// Reads with no size limit and throws IllegalStateException for a tag that is not a
		// compound. Minecraft caps this read at 2 MiB through an NbtAccounter and throws
		// DecoderException for a non-compound tag.
		Tag t = readNbt(source);
		if (t == null || t instanceof CompoundTag) return (CompoundTag) t;
		throw new IllegalStateException("Expected a compound tag, found " + t);
	}

	public FriendlyByteBuf writeNbt(Tag tag) {
		writeNbt(source, tag);
		return this;
	}

	public <T extends Enum<T>> T readEnum(Class<T> type) {
		return type.getEnumConstants()[readVarInt()];
	}

	public FriendlyByteBuf writeEnum(Enum<?> value) {
		return writeVarInt(value.ordinal());
	}

	public byte[] readByteArray() {
		// Takes the length as written, with no check against the readable bytes, while Minecraft
		// throws DecoderException when the length exceeds them. Here a negative length fails with
		// NegativeArraySizeException.
		byte[] a = new byte[readVarInt()];
		readBytes(a);
		return a;
	}

	public FriendlyByteBuf writeByteArray(byte[] a) {
		writeVarInt(a.length);
		writeBytes(a);
		return this;
	}

	public int[] readVarIntArray() {
		// No check of the count against the readable bytes, unlike Minecraft, which throws
		// DecoderException when the count exceeds them.
		int[] a = new int[readVarInt()];
		for (int i = 0; i < a.length; i++) a[i] = readVarInt();
		return a;
	}

	public FriendlyByteBuf writeVarIntArray(int[] a) {
		writeVarInt(a.length);
		for (int v : a) writeVarInt(v);
		return this;
	}

	public <T, C extends Collection<T>> C readCollection(IntFunction<C> factory, Function<? super FriendlyByteBuf, T> reader) {
		int n = readVarInt();
		C c = factory.apply(n);
		for (int i = 0; i < n; i++) c.add(reader.apply(this));
		return c;
	}

	public <T> void writeCollection(Collection<T> c, BiConsumer<? super FriendlyByteBuf, T> writer) {
		writeVarInt(c.size());
		for (T t : c) writer.accept(this, t);
	}

	public <T> List<T> readList(Function<? super FriendlyByteBuf, T> reader) {
		return readCollection(ArrayList::new, reader);
	}

	public <T> Optional<T> readOptional(Function<? super FriendlyByteBuf, T> reader) {
		return readBoolean() ? Optional.of(reader.apply(this)) : Optional.empty();
	}

	public <T> void writeOptional(Optional<T> value, BiConsumer<? super FriendlyByteBuf, T> writer) {
		writeBoolean(value.isPresent());
		value.ifPresent(v -> writer.accept(this, v));
	}

	/** Reads a value stored as NBT through a codec. */
	public <T> T readWithCodecTrusted(DynamicOps<Tag> ops, Codec<T> codec) {
		Tag t = readNbt(source);
		// Decoding failures throw IllegalStateException; Minecraft throws DecoderException here.
		return codec.parse(ops, t == null ? EndTag.INSTANCE : t).getOrThrow(msg -> new IllegalStateException("Failed to decode: " + msg + " " + t));
	}

	public <T> void writeWithCodec(DynamicOps<Tag> ops, Codec<T> codec, T value) {
		// Encoding failures throw IllegalStateException; Minecraft throws EncoderException here.
		writeNbt(source, codec.encodeStart(ops, value).getOrThrow(msg -> new IllegalStateException("Failed to encode: " + msg + " " + value)));
	}

	// ----- ByteBuf, forwarded to source -----

	@Override
	public int capacity() {
		return source.capacity();
	}

	@Override
	public ByteBuf capacity(int p0) {
		ByteBuf r = source.capacity(p0);
		return r == source ? this : r;
	}

	@Override
	public int maxCapacity() {
		return source.maxCapacity();
	}

	@Override
	public io.netty.buffer.ByteBufAllocator alloc() {
		return source.alloc();
	}

	@Override
	public java.nio.ByteOrder order() {
		return source.order();
	}

	@Override
	public ByteBuf order(java.nio.ByteOrder p0) {
		ByteBuf r = source.order(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf unwrap() {
		ByteBuf r = source.unwrap();
		return r == source ? this : r;
	}

	@Override
	public boolean isDirect() {
		return source.isDirect();
	}

	@Override
	public boolean isReadOnly() {
		return source.isReadOnly();
	}

	@Override
	public ByteBuf asReadOnly() {
		ByteBuf r = source.asReadOnly();
		return r == source ? this : r;
	}

	@Override
	public int readerIndex() {
		return source.readerIndex();
	}

	@Override
	public ByteBuf readerIndex(int p0) {
		ByteBuf r = source.readerIndex(p0);
		return r == source ? this : r;
	}

	@Override
	public int writerIndex() {
		return source.writerIndex();
	}

	@Override
	public ByteBuf writerIndex(int p0) {
		ByteBuf r = source.writerIndex(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setIndex(int p0, int p1) {
		ByteBuf r = source.setIndex(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public int readableBytes() {
		return source.readableBytes();
	}

	@Override
	public int writableBytes() {
		return source.writableBytes();
	}

	@Override
	public int maxWritableBytes() {
		return source.maxWritableBytes();
	}

	@Override
	public boolean isReadable() {
		return source.isReadable();
	}

	@Override
	public boolean isReadable(int p0) {
		return source.isReadable(p0);
	}

	@Override
	public boolean isWritable() {
		return source.isWritable();
	}

	@Override
	public boolean isWritable(int p0) {
		return source.isWritable(p0);
	}

	@Override
	public ByteBuf clear() {
		ByteBuf r = source.clear();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf markReaderIndex() {
		ByteBuf r = source.markReaderIndex();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf resetReaderIndex() {
		ByteBuf r = source.resetReaderIndex();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf markWriterIndex() {
		ByteBuf r = source.markWriterIndex();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf resetWriterIndex() {
		ByteBuf r = source.resetWriterIndex();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf discardReadBytes() {
		ByteBuf r = source.discardReadBytes();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf discardSomeReadBytes() {
		ByteBuf r = source.discardSomeReadBytes();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf ensureWritable(int p0) {
		ByteBuf r = source.ensureWritable(p0);
		return r == source ? this : r;
	}

	@Override
	public int ensureWritable(int p0, boolean p1) {
		return source.ensureWritable(p0, p1);
	}

	@Override
	public boolean getBoolean(int p0) {
		return source.getBoolean(p0);
	}

	@Override
	public byte getByte(int p0) {
		return source.getByte(p0);
	}

	@Override
	public short getUnsignedByte(int p0) {
		return source.getUnsignedByte(p0);
	}

	@Override
	public short getShort(int p0) {
		return source.getShort(p0);
	}

	@Override
	public short getShortLE(int p0) {
		return source.getShortLE(p0);
	}

	@Override
	public int getUnsignedShort(int p0) {
		return source.getUnsignedShort(p0);
	}

	@Override
	public int getUnsignedShortLE(int p0) {
		return source.getUnsignedShortLE(p0);
	}

	@Override
	public int getMedium(int p0) {
		return source.getMedium(p0);
	}

	@Override
	public int getMediumLE(int p0) {
		return source.getMediumLE(p0);
	}

	@Override
	public int getUnsignedMedium(int p0) {
		return source.getUnsignedMedium(p0);
	}

	@Override
	public int getUnsignedMediumLE(int p0) {
		return source.getUnsignedMediumLE(p0);
	}

	@Override
	public int getInt(int p0) {
		return source.getInt(p0);
	}

	@Override
	public int getIntLE(int p0) {
		return source.getIntLE(p0);
	}

	@Override
	public long getUnsignedInt(int p0) {
		return source.getUnsignedInt(p0);
	}

	@Override
	public long getUnsignedIntLE(int p0) {
		return source.getUnsignedIntLE(p0);
	}

	@Override
	public long getLong(int p0) {
		return source.getLong(p0);
	}

	@Override
	public long getLongLE(int p0) {
		return source.getLongLE(p0);
	}

	@Override
	public char getChar(int p0) {
		return source.getChar(p0);
	}

	@Override
	public float getFloat(int p0) {
		return source.getFloat(p0);
	}

	@Override
	public double getDouble(int p0) {
		return source.getDouble(p0);
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1) {
		ByteBuf r = source.getBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2) {
		ByteBuf r = source.getBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, ByteBuf p1, int p2, int p3) {
		ByteBuf r = source.getBytes(p0, p1, p2, p3);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, byte[] p1) {
		ByteBuf r = source.getBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, byte[] p1, int p2, int p3) {
		ByteBuf r = source.getBytes(p0, p1, p2, p3);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, java.nio.ByteBuffer p1) {
		ByteBuf r = source.getBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf getBytes(int p0, java.io.OutputStream p1, int p2) throws java.io.IOException {
		ByteBuf r = source.getBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public int getBytes(int p0, java.nio.channels.GatheringByteChannel p1, int p2) throws java.io.IOException {
		return source.getBytes(p0, p1, p2);
	}

	@Override
	public int getBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException {
		return source.getBytes(p0, p1, p2, p3);
	}

	@Override
	public CharSequence getCharSequence(int p0, int p1, java.nio.charset.Charset p2) {
		return source.getCharSequence(p0, p1, p2);
	}

	@Override
	public ByteBuf setBoolean(int p0, boolean p1) {
		ByteBuf r = source.setBoolean(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setByte(int p0, int p1) {
		ByteBuf r = source.setByte(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setShort(int p0, int p1) {
		ByteBuf r = source.setShort(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setShortLE(int p0, int p1) {
		ByteBuf r = source.setShortLE(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setMedium(int p0, int p1) {
		ByteBuf r = source.setMedium(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setMediumLE(int p0, int p1) {
		ByteBuf r = source.setMediumLE(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setInt(int p0, int p1) {
		ByteBuf r = source.setInt(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setIntLE(int p0, int p1) {
		ByteBuf r = source.setIntLE(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setLong(int p0, long p1) {
		ByteBuf r = source.setLong(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setLongLE(int p0, long p1) {
		ByteBuf r = source.setLongLE(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setChar(int p0, int p1) {
		ByteBuf r = source.setChar(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setFloat(int p0, float p1) {
		ByteBuf r = source.setFloat(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setDouble(int p0, double p1) {
		ByteBuf r = source.setDouble(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1) {
		ByteBuf r = source.setBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2) {
		ByteBuf r = source.setBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, ByteBuf p1, int p2, int p3) {
		ByteBuf r = source.setBytes(p0, p1, p2, p3);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, byte[] p1) {
		ByteBuf r = source.setBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, byte[] p1, int p2, int p3) {
		ByteBuf r = source.setBytes(p0, p1, p2, p3);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf setBytes(int p0, java.nio.ByteBuffer p1) {
		ByteBuf r = source.setBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public int setBytes(int p0, java.io.InputStream p1, int p2) throws java.io.IOException {
		return source.setBytes(p0, p1, p2);
	}

	@Override
	public int setBytes(int p0, java.nio.channels.ScatteringByteChannel p1, int p2) throws java.io.IOException {
		return source.setBytes(p0, p1, p2);
	}

	@Override
	public int setBytes(int p0, java.nio.channels.FileChannel p1, long p2, int p3) throws java.io.IOException {
		return source.setBytes(p0, p1, p2, p3);
	}

	@Override
	public ByteBuf setZero(int p0, int p1) {
		ByteBuf r = source.setZero(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public int setCharSequence(int p0, CharSequence p1, java.nio.charset.Charset p2) {
		return source.setCharSequence(p0, p1, p2);
	}

	@Override
	public boolean readBoolean() {
		return source.readBoolean();
	}

	@Override
	public byte readByte() {
		return source.readByte();
	}

	@Override
	public short readUnsignedByte() {
		return source.readUnsignedByte();
	}

	@Override
	public short readShort() {
		return source.readShort();
	}

	@Override
	public short readShortLE() {
		return source.readShortLE();
	}

	@Override
	public int readUnsignedShort() {
		return source.readUnsignedShort();
	}

	@Override
	public int readUnsignedShortLE() {
		return source.readUnsignedShortLE();
	}

	@Override
	public int readMedium() {
		return source.readMedium();
	}

	@Override
	public int readMediumLE() {
		return source.readMediumLE();
	}

	@Override
	public int readUnsignedMedium() {
		return source.readUnsignedMedium();
	}

	@Override
	public int readUnsignedMediumLE() {
		return source.readUnsignedMediumLE();
	}

	@Override
	public int readInt() {
		return source.readInt();
	}

	@Override
	public int readIntLE() {
		return source.readIntLE();
	}

	@Override
	public long readUnsignedInt() {
		return source.readUnsignedInt();
	}

	@Override
	public long readUnsignedIntLE() {
		return source.readUnsignedIntLE();
	}

	@Override
	public long readLong() {
		return source.readLong();
	}

	@Override
	public long readLongLE() {
		return source.readLongLE();
	}

	@Override
	public char readChar() {
		return source.readChar();
	}

	@Override
	public float readFloat() {
		return source.readFloat();
	}

	@Override
	public double readDouble() {
		return source.readDouble();
	}

	@Override
	public ByteBuf readBytes(int p0) {
		ByteBuf r = source.readBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readSlice(int p0) {
		ByteBuf r = source.readSlice(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readRetainedSlice(int p0) {
		ByteBuf r = source.readRetainedSlice(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0) {
		ByteBuf r = source.readBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1) {
		ByteBuf r = source.readBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(ByteBuf p0, int p1, int p2) {
		ByteBuf r = source.readBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(byte[] p0) {
		ByteBuf r = source.readBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(byte[] p0, int p1, int p2) {
		ByteBuf r = source.readBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(java.nio.ByteBuffer p0) {
		ByteBuf r = source.readBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf readBytes(java.io.OutputStream p0, int p1) throws java.io.IOException {
		ByteBuf r = source.readBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public int readBytes(java.nio.channels.GatheringByteChannel p0, int p1) throws java.io.IOException {
		return source.readBytes(p0, p1);
	}

	@Override
	public CharSequence readCharSequence(int p0, java.nio.charset.Charset p1) {
		return source.readCharSequence(p0, p1);
	}

	@Override
	public int readBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException {
		return source.readBytes(p0, p1, p2);
	}

	@Override
	public ByteBuf skipBytes(int p0) {
		ByteBuf r = source.skipBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBoolean(boolean p0) {
		ByteBuf r = source.writeBoolean(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeByte(int p0) {
		ByteBuf r = source.writeByte(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeShort(int p0) {
		ByteBuf r = source.writeShort(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeShortLE(int p0) {
		ByteBuf r = source.writeShortLE(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeMedium(int p0) {
		ByteBuf r = source.writeMedium(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeMediumLE(int p0) {
		ByteBuf r = source.writeMediumLE(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeInt(int p0) {
		ByteBuf r = source.writeInt(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeIntLE(int p0) {
		ByteBuf r = source.writeIntLE(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeLong(long p0) {
		ByteBuf r = source.writeLong(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeLongLE(long p0) {
		ByteBuf r = source.writeLongLE(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeChar(int p0) {
		ByteBuf r = source.writeChar(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeFloat(float p0) {
		ByteBuf r = source.writeFloat(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeDouble(double p0) {
		ByteBuf r = source.writeDouble(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0) {
		ByteBuf r = source.writeBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1) {
		ByteBuf r = source.writeBytes(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(ByteBuf p0, int p1, int p2) {
		ByteBuf r = source.writeBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(byte[] p0) {
		ByteBuf r = source.writeBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(byte[] p0, int p1, int p2) {
		ByteBuf r = source.writeBytes(p0, p1, p2);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf writeBytes(java.nio.ByteBuffer p0) {
		ByteBuf r = source.writeBytes(p0);
		return r == source ? this : r;
	}

	@Override
	public int writeBytes(java.io.InputStream p0, int p1) throws java.io.IOException {
		return source.writeBytes(p0, p1);
	}

	@Override
	public int writeBytes(java.nio.channels.ScatteringByteChannel p0, int p1) throws java.io.IOException {
		return source.writeBytes(p0, p1);
	}

	@Override
	public int writeBytes(java.nio.channels.FileChannel p0, long p1, int p2) throws java.io.IOException {
		return source.writeBytes(p0, p1, p2);
	}

	@Override
	public ByteBuf writeZero(int p0) {
		ByteBuf r = source.writeZero(p0);
		return r == source ? this : r;
	}

	@Override
	public int writeCharSequence(CharSequence p0, java.nio.charset.Charset p1) {
		return source.writeCharSequence(p0, p1);
	}

	@Override
	public int indexOf(int p0, int p1, byte p2) {
		return source.indexOf(p0, p1, p2);
	}

	@Override
	public int bytesBefore(byte p0) {
		return source.bytesBefore(p0);
	}

	@Override
	public int bytesBefore(int p0, byte p1) {
		return source.bytesBefore(p0, p1);
	}

	@Override
	public int bytesBefore(int p0, int p1, byte p2) {
		return source.bytesBefore(p0, p1, p2);
	}

	@Override
	public int forEachByte(io.netty.util.ByteProcessor p0) {
		return source.forEachByte(p0);
	}

	@Override
	public int forEachByte(int p0, int p1, io.netty.util.ByteProcessor p2) {
		return source.forEachByte(p0, p1, p2);
	}

	@Override
	public int forEachByteDesc(io.netty.util.ByteProcessor p0) {
		return source.forEachByteDesc(p0);
	}

	@Override
	public int forEachByteDesc(int p0, int p1, io.netty.util.ByteProcessor p2) {
		return source.forEachByteDesc(p0, p1, p2);
	}

	@Override
	public ByteBuf copy() {
		ByteBuf r = source.copy();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf copy(int p0, int p1) {
		ByteBuf r = source.copy(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf slice() {
		ByteBuf r = source.slice();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf retainedSlice() {
		ByteBuf r = source.retainedSlice();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf slice(int p0, int p1) {
		ByteBuf r = source.slice(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf retainedSlice(int p0, int p1) {
		ByteBuf r = source.retainedSlice(p0, p1);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf duplicate() {
		ByteBuf r = source.duplicate();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf retainedDuplicate() {
		ByteBuf r = source.retainedDuplicate();
		return r == source ? this : r;
	}

	@Override
	public int nioBufferCount() {
		return source.nioBufferCount();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer() {
		return source.nioBuffer();
	}

	@Override
	public java.nio.ByteBuffer nioBuffer(int p0, int p1) {
		return source.nioBuffer(p0, p1);
	}

	@Override
	public java.nio.ByteBuffer internalNioBuffer(int p0, int p1) {
		return source.internalNioBuffer(p0, p1);
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers() {
		return source.nioBuffers();
	}

	@Override
	public java.nio.ByteBuffer[] nioBuffers(int p0, int p1) {
		return source.nioBuffers(p0, p1);
	}

	@Override
	public boolean hasArray() {
		return source.hasArray();
	}

	@Override
	public byte[] array() {
		return source.array();
	}

	@Override
	public int arrayOffset() {
		return source.arrayOffset();
	}

	@Override
	public boolean hasMemoryAddress() {
		return source.hasMemoryAddress();
	}

	@Override
	public long memoryAddress() {
		return source.memoryAddress();
	}

	@Override
	public String toString(java.nio.charset.Charset p0) {
		return source.toString(p0);
	}

	@Override
	public String toString(int p0, int p1, java.nio.charset.Charset p2) {
		return source.toString(p0, p1, p2);
	}

	@Override
	public int hashCode() {
		return source.hashCode();
	}

	@Override
	public boolean equals(Object p0) {
		return source.equals(p0);
	}

	@Override
	public int compareTo(ByteBuf p0) {
		return source.compareTo(p0);
	}

	@Override
	public String toString() {
		return source.toString();
	}

	@Override
	public ByteBuf retain(int p0) {
		ByteBuf r = source.retain(p0);
		return r == source ? this : r;
	}

	@Override
	public ByteBuf retain() {
		ByteBuf r = source.retain();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf touch() {
		ByteBuf r = source.touch();
		return r == source ? this : r;
	}

	@Override
	public ByteBuf touch(Object p0) {
		ByteBuf r = source.touch(p0);
		return r == source ? this : r;
	}

	@Override
	public int refCnt() {
		return source.refCnt();
	}

	@Override
	public boolean release() {
		return source.release();
	}

	@Override
	public boolean release(int p0) {
		return source.release(p0);
	}
}
