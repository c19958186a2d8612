// Stand-in for Minecraft's PlayerInfo (not the real class): an entry of the player list.
package net.minecraft.client.multiplayer;

public class PlayerInfo {
    public final String name;

    public PlayerInfo(String name) {
        this.name = name;
    }
}
