/*
 * Draws the compass's eight direction markers: four main ones 90 degrees apart and four in-between
 * ones offset by 45, each a marker texture with a translated label. render adds each marker's
 * fixed angle to the current heading, wraps the sum with ToFormat and hands it to drawCardinal.
 * drawCardinal skips markers beyond the view angle and places the rest horizontally with getX.
 */
package ralsarix.advancedcompass.gui.renderers;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public class CompassRenderer extends IRenderer {

    public CompassRenderer(Minecraft mc, Font fontRenderer, SettingsValues settingsValues) {
        super(mc, fontRenderer, settingsValues);
    }

    /**
     * The angle is added to the heading before wrapping. The third argument (1 or 2) becomes the
     * label's leftward shift of 3 or 6 units. The index picks the Translation.CARDINALS entry, so
     * entries 0 to 7 must exist there.
     */
    private final Cardinal[] cardinals = {new Cardinal(0, 0, 1), new Cardinal(1, 90, 1), new Cardinal(2, -180,
            1), new Cardinal(3, -90, 1)};
    private final Cardinal[] subCardinals = {new Cardinal(4, 45, 2), new Cardinal(5, 135, 2), new Cardinal(6, -135,
            2), new Cardinal(7, -45, 2)};

    public void render(GuiGraphics gui, float angle, float scale) {
        gui.m_280168_().m_85836_();
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        for (Cardinal cardinal : cardinals) {
            drawCardinal(gui, cardinal.getLetter(), ToFormat(angle + cardinal.angle), scale, cardinal.width);
        }

        for (Cardinal cardinal : subCardinals) {
            drawCardinal(gui, cardinal.getLetter(), ToFormat(angle + cardinal.angle), scale, cardinal.width);
        }
        gui.m_280168_().m_85849_();
    }

    private void drawCardinal(GuiGraphics gui, String letter, double angle, float scale, int off) {
        // Example: with a view angle of 90, a marker at -120 is skipped, while one at 60 lands two
        // thirds of the way from the centre to the edge.
        if (Math.abs(angle) > settings.getViewAngle()) return;
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85837_(getX(angle, scale), settings.compassHeight * .5F * scale, -1.0F);
        gui.m_280168_().m_85841_(scale * iconScale, scale * iconScale, scale * iconScale);
        gui.m_280163_(CARDINAL_P, -3, -9, 0F, 0F, 6, 18, 6, 18);
        gui.m_280488_(fontRenderer, letter, -off, -4, -1);
        gui.m_280168_().m_85837_(-getX(angle, scale), -11.0F * scale, 1.0F);
        gui.m_280168_().m_85849_();
    }

    private class Cardinal {
        Component letter;
        int angle;
        int width;

        Cardinal(int index, int angle, int length) {
            letter = Translation.CARDINALS[index];
            this.angle = angle;
            width = 3 * length;
        }

        String getLetter() {
            return letter.getString();
        }
    }
}
