// Stand-in for Minecraft's ResourceManager (not the real class): asks the registered packs, the last registered first,
// then the mods' own resources on the class path.
package net.minecraft.server.packs.resources;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class ResourceManager {
    private final List<PackResources> packs = new ArrayList<>();

    public void add(PackResources pack) {
        packs.add(pack);
    }

    public IoSupplier<InputStream> find(ResourceLocation location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            PackResources pack = packs.get(i);
            if (pack.m_5698_(PackType.CLIENT_RESOURCES).contains(location.m_135827_())) {
                IoSupplier<InputStream> found = pack.m_214146_(PackType.CLIENT_RESOURCES, location);
                if (found != null) return found;
            }
        }
        String path = "/assets/" + location.m_135827_() + "/" + location.m_135815_();
        return ResourceManager.class.getResource(path) == null ? null : () -> ResourceManager.class.getResourceAsStream(path);
    }
}
