// Stand-in for Minecraft's ServerLevel (not the real class).
package net.minecraft.server.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.LevelData;

public class ServerLevel extends Level {
    public ServerLevel(ResourceKey<Level> dimension, LevelData levelData) {
        super(dimension, levelData);
    }
}
