// Stand-in for Minecraft's LevelData (not the real class).
package net.minecraft.world.level.storage;

public interface LevelData {
}
