// Stand-in for Minecraft's net.minecraft.network.syncher.EntityDataAccessor: the id and serializer of one synched value.
package net.minecraft.network.syncher;

public record EntityDataAccessor<T>(int id, EntityDataSerializer<T> serializer) {
	public int getId() {
		return this.id;
	}

	public EntityDataSerializer<T> getSerializer() {
		return this.serializer;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof EntityDataAccessor<?> other && other.id == this.id;
	}

	@Override
	public int hashCode() {
		return this.id;
	}
}
