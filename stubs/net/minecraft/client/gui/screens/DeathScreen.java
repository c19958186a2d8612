// Stand-in for Minecraft's DeathScreen (not the real class): its init runs the mixin handlers.
package net.minecraft.client.gui.screens;

import net.minecraft.client.main.Weaver;
import net.minecraft.network.chat.Component;

public class DeathScreen extends Screen {
    public DeathScreen(Component causeOfDeath, boolean hardcore) {
        super(Component.m_237113_("You Died!"));
    }

    @Override
    protected void m_7856_() {
        Weaver.at(this, "init", "HEAD");
    }
}
