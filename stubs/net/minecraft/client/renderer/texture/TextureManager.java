// Stand-in for Minecraft's TextureManager (not the real class): textures by location, loaded on first use. Like the
// game's own, release frees the texture id but leaves the entry in byPath; TextureManagerMixin drops it.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.TextureUtil;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Weaver;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;

public class TextureManager {
    private final Map<ResourceLocation, AbstractTexture> f_118468_ = new HashMap<>();
    private final ResourceManager resources;

    public TextureManager(ResourceManager resources) {
        this.resources = resources;
    }

    public AbstractTexture m_118506_(ResourceLocation location) {
        return f_118468_.computeIfAbsent(location, l -> new SimpleTexture(l, resources));
    }

    public void m_118513_(ResourceLocation location) {
        AbstractTexture texture = f_118468_.get(location);
        if (texture != null) {
            Weaver.at(this, "release", "Lcom/mojang/blaze3d/platform/TextureUtil;releaseTextureId(I)V", location);
            TextureUtil.releaseTextureId(texture.m_117963_());
        }
        Weaver.at(this, "release", "TAIL", location);
    }
}
