package ralsarix.advancedcompass.gui.config.widgets;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.client.gui.screens.Screen;

/**
 * Rows of widgets under the tab buttons, scrolled by the mouse wheel. Only the rows wholly inside the list are drawn
 * and get clicks; keys and typing go to its focused widget.
 */
public class CustomOptionList implements GuiEventListener, Renderable {
    private static final int TOP = 52;
    private static final int ROW_HEIGHT = 24;
    private final Screen screen;
    private final List<List<Widget>> rows = new ArrayList<>();
    // Each widget's y as it was made, taken as its offset inside its row.
    private final Map<Widget, Integer> offsets = new HashMap<>();
    private int scroll;

    public CustomOptionList(Minecraft minecraft, Screen screen) {
        this.screen = screen;
    }

    public void addWidgetToRow(Widget widget, int row) {
        while (rows.size() <= row) rows.add(new ArrayList<>());
        rows.get(row).add(widget);
        offsets.put(widget, widget.y);
        layout();
    }

    public int getScroll() {
        return scroll;
    }

    public void setScroll(int scroll) {
        int max = Math.max(0, rows.size() * ROW_HEIGHT - (bottom() - TOP));
        this.scroll = Math.max(0, Math.min(scroll, max));
        layout();
    }

    private int bottom() {
        return screen.f_96544_ - 8;
    }

    private void layout() {
        for (int row = 0; row < rows.size(); row++)
            for (Widget widget : rows.get(row)) widget.y = TOP + row * ROW_HEIGHT - scroll + offsets.get(widget);
    }

    private List<Widget> visibleWidgets() {
        List<Widget> visible = new ArrayList<>();
        for (int row = 0; row < rows.size(); row++) {
            int top = TOP + row * ROW_HEIGHT - scroll;
            if (top >= TOP && top + ROW_HEIGHT <= bottom()) visible.addAll(rows.get(row));
        }
        return visible;
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        for (Widget widget : visibleWidgets()) widget.m_88315_(gui, mouseX, mouseY, partialTick);
    }

    public void renderTooltips(GuiGraphics gui, int mouseX, int mouseY) {
        for (Widget widget : visibleWidgets()) widget.renderTooltip(gui, mouseX, mouseY);
    }

    /**
     * Every visible widget gets the click, so a text field elsewhere loses its focus; a hidden one just loses it.
     */
    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        List<Widget> visible = visibleWidgets();
        boolean handled = false;
        for (List<Widget> row : rows)
            for (Widget widget : row)
                if (visible.contains(widget)) handled |= widget.m_6375_(mouseX, mouseY, button);
                else widget.m_93692_(false);
        return handled;
    }

    /**
     * Over the rows, below the tab buttons, so the screen hands it the mouse wheel there.
     */
    @Override
    public boolean m_5953_(double mouseX, double mouseY) {
        return mouseY >= TOP && mouseY < bottom();
    }

    @Override
    public boolean m_6050_(double mouseX, double mouseY, double delta) {
        setScroll(scroll - (int) (delta * ROW_HEIGHT));
        return true;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (List<Widget> row : rows)
            for (Widget widget : row)
                if (widget.m_93696_() && widget.m_5534_(codePoint, modifiers)) return true;
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        for (List<Widget> row : rows)
            for (Widget widget : row)
                if (widget.m_93696_() && widget.m_7933_(keyCode, scanCode, modifiers)) return true;
        return false;
    }

    @Override
    public void m_93692_(boolean focused) {
    }

    @Override
    public boolean m_93696_() {
        return false;
    }
}
