/*
 * Tests the config widgets on their own. Input methods are called with raw coordinates, key codes
 * and characters, and every value a change callback receives is recorded in changes. A Game is
 * started before each test so that the Minecraft instance and render output the widgets use are
 * set up. drawn renders an option list once and counts its button blits.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.gui.config.widgets.CheckBox;
import ralsarix.advancedcompass.gui.config.widgets.ColorPicker;
import ralsarix.advancedcompass.gui.config.widgets.CustomOptionList;
import ralsarix.advancedcompass.gui.config.widgets.NumericTextField;
import ralsarix.advancedcompass.gui.config.widgets.TextField;
import ralsarix.advancedcompass.utils.Color;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.TitleScreen;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WidgetsTest {
    @TempDir
    Path dir;
    Game game;
    final Font font = new Font();
    final List<String> changes = new ArrayList<>();

    @BeforeEach
    void start() throws Exception {
        game = new Game(dir);
    }

    @Test
    void aTextFieldTakesTypingOnlyWhileFocusedAndUpToItsLength() {
        // The field starts with ab, so with a limit of 3 only one more character fits.
        TextField field = new TextField(font, 10, 10, 100, 20, "ab", f -> changes.add(f.getText()));
        field.setMaxStringLength(3);
        // The field is not focused before any click, so the character is refused. The click at 15
        // 15 lies inside its box and focuses it.
        assertFalse(field.m_5534_('c', 0));
        assertTrue(field.m_6375_(15, 15, 0));
        assertTrue(field.m_5534_('c', 0));
        assertFalse(field.m_5534_('d', 0), "longer than 3");
        assertTrue(field.m_7933_(259, 0, 0));
        // A click outside the box at x 200 returns false and removes the focus, after which the
        // call with 259 is refused too.
        assertFalse(field.m_6375_(200, 15, 0));
        assertFalse(field.m_93696_());
        assertFalse(field.m_7933_(259, 0, 0));
        // One entry per text change: abc after the typing and ab after the first call with 259.
        assertEquals(List.of("abc", "ab"), changes);
    }

    @Test
    void aNumericFieldTakesDigitsAndOneLeadingMinus() {
        NumericTextField field = new NumericTextField(font, 0, 0, 40, 20, 0, f -> changes.add(f.getText()));
        field.m_6375_(1, 1, 0);
        field.m_7933_(259, 0, 0);
        // From -1a-2 only the minus, 1 and 2 are kept. The letter is refused, and the second minus
        // no longer leads.
        for (char c : "-1a-2".toCharArray()) field.m_5534_(c, 0);
        assertEquals("-12", field.getText());
        assertEquals(-12, field.getValue());
        // Two calls with 259 leave just the minus, which reads as 0.
        field.m_7933_(259, 0, 0);
        field.m_7933_(259, 0, 0);
        assertEquals(0, field.getValue(), "a lone minus is no number yet");
    }

    @Test
    void aCheckBoxFlipsOnAClickInsideAndTellsItsConsumer() {
        CheckBox box = new CheckBox(0, 0, 20, 20, b -> changes.add(String.valueOf(b.checked)), true);
        // The click at x 30 falls outside the 20-pixel box and is ignored. The next two clicks
        // flip true to false and back.
        box.m_6375_(30, 5, 0);
        box.m_6375_(5, 5, 0);
        box.m_6375_(5, 5, 0);
        assertEquals(List.of("false", "true"), changes);
    }

    @Test
    void aColorPickerOpensItsPaletteTakesClicksWhileOpenAndPicks() {
        ColorPicker picker = new ColorPicker(100, 100, 30, 20, Color.WHITE);
        picker.addListener(() -> changes.add(Integer.toHexString(picker.getColor().getRGB())));
        // While the picker is closed, a click off it is not taken. A click on it opens the
        // palette.
        assertFalse(picker.m_6375_(10, 10, 0));
        assertTrue(picker.m_6375_(105, 105, 0));
        // Closing the palette this way picks nothing, so no change is reported.
        assertTrue(picker.m_6375_(10, 10, 0), "a click off the open palette closes it");
        assertTrue(changes.isEmpty());
        picker.m_6375_(105, 105, 0);
        // The palette's fourth row, second column: 12-pixel cells from y 122.
        picker.m_6375_(100 + 12 + 3, 122 + 36 + 3, 0);
        assertEquals(List.of("ff55ff"), changes);
        // The pick closes the palette, so the same spot is now outside the picker and the click is
        // refused.
        assertFalse(picker.m_6375_(115, 161, 0), "closed after the pick");
    }

    @Test
    void optionListRowsScrollAndOnlyTheVisibleOnesAreDrawnAndClicked() {
        TitleScreen screen = new TitleScreen();
        Minecraft.m_91087_().m_91152_(screen);
        CustomOptionList list = new CustomOptionList(Minecraft.m_91087_(), screen);
        List<CheckBox> boxes = new ArrayList<>();
        for (int row = 0; row < 10; row++) {
            int index = row;
            CheckBox box = new CheckBox(10, 0, 20, 20, b -> changes.add("row " + index), false);
            boxes.add(box);
            list.addWidgetToRow(box, row);
        }
        // The first row is placed at y 52. The click positions below assume rows 24 pixels apart.
        assertEquals(52, boxes.get(0).y);
        assertEquals(7, drawn(list));
        // 52 + 7 * 24 + 5 = 225 falls in row index 7, past the seven drawn rows, so the click
        // reaches no box.
        list.m_6375_(15, 52 + 7 * 24 + 5, 0);
        assertTrue(changes.isEmpty(), "row 7 is below the list");
        // One step of -1 scrolls by 24, a single row, so row 7 moves up to the y of row 6 and
        // takes the click there.
        list.m_6050_(100, 100, -1);
        assertEquals(24, list.getScroll());
        list.m_6375_(15, 52 + 6 * 24 + 5, 0);
        assertEquals(List.of("row 7"), changes);
        list.setScroll(1000);
        // The scroll is capped at content height minus visible height: 10 * 24 = 240, minus (240 -
        // 8 - 52) = 180, gives 60.
        assertEquals(10 * 24 - (240 - 8 - 52), list.getScroll());
        assertEquals(7, drawn(list));
    }

    private long drawn(CustomOptionList list) {
        // The run before rendering drains earlier output, so the count covers only this render's
        // lines.
        game.run();
        list.m_88315_(new GuiGraphics(Minecraft.m_91087_()), 0, 0, 0);
        return game.run().lines().filter(l -> l.startsWith("blit advancedcompass:textures/gui/widgets/button.png")).count();
    }
}
