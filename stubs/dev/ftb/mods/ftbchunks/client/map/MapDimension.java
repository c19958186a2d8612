// Stand-in for FTB Chunks' MapDimension (not the real class): the waypoints of the level the player is in, present
// only when the stand-in game is started with ftbchunks.
package dev.ftb.mods.ftbchunks.client.map;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraftforge.fml.ModList;

public class MapDimension {
    private static final Map<ClientLevel, MapDimension> DIMENSIONS = new WeakHashMap<>();
    private final WaypointManager waypointManager = new WaypointManager();

    public static MapDimension getCurrent() {
        Minecraft mc = Minecraft.m_91087_();
        if (!ModList.get().isLoaded("ftbchunks") || mc.f_91073_ == null) return null;
        return DIMENSIONS.computeIfAbsent(mc.f_91073_, level -> new MapDimension());
    }

    public WaypointManager getWaypointManager() {
        return waypointManager;
    }
}
