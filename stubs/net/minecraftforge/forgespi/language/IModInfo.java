// Stand-in for Forge's IModInfo (not the real interface): a mod's entry in mods.toml.
package net.minecraftforge.forgespi.language;

import java.util.Map;

import org.apache.maven.artifact.versioning.ArtifactVersion;

public interface IModInfo {
    String getModId();

    ArtifactVersion getVersion();

    Map<String, Object> getModProperties();
}
