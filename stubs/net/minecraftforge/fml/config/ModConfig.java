// Stand-in for Forge's ModConfig (not the real class): a registered spec and the file it is kept in.
package net.minecraftforge.fml.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.fml.ModContainer;

public class ModConfig {
    private final Type type;
    private final ForgeConfigSpec spec;
    private final ModContainer container;

    public ModConfig(Type type, ForgeConfigSpec spec, ModContainer container) {
        this.type = type;
        this.spec = spec;
        this.container = container;
    }

    public ForgeConfigSpec getSpec() {
        return spec;
    }

    public String getFileName() {
        return container.getModId() + "-" + type.name().toLowerCase() + ".toml";
    }

    public enum Type {
        COMMON,
        CLIENT,
        SERVER
    }
}
