/*
 * Thin static wrappers that forward rendering state changes and texture queries to RenderSystem,
 * GlStateManager or raw GL11 calls. Callers use them as one place to switch culling, depth,
 * blending, viewport and texture binding. The texture size and image reads act on whatever texture
 * is currently bound, so bindTexture must come first. The attribute push and pop calls work on a
 * stack and must be used in matched pairs.
 */
package ralsarix.advancedcompass.utils;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.nio.ByteBuffer;

import net.minecraft.client.Minecraft;

import org.lwjgl.opengl.GL11;

public class GLRefs
{
    public static void enableCull() {
        RenderSystem.enableCull();
    }

    public static void enableDepth() {
        RenderSystem.enableDepthTest();
    }

    public static void enableBlend() {
        RenderSystem.enableBlend();
    }

    /**
     * Empty body: calling it changes no GL state.
     */
    @Deprecated
    public static void enableTexture() {
    }

    public static void disableCull() {
        RenderSystem.disableCull();
    }

    public static void disableDepth() {
        RenderSystem.disableDepthTest();
    }

    public static void disableBlend() {
        RenderSystem.disableBlend();
    }

    public static void blendFunc(int sfactor, int dfactor) {
        RenderSystem.blendFunc(sfactor, dfactor);
    }


    public static void clear(int mask) {
        // The second argument is a static value read from Minecraft and is passed through
        // unchanged.
        RenderSystem.clear(mask, Minecraft.f_91002_);
    }

    public static void clearColor(float red, float green, float blue, float alpha) {
        RenderSystem.clearColor(red, green, blue, alpha);
    }

    public static void depthMask(boolean flag) {
        RenderSystem.depthMask(flag);
    }

    public static int getTextureWidth() {
        // Reads mip level 0 of the texture bound to GL_TEXTURE_2D, so the result depends on the
        // last bindTexture call.
        return GlStateManager._getTexLevelParameter(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_WIDTH);
    }

    public static int getTextureHeight() {
        return GlStateManager._getTexLevelParameter(GL11.GL_TEXTURE_2D, 0, GL11.GL_TEXTURE_HEIGHT);
    }


    public static void clearDepth(double depth) {
        RenderSystem.clearDepth(depth);
    }

    @Deprecated
    public static int getBoundTexture() {
        // Asks GL directly rather than a cached value, so it reports the real current binding.
        return GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
    }

    @Deprecated
    public static void popAttribute() {
        // Restores the state saved by the most recent pushAttribute; each pop needs an earlier
        // push.
        GL11.glPopAttrib();
    }

    public static void setViewport(int x, int y, int width, int height) {
        RenderSystem.viewport(x, y, width, height);
    }

    public static void bindTexture(int texture) {
        RenderSystem.bindTexture(texture);
    }

    public static void getTexImage(int tex, int level, int format, int type, ByteBuffer pixels) {
        // GL writes into pixels, so the buffer must hold the whole level, for example a 16 by 16
        // RGBA image with one byte per channel needs 16 × 16 × 4 = 1024 bytes.
        GL11.glGetTexImage(tex, level, format, type, pixels);
    }

    @Deprecated
    public static void pushAttribute(int mask) {
        // Saves the attribute groups chosen by mask until the matching popAttribute.
        GL11.glPushAttrib(mask);
    }

}
