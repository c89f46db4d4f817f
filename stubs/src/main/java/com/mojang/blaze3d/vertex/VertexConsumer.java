// Stand-in for Blaze3D's com.mojang.blaze3d.vertex.VertexConsumer: where vertices go; the stand-in host draws nothing.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.block.model.BakedQuad;

public interface VertexConsumer {
	/** A consumer that takes every vertex and keeps none of them. */
	VertexConsumer NONE = new VertexConsumer() {
		@Override
		public VertexConsumer addVertex(float x, float y, float z) {
			return this;
		}
	};

	VertexConsumer addVertex(float x, float y, float z);

	default VertexConsumer setColor(int red, int green, int blue, int alpha) {
		return this;
	}

	default VertexConsumer setColor(int argb) {
		return this;
	}

	default VertexConsumer setUv(float u, float v) {
		return this;
	}

	default VertexConsumer setOverlay(int overlay) {
		return this;
	}

	default VertexConsumer setLight(int light) {
		return this;
	}

	default VertexConsumer setNormal(float x, float y, float z) {
		return this;
	}

	/** Puts the quad's vertices, moved by the pose, into this consumer. */
	default void putBulkData(PoseStack.Pose pose, BakedQuad quad, float red, float green, float blue, float alpha, int light, int overlay) {
		// Only positions go through; colour, light and overlay are ignored, unlike Blaze3D.
		int[] vertices = quad.getVertices();
		for (int i = 0; i + 2 < vertices.length; i += BakedQuad.VERTEX_INTS) {
			org.joml.Vector4f pos = pose.pose().transform(new org.joml.Vector4f(Float.intBitsToFloat(vertices[i]), Float.intBitsToFloat(vertices[i + 1]), Float.intBitsToFloat(vertices[i + 2]), 1f));
			addVertex(pos.x, pos.y, pos.z);
		}
	}
}
