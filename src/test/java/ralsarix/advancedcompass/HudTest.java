/*
 * Runs the compass HUD end to end and asserts on the draw lines that the "frame" command prints,
 * such as blit and text lines with their screen coordinates. Before each test, join starts a fresh
 * game in a temporary folder with the ftbchunks mod option and places the player at the origin
 * facing south. Tests change the live SettingsValues object between frames, and each later frame
 * reflects the new values. Zombies are given a fixed 16×16 frame so their heads appear as HEAD
 * lines, which heads() counts.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.GroupUtils;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.TextureCoords;
import ralsarix.advancedcompass.utils.enums.CoordinatesMode;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.enums.ShowMode;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;

import java.nio.file.Path;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class HudTest {
    /**
     * The strip's blit at its default place: x 7.5, y 4, 412 wide, 22 high. Its y becomes 24 when
     * the coordinates are shown above it.
     */
    private static final String STRIP = "blit advancedcompass:textures/gui/compass.png 7.5 4 412 22";
    /**
     * The prefix of every mob-head blit; heads() counts the lines of a frame that start with it.
     */
    private static final String HEAD = "blit advancedcompass:textures/mobs.png";
    @TempDir
    Path dir;
    Game game;
    SettingsValues settings;

    @BeforeEach
    void join() throws Exception {
        game = new Game(dir, "--mods", "ftbchunks");
        game.run("world Test", "player 0 64 0 0");
        settings = AdvancedCompass.getInstance().getCompassGui().settings;
        // Zombies get the MOBHEADS frame instead of a generated icon.
        HeadUtils.heads.put(EntityType.f_20501_, new TextureCoords(0, 0, 16, 16));
        GroupUtils.types.add(EntityType.f_20501_);
    }

    @Test
    void aFrameFacingSouthDrawsSAtTheCentreAndAPlayerTenBlocksSouthWithHisDistance() {
        // The strip runs from x 7.5 to 419.5, so its centre is 213.5. A 16-wide head at 205.5 is
        // centred on that point (205.5 + 8), which puts a player straight ahead, 10 blocks south,
        // dead centre.
        String frame = game.run("spawn minecraft:player 0 64 10 Alex", "frame");
        assertTrue(frame.contains(STRIP), frame);
        assertTrue(frame.contains("text \"S\" 210.5 11"), frame);
        assertFalse(frame.contains("text \"N\""), frame);
        assertTrue(frame.contains(HEAD + " 205.5 7 16 16"), frame);
        assertTrue(frame.contains("text \"10m\" 209 24"), frame);
    }

    @Test
    void showModesFollowTheCompassInTheHandsOrInventory() {
        // Each row gives a show mode, where the compass is held, and whether the strip is expected
        // to appear.
        Object[][] cases = {{ShowMode.OFF, "main", false}, {ShowMode.ALWAYS_ON, "none", true},
                {ShowMode.MAIN_HAND, "main", true}, {ShowMode.MAIN_HAND, "off", false},
                {ShowMode.BOTH_HANDS, "off", true}, {ShowMode.BOTH_HANDS, "inventory", false},
                {ShowMode.ANY_SLOT, "inventory", true}, {ShowMode.ANY_SLOT, "none", false}};
        for (Object[] c : cases) {
            settings.showMode = (ShowMode) c[0];
            assertEquals(c[2], game.run("hold compass " + c[1], "frame").contains(STRIP), c[0] + " " + c[1]);
        }
    }

    @Test
    void theDebugScreenAndThePlayerListHideTheStripUnlessAllowed() {
        // Each overlay hides the strip until its own setting allows it. The tab case turns debug
        // off first, so only the player list is in effect.
        assertFalse(game.run("debug on", "frame").contains(STRIP));
        settings.debugRendering = true;
        assertTrue(game.run("frame").contains(STRIP));
        assertFalse(game.run("debug off", "tab on", "frame").contains(STRIP));
        settings.playerListRendering = true;
        assertTrue(game.run("frame").contains(STRIP));
    }

    @Test
    void mobsOfOneTypeCloseTogetherShareOneHeadAndOverlappingHeadsAreHidden() {
        // Two zombies 0.2 blocks apart, 10 blocks south, and one at (20, 30), about 36 blocks away
        // (the square root of 20² + 30²).
        game.run("spawn minecraft:zombie 0.1 64 10", "spawn minecraft:zombie -0.1 64 10", "spawn minecraft:zombie 20 64 30");
        settings.groupEntities = true;
        // With grouping on, the close pair becomes one head and the far zombie keeps its own,
        // giving 2.
        assertEquals(2, heads(game.run("frame")), "one group close by, one far away");
        settings.hideOverlapped = false;
        assertEquals(2, heads(game.run("frame")));
        settings.groupEntities = false;
        assertEquals(3, heads(game.run("frame")));
        settings.hideOverlapped = true;
        assertEquals(2, heads(game.run("frame")), "the two close heads overlap");
        // Raising overlapThreshold to 10 lets both close heads be drawn again, so the count goes
        // back to 3.
        settings.overlapThreshold = 10;
        assertEquals(3, heads(game.run("frame")), "they overlap by less than 10 pixels");
        // A maxDistance of 20 drops the zombie about 36 blocks away and keeps the pair at 10, so 3
        // becomes 2.
        settings.maxDistance = 20;
        assertEquals(2, heads(game.run("frame")), "the far one is beyond maxDistance");
    }

    @Test
    void headsAndWaypointsBeyondTheirAngleThresholdAreNotDrawn() {
        // The zombie is due east and the waypoint due west, each 90° from the south-facing view,
        // so a 45° threshold removes both.
        game.run("spawn minecraft:zombie 10 64 0");
        AdvancedCompass.getInstance().getCompassGui().addWaypoint(waypoint(-10, 0, 0, 0));
        String frame = game.run("frame");
        assertEquals(1, heads(frame));
        assertTrue(frame.contains("blit advancedcompass:textures/waypoints.png"));
        settings.angleThreshold = 45;
        settings.angleThresholdWP = 45;
        frame = game.run("frame");
        assertEquals(0, heads(frame));
        assertFalse(frame.contains("waypoints.png"), frame);
    }

    @Test
    void waypointsShowOnlyWhenEnabledAndWithinTheirDistanceBounds() {
        // Each row gives minDistance, maxDistance, enabled and whether the waypoint is expected to
        // show. The waypoint is 10 blocks south, so a minimum of 11 or a maximum of 9 excludes it,
        // 5 to 20 includes it, and 0 means no bound.
        Object[][] cases = {{0, 0, true, true}, {11, 0, true, false}, {0, 9, true, false}, {5, 20, true, true}, {0, 0, false, false}};
        for (Object[] c : cases) {
            Waypoint waypoint = waypoint(0, 10, (int) c[0], (int) c[1]);
            waypoint.setEnabled((boolean) c[2]);
            AdvancedCompass.getInstance().getCompassGui().addWaypoint(waypoint);
            String frame = game.run("frame");
            // #ff0000 is the 0xFF0000 colour set by waypoint(), and 205.5 is the centred position,
            // since the waypoint lies straight ahead.
            assertEquals(c[3], frame.contains("blit advancedcompass:textures/waypoints.png 205.5 7 16 16 #ff0000"), frame);
        }
    }

    @Test
    void ftbChunksWaypointsFollowTheModdedWaypointsSetting() {
        // A green waypoint 20 blocks south and a blue one 30 blocks south marked hidden. Each row
        // gives a mode and whether green (enabled) and blue (hidden) are expected to show.
        game.run("ftb 0 64 20 00ff00", "ftb 0 64 30 0000ff hidden");
        Object[][] cases = {{ModWPType.SHOW_ENABLED, true, false}, {ModWPType.SHOW_DISABLED, false, true},
                {ModWPType.SHOW_ALL, true, true}, {ModWPType.HIDE_ALL, false, false}};
        for (Object[] c : cases) {
            settings.modWPType = (ModWPType) c[0];
            String frame = game.run("frame");
            assertEquals(c[1], frame.contains("16 16 #00ff00"), c[0].toString());
            assertEquals(c[2], frame.contains("16 16 #0000ff"), c[0].toString());
        }
    }

    @Test
    void coordinatesAndBossBarsGoAboveOrBelowTheStrip() {
        // The player stands at (12.7, 64, -3.5). The coordinates shown are floored, so -3.5
        // becomes -4, where truncation toward zero would give -3.
        game.run("player 12.7 64 -3.5 0");
        AdvancedCompass.getInstance().getCompassGui().setCoordinatesMode(CoordinatesMode.BELOW);
        assertTrue(game.run("frame").contains("text \"12 64 -4\" 189.5 28"));
        AdvancedCompass.getInstance().getCompassGui().setCoordinatesMode(CoordinatesMode.ABOVE);
        AdvancedCompass.getInstance().getCompassGui().setCoordinatesScale(200);
        String above = game.run("frame");
        // Showing the coordinates above pushes the strip down from y 4 to y 24.
        assertTrue(above.contains("text \"12 64 -4\" 165.5 4") && above.contains("blit advancedcompass:textures/gui/compass.png 7.5 24 412 22"), above);
        // With moveBossbar on, the boss name is drawn at y 49, below the lowered strip; once it is
        // turned off, the name goes back to y 3.
        assertTrue(game.run("boss Wither", "frame").contains("text \"Wither\" 195 49"));
        settings.moveBossbar = false;
        assertTrue(game.run("frame").contains("text \"Wither\" 195 3"));
    }

    /**
     * An enabled red PIN waypoint named W, at height 64 in the overworld, with the given flat
     * position and distance bounds.
     */
    private static Waypoint waypoint(double x, double z, int min, int max) {
        return new Waypoint("W", new Vec3(x, 64, z), "minecraft:overworld", WaypointIcon.PIN, new Color(0xFF0000), min, max, true);
    }

    private static long heads(String frame) {
        return frame.lines().filter(l -> l.startsWith(HEAD)).count();
    }
}
