// Stand-in for Minecraft's GuiGraphics (not the real class): applies the pose's translate and scale and prints each
// draw instead of rendering it.
package net.minecraft.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.PoseStack;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class GuiGraphics {
    private final Minecraft minecraft;
    private final PoseStack pose = new PoseStack();

    public GuiGraphics(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public PoseStack m_280168_() {
        return pose;
    }

    public int m_280182_() {
        return minecraft.m_91268_().m_85445_();
    }

    public int m_280206_() {
        return minecraft.m_91268_().m_85446_();
    }

    /**
     * Texture offsets and texture size are ignored; only the drawn place and size are printed.
     */
    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height);
    }

    public void m_280411_(ResourceLocation texture, int x, int y, int width, int height, float u, float v, int uWidth, int vHeight, int textureWidth, int textureHeight) {
        blit(texture, x, y, width, height);
    }

    private void blit(ResourceLocation texture, int x, int y, int width, int height) {
        minecraft.f_90987_.m_118506_(texture);
        float[] c = RenderSystem.getShaderColor();
        String tint = c[0] == 1 && c[1] == 1 && c[2] == 1 ? "" : " " + hex(Math.round(c[0] * 255) << 16 | Math.round(c[1] * 255) << 8 | Math.round(c[2] * 255));
        System.out.println("blit " + texture + " " + at(x, y) + " " + size(width, height) + tint);
    }

    /**
     * A corner pair given right to left prints a negative size here; the game swaps the corners
     * first.
     */
    public void m_280509_(int x0, int y0, int x1, int y1, int argb) {
        System.out.println("fill " + at(x0, y0) + " " + size(x1 - x0, y1 - y0) + " " + hex(argb));
    }

    public int m_280488_(Font font, String text, int x, int y, int color) {
        int rgb = color & 0xFFFFFF;
        System.out.println("text \"" + text + "\" " + at(x, y) + (rgb == 0xFFFFFF ? "" : " " + hex(rgb)));
        return x + font.m_92895_(text);
    }

    public void m_280137_(Font font, String text, int x, int y, int color) {
        m_280488_(font, text, x - font.m_92895_(text) / 2, y, color);
    }

    public void m_280557_(Font font, Component text, int x, int y) {
        System.out.println("tooltip \"" + text.getString() + "\" " + at(x, y));
    }

    /**
     * Each line prints as its own tooltip 10 pixels lower; the game draws one box for all lines.
     */
    public void m_280666_(Font font, List<Component> lines, int x, int y) {
        for (int i = 0; i < lines.size(); i++)
            m_280557_(font, lines.get(i), x, y + 10 * i);
    }

    private String at(double x, double y) {
        double[] p = pose.apply(x, y);
        return number(p[0]) + " " + number(p[1]);
    }

    private String size(double width, double height) {
        return number(width * pose.scaleX()) + " " + number(height * pose.scaleY());
    }

    private static String number(double value) {
        double rounded = Math.round(value * 10) / 10.0;
        return rounded == Math.rint(rounded) ? String.valueOf((long) rounded) : String.valueOf(rounded);
    }

    private static String hex(int rgb) {
        return String.format("#%06x", rgb & 0xFFFFFF);
    }
}
