package ralsarix.advancedcompass.utils.waypoints;

/**
 * The cells of textures/waypoints.png, left to right and top to bottom.
 */
public enum WaypointIcon {
    HOME,
    SKULL,
    PIN,
    STAR,
    FLAG,
    CROSS,
    CIRCLE,
    SQUARE,
    TRIANGLE,
    DIAMOND,
    HEART,
    SWORD,
    PICKAXE,
    CHEST,
    TREE,
    CAVE
}
