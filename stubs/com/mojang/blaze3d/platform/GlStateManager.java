// Stand-in for Minecraft's GlStateManager (not the real class): answers the size of the bound texture.
package com.mojang.blaze3d.platform;

import com.mojang.blaze3d.systems.RenderSystem;

public class GlStateManager {
    public static int _getTexLevelParameter(int target, int level, int name) {
        NativeImage image = TextureUtil.get(RenderSystem.getBoundTexture());
        if (image == null) return 0;
        return name == 0x1000 ? image.m_84982_() : image.m_85084_();
    }
}
