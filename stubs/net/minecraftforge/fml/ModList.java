// Stand-in for Forge's ModList (not the real class): the mods of every META-INF/mods.toml on the class path, plus the
// ones the stand-in game is told are present.
package net.minecraftforge.fml;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraftforge.forgespi.language.IModInfo;

import org.apache.maven.artifact.versioning.ArtifactVersion;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;

public class ModList {
    private static ModList instance;
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();
    public final List<String> mixinConfigs = new ArrayList<>();

    public static ModList get() {
        return instance;
    }

    /**
     * Forge's ModList has no load method; this one reads every mods.toml on the class path, adds
     * each presentMods id with version 1.0 and no properties, and get() gives null until it runs.
     */
    public static ModList load(List<String> presentMods) {
        instance = new ModList();
        try {
            for (URL url : Collections.list(ModList.class.getClassLoader().getResources("META-INF/mods.toml"))) {
                try (InputStreamReader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    Config toml = new TomlParser().parse(reader);
                    for (Config mod : toml.<List<Config>>getOrElse("mods", List.of())) {
                        String id = mod.get("modId");
                        Config properties = toml.get(List.of("modproperties", id));
                        instance.add(id, mod.get("version"), properties == null ? Map.of() : properties.valueMap());
                    }
                    for (Config mixin : toml.<List<Config>>getOrElse("mixins", List.of()))
                        instance.mixinConfigs.add(mixin.get("config"));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (String id : presentMods) instance.add(id, "1.0", Map.of());
        return instance;
    }

    private void add(String id, String version, Map<String, Object> properties) {
        Info info = new Info(id, new DefaultArtifactVersion(version), new HashMap<>(properties));
        mods.put(id, new ModContainer(info));
    }

    public boolean isLoaded(String modId) {
        return mods.containsKey(modId);
    }

    public Optional<? extends ModContainer> getModContainerById(String modId) {
        return Optional.ofNullable(mods.get(modId));
    }

    public Set<String> getModIds() {
        return mods.keySet();
    }

    private record Info(String getModId, ArtifactVersion getVersion, Map<String, Object> getModProperties) implements IModInfo {
    }
}
