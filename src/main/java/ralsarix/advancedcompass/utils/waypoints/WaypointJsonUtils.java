/*
 * Stores the waypoints of each world or server as one pretty-printed JSON array per dir name. Each
 * element is an object holding name, x, y, z, dimension, icon name, packed RGB colour, the two
 * distance bounds and the enabled flag. getWaypoints parses the whole file into new Waypoint
 * objects. addWaypoint reads the file through getWaypoints, inserts or replaces one entry by name,
 * then rewrites the whole file, so every save covers all dimensions of that dir at once.
 * addWaypoint returns an Object array that the caller shows as two message lines.
 */
package ralsarix.advancedcompass.utils.waypoints;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.Color;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The waypoints of each world or server, one JSON file per dir under config/AdvancedCompass/waypoints.
 */
public class WaypointJsonUtils {
    private static Path file(String dir) {
        // dir is spliced into the path as given, so it must already be usable as a file name; a
        // dir such as "a/b" would resolve to waypoints/a/b.json inside a subfolder.
        return FMLPaths.CONFIGDIR.get().resolve("AdvancedCompass/waypoints/" + dir + ".json");
    }

    /**
     * The stored waypoints of dir, all dimensions; empty when there are none.
     */
    public static List<Waypoint> getWaypoints(String dir) {
        List<Waypoint> waypoints = new ArrayList<>();
        if (!Files.exists(file(dir))) return waypoints;
        try {
            // A missing file was handled above and returns an empty list; an unreadable or
            // malformed file falls to the catch below.
            for (JsonElement element : JsonParser.parseString(Files.readString(file(dir))).getAsJsonArray()) {
                JsonObject json = element.getAsJsonObject();
                // A missing key makes json.get return null and throw, and an unknown icon name
                // makes valueOf throw; either one ends the loop, and the waypoints parsed before
                // the bad entry are still returned.
                waypoints.add(new Waypoint(json.get("name").getAsString(),
                        new Vec3(json.get("x").getAsDouble(), json.get("y").getAsDouble(), json.get("z").getAsDouble()),
                        json.get("dimension").getAsString(), WaypointIcon.valueOf(json.get("icon").getAsString()),
                        new Color(json.get("color").getAsInt()), json.get("minDistance").getAsInt(),
                        json.get("maxDistance").getAsInt(), json.get("enabled").getAsBoolean()));
            }
        } catch (IOException | RuntimeException e) {
            AdvancedCompass.Log("Can't read " + file(dir) + ": " + e);
        }
        return waypoints;
    }

    /**
     * Returns {Boolean saved, line 1, line 2}. An empty name is refused, and so is a name already stored unless force
     * is set, in which case the stored one is replaced.
     */
    public static Object[] addWaypoint(String dir, Waypoint waypoint, boolean force) {
        // isBlank also refuses names made only of whitespace, such as "   ".
        if (waypoint.getName().isBlank())
            return new Object[]{false, Translation.WAYPOINT_EMPTY_NAME.getString(), ""};
        List<Waypoint> waypoints = getWaypoints(dir);
        int existing = -1;
        // Matching by name is exact and case-sensitive, so "Home" and "home" count as two
        // waypoints. The loop keeps the last match, so if the file already holds duplicate names,
        // only the last of them is replaced.
        for (int i = 0; i < waypoints.size(); i++)
            if (waypoints.get(i).getName().equals(waypoint.getName())) existing = i;
        if (existing >= 0 && !force)
            return new Object[]{false, Translation.WAYPOINT_EXISTS_1.getString(), Translation.WAYPOINT_EXISTS_2.getString()};
        if (existing >= 0) waypoints.set(existing, waypoint);
        else waypoints.add(waypoint);
        JsonArray array = new JsonArray();
        for (Waypoint w : waypoints) {
            JsonObject json = new JsonObject();
            json.addProperty("name", w.getName());
            json.addProperty("x", w.getPosition().f_82479_);
            json.addProperty("y", w.getPosition().f_82480_);
            json.addProperty("z", w.getPosition().f_82481_);
            json.addProperty("dimension", w.getDimension());
            json.addProperty("icon", w.getIcon().name());
            // The colour is stored as the int from getRGB and read back through new Color(int) in
            // getWaypoints.
            json.addProperty("color", w.getColor().getRGB());
            json.addProperty("minDistance", w.getMinDistance());
            json.addProperty("maxDistance", w.getMaxDistance());
            json.addProperty("enabled", w.isEnabled());
            array.add(json);
        }
        try {
            Files.createDirectories(file(dir).getParent());
            Files.writeString(file(dir), new GsonBuilder().setPrettyPrinting().create().toJson(array));
        } catch (IOException e) {
            // On a failed write, the second line carries the exception's own message in place of a
            // translated text.
            return new Object[]{false, Translation.WAYPOINT_NOT_SAVED.getString(), e.getMessage()};
        }
        return new Object[]{true, Translation.WAYPOINT_SAVED.getString(), ""};
    }
}
