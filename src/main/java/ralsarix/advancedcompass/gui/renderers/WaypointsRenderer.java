package ralsarix.advancedcompass.gui.renderers;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.phys.Vec3;

/**
 * Draws the enabled waypoints, the player's own and those the mod collectors add, at their bearing on the strip,
 * farthest first so the nearest is on top.
 */
public class WaypointsRenderer extends RendererWithDistance {
    private final List<ModWaypointCollector> collectors;

    public WaypointsRenderer(Minecraft mc, Font fontRenderer, SettingsValues settingsValues, List<ModWaypointCollector> collectors) {
        super(mc, fontRenderer, settingsValues);
        this.collectors = collectors;
    }

    public void render(GuiGraphics gui, float angle, float scale, Collection<Waypoint> own) {
        List<Waypoint> waypoints = new ArrayList<>(own);
        for (ModWaypointCollector collector : collectors) collector.addToList(waypoints);
        Vec3 playerPos = mc.f_91074_.m_20182_();
        waypoints.sort(Comparator.comparingDouble(w -> -getFlatDistance(w.getPosition(), playerPos)));
        for (Waypoint waypoint : waypoints) {
            double distance = getFlatDistance(waypoint.getPosition(), playerPos);
            // A bound of 0 is no bound.
            if (!waypoint.isEnabled() || waypoint.getMinDistance() > 0 && distance < waypoint.getMinDistance()
                    || waypoint.getMaxDistance() > 0 && distance > waypoint.getMaxDistance()) continue;
            float wpAngle = ToFormat(90.0F + angle + getAngle(waypoint.getPosition()));
            if (Math.abs(wpAngle) > settings.angleThresholdWP) continue;
            drawWaypoint(gui, waypoint, wpAngle, scale, settings.showDistance ? (int) distance : 0,
                    mc.f_91074_.m_20186_() - waypoint.getPosition().f_82480_);
        }
    }

    /**
     * The icon is the cell of the 4 x 4 WAYPOINTS sheet at the icon's ordinal, tinted with the waypoint's colour.
     */
    private void drawWaypoint(GuiGraphics gui, Waypoint waypoint, double angle, float scale, int distance, double hDif) {
        int cell = waypoint.getIcon().ordinal();
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85837_(getX(angle, scale), settings.compassHeight / 2 * scale, 0.0D);
        gui.m_280168_().m_85841_(scale * iconScale, scale * iconScale, scale * iconScale);
        RenderSystem.enableBlend();
        RenderSystem.setShaderColor(waypoint.getColor().r, waypoint.getColor().g, waypoint.getColor().b, 1.0F);
        gui.m_280411_(WAYPOINTS, -8, -8, 16, 16, cell % 4 * 32, cell / 4 * 32, 32, 32, 128, 128);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // The same height arrows as the heads: the target is more than 3 blocks above or below.
        if (hDif < -3) {
            gui.m_280163_(ARROWS, 3, 0, 0, 0, 7, 7, 16, 16);
        } else if (hDif > 3) {
            gui.m_280163_(ARROWS, 3, 0, 7, 0, 7, 7, 16, 16);
        }
        RenderSystem.disableBlend();
        drawDistance(gui, distance);
        gui.m_280168_().m_85849_();
    }
}
