// Stand-in for Minecraft's ModelPart (not the real class): cubes and named children around a pivot. Rendering fills
// each cube's front rectangle, after the pose, into the render target bound for writing (no rotation, no texture).
package net.minecraft.client.model.geom;

import com.mojang.blaze3d.pipeline.RenderTarget;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class ModelPart {
    public float f_104200_;
    public float f_104201_;
    public float f_104202_;
    private final List<Cube> cubes;
    private final Map<String, ModelPart> children;

    public ModelPart(List<Cube> cubes, Map<String, ModelPart> children) {
        this.cubes = cubes;
        this.children = children;
    }

    public void m_104227_(float x, float y, float z) {
        this.f_104200_ = x;
        this.f_104201_ = y;
        this.f_104202_ = z;
    }

    public boolean m_233562_(String name) {
        return children.containsKey(name);
    }

    public ModelPart m_171324_(String name) {
        ModelPart part = children.get(name);
        if (part == null) throw new NoSuchElementException("Can't find part " + name);
        return part;
    }

    /**
     * Ignores consumer, light and overlay, and has no visible check, unlike the game, which writes
     * lit, textured quads into the consumer.
     */
    public void m_104301_(PoseStack pose, VertexConsumer consumer, int light, int overlay) {
        pose.m_85836_();
        pose.m_85837_(f_104200_ / 16.0, f_104201_ / 16.0, f_104202_ / 16.0);
        for (Cube cube : cubes) {
            double[] from = pose.apply((cube.minX - cube.grow) / 16.0, (cube.minY - cube.grow) / 16.0);
            double[] to = pose.apply((cube.maxX + cube.grow) / 16.0, (cube.maxY + cube.grow) / 16.0);
            RenderTarget.writing().fill((int) Math.round(Math.min(from[0], to[0])), (int) Math.round(Math.min(from[1], to[1])),
                    (int) Math.round(Math.max(from[0], to[0])), (int) Math.round(Math.max(from[1], to[1])), 0xFFFFFFFF);
        }
        for (ModelPart child : children.values()) child.m_104301_(pose, consumer, light, overlay);
        pose.m_85849_();
    }

    public static class Cube {
        final float minX;
        final float minY;
        final float maxX;
        final float maxY;
        final float grow;

        /**
         * Drops minZ and depth, so a cube has no depth here, unlike the game's cube.
         */
        public Cube(float minX, float minY, float minZ, float width, float height, float depth, float grow) {
            this.minX = minX;
            this.minY = minY;
            this.maxX = minX + width;
            this.maxY = minY + height;
            this.grow = grow;
        }
    }
}
