package ralsarix.advancedcompass.utils.waypoints;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.world.phys.Vec3;

/**
 * A waypoint of another map mod, shown for one frame: no name and no distance bounds.
 */
public class ModdedWaypoint extends Waypoint {
    public ModdedWaypoint(Vec3 position, WaypointIcon icon, Color color, boolean enabled) {
        super("", position, null, icon, color, 0, 0, enabled);
    }
}
