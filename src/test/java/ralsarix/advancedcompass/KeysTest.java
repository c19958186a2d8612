/*
 * Drives a Game in a temporary directory through bind and key commands and checks what each press
 * changes: the compass settings, the saved TOML and mobs.json files, the opened screen or the
 * drawn frame. join runs before every test. It creates the world and the player, and only then
 * takes the SettingsValues instance that the assertions read.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.utils.SettingsValues;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KeysTest {
    @TempDir
    Path dir;
    Game game;
    SettingsValues settings;

    @BeforeEach
    void join() throws Exception {
        game = new Game(dir);
        game.run("world Test", "player 0 64 0 0");
        settings = AdvancedCompass.getInstance().getCompassGui().settings;
    }

    @Test
    void aBoundToggleKeyFlipsTheSettingAndSavesIt() throws Exception {
        game.run("bind key.advancedcompass.togglewp K", "key K");
        assertFalse(settings.showWP);
        assertTrue(Files.readString(game.config("advancedcompass-client.toml")).contains("showWaypoints = false"));
        // The second K press turns waypoints back on, so after E only the entities flag is off.
        game.run("key K", "bind key.advancedcompass.toggleentities E", "key E");
        assertTrue(settings.showWP);
        assertFalse(settings.showEntities);
        assertTrue(Files.readString(game.config("advancedcompass-client.toml")).contains("showEntities = false"));
    }

    @Test
    void screenKeysOpenTheirScreensAndAnUnboundKeyDoesNothing() {
        assertEquals("", game.run("key Z"));
        assertTrue(game.run("key P").contains("screen -> AdvCompassConfigScreen"));
        // Each esc closes the screen that the previous key opened before the next key is tried.
        assertTrue(game.run("press esc", "key N").contains("screen -> WaypointAddGui"));
        assertTrue(game.run("press esc", "key L").contains("screen -> WaypointListGui"));
    }

    @Test
    void oneKeyEventHandlesOneAction() {
        // Both toggles are bound to K, yet the assertions expect only the waypoint toggle to react
        // to the single event.
        game.run("bind key.advancedcompass.togglewp K", "bind key.advancedcompass.toggleentities K", "key K");
        assertFalse(settings.showWP);
        assertTrue(settings.showEntities);
    }

    @Test
    void hideAllAndShowAllChangeTheShownMobs() throws Exception {
        // The zombie is spawned and seven frames are run before the binds, so it is already on the
        // compass when H hides every mob and J shows them again.
        game.run("spawn minecraft:zombie 0 64 10", "frame 7", "bind key.advancedcompass.hidemobs H", "bind key.advancedcompass.showmobs J");
        game.run("key H");
        assertFalse(Files.readString(game.config("AdvancedCompass/mobs.json")).contains("zombie"));
        assertFalse(game.run("frame").contains("zombie"));
        game.run("key J");
        assertTrue(Files.readString(game.config("AdvancedCompass/mobs.json")).contains("minecraft:zombie"));
        assertTrue(game.run("frame").contains("blit advancedcompass.minecraft:zombie"));
    }
}
