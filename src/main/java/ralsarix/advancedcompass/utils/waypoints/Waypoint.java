/*
 * A mutable waypoint: name, world position, dimension id, icon, colour, the two distance bounds
 * and an enabled flag. The dimension is a public field with a getter and no setter; every other
 * field is private with a getter and setter. The copy constructor passes every field of the other
 * waypoint to the main constructor, so the copy holds the same Vec3 and Color objects. Setters
 * change only this instance, so a copy can be edited without affecting the original.
 */
package ralsarix.advancedcompass.utils.waypoints;

import ralsarix.advancedcompass.utils.Color;

import net.minecraft.world.phys.Vec3;

/**
 * A named point in a dimension, drawn on the compass while its flat distance lies between minDistance and
 * maxDistance (0: no bound).
 */
public class Waypoint {
    /**
     * A dimension id such as "minecraft:overworld", as written to and read from the waypoint file;
     * ModdedWaypoint passes null here.
     */
    public String dimension;
    private String name;
    private Vec3 position;
    private WaypointIcon icon;
    private Color color;
    /**
     * Both bounds use 0 to mean no bound; nothing here checks that minDistance stays at or below
     * maxDistance.
     */
    private int minDistance;
    private int maxDistance;
    private boolean enabled;

    public Waypoint(String name, Vec3 position, String dimension, WaypointIcon icon, Color color, int minDistance, int maxDistance, boolean enabled) {
        this.name = name;
        this.position = position;
        this.dimension = dimension;
        this.icon = icon;
        this.color = color;
        this.minDistance = minDistance;
        this.maxDistance = maxDistance;
        this.enabled = enabled;
    }

    public Waypoint(Waypoint other) {
        this(other.name, other.position, other.dimension, other.icon, other.color, other.minDistance, other.maxDistance, other.enabled);
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Vec3 getPosition() {
        return position;
    }

    public void setPosition(Vec3 position) {
        this.position = position;
    }

    public String getDimension() {
        return dimension;
    }

    public WaypointIcon getIcon() {
        return icon;
    }

    /**
     * Takes an ordinal, not a WaypointIcon: 2 gives PIN, following the order in which WaypointIcon
     * is declared. Any ordinal outside 0 to 15 throws ArrayIndexOutOfBoundsException.
     */
    public void setIcon(int ordinal) {
        this.icon = WaypointIcon.values()[ordinal];
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public int getMinDistance() {
        return minDistance;
    }

    public void setMinDistance(int minDistance) {
        this.minDistance = minDistance;
    }

    public int getMaxDistance() {
        return maxDistance;
    }

    public void setMaxDistance(int maxDistance) {
        this.maxDistance = maxDistance;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
