// Stand-in for Minecraft's net.minecraft.Util: assorted helpers.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public final class Util {
	private Util() {
	}

	/** "type.namespace.path", or "type.unregistered_sadface" for no id. */
	public static String makeDescriptionId(String type, ResourceLocation id) {
		return id == null ? type + ".unregistered_sadface" : type + "." + id.getNamespace() + "." + id.getPath().replace('/', '.');
	}

	public static <T> T make(Supplier<T> supplier) { return supplier.get(); }

	public static <T> T make(T value, Consumer<? super T> setup) {
		setup.accept(value);
		return value;
	}

	public static long getMillis() { return System.nanoTime() / 1_000_000L; }

	public static long getNanos() { return System.nanoTime(); }
}
