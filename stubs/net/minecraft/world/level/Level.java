// Stand-in for Minecraft's Level (not the real class): a dimension with no blocks, so every clip misses.
package net.minecraft.world.level;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.storage.LevelData;
import net.minecraft.world.phys.HitResult;

public class Level {
    private final ResourceKey<Level> dimension;
    private final LevelData levelData;

    public Level(ResourceKey<Level> dimension, LevelData levelData) {
        this.dimension = dimension;
        this.levelData = levelData;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    public LevelData m_6106_() {
        return levelData;
    }

    public HitResult m_45547_(ClipContext context) {
        return new HitResult(HitResult.Type.MISS);
    }
}
