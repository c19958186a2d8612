/*
 * Checks start-up without joining a world: the load line, the seven registered key mappings
 * (settings bound to P by default), the default TOML, and a restart reading a value saved through
 * the config spec.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    @TempDir
    Path dir;

    @Test
    void startLoadsTheModWritesTheDefaultsAndRegistersTheKeys() throws Exception {
        Game game = new Game(dir);
        assertTrue(game.started.contains("loaded advancedcompass 1.0.0"));
        assertEquals(7, game.started.lines().filter(l -> l.startsWith("key key.advancedcompass.")).count());
        assertTrue(game.started.contains("key key.advancedcompass.openconfig \"Open settings\" = P in \"Advanced Compass\""));
        String toml = Files.readString(game.config("advancedcompass-client.toml"));
        assertTrue(toml.contains("compassWidth = 412") && toml.contains("showMode = \"ALWAYS_ON\""), toml);
    }

    @Test
    void aSettingSavedThroughTheSpecIsReadBackAfterARestart() throws Exception {
        new Game(dir);
        // The value is set on the spec and saved by hand. The second Game is expected to carry it
        // into both the spec value and the compass settings.
        AdvancedCompass.getClient().compassWidth.set(300);
        AdvancedCompass.getConfig().clientSpec.save();
        new Game(dir);
        assertEquals(300, AdvancedCompass.getClient().compassWidth.get());
        assertEquals(300, AdvancedCompass.getInstance().getCompassGui().settings.compassWidth);
    }
}
