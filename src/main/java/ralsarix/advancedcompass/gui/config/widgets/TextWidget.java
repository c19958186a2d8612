/*
 * Draws one line of text in a box 10 pixels wider than the text and 18 tall, placed so the text
 * starts at, centres on, or ends at the given x. The constructors that take a tooltip also draw an
 * 8 by 8 icon at the box's top-right corner. Clicks are never handled. setText resizes the box and
 * applies the alignment again from the stored x, so the anchor point stays put.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

public class TextWidget extends Widget {

    private final Font fontRenderer;
    private final boolean withTooltip;
    /**
     * Field initialisers run after the superclass constructor, so this captures x - 5 before the
     * alignment shift; setText measures from it.
     */
    private final int originalX = this.x;
    private final TextAlign align;
    private static final ResourceLocation TT_ICON = new ResourceLocation(
            "advancedcompass",
            "textures/gui/widgets/tt_icon.png"
    );
    private int color;

    public TextWidget(
            int x,
            String text,
            Font fontRenderer,
            ITooltip tooltip
    ) {
        // The defaults are y 10, white text and right alignment.
        this(x, 10, 0xFFFFFF, TextAlign.RIGHT, text, fontRenderer, tooltip);
    }

    public TextWidget(
            int x,
            int y,
            int color,
            TextAlign align,
            String text,
            Font fontRenderer,
            ITooltip tooltip
    ) {
        // The box starts 5 pixels left of x and 9 above y, which leaves 5 pixels of padding on
        // each side of the text.
        super(
                x - 5,
                y - 9,
                fontRenderer.m_92895_(text) + 10,
                18,
                text,
                tooltip
        );
        // With text 40 wide, the box is 50 wide and starts at x - 5. CENTER moves it 20 further
        // left, so the text spans x - 20 to x + 20. RIGHT moves it 40 further left, so the text
        // ends at x.
        switch (align) {
            case LEFT -> {
            }
            case CENTER -> this.x -= (this.width / 2 - 5);
            case RIGHT -> this.x -= (this.width - 10);
        }
        this.color = color;
        this.fontRenderer = fontRenderer;
        // Only the constructors that take a tooltip set this to true; the other pair sets it to
        // false.
        this.withTooltip = true;
        this.align = align;
    }

    public TextWidget(int x, String text, Font fontRenderer) {
        this(x, 10, 0xFFFFFF, TextAlign.RIGHT, text, fontRenderer);
    }

    public TextWidget(
            int x,
            int y,
            int color,
            TextAlign align,
            String text,
            Font fontRenderer
    ) {
        super(x - 5, y - 9, fontRenderer.m_92895_(text) + 10, 18, text);
        switch (align) {
            case LEFT -> {
            }
            case CENTER -> this.x -= (this.width / 2 - 5);
            case RIGHT -> this.x -= (this.width - 10);
        }
        this.color = color;
        this.fontRenderer = fontRenderer;
        this.withTooltip = false;
        this.align = align;
    }

    @Override
    public void m_88315_(
            GuiGraphics gui,
            int mouseX,
            int mouseY,
            float partialTick
    ) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        // The text sits 5 pixels in from the box's left and top edges.
        gui.m_280488_(
                this.fontRenderer,
                this.getMessage(),
                this.x + 5,
                this.y + 5,
                this.color
        );
        if (withTooltip) {
            RenderSystem.setShaderColor(1f, 1f, 1f, 1f);
            RenderSystem.enableBlend();
            // The icon's right edge meets the box's right edge.
            gui.m_280163_(
                    TT_ICON,
                    this.x + this.width - 8,
                    this.y,
                    8f,
                    8f,
                    8,
                    8,
                    8,
                    8
            );
            RenderSystem.disableBlend();
        }
    }

    @Override
    public boolean m_6375_(
            double mouseX,
            double mouseY,
            int button
    ) {
        // Always false, so a click on the text is never reported as handled.
        return false;
    }

    public void setText(String text) {
        this.setMessage(text);
        // The height stays at 18; only width and x follow the new text, and LEFT leaves x
        // unchanged.
        this.width = this.fontRenderer.m_92895_(text) + 10;
        switch (align) {
            case LEFT -> {
            }
            case CENTER -> this.x = originalX - (this.width / 2 - 5);
            case RIGHT -> this.x = originalX - (this.width - 10);
        }
    }

    public void setColor(int color) {
        this.color = color;
    }

    public enum TextAlign {
        LEFT,
        CENTER,
        RIGHT
    }
}
