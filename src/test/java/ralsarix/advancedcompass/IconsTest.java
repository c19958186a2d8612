/*
 * Checks the generated mob icons end to end. Each test joins a fresh world in a temporary game
 * folder, spawns mobs and advances frames. It then inspects the PNGs saved under
 * config/AdvancedCompass/mobs/<namespace>/<path>.png along with the texture and blit lines that
 * were printed. Together the tests cover when an icon first appears, remaking an icon from the
 * icon screen, how the generation type sets the image size, and HeadPack serving saved icons as
 * resources.
 */
package ralsarix.advancedcompass;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ralsarix.advancedcompass.utils.HeadPack;
import ralsarix.advancedcompass.utils.enums.GenerationType;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class IconsTest {
    @TempDir
    Path dir;

    /**
     * Returns a saved icon's size as "widthxheight", for example "18x18"; mob is a namespace/path
     * pair such as minecraft/zombie.
     */
    private String size(Game game, String mob) throws IOException {
        var image = ImageIO.read(game.config("AdvancedCompass/mobs/" + mob + ".png").toFile());
        return image.getWidth() + "x" + image.getHeight();
    }

    private Game join() throws Exception {
        Game game = new Game(dir);
        game.run("world Test", "player 0 64 0 0");
        return game;
    }

    @Test
    void aQueuedMobGetsItsHeadIconAfterTheJoinWaitAndIsDrawnTheNextFrame() throws Exception {
        Game game = join();
        // Five frames after the spawn are not enough to write the icon file. The sixth frame
        // writes it, and the frame after that draws it.
        String frames = game.run("spawn minecraft:zombie 0 64 10", "frame 5");
        assertFalse(Files.exists(game.config("AdvancedCompass/mobs/minecraft/zombie.png")), frames);
        game.run("frame");
        assertEquals("18x18", size(game, "minecraft/zombie"));
        // The 18×18 icon at (204.5, 6) has the same centre, (213.5, 15), as a 16×16 frame at
        // (205.5, 7).
        assertTrue(game.run("frame").contains("blit advancedcompass.minecraft:zombie 204.5 6 18 18"));
        // Generating the icon also records the zombie's id in mobs.json.
        assertTrue(Files.readString(game.config("AdvancedCompass/mobs.json")).contains("minecraft:zombie"));

        // A second game in the same folder finds the saved icon and draws it on its very first
        // frame, with no wait.
        game = join();
        String first = game.run("spawn minecraft:zombie 0 64 10", "frame");
        assertTrue(first.contains("texture advancedcompass.minecraft:zombie 18x18") && first.contains("blit advancedcompass.minecraft:zombie"),
                "the icon pack serves the icon: " + first);
    }

    @Test
    void theIconScreenRemakesTheIconAndTheCompassDrawsTheNewOne() throws Exception {
        Game game = join();
        game.run("spawn minecraft:zombie 0 64 10", "frame 7");
        String icon = game.run("key P", "click 237 25", "click 300 60", "screen");
        // The icon screen previews the 18×18 icon at twice its size, 36×36.
        assertTrue(icon.contains("screen -> IconConfigGui") && icon.contains("blit advancedcompass.minecraft:zombie 195 25 36 36"), icon);
        // The button at y 120 remakes the icon as the whole body: the file becomes 32×65 and the
        // preview is drawn at twice that, 64×130.
        String full = game.run("click 213 120", "screen", "screen");
        assertEquals("32x65", size(game, "minecraft/zombie"));
        assertTrue(full.contains("texture advancedcompass.minecraft:zombie 32x65") && full.contains("blit advancedcompass.minecraft:zombie 181 25 64 130"), full);
        // The button at y 150 remakes the icon with the configured generation type, which gives
        // 18×18 here and 24×60 under FULL_BODY in the next test.
        game.run("click 213 150", "screen");
        assertEquals("18x18", size(game, "minecraft/zombie"));
        assertTrue(game.run("click 213 200").contains("screen -> EntityListConfigScreen"));
        // After leaving with Esc, the next frame loads the remade 18×18 texture.
        assertTrue(game.run("press esc", "frame").contains("texture advancedcompass.minecraft:zombie 18x18"));

        // Reaching the icon screen from the mod list with no world loaded must print no error, and
        // the screen's output ends with its Back button.
        String noWorld = new Game(dir).run("modlist", "click 237 25", "click 300 60", "click 213 90", "screen");
        assertTrue(noWorld.contains("screen -> IconConfigGui") && !noWorld.contains("error") && noWorld.endsWith("text \"Back\" 206 196\n"), noWorld);
    }

    @Test
    void iconsAreTheMainModelsHeadOrTheWholeBodyWithItsLayersOrNone() throws Exception {
        Game game = join();
        // The creeper and cow heads come out 16×16 and the glowbug's 12×12, so the size follows
        // each model's head.
        game.run("spawn minecraft:creeper 0 64 10", "spawn minecraft:cow 5 64 10", "spawn examplemod:glowbug -5 64 10", "frame 8");
        assertEquals("16x16", size(game, "minecraft/creeper"));
        assertEquals("16x16", size(game, "minecraft/cow"));
        assertEquals("12x12", size(game, "examplemod/glowbug"));
        AdvancedCompass.getInstance().getCompassGui().settings.generationType = GenerationType.FULL_BODY;
        game.run("key P", "click 237 25", "click 300 60", "click 213 150", "screen");
        assertEquals("24x60", size(game, "minecraft/creeper"), "the charged layer around the whole body");
        AdvancedCompass.getInstance().getCompassGui().settings.generationType = GenerationType.OFF;
        // With generation OFF, a zombie spawned afterwards gets no icon file, even after two
        // frames.
        game.run("press esc", "press esc", "spawn minecraft:zombie 0 64 20", "frame 2");
        assertFalse(Files.exists(game.config("AdvancedCompass/mobs/minecraft/zombie.png")));
    }

    @Test
    void theHeadPackServesTheIconFilesOfItsNamespace() throws Exception {
        Game game = join();
        game.run("spawn minecraft:cow 0 64 10", "frame 6");
        // The cow's saved PNG comes back through m_214146_ with the same byte count, while pig,
        // which was never generated, gives null.
        HeadPack pack = new HeadPack("minecraft");
        assertEquals("advancedcompass.minecraft", pack.m_5542_());
        assertTrue(pack.m_5698_(PackType.CLIENT_RESOURCES).contains("advancedcompass.minecraft"));
        assertEquals(Files.size(game.config("AdvancedCompass/mobs/minecraft/cow.png")),
                pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("advancedcompass.minecraft", "cow")).get().readAllBytes().length);
        assertNull(pack.m_214146_(PackType.CLIENT_RESOURCES, new ResourceLocation("advancedcompass.minecraft", "pig")));
    }
}
