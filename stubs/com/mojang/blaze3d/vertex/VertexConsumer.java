// Stand-in for Minecraft's VertexConsumer (not the real class): the stand-in renderer fills rectangles itself, so it takes no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
