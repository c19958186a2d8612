// Stand-in for Minecraft's MinecraftServer (not the real class): only the overworld and its level data.
package net.minecraft.server;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.ServerLevelData;

public class MinecraftServer {
    private final ServerLevel overworld;

    public MinecraftServer(String levelName) {
        ServerLevelData data = () -> levelName;
        this.overworld = new ServerLevel(new ResourceKey<>(new ResourceLocation("minecraft", "overworld")), data);
    }

    public ServerLevel m_129783_() {
        return overworld;
    }
}
