/*
 * Draws an image over an untinted border texture, with both centred on the widget. The image is
 * tinted with an RGB colour. By default the border is 8 pixels wider and taller than the widget.
 * setupBorder replaces both border sizes, and setColor changes the tint used on the next draw.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class ImageWidget extends Widget {

    protected final ResourceLocation image;
    protected Color color;
    protected final ResourceLocation border = new ResourceLocation(
            "advancedcompass",
            "textures/gui/widgets/image_border.png"
    );
    /**
     * These hold the total border size, not a per-side thickness.
     */
    protected int borderWidth, borderHeight;

    public ImageWidget(
            int x,
            int y,
            int width,
            int height,
            ResourceLocation image,
            Color color
    ) {
        super(x, y, width, height, "");
        this.image = image;
        this.color = color;
        this.borderHeight = height + 8;
        this.borderWidth = width + 8;
    }

    public void setupBorder(int borderWidth, int borderHeight) {
        this.borderWidth = borderWidth;
        this.borderHeight = borderHeight;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    @Override
    public void m_88315_(
            GuiGraphics gui,
            int mouseX,
            int mouseY,
            float tick
    ) {
        // The border is drawn first and untinted, so the image covers its middle and only the
        // image takes the tint.
        renderBorder(gui);

        // Only red, green and blue come from the colour; alpha stays 1.
        RenderSystem.setShaderColor(this.color.r, this.color.g, this.color.b, 1f);

        // Every size argument here is the widget's own width or height.
        gui.m_280411_(
                this.image,
                this.x,
                this.y,
                this.width,
                this.height,
                0,
                0,
                this.width,
                this.height,
                this.width,
                this.height
        );
        // Resets the tint so later drawing is not coloured.
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
    }

    void renderBorder(GuiGraphics gui) {
        RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
        // Negative offsets centre a larger border. Width 32 with the default border of 40 gives
        // (32 - 40) / 2 = -4, which is four pixels out on each side. An odd difference rounds
        // toward zero.
        int offX = (this.width - this.borderWidth) / 2, offY = (this.height - this.borderHeight) / 2;
        gui.m_280411_(
                border,
                this.x + offX,
                this.y + offY,
                this.borderWidth,
                this.borderHeight,
                0,
                0,
                this.borderWidth,
                this.borderHeight,
                this.borderWidth,
                this.borderHeight
        );
    }
}
