// Stand-in for Minecraft's Pack (not the real class): a resource pack offered by a repository source. As in 1.20.1,
// readMetaAndCreate reads the pack's pack.mcmeta through its root resource and gives null for a pack without one;
// create takes the pack's Info as given.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.world.flag.FeatureFlagSet;

public class Pack {
    private final String id;
    private final ResourcesSupplier resources;

    private Pack(String id, ResourcesSupplier resources) {
        this.id = id;
        this.resources = resources;
    }

    public static Pack m_245429_(String id, Component title, boolean required, ResourcesSupplier resources, PackType type, Position position, PackSource source) {
        Info info = readPackInfo(id, resources);
        return info == null ? null : m_245512_(id, title, required, resources, info, type, position, false, source);
    }

    public static Pack m_245512_(String id, Component title, boolean required, ResourcesSupplier resources, Info info, PackType type, Position position, boolean fixedPosition, PackSource source) {
        return new Pack(id, resources);
    }

    private static Info readPackInfo(String id, ResourcesSupplier resources) {
        try (PackResources pack = resources.m_247679_(id)) {
            IoSupplier<InputStream> meta = pack.m_8017_("pack.mcmeta");
            if (meta == null) {
                System.out.println("[minecraft] Missing metadata in pack " + id);
                return null;
            }
            try (InputStream in = meta.get()) {
                JsonObject section = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonObject("pack");
                int format = section.get("pack_format").getAsInt();
                return new Info(Component.m_237113_(section.get("description").getAsString()), format, format, FeatureFlagSet.m_246902_(), false);
            }
        } catch (Exception e) {
            System.out.println("[minecraft] Failed to read pack metadata: " + e);
            return null;
        }
    }

    public PackResources open() {
        return resources.m_247679_(id);
    }

    @FunctionalInterface
    public interface ResourcesSupplier {
        PackResources m_247679_(String id);
    }

    /**
     * Forge's form of the pack's metadata: its description, data and resource pack formats, features and whether it
     * is hidden from the pack screen.
     */
    public record Info(Component description, int dataFormat, int resourceFormat, FeatureFlagSet requestedFeatures, boolean hidden) {
    }

    public enum Position {
        TOP,
        BOTTOM
    }
}
