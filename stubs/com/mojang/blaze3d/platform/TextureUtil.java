// Stand-in for Minecraft's TextureUtil (not the real class): texture ids name images held in memory instead of GL.
package com.mojang.blaze3d.platform;

import java.util.HashMap;
import java.util.Map;

public class TextureUtil {
    private static final Map<Integer, NativeImage> TEXTURES = new HashMap<>();
    private static int nextId = 1;

    public static int generateTextureId() {
        return nextId++;
    }

    public static void upload(int id, NativeImage image) {
        TEXTURES.put(id, image);
    }

    public static NativeImage get(int id) {
        return TEXTURES.get(id);
    }

    public static void releaseTextureId(int id) {
        TEXTURES.remove(id);
    }
}
