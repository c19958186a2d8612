// Stand-in for FTB Chunks' Waypoint (not the real class): a map waypoint's block position, colour and hidden flag.
package dev.ftb.mods.ftbchunks.client.map;

public class Waypoint {
    public final int x;
    public final int y;
    public final int z;
    public final int color;
    public final boolean hidden;

    public Waypoint(int x, int y, int z, int color, boolean hidden) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.color = color;
        this.hidden = hidden;
    }
}
