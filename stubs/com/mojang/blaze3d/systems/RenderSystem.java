// Stand-in for Minecraft's RenderSystem (not the real class): there is no GL context, so it keeps the shader colour and
// the bound texture and does nothing for the other GL state.
package com.mojang.blaze3d.systems;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] shaderColor = {1, 1, 1, 1};
    private static int boundTexture;

    public static void setShaderColor(float r, float g, float b, float a) {
        shaderColor[0] = r;
        shaderColor[1] = g;
        shaderColor[2] = b;
        shaderColor[3] = a;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void setShaderTexture(int slot, ResourceLocation texture) {
        Minecraft.m_91087_().f_90987_.m_118506_(texture);
    }

    public static void bindTexture(int texture) {
        boundTexture = texture;
    }

    public static int getBoundTexture() {
        return boundTexture;
    }

    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void enableCull() {
    }

    public static void disableCull() {
    }

    public static void enableDepthTest() {
    }

    public static void disableDepthTest() {
    }

    public static void blendFunc(int sfactor, int dfactor) {
    }

    public static void clear(int mask, boolean onOsx) {
    }

    public static void clearColor(float r, float g, float b, float a) {
    }

    public static void depthMask(boolean flag) {
    }

    public static void clearDepth(double depth) {
    }

    public static void viewport(int x, int y, int width, int height) {
    }
}
