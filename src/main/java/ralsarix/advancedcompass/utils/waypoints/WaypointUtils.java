/*
 * Filters waypoints by dimension and collects the distinct dimension names in a waypoint list.
 */
package ralsarix.advancedcompass.utils.waypoints;

import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class WaypointUtils {
    public static List<Waypoint> getWaypointsInDimension(String dimension, Collection<Waypoint> waypoints) {
        // Keeps the input order; an empty collection yields an empty list.
        return waypoints.stream().filter(w -> w.dimension.equals(dimension)).collect(Collectors.toList());
    }

    public static String[] getAllDimensions(List<Waypoint> waypoints) {
        // The set drops repeated names, so the array has no duplicates and no defined order.
        Set<String> dimensions = new HashSet<>();
        for (Waypoint waypoint : waypoints) {
            dimensions.add(waypoint.getDimension());
        }
        return dimensions.toArray(new String[0]);
    }
}
