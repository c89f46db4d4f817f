// Stand-in for Minecraft's net.minecraft.network.syncher.SynchedEntityData: values by accessor id, defined per class.
package net.minecraft.network.syncher;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class SynchedEntityData {
	private static final Map<Class<?>, Integer> ID_COUNTS = new HashMap<>();
	private final SyncedDataHolder holder;
	private final Object[] values;
	private final Object[] defaults;
	private final boolean[] dirtyIds;
	private final EntityDataAccessor<?>[] accessors;
	private boolean dirty;

	private SynchedEntityData(SyncedDataHolder holder, Object[] values, EntityDataAccessor<?>[] accessors) {
		this.holder = holder;
		this.values = values;
		this.defaults = values.clone();
		this.dirtyIds = new boolean[values.length];
		this.accessors = accessors;
	}

	/** Ids of a class follow the ids its super classes defined. */
	public static synchronized <T> EntityDataAccessor<T> defineId(Class<?> clazz, EntityDataSerializer<T> serializer) {
		int id = 0;
		if (ID_COUNTS.containsKey(clazz)) {
			id = ID_COUNTS.get(clazz);
		} else {
			for (Class<?> c = clazz.getSuperclass(); c != null; c = c.getSuperclass()) {
				if (ID_COUNTS.containsKey(c)) {
					id = ID_COUNTS.get(c);
					break;
				}
			}
		}
		ID_COUNTS.put(clazz, id + 1);
		return serializer.createAccessor(id);
	}

	public boolean hasItem(EntityDataAccessor<?> accessor) {
		return accessor.id() < this.values.length && this.accessors[accessor.id()] != null;
	}

	@SuppressWarnings("unchecked")
	public <T> T get(EntityDataAccessor<T> accessor) {
		if (!hasItem(accessor)) {
			throw new IllegalArgumentException("Data value id not defined: " + accessor.id());
		}
		return (T) this.values[accessor.id()];
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value) {
		this.set(accessor, value, false);
	}

	public <T> void set(EntityDataAccessor<T> accessor, T value, boolean force) {
		T old = this.get(accessor);
		if (force || !java.util.Objects.equals(old, value)) {
			this.values[accessor.id()] = value;
			this.dirty = true;
			this.dirtyIds[accessor.id()] = true;
			this.holder.onSyncedDataUpdated(accessor);
		}
	}

	public boolean isDirty() {
		return this.dirty;
	}

	/** The values changed since the last call (null if none); clears the change marks. */
	public List<DataValue<?>> packDirty() {
		if (!this.dirty) {
			return null;
		}
		List<DataValue<?>> out = new ArrayList<>();
		for (int id = 0; id < this.values.length; id++) {
			if (this.dirtyIds[id]) {
				this.dirtyIds[id] = false;
				out.add(pack(id));
			}
		}
		this.dirty = false;
		return out;
	}

	/** The values that differ from the defaults (null if none), as sent with a newly seen entity. */
	public List<DataValue<?>> getNonDefaultValues() {
		List<DataValue<?>> out = new ArrayList<>();
		for (int id = 0; id < this.values.length; id++) {
			if (this.accessors[id] != null && !Objects.equals(this.values[id], this.defaults[id])) {
				out.add(pack(id));
			}
		}
		return out.isEmpty() ? null : out;
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	private DataValue<?> pack(int id) {
		EntityDataSerializer serializer = this.accessors[id].serializer();
		return new DataValue<>(id, serializer, serializer.copy(this.values[id]));
	}

	/** Takes the values the server sent (on the client), telling the holder of each. */
	public void assignValues(List<DataValue<?>> entries) {
		for (DataValue<?> entry : entries) {
			EntityDataAccessor<?> accessor = this.accessors[entry.id()];
			this.values[entry.id()] = copyOf(entry);
			this.holder.onSyncedDataUpdated(accessor);
		}
	}

	private static <T> T copyOf(DataValue<T> entry) {
		return entry.serializer().copy(entry.value());
	}

	/** One synched value as sent to the client. */
	public record DataValue<T>(int id, EntityDataSerializer<T> serializer, T value) {
	}

	public static class Builder {
		private final SyncedDataHolder holder;
		private final Map<Integer, Object> values = new HashMap<>();
		private final Map<Integer, EntityDataAccessor<?>> accessors = new HashMap<>();

		public Builder(SyncedDataHolder holder) {
			this.holder = holder;
		}

		public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
			if (this.accessors.containsKey(accessor.id())) {
				throw new IllegalArgumentException("Duplicate id value for " + accessor.id());
			}
			this.values.put(accessor.id(), accessor.serializer().copy(value));
			this.accessors.put(accessor.id(), accessor);
			return this;
		}

		/**
		 * Ids left undefined below the highest become empty slots, which hasItem reports as
		 * absent; Minecraft's builder throws when an id of the class was never defined.
		 */
		public SynchedEntityData build() {
			int size = 0;
			for (int id : this.accessors.keySet()) {
				size = Math.max(size, id + 1);
			}
			Object[] v = new Object[size];
			EntityDataAccessor<?>[] a = new EntityDataAccessor<?>[size];
			for (Map.Entry<Integer, EntityDataAccessor<?>> e : this.accessors.entrySet()) {
				a[e.getKey()] = e.getValue();
				v[e.getKey()] = this.values.get(e.getKey());
			}
			return new SynchedEntityData(this.holder, v, a);
		}
	}
}
