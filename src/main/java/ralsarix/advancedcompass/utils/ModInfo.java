package ralsarix.advancedcompass.utils;

import org.apache.maven.artifact.versioning.ArtifactVersion;

/**
 * The running version of the mod and where to ask for the newest one.
 */
public class ModInfo {
    public final ArtifactVersion version;
    public final String updateUrl;

    public ModInfo(ArtifactVersion version, String updateUrl) {
        this.version = version;
        this.updateUrl = updateUrl;
    }
}
