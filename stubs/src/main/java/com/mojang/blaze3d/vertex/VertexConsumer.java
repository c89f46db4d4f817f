// Stand-in for Blaze3D (Minecraft)'s com.mojang.blaze3d.vertex.VertexConsumer: a plain replacement for the host class, with only what the mod uses.
package com.mojang.blaze3d.vertex;

public class VertexConsumer {
}
