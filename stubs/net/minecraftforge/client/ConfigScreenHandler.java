// Stand-in for Forge's ConfigScreenHandler (not the real class): the config-screen factory a mod registers for the mod list.
package net.minecraftforge.client;

import java.util.Optional;
import java.util.function.BiFunction;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.fml.IExtensionPoint;
import net.minecraftforge.fml.ModList;

public class ConfigScreenHandler {
    public record ConfigScreenFactory(BiFunction<Minecraft, Screen, Screen> screenFunction) implements IExtensionPoint<ConfigScreenFactory> {
    }

    public static Optional<BiFunction<Minecraft, Screen, Screen>> getScreenFactoryFor(String modId) {
        return ModList.get().getModContainerById(modId)
                .flatMap(mod -> mod.getCustomExtension(ConfigScreenFactory.class)).map(ConfigScreenFactory::screenFunction);
    }
}
