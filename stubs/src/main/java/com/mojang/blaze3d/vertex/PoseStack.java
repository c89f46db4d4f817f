// Stand-in for Blaze3D's com.mojang.blaze3d.vertex.PoseStack: a stack of model transforms kept as JOML matrices.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

import org.joml.Matrix3f;
import org.joml.Matrix4f;
import org.joml.Quaternionf;

public class PoseStack {
	private final Deque<Pose> poses = new ArrayDeque<>();

	public PoseStack() {
		this.poses.addLast(new Pose(new Matrix4f(), new Matrix3f()));
	}

	public void translate(double x, double y, double z) {
		translate((float) x, (float) y, (float) z);
	}

	public void translate(float x, float y, float z) {
		last().pose.translate(x, y, z);
	}

	public void scale(float x, float y, float z) {
		Pose pose = last();
		pose.pose.scale(x, y, z);
		// Normals take the plain inverse scale here; Minecraft changes them only by sign for
		// uniform scales and renormalizes the other cases.
		if (x != 0 && y != 0 && z != 0) pose.normal.scale(1f / x, 1f / y, 1f / z);
	}

	public void mulPose(Quaternionf rotation) {
		Pose pose = last();
		pose.pose.rotate(rotation);
		pose.normal.rotate(rotation);
	}

	public void rotateAround(Quaternionf rotation, float x, float y, float z) {
		Pose pose = last();
		pose.pose.rotateAround(rotation, x, y, z);
		pose.normal.rotate(rotation);
	}

	public void pushPose() {
		Pose pose = last();
		this.poses.addLast(new Pose(new Matrix4f(pose.pose), new Matrix3f(pose.normal)));
	}

	public void popPose() {
		this.poses.removeLast();
	}

	public Pose last() {
		return this.poses.getLast();
	}

	/** True when only the base pose is left, i.e. every push was popped. */
	public boolean clear() {
		return this.poses.size() == 1;
	}

	public void setIdentity() {
		Pose pose = last();
		pose.pose.identity();
		pose.normal.identity();
	}

	public static final class Pose {
		final Matrix4f pose;
		final Matrix3f normal;

		Pose(Matrix4f pose, Matrix3f normal) {
			this.pose = pose;
			this.normal = normal;
		}

		public Matrix4f pose() {
			return this.pose;
		}

		public Matrix3f normal() {
			return this.normal;
		}

		public Pose copy() {
			return new Pose(new Matrix4f(this.pose), new Matrix3f(this.normal));
		}
	}
}
