package ralsarix.advancedcompass.gui.config.widgets;

import java.util.function.Consumer;

import net.minecraft.client.gui.Font;

/**
 * A text field for a whole number: digits and a leading minus. minValue and maxValue are for its handler to check.
 */
public class NumericTextField extends TextField {
    public int minValue;
    public int maxValue;

    public NumericTextField(Font font, int x, int y, int width, int height, int minValue, int maxValue, int value, Consumer<TextField> onChange) {
        super(font, x, y, width, height, String.valueOf(value), onChange);
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    public NumericTextField(Font font, int x, int y, int width, int height, int value, Consumer<TextField> onChange) {
        this(font, x, y, width, height, Integer.MIN_VALUE, Integer.MAX_VALUE, value, onChange);
    }

    /**
     * The number typed, or 0 while it is not one (empty, or a lone minus).
     */
    public int getValue() {
        try {
            return Integer.parseInt(getText());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    protected boolean accepts(String text) {
        return super.accepts(text) && text.matches("-?\\d*");
    }
}
