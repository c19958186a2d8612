// Stand-in for Minecraft's ServerData (not the real class): the server the client joined.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String f_105363_;

    public ServerData(String name, String ip, boolean lan) {
        this.f_105363_ = ip;
    }
}
