// Stand-in for DataFixerUpper's com.mojang.serialization.Lifecycle: how stable a registered value is.
package com.mojang.serialization;

/**
 * Only stable and experimental exist in this stub; DataFixerUpper also has a deprecated lifecycle
 * carrying a version, which its add takes into account.
 */
public class Lifecycle {
	private static final Lifecycle STABLE = new Lifecycle("stable");
	private static final Lifecycle EXPERIMENTAL = new Lifecycle("experimental");
	private final String name;

	private Lifecycle(String name) {
		this.name = name;
	}

	public static Lifecycle stable() {
		return STABLE;
	}

	public static Lifecycle experimental() {
		return EXPERIMENTAL;
	}

	public Lifecycle add(Lifecycle other) {
		return this == EXPERIMENTAL || other == EXPERIMENTAL ? EXPERIMENTAL : STABLE;
	}

	@Override
	public String toString() {
		return name;
	}
}
