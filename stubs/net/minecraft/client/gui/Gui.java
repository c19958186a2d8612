// Stand-in for Minecraft's Gui (not the real class): the HUD. Its render runs the mixin handlers at its head and tail
// and draws the boss bars between Forge's overlay events.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Weaver;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.common.MinecraftForge;

public class Gui {
    private static final ResourceLocation BARS = new ResourceLocation("textures/gui/bars.png");
    public final List<String> bossBars = new ArrayList<>();
    private final Minecraft minecraft;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void m_280421_(GuiGraphics gui, float partialTick) {
        Weaver.at(this, "render", "HEAD", gui, partialTick);
        // Only boss bars are drawn, with no progress fill and no limit; the game's HUD draws more
        // and stops adding bars below a third of the screen.
        if (!bossBars.isEmpty()) {
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Pre(gui, partialTick, VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()));
            int y = 12;
            for (String name : bossBars) {
                gui.m_280137_(minecraft.f_91062_, name, gui.m_280182_() / 2, y - 9, 0xFFFFFF);
                gui.m_280163_(BARS, gui.m_280182_() / 2 - 91, y, 0, 0, 182, 5, 256, 256);
                y += 19;
            }
            MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(gui, partialTick, VanillaGuiOverlay.BOSS_EVENT_PROGRESS.type()));
        }
        Weaver.at(this, "render", "TAIL", gui, partialTick);
    }
}
