/*
 * A one-line input widget built on Widget. Its message is the text, and the focus flag that Widget
 * keeps decides whether clicks, typed characters and backspace change it. Every change goes
 * through one path that stores the text and then calls the consumer, and subclasses narrow what
 * may be typed by overriding accepts.
 */
package ralsarix.advancedcompass.gui.config.widgets;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

import org.lwjgl.glfw.GLFW;

/**
 * One line of text input. A click inside focuses it and a click outside unfocuses it; while focused, typing adds to
 * the end and backspace removes from it. The consumer runs on every change.
 */
public class TextField extends Widget {
    protected final Font font;
    private final Consumer<TextField> onChange;
    /**
     * Only checked when a character is typed, so neither the constructor's text nor a later,
     * smaller limit shortens the current text.
     */
    private int maxLength = 32;

    public TextField(Font font, int x, int y, int width, int height, String text, Consumer<TextField> onChange) {
        super(x, y, width, height, text);
        this.font = font;
        this.onChange = onChange;
    }

    public String getText() {
        return getMessage();
    }

    public void setMaxStringLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Whether the field may hold this text.
     */
    protected boolean accepts(String text) {
        return text.length() <= maxLength;
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        super.m_88315_(gui, mouseX, mouseY, partialTick);
        // The second rectangle sits one pixel inside the first on every side, and only the first
        // one's colour follows focus.
        gui.m_280509_(this.x, this.y, this.x + this.width, this.y + this.height, m_93696_() ? 0xFFFFFFFF : 0xFFA0A0A0);
        gui.m_280509_(this.x + 1, this.y + 1, this.x + this.width - 1, this.y + this.height - 1, 0xFF000000);
        // The text starts 4 pixels in and (height - 8) / 2 down, e.g. 6 for a height of 20, and an
        // underscore follows it while focused.
        gui.m_280488_(font, getText() + (m_93696_() ? "_" : ""), this.x + 4, this.y + (this.height - 8) / 2, 0xE0E0E0);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // Every click sets focus to whether it fell inside, so a click elsewhere also drops focus
        // and returns false.
        m_93692_(isInside(mouseX, mouseY));
        return m_93696_();
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        // Typing only appends, so accepts sees the whole candidate text, which lets a subclass's
        // pattern judge the full string.
        if (!m_93696_() || !accepts(getText() + codePoint)) return false;
        change(getText() + codePoint);
        return true;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        // Backspace on empty text returns false without calling the consumer.
        if (!m_93696_() || keyCode != GLFW.GLFW_KEY_BACKSPACE || getText().isEmpty()) return false;
        change(getText().substring(0, getText().length() - 1));
        return true;
    }

    private void change(String text) {
        // The text is stored before the consumer runs, so getText inside the consumer already
        // returns the new text.
        setMessage(text);
        onChange.accept(this);
    }
}
