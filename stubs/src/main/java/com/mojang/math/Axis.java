// Stand-in for Mojang's com.mojang.math.Axis: a rotation axis giving JOML quaternions.
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
	Axis XN = radians -> new Quaternionf().rotationX(-radians);
	Axis XP = radians -> new Quaternionf().rotationX(radians);
	Axis YN = radians -> new Quaternionf().rotationY(-radians);
	Axis YP = radians -> new Quaternionf().rotationY(radians);
	Axis ZN = radians -> new Quaternionf().rotationZ(-radians);
	Axis ZP = radians -> new Quaternionf().rotationZ(radians);

	Quaternionf rotation(float radians);

	default Quaternionf rotationDegrees(float degrees) {
		return rotation((float) Math.toRadians(degrees));
	}
}
