package ralsarix.advancedcompass.gui.config.widgets;

import net.minecraft.client.gui.GuiGraphics;

/**
 * Draws a widget's tooltip at the mouse while the widget is hovered.
 */
@FunctionalInterface
public interface ITooltip {
    void onTooltip(Widget widget, GuiGraphics gui, int mouseX, int mouseY);
}
