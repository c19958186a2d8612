/*
 * An immutable rectangle that locates one icon frame in a texture sheet: its top-left pixel
 * offset, width and height.
 */
package ralsarix.advancedcompass.utils;

/**
 * A frame in the MOBHEADS sheet.
 */
public class TextureCoords {
    public final int xOffset;
    public final int yOffset;
    public final int width;
    public final int height;

    public TextureCoords(int xOffset, int yOffset, int width, int height) {
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.width = width;
        this.height = height;
    }
}
