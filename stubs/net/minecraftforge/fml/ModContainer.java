// Stand-in for Forge's ModContainer (not the real class): a loaded mod, its event bus, configs and extension points.
package net.minecraftforge.fml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Supplier;

import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.forgespi.language.IModInfo;

public class ModContainer {
    public final EventBus eventBus = new EventBus();
    public final List<ModConfig> configs = new ArrayList<>();
    private final Map<Class<?>, Supplier<?>> extensions = new HashMap<>();
    private final IModInfo modInfo;

    public ModContainer(IModInfo modInfo) {
        this.modInfo = modInfo;
    }

    public IModInfo getModInfo() {
        return modInfo;
    }

    public String getModId() {
        return modInfo.getModId();
    }

    /**
     * Takes any class and supplier, unlike Forge, whose signature ties the supplier's type to an
     * IExtensionPoint record.
     */
    public void registerExtensionPoint(Class<?> point, Supplier<?> extension) {
        extensions.put(point, extension);
    }

    @SuppressWarnings("unchecked")
    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(extensions.get(point)).map(s -> (T) s.get());
    }
}
