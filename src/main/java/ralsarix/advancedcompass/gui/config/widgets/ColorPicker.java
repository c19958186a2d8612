package ralsarix.advancedcompass.gui.config.widgets;

import ralsarix.advancedcompass.utils.Color;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Shows its colour; a click opens a palette of 16 colours below it, and a click on the palette picks one, closes it
 * and runs the listeners. While the palette is open it takes every click, and a click off the palette closes it.
 */
public class ColorPicker extends Widget {
    private static final int[] PALETTE = {0x000000, 0x0000AA, 0x00AA00, 0x00AAAA, 0xAA0000, 0xAA00AA, 0xFFAA00, 0xAAAAAA,
            0x555555, 0x5555FF, 0x55FF55, 0x55FFFF, 0xFF5555, 0xFF55FF, 0xFFFF55, 0xFFFFFF};
    private static final int CELL = 12;
    private final List<Runnable> listeners = new ArrayList<>();
    private Color color;
    private boolean open;

    public ColorPicker(int x, int y, int width, int height, Color color) {
        super(x, y, width, height, "");
        this.color = color;
    }

    public Color getColor() {
        return color;
    }

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        gui.m_280509_(this.x, this.y, this.x + this.width, this.y + this.height, 0xFF000000 | color.getRGB());
        if (!open) return;
        for (int i = 0; i < PALETTE.length; i++) {
            int cellX = this.x + i % 4 * CELL, cellY = this.y + this.height + 2 + i / 4 * CELL;
            gui.m_280509_(cellX, cellY, cellX + CELL, cellY + CELL, 0xFF000000 | PALETTE[i]);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        if (!open) {
            open = isInside(mouseX, mouseY);
            return open;
        }
        open = false;
        int column = (int) Math.floor((mouseX - this.x) / CELL), row = (int) Math.floor((mouseY - this.y - this.height - 2) / CELL);
        if (column >= 0 && column < 4 && row >= 0 && row < 4) {
            color = new Color(PALETTE[row * 4 + column]);
            listeners.forEach(Runnable::run);
        }
        return true;
    }
}
