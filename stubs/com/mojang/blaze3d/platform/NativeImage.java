// Stand-in for Minecraft's NativeImage (not the real class): ABGR pixels in memory, read back from the bound texture
// and written as PNG with ImageIO.
package com.mojang.blaze3d.platform;

import com.mojang.blaze3d.systems.RenderSystem;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public class NativeImage implements AutoCloseable {
    private final int width;
    private final int height;
    private final int[] pixels;

    /**
     * The clear flag is ignored here, since a Java array always starts zeroed. Minecraft's
     * NativeImage uses that flag to choose zeroed native memory.
     */
    public NativeImage(int width, int height, boolean clear) {
        this.width = width;
        this.height = height;
        this.pixels = new int[width * height];
    }

    public static NativeImage m_85058_(InputStream in) throws IOException {
        BufferedImage read = ImageIO.read(in);
        if (read == null) throw new IOException("not an image");
        NativeImage image = new NativeImage(read.getWidth(), read.getHeight(), false);
        for (int y = 0; y < image.height; y++)
            for (int x = 0; x < image.width; x++)
                image.m_84988_(x, y, swapRedBlue(read.getRGB(x, y)));
        return image;
    }

    public int m_84982_() {
        return width;
    }

    public int m_85084_() {
        return height;
    }

    public int m_84985_(int x, int y) {
        return pixels[y * width + x];
    }

    public void m_84988_(int x, int y, int abgr) {
        pixels[y * width + x] = abgr;
    }

    /** Copies the bound texture in, bottom row first as GL reads it. */
    public void m_85045_(int level, boolean opaque) {
        NativeImage source = TextureUtil.get(RenderSystem.getBoundTexture());
        for (int y = 0; y < Math.min(height, source.height); y++)
            for (int x = 0; x < Math.min(width, source.width); x++)
                m_84988_(x, y, source.m_84985_(x, source.height - 1 - y));
    }

    public void m_85122_() {
        for (int y = 0; y < height / 2; y++)
            for (int x = 0; x < width; x++) {
                int top = m_84985_(x, y);
                m_84988_(x, y, m_84985_(x, height - 1 - y));
                m_84988_(x, height - 1 - y, top);
            }
    }

    public void m_85056_(File file) throws IOException {
        BufferedImage out = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        for (int y = 0; y < height; y++)
            for (int x = 0; x < width; x++)
                out.setRGB(x, y, swapRedBlue(m_84985_(x, y)));
        ImageIO.write(out, "png", file);
    }

    private static int swapRedBlue(int color) {
        return color & 0xFF00FF00 | (color & 0xFF) << 16 | (color >> 16) & 0xFF;
    }

    /**
     * Does nothing in this stub, unlike Minecraft's NativeImage, whose close frees its native
     * pixel memory.
     */
    @Override
    public void close() {
    }
}
