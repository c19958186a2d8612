// Stand-in for Minecraft's RenderTarget (not the real class): a colour buffer in memory; the one bound for writing
// receives what ModelPart renders.
package com.mojang.blaze3d.pipeline;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.TextureUtil;

public abstract class RenderTarget {
    private static RenderTarget writing;
    public int f_83915_;
    public int f_83916_;
    private final int colorTextureId = TextureUtil.generateTextureId();
    private int clearColor;

    protected RenderTarget(int width, int height) {
        this.f_83915_ = width;
        this.f_83916_ = height;
        TextureUtil.upload(colorTextureId, new NativeImage(width, height, true));
    }

    public static RenderTarget writing() {
        return writing;
    }

    public void m_83947_(boolean setViewport) {
        writing = this;
    }

    public void m_83931_(float r, float g, float b, float a) {
        clearColor = (int) (a * 255) << 24 | (int) (b * 255) << 16 | (int) (g * 255) << 8 | (int) (r * 255);
    }

    public void m_83954_(boolean onOsx) {
        fill(0, 0, f_83915_, f_83916_, clearColor);
    }

    public int m_83975_() {
        return colorTextureId;
    }

    public void m_83930_() {
        TextureUtil.releaseTextureId(colorTextureId);
    }

    /** Fills the pixels from (x0, y0) up to, not including, (x1, y1); y grows downwards. */
    public void fill(int x0, int y0, int x1, int y1, int abgr) {
        NativeImage image = TextureUtil.get(colorTextureId);
        for (int y = Math.max(0, y0); y < Math.min(f_83916_, y1); y++)
            for (int x = Math.max(0, x0); x < Math.min(f_83915_, x1); x++)
                image.m_84988_(x, y, abgr);
    }
}
