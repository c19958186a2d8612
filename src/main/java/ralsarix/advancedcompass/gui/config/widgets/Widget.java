/*
 * Holds a rectangle, a message and a focus flag for a screen element. The per-frame call only
 * updates hovered from the mouse, and renderTooltip reads that flag, so it matches the current
 * mouse only when it runs after that call. TextField builds its input on this.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;

/**
 * A box on a screen with a message and an optional tooltip. Rendering records whether the mouse is over it.
 */
public class Widget implements GuiEventListener, Renderable {
    public int x;
    public int y;
    public int width;
    public int height;
    /**
     * Only set by the per-frame call, so it stays false until that call has run once.
     */
    protected boolean hovered;
    private boolean focused;
    private String message;
    /**
     * May be null, as the five-argument constructor passes, and then renderTooltip draws nothing.
     */
    private final ITooltip tooltip;

    public Widget(int x, int y, int width, int height, String text) {
        this(x, y, width, height, text, null);
    }

    public Widget(int x, int y, int width, int height, String text, ITooltip tooltip) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = text;
        this.tooltip = tooltip;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        this.hovered = isInside(mouseX, mouseY);
    }

    public void renderTooltip(GuiGraphics gui, int mouseX, int mouseY) {
        if (this.hovered && this.tooltip != null) this.tooltip.onTooltip(this, gui, mouseX, mouseY);
    }

    /**
     * The right and bottom edges are outside.
     */
    protected boolean isInside(double mouseX, double mouseY) {
        // E.g. with x 10 and width 20, a mouseX of 29.5 is inside and 30 is not.
        return mouseX >= this.x && mouseY >= this.y && mouseX < this.x + this.width && mouseY < this.y + this.height;
    }

    @Override
    public void m_93692_(boolean focused) {
        this.focused = focused;
    }

    @Override
    public boolean m_93696_() {
        return focused;
    }
}
