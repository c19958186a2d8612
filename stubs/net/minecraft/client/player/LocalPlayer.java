// Stand-in for Minecraft's LocalPlayer (not the real class): the player the client controls.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.multiplayer.ClientPacketListener;

public class LocalPlayer extends AbstractClientPlayer {
    public ClientLevel f_108545_;
    public final ClientPacketListener f_108617_;

    public LocalPlayer(ClientLevel level, ClientPacketListener connection, String name) {
        super(level, name);
        this.f_108545_ = level;
        this.f_108617_ = connection;
    }
}
