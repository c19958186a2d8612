// Stand-in for Minecraft's IoSupplier (not the real class).
package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;

@FunctionalInterface
public interface IoSupplier<T> {
    T get() throws IOException;

    static IoSupplier<InputStream> m_246697_(Path path) {
        return () -> Files.newInputStream(path);
    }
}
