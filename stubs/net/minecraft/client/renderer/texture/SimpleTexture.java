// Stand-in for Minecraft's SimpleTexture (not the real class): an image loaded through the resource manager's packs;
// the load, or the lack of the resource, is printed.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.platform.TextureUtil;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;

public class SimpleTexture extends AbstractTexture {
    public SimpleTexture(ResourceLocation location, ResourceManager resources) {
        IoSupplier<InputStream> resource = resources.find(location);
        if (resource == null) {
            System.out.println("missing texture " + location);
            return;
        }
        try (InputStream in = resource.get()) {
            NativeImage image = NativeImage.m_85058_(in);
            TextureUtil.upload(m_117963_(), image);
            System.out.println("texture " + location + " " + image.m_84982_() + "x" + image.m_85084_());
        } catch (IOException e) {
            System.out.println("missing texture " + location + " (" + e.getMessage() + ")");
        }
    }
}
