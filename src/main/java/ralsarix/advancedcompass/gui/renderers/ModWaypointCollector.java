package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;

import java.util.List;

import net.minecraft.client.Minecraft;

/**
 * Adds another map mod's waypoints to those the compass draws this frame. The base adds none.
 */
public class ModWaypointCollector {
    protected Minecraft mc;
    protected SettingsValues settings;
    protected String name;

    public ModWaypointCollector(Minecraft mc, SettingsValues settings) {
        this.mc = mc;
        this.settings = settings;
    }

    /**
     * Returns true when it added any.
     */
    protected boolean addToList(List<Waypoint> waypoints) {
        return false;
    }
}
