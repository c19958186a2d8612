/*
 * Draws a button that shows either an icon texture centred in its bounds or, when no icon is set,
 * its message text, over a background chosen by hover state. A button built as pressed also gets a
 * frame three pixels outside its bounds and turns down clicks. The pressed flag cannot change
 * after construction. Each draw starts with an untinted colour and blending on, and turns blending
 * off when it ends.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CustomButton extends ButtonWidget {

    ResourceLocation icon;
    /**
     * Read by both the draw method and the click handler, so a pressed button keeps its frame and
     * ignores clicks for its whole life.
     */
    private final boolean pressed;
    /**
     * Edge length in pixels of the icon. It is used to centre the icon and as every size argument
     * of the icon draw.
     */
    int iconSize;

    public CustomButton(
            int x,
            int y,
            int width,
            int height,
            int iconSize,
            String text,
            ResourceLocation icon,
            boolean pressed,
            ITooltip iTooltip
    ) {
        super(x, y, width, height, text, iTooltip);
        this.icon = icon;
        this.pressed = pressed;
        this.iconSize = iconSize;
    }

    public CustomButton(
            int x,
            int y,
            int width,
            int height,
            int iconSize,
            String text,
            ResourceLocation icon,
            boolean pressed
    ) {
        super(x, y, width, height, text);
        this.icon = icon;
        this.pressed = pressed;
        this.iconSize = iconSize;
    }

    /**
     * Same as the eight-argument constructor, with the icon size set to 32.
     */
    public CustomButton(
            int x,
            int y,
            int width,
            int height,
            String text,
            ResourceLocation icon,
            boolean pressed
    ) {
        this(x, y, width, height, 32, text, icon, pressed);
    }

    /**
     * Same as the full constructor, with the icon size set to 32.
     */
    public CustomButton(
            int x,
            int y,
            int width,
            int height,
            String text,
            ResourceLocation icon,
            boolean pressed,
            ITooltip iTooltip
    ) {
        this(x, y, width, height, 32, text, icon, pressed, iTooltip);
    }

    public void setIconSize(int size) {
        iconSize = size;
    }

    /**
     * Nine draws from BG build a frame that reaches three pixels past each side: four 3 by 3
     * corners, four edges stretched along the button's width or height, and a centre piece that
     * fills the bounds. Corner pieces read at 16 and 29, and the 10-pixel edge and centre pieces
     * read at 19, within 32 by 32.
     */
    private void renderPressedBg(GuiGraphics gui) {
        gui.m_280411_(
                BG,
                this.x - 3,
                this.y - 3,
                3,
                3,
                16.0F,
                16.0F,
                3,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x + this.width,
                this.y - 3,
                3,
                3,
                29.0F,
                16.0F,
                3,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x - 3,
                this.y + this.height,
                3,
                3,
                16.0F,
                29.0F,
                3,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x + this.width,
                this.y + this.height,
                3,
                3,
                29.0F,
                29.0F,
                3,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x,
                this.y - 3,
                this.width,
                3,
                19.0F,
                16.0F,
                10,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x + this.width,
                this.y,
                3,
                this.height,
                29.0F,
                19.0F,
                3,
                10,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x,
                this.y + this.height,
                this.width,
                3,
                19.0F,
                29.0F,
                10,
                3,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x - 3,
                this.y,
                3,
                this.height,
                16.0F,
                19.0F,
                3,
                10,
                32,
                32
        );
        gui.m_280411_(
                BG,
                this.x,
                this.y,
                this.width,
                this.height,
                19.0F,
                19.0F,
                10,
                10,
                32,
                32
        );
    }

    /**
     * The order matters: the pressed frame goes first, so the background and then the icon or text
     * are painted over it.
     */
    @Override
    public void m_88315_(
            @NotNull GuiGraphics gui,
            int mx,
            int my,
            float pt
    ) {
        // The test is half-open: with x 10 and width 20, a mouse x of 29 counts as inside and 30
        // does not.
        this.hovered = mx >= this.x && my >= this.y && mx < this.x +
                this.width && my < this.y + this.height;
        Minecraft mc = Minecraft.m_91087_();
        // Reset to white so a tint left by earlier drawing does not colour this button.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        RenderSystem.enableBlend();
        if (pressed) {
            renderPressedBg(gui);
        }

        if (this.hovered) {
            renderBtnBg(gui, 16);
        } else {
            renderBtnBg(gui, 0);
        }
        if (icon != null) {
            // Integer halves centre the icon. With width 40 and icon size 32, x + 20 - 16 places
            // it four pixels in from the left edge.
            gui.m_280163_(
                    icon,
                    this.x + this.width / 2 - iconSize / 2,
                    this.y + this.height / 2 - iconSize / 2,
                    iconSize,
                    iconSize,
                    iconSize,
                    iconSize,
                    iconSize,
                    iconSize
            );
        } else {
            // The text is centred horizontally and sits four pixels above the vertical centre. Its
            // colour is -1, which has every ARGB bit set.
            gui.m_280137_(
                    mc.f_91062_,
                    this.getMessage(),
                    this.x + this.width / 2,
                    this.y + this.height / 2 - 4,
                    -1
            );
        }
        RenderSystem.disableBlend();
    }

    @Override
    public boolean m_6375_(
            double mx,
            double my,
            int button
    ) {
        // A pressed button reports the click as unhandled, and the parent's click handling never
        // runs.
        if (pressed) {
            return false;
        } else {
            return super.m_6375_(mx, my, button);
        }
    }
}
