/*
 * A resource pack that serves PNG files from a folder under the Forge config directory, named
 * AdvancedCompass/mobs followed by the pack's sub name. It reports a single namespace,
 * advancedcompass plus that sub name, which is also its pack name. Only per-location lookup
 * returns data. Root lookups return null, resource listing yields nothing, and closing releases
 * nothing.
 */
package ralsarix.advancedcompass.utils;

import com.google.common.collect.Sets;

import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.AbstractPackResources;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraftforge.fml.loading.FMLPaths;

import org.jetbrains.annotations.NotNull;

public class HeadPack extends AbstractPackResources
{
    private final String path;
    private final Set<String> nameSpaces = Sets.newLinkedHashSet();
    private final String subName;

    public HeadPack(String subName){
        super(subName, true);

        // Built once from the config directory; files added later are still found, since existence
        // is checked on each lookup.
        this.path = FMLPaths.CONFIGDIR.get() + "/AdvancedCompass/mobs/" + subName;
        this.subName = "advancedcompass." + subName;
        this.nameSpaces.add(this.subName);
    }

    @Override
    @Nullable
    public IoSupplier<InputStream> m_8017_(@NotNull String... paths) {
        return null;
    }

    @Override
    public IoSupplier<InputStream> m_214146_(@NotNull PackType type, ResourceLocation loc) {
        // Ignores the pack type and uses only the string from m_135815_() plus .png, so a value of
        // zombie maps to zombie.png in this pack's folder.
        return returnFileIfExists(Path.of(this.path, loc.m_135815_() + ".png"));
    }

    @Nullable
    private static IoSupplier<InputStream> returnFileIfExists(Path path) {
        // Returns null when the file is absent; since validatePath always returns true, existence
        // alone decides.
        return Files.exists(path) && validatePath() ? IoSupplier.m_246697_(path) : null;
    }

    public static boolean validatePath() {
        return true;
    }

    @Override
    public void m_8031_(@NotNull PackType type, @NotNull String nameSpace, @NotNull String path, @NotNull PackResources.ResourceOutput dist) {

    }

    @Override
    public @NotNull Set<String> m_5698_(@NotNull PackType type) {
        // Returns the live set, so callers see the one namespace added in the constructor.
        return this.nameSpaces;
    }

    @Override
    public @NotNull String m_5542_() {
        return this.subName;
    }

    @Override
    public void close() {

    }
}
