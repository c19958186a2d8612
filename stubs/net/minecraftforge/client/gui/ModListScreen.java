// Stand-in for Forge's mod list screen (not the real class): lists the mods; its config button opens the screen a
// mod's config-screen factory gives.
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraftforge.client.ConfigScreenHandler;
import net.minecraftforge.fml.ModList;

public class ModListScreen extends Screen {
    private final Screen parent;

    public ModListScreen(Screen parent) {
        super(Component.m_237113_("Mods"));
        this.parent = parent;
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        int y = 10;
        for (String id : ModList.get().getModIds()) gui.m_280488_(f_96547_, id, 10, y += 12, 0xFFFFFF);
    }

    public void openConfig(String modId) {
        ConfigScreenHandler.getScreenFactoryFor(modId).ifPresent(factory -> f_96541_.m_91152_(factory.apply(f_96541_, this)));
    }

    @Override
    public void m_7379_() {
        f_96541_.m_91152_(parent);
    }
}
