// Stand-in for FTB Chunks' waypoint manager (not the real class).
package dev.ftb.mods.ftbchunks.client.map;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WaypointManager implements Iterable<Waypoint> {
    private final List<Waypoint> waypoints = new ArrayList<>();

    public void add(Waypoint waypoint) {
        waypoints.add(waypoint);
    }

    @Override
    public Iterator<Waypoint> iterator() {
        return waypoints.iterator();
    }
}
