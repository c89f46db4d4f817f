// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataSerializers: the value kinds entities synch.
package net.minecraft.network.syncher;


import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import org.joml.Vector3f;

public class EntityDataSerializers {
	public static final EntityDataSerializer<Byte> BYTE = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<Integer> INT = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<Float> FLOAT = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<String> STRING = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<Boolean> BOOLEAN = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<Direction> DIRECTION = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<BlockPos> BLOCK_POS = EntityDataSerializer.immutable();
	public static final EntityDataSerializer<Vector3f> VECTOR3 = EntityDataSerializer.of(Vector3f::new);
}
