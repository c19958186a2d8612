/*
 * Exercises the settings screen opened with P. Clicks at fixed coordinates cycle buttons, focus
 * number fields and switch tabs. After each change the tests check both the live SettingsValues
 * and advancedcompass-client.toml. join builds a fresh Game, optionally with extra launch options,
 * and enters a world. Calling it a second time in the same test restarts from the same directory
 * and shows what was persisted.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.enums.ShowMode;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SettingsTest {
    @TempDir
    Path dir;

    /**
     * Every call reuses the test's temporary directory, so a later join reads the config written
     * by an earlier one.
     */
    private Game join(String... options) throws Exception {
        Game game = new Game(dir, options);
        game.run("world Test", "player 0 64 0 0");
        return game;
    }

    private String toml(Game game) throws Exception {
        return Files.readString(game.config("advancedcompass-client.toml"));
    }

    @Test
    void theSettingsScreenChangesTheCompassAndTheConfigThroughItsClicksAndTyping() throws Exception {
        Game game = join();
        SettingsValues settings = AdvancedCompass.getInstance().getCompassGui().settings;
        String screen = game.run("key P", "screen");
        // Before any change, the dump is expected to show the default mode ALWAYS_ON and the
        // default width 412.
        assertTrue(screen.contains("screen -> AdvCompassConfigScreen") && screen.contains("text \"ALWAYS_ON\"") && screen.contains("text \"412\""), screen);
        // The button at 250 60 is the show mode. One click moves ALWAYS_ON to MAIN_HAND, and the
        // TOML read right after already holds it.
        game.run("click 250 60");
        assertEquals(ShowMode.MAIN_HAND, settings.showMode);
        assertTrue(toml(game).contains("showMode = \"MAIN_HAND\""));
        // Three backspaces remove the three digits of 412 before 300 is typed, and the width is
        // expected to follow the typing.
        game.run("click 250 130", "press backspace", "press backspace", "press backspace", "type 300");
        assertEquals(300, settings.compassWidth);
        assertTrue(toml(game).contains("compassWidth = 300"));
        assertTrue(game.run("click 150 60", "screen").contains("tooltip \"ALWAYS_ON: always\""));
        // Scrolling at y 30 lands on the tab row and leaves the list where it was. At y 120 the
        // same -3 moves the list far enough to bring the Group radius row into view.
        assertFalse(game.run("scroll 200 30 -3", "screen").contains("text \"Group radius\""), "the tab buttons take no scroll");
        assertTrue(game.run("scroll 200 120 -3", "screen").contains("text \"Group radius\""));
        assertTrue(game.run("press esc").contains("screen -> none"));
    }

    @Test
    void cyclingButtonsWrapAndNumberFieldsKeepToTheirBoundsAndFallbacks() throws Exception {
        Game game = join();
        SettingsValues settings = AdvancedCompass.getInstance().getCompassGui().settings;
        game.run("key P");
        // Five clicks bring the fresh default back to ALWAYS_ON, so the button wraps after its
        // last mode.
        for (int i = 0; i < 5; i++) game.run("click 250 60");
        assertEquals(ShowMode.ALWAYS_ON, settings.showMode);
        // The expected scales rise by 25 up to 200 and then wrap to 50.
        int[] scales = {125, 150, 175, 200, 50};
        for (int scale : scales) {
            game.run("click 250 180");
            assertEquals(scale, settings.iconScale);
        }
        assertTrue(toml(game).contains("iconScale = 50"), toml(game));
        game.run("click 250 155", "press backspace", "press backspace", "type 30");
        assertEquals(30, settings.compassHeight);
        // Typing 9 makes the text 309. That is over the field's maximum of 50, so the value is not
        // applied and the height stays 30.
        game.run("type 9");
        assertEquals(30, settings.compassHeight, "309 is above the field's 50");
        // Three backspaces empty 309. The empty field reads as 22 rather than 0, and that fallback
        // is saved.
        game.run("press backspace", "press backspace", "press backspace");
        assertEquals(22, settings.compassHeight, "an empty field reads as the fallback");
        assertTrue(toml(game).contains("compassHeight = 22"), toml(game));
        // After the scroll, y 205 is the group radius field. 20 exceeds its maximum of 15, so
        // groupRadius is expected to remain 10.
        game.run("scroll 200 120 -3", "click 250 205", "press backspace", "press backspace", "type 20");
        assertEquals(10, settings.groupRadius, "20 is above the field's 15");
        // With the list scrolled, y 155 now hits the Y offset field and y 180 the max distance
        // field.
        game.run("press backspace", "press backspace", "type 12", "click 250 155", "press backspace", "type 60");
        assertEquals(6, settings.yOffset, "60 is above the field's 50");
        game.run("click 250 180", "press backspace", "press backspace", "type -1");
        assertEquals(50, settings.maxDistance, "-1 is below the field's 0");
        // The second join restarts from the same directory, where 12 and 6 are expected to be read
        // back from what the first run saved.
        join();
        settings = AdvancedCompass.getInstance().getCompassGui().settings;
        assertEquals(12, settings.groupRadius);
        assertEquals(6, settings.yOffset);
    }

    @Test
    void theModdedWaypointsRowShowsOnlyWithAWaypointMod() throws Exception {
        // The row sits at the end of the list, so a scroll of -30 reaches the bottom before the
        // dump. The row appears only when the extra --mods option is given.
        assertFalse(join().run("key P", "scroll 200 100 -30", "screen").contains("Other mods' waypoints"));
        assertTrue(join("--mods", "ftbchunks").run("key P", "scroll 200 100 -30", "screen").contains("Other mods' waypoints"));
    }

    @Test
    void anUntickedMobStaysHiddenAfterARestartAndTheTabsAndEscapeLeadBack() throws Exception {
        Game game = join();
        game.run("spawn minecraft:zombie 0 64 10", "frame 7");
        assertTrue(game.run("frame").contains("blit advancedcompass.minecraft:zombie"));
        // 237 25 is the tab to the mob list, which is expected to name the spawned zombie.
        String list = game.run("key P", "click 237 25", "screen");
        assertTrue(list.contains("screen -> EntityListConfigScreen") && list.contains("text \"minecraft:zombie\""), list);
        // The checkbox at 260 60 unticks the zombie, and mobs.json loses it right away.
        game.run("click 260 60");
        assertFalse(Files.readString(game.config("AdvancedCompass/mobs.json")).contains("zombie"));
        // The tab at 189 25 leads back to the main settings screen.
        assertTrue(game.run("click 189 25").contains("screen -> AdvCompassConfigScreen"));
        game.run("press esc");
        assertFalse(game.run("frame").contains("zombie"));

        // A fresh join on the same directory shows that the untick survived: a newly spawned
        // zombie is not drawn.
        game = join();
        String frames = game.run("spawn minecraft:zombie 0 64 10", "frame 7");
        assertFalse(frames.contains("blit advancedcompass.minecraft:zombie"), frames);
        // Escape after modlist is expected to leave the ModListScreen showing.
        assertTrue(game.run("modlist", "press esc").contains("screen -> ModListScreen"));
    }
}
