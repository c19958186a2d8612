// Stand-in for Minecraft's AbstractTexture (not the real class): a texture id.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.TextureUtil;

public abstract class AbstractTexture {
    private final int id = TextureUtil.generateTextureId();

    public int m_117963_() {
        return id;
    }
}
