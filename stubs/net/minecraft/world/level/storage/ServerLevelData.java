// Stand-in for Minecraft's ServerLevelData (not the real class): the saved world's name.
package net.minecraft.world.level.storage;

public interface ServerLevelData extends LevelData {
    String m_5462_();
}
