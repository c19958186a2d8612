package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;

/**
 * A renderer whose icons carry their distance.
 */
public class RendererWithDistance extends IRenderer {

    public RendererWithDistance(Minecraft mc, Font fontRenderer, SettingsValues settings) {
        super(mc, fontRenderer, settings);
    }

    /**
     * Writes the distance, at half size, under an icon centred on the current pose; 0 or less writes nothing.
     */
    protected void drawDistance(GuiGraphics gui, int distance) {
        if (distance <= 0) return;
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85841_(0.5F, 0.5F, 0.5F);
        gui.m_280137_(fontRenderer, distance + "m", 0, 18, 0xFFFFFF);
        gui.m_280168_().m_85849_();
    }
}
