// Stand-in for Minecraft's TitleScreen (not the real class): its init runs the mixin handlers.
package net.minecraft.client.gui.screens;

import net.minecraft.client.main.Weaver;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    public TitleScreen() {
        super(Component.m_237113_("Minecraft"));
    }

    @Override
    protected void m_7856_() {
        Weaver.at(this, "init", "HEAD");
    }
}
