/*
 * Covers waypoints end to end: the add form opened with N, the list opened with L, files under
 * AdvancedCompass/waypoints named after the world or server, drawing on the compass, and death
 * points. It also calls WaypointJsonUtils and the string helpers directly. DRAWN is the blit line
 * expected for a waypoint icon; the colour is appended where it matters. save fills the form by
 * fixed coordinates and keeps the defaults of the fields it does not touch.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;
import ralsarix.advancedcompass.utils.waypoints.WaypointUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class WaypointsTest {
    /**
     * 205.5 is where a waypoint 10 blocks along +z from a player placed with the tests' trailing 0
     * is expected to be drawn. Every check against DRAWN sets up its waypoint that way.
     */
    private static final String DRAWN = "blit advancedcompass:textures/waypoints.png 205.5 7 16 16";
    @TempDir
    Path dir;

    /**
     * Opens the form and saves a waypoint of that name 10 blocks south of the player at 0 64 0.
     */
    private static String save(Game game, String name) {
        // Four backspaces clear the default name before typing. At 280 103 is the z field, whose
        // one character is removed before 10 is typed. 290 230 is the save button.
        return game.run("key N", "click 180 75", "press backspace", "press backspace", "press backspace", "press backspace",
                "type " + name, "click 280 103", "press backspace", "type 10", "click 290 230");
    }

    @Test
    void theFormSavesWhatItsFieldsSayAndTheCompassDrawsIt() throws Exception {
        Game game = new Game(dir);
        game.run("world Test", "player 0 64 0 0", "key N", "click 180 75",
                "press backspace", "press backspace", "press backspace", "press backspace");
        // Saving with the name cleared is refused: the form stays open with a red error line.
        assertTrue(game.run("click 290 230", "screen").contains("text \"The name can't be empty\" 144 181 #ff0000"));
        // 245 40 is expected to select SKULL, and 175 155 then 178 188 to pick a colour. The
        // stored 11141120 is 0xAA0000, matching the #aa0000 tint in the frame. 280 130 is the max
        // distance field.
        String saved = game.run("click 180 75", "type Mine", "click 245 40", "click 280 103", "press backspace", "type 10",
                "click 280 130", "press backspace", "type 99", "click 175 155", "click 178 188", "click 290 230");
        assertTrue(saved.contains("screen -> none"), saved);
        String json = Files.readString(game.config("AdvancedCompass/waypoints/Test.json"));
        assertTrue(json.contains("\"name\": \"Mine\"") && json.contains("\"z\": 10.0") && json.contains("\"icon\": \"SKULL\"")
                && json.contains("\"color\": 11141120") && json.contains("\"maxDistance\": 99") && json.contains("\"enabled\": true"), json);
        String frame = game.run("frame");
        assertTrue(frame.contains(DRAWN + " #aa0000"), frame);

        // A second Mine gets an orange warning rather than an error. A second click on save goes
        // through and overwrites the entry with the form's default colour 16777215.
        String again = save(game, "Mine") + game.run("screen");
        assertTrue(again.contains("text \"A waypoint with this name exists\" 117 181 #ff8000"), again);
        assertTrue(game.run("click 290 230").contains("screen -> none"));
        assertTrue(Files.readString(game.config("AdvancedCompass/waypoints/Test.json")).contains("\"color\": 16777215"));
        String list = game.run("key L", "screen");
        assertTrue(list.contains("text \"Mine\"") && list.contains("text \"Edit\""), list);
        // 300 60 is the row's Edit button. It is expected to open the form with the name filled
        // in.
        assertTrue(game.run("click 300 60", "screen").contains("text \"Mine\" 177 77"));
        // The list's button at 213 30 and then the form's button at 130 230 are expected to end
        // back on the list.
        assertTrue(game.run("press esc", "key L", "click 213 30", "click 130 230").contains("screen -> WaypointListGui"));
    }

    @Test
    void joiningShowsOnlyTheWaypointsOfThatWorldOrServerAndDimension() throws Exception {
        Game game = new Game(dir);
        // The : and ? are dropped from the world name, so the file becomes HomeLand.json.
        game.run("world Home:Land?", "player 0 64 0 0");
        save(game, "Base");
        assertTrue(Files.exists(game.config("AdvancedCompass/waypoints/HomeLand.json")));
        // The server file name loses the port, as trimPort does below.
        game.run("server play.example.com:25565", "player 0 64 0 0");
        save(game, "Spawn");
        assertTrue(Files.exists(game.config("AdvancedCompass/waypoints/play.example.com.json")));

        // A new Game loads from disk. Each world, server and dimension is expected to draw only
        // the waypoints of its own file and dimension. The server joined without a port still
        // finds its file.
        game = new Game(dir);
        assertTrue(game.run("world Home:Land?", "player 0 64 0 0", "frame").contains(DRAWN));
        assertFalse(game.run("dimension minecraft:the_nether", "player 0 64 0 0", "frame").contains(DRAWN));
        assertFalse(game.run("world Other", "player 0 64 0 0", "frame").contains(DRAWN));
        assertTrue(game.run("server play.example.com", "player 0 64 0 0", "frame").contains(DRAWN));
    }

    @Test
    void theListShowsTheCurrentDimensionsWaypointsAndScrollsOverItsRows() throws Exception {
        Game game = new Game(dir);
        game.run("world Test", "dimension minecraft:the_nether", "player 0 64 0 0");
        save(game, "Gate");
        game.run("dimension minecraft:overworld", "player 0 64 0 0");
        for (int i = 1; i <= 8; i++) save(game, "W" + i);
        String list = game.run("key L", "screen");
        // Seven rows fit, so W1 to W7 show and W8 needs a scroll. Gate belongs to the nether, so
        // it is absent here.
        assertTrue(!list.contains("text \"Gate\"") && list.contains("text \"W7\"") && !list.contains("text \"W8\""), list);
        // Scrolling over the add button leaves the list in place. One step over the rows brings W8
        // in.
        assertFalse(game.run("scroll 200 30 -1", "screen").contains("text \"W8\""), "the add button takes no scroll");
        assertTrue(game.run("scroll 200 120 -1", "screen").contains("text \"W8\""));
        assertTrue(game.run("press esc", "dimension minecraft:the_nether", "player 0 64 0 0", "key L", "screen").contains("text \"Gate\""));
    }

    @Test
    void dyingAddsADeathPointOnlyWithTheOptionOn() throws Exception {
        Game game = new Game(dir);
        // The expected name uses the position truncated toward zero: -12.7 becomes -12 and 3.9
        // becomes 3, giving DP(-12_64_3).
        game.run("world Test", "player -12.7 64 3.9 0", "die", "press esc");
        assertTrue(Files.readString(game.config("AdvancedCompass/waypoints/Test.json")).contains("\"name\": \"DP(-12_64_3)\""));
        // Standing 10 blocks toward -z of the death spot (3.9 - 10 = -6.1) puts the point where
        // DRAWN expects it.
        assertTrue(game.run("player -12.7 64 -6.1 0", "frame").contains(DRAWN));
        AdvancedCompass.getInstance().getCompassGui().settings.autoDeathWaypoint = false;
        game.run("player 5 64 5 0", "die");
        assertFalse(Files.readString(game.config("AdvancedCompass/waypoints/Test.json")).contains("DP(5_64_5)"));
    }

    @Test
    void storageRefusesEmptyAndExistingNamesUnlessForcedAndDirsAreCleaned() throws Exception {
        new Game(dir);
        // A name of one space counts as empty. The refusal returns false, the message and an empty
        // third element.
        Waypoint waypoint = new Waypoint(" ", new Vec3(1, 2, 3), "minecraft:overworld", WaypointIcon.PIN, Color.WHITE, 0, 0, true);
        assertArrayEquals(new Object[]{false, Translation.WAYPOINT_EMPTY_NAME.getString(), ""}, WaypointJsonUtils.addWaypoint("w", waypoint, false));
        waypoint.setName("A");
        assertEquals(true, WaypointJsonUtils.addWaypoint("w", waypoint, false)[0]);
        // The moved waypoint keeps the name A. The plain add is refused as a duplicate and the
        // count stays 1, while the forced add replaces the entry and leaves one with the new
        // position.
        waypoint.setPosition(new Vec3(7, 8, 9));
        assertEquals(Translation.WAYPOINT_EXISTS_1.getString(), WaypointJsonUtils.addWaypoint("w", waypoint, false)[1]);
        assertEquals(1, WaypointJsonUtils.getWaypoints("w").size());
        assertEquals(true, WaypointJsonUtils.addWaypoint("w", waypoint, true)[0]);
        List<Waypoint> stored = WaypointJsonUtils.getWaypoints("w");
        assertEquals(1, stored.size());
        assertEquals(7, stored.get(0).getPosition().f_82479_);
        // An unknown world name gives an empty list.
        assertTrue(WaypointJsonUtils.getWaypoints("none").isEmpty());

        assertEquals("play.example.com", StringUtils.trimPort("play.example.com:25565"));
        assertEquals("10.0.0.1", StringUtils.trimPort("10.0.0.1"));
        // Each of / : * ? " < > | is dropped, while the space is kept.
        assertEquals("My World", StringUtils.removeIllegal("My/ W:o*r?l\"d<>|"));
        // The copy differs only in its dimension, and it is the one kept when the list is filtered
        // by the nether.
        Waypoint nether = new Waypoint(waypoint);
        nether.dimension = "minecraft:the_nether";
        assertEquals(List.of(nether), WaypointUtils.getWaypointsInDimension("minecraft:the_nether", List.of(waypoint, nether)));
    }
}
