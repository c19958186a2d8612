// Stand-in for FTB Chunks' MapDimension (not the real class): the waypoints of the dimension the player is in,
// present only when the stand-in game is started with ftbchunks.
package dev.ftb.mods.ftbchunks.client.map;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.ModList;

public class MapDimension {
    private static final Map<String, MapDimension> DIMENSIONS = new HashMap<>();
    private final WaypointManager waypointManager = new WaypointManager();

    public static MapDimension getCurrent() {
        Minecraft mc = Minecraft.m_91087_();
        if (!ModList.get().isLoaded("ftbchunks") || mc.f_91073_ == null) return null;
        return DIMENSIONS.computeIfAbsent(mc.f_91073_.m_46472_().m_135782_().toString(), d -> new MapDimension());
    }

    public WaypointManager getWaypointManager() {
        return waypointManager;
    }
}
