/*
 * Shows one cell of a sprite sheet inside the bordered, tinted frame of ImageWidget. The next
 * method steps the index forward or back, wrapping at both ends. setupArray and setupImages must
 * both run before the first draw or step: while columns or size is still zero, the division or
 * modulo throws ArithmeticException.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class MultiImageWidget extends ImageWidget {

    private int rows, columns, size, index, sourceFileWidth, sourceFileHeight, imageWidth, imageHeight;

    public MultiImageWidget(
            int x,
            int y,
            int width,
            int height,
            ResourceLocation image,
            Color color,
            int index
    ) {
        super(x, y, width, height, image, color);
        this.index = index;
    }

    public void setupArray(int rows, int columns, int size) {
        this.rows = rows;
        this.columns = columns;
        this.size = size;
    }

    public void setupImages(
            int sourceFileWidth,
            int sourceFileHeight,
            int imageWidth,
            int imageHeight
    ) {
        this.sourceFileWidth = sourceFileWidth;
        this.sourceFileHeight = sourceFileHeight;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    @Override
    public void m_88315_(
            GuiGraphics gui,
            int mx,
            int my,
            float tick
    ) {
        renderBorder(gui);
        // Cells are looked up row by row. With 4 columns, index 6 and 16 by 16 cells, column 2 and
        // row 1 give a source offset of 32, 16.
        int posX = (this.index % this.columns) * this.imageWidth;
        int posY = (this.index / this.columns) * this.imageHeight;
        RenderSystem.setShaderColor(this.color.r, this.color.g, this.color.b, 1f);
        // The cell size and sheet size come from setupImages; the target is the widget's bounds.
        gui.m_280411_(
                this.image,
                this.x,
                this.y,
                this.width,
                this.height,
                posX,
                posY,
                this.imageWidth,
                this.imageHeight,
                this.sourceFileWidth,
                this.sourceFileHeight
        );
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * The index wraps in both directions. With size 5, stepping 1 from 4 gives 5 % 5 = 0, and
     * stepping -1 from 0 gives -1, which becomes 4. Any negative sum becomes the last index, so a
     * step of -2 from 0 also lands on 4.
     */
    public void next(int step) {
        this.index += step;
        if (this.index < 0) {
            this.index = this.size - 1;
        }
        this.index %= this.size;
    }
}
