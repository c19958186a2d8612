// Stand-in for Forge's ModLoadingContext (not the real class): the mod being constructed.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.config.ModConfig;

public class ModLoadingContext {
    /**
     * One context is shared by all threads, whereas Forge keeps the active container per thread.
     */
    private static final ModLoadingContext INSTANCE = new ModLoadingContext();
    private ModContainer active;

    public static ModLoadingContext get() {
        return INSTANCE;
    }

    public ModContainer getActiveContainer() {
        return active;
    }

    public void setActiveContainer(ModContainer container) {
        this.active = container;
    }

    public void registerConfig(ModConfig.Type type, ForgeConfigSpec spec) {
        active.configs.add(new ModConfig(type, spec, active));
    }

    public <T extends Record & IExtensionPoint<T>> void registerExtensionPoint(Class<? extends IExtensionPoint<T>> point, Supplier<T> extension) {
        active.registerExtensionPoint(point, extension);
    }
}
