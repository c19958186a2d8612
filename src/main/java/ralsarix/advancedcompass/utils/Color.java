/*
 * Holds an immutable colour as three floats and converts it to and from packed 0xRRGGBB integers.
 */
package ralsarix.advancedcompass.utils;

/**
 * An RGB colour with components from 0 to 1.
 */
public class Color {
    public static final Color WHITE = new Color(1.0F, 1.0F, 1.0F);
    public final float r;
    public final float g;
    public final float b;

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /**
     * From 0xRRGGBB.
     */
    public Color(int rgb) {
        // Only the low 24 bits are read, so 0xFF123456 gives the same colour as 0x123456.
        this(((rgb >> 16) & 0xFF) / 255.0F, ((rgb >> 8) & 0xFF) / 255.0F, (rgb & 0xFF) / 255.0F);
    }

    public int getRGB() {
        // Rounding undoes the int constructor, e.g. green 0x80 becomes 128/255 and comes back as
        // 0x80.
        return Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
    }
}
