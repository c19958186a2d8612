/*
 * Reads the waypoints of the current FTB Chunks map dimension and turns those that pass the
 * modWPType filter into ModdedWaypoint objects added to the caller's list. addToList returns false
 * when no dimension is current. Otherwise it reports whether at least one waypoint was added.
 */
package ralsarix.advancedcompass.gui.renderers;

import dev.ftb.mods.ftbchunks.client.map.MapDimension;

import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.waypoints.ModdedWaypoint;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;

import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.world.phys.Vec3;

public class FTBChunksWPCollector extends ModWaypointCollector {

    public FTBChunksWPCollector(Minecraft mc, SettingsValues settings) {
        super(mc, settings);
        name = "FTB Chunks";
    }

    @Override
    protected boolean addToList(List<Waypoint> waypoints) {
        MapDimension mapDimension = MapDimension.getCurrent();
        if (mapDimension == null) return false;

        Iterator<dev.ftb.mods.ftbchunks.client.map.Waypoint> iterator = mapDimension.getWaypointManager().iterator();
        boolean any = false;

        while(iterator.hasNext()) {
            dev.ftb.mods.ftbchunks.client.map.Waypoint w = iterator.next();
            // && binds tighter than ||. So SHOW_ALL takes every waypoint, SHOW_DISABLED only
            // hidden ones and SHOW_ENABLED only visible ones; any other mode adds nothing.
            if (settings.modWPType.equals(ModWPType.SHOW_ALL) || settings.modWPType.equals(ModWPType.SHOW_DISABLED) && w.hidden || settings.modWPType.equals(ModWPType.SHOW_ENABLED) && !w.hidden) {
                // Each imported waypoint gets the pin icon and a colour built from w.color, and
                // keeps all three coordinates.
                waypoints.add(new ModdedWaypoint(new Vec3(w.x, w.y, w.z), WaypointIcon.PIN, new Color(w.color), true));
                any = true;
            }
        }
        return any;
    }
}
