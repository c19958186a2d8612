package ralsarix.advancedcompass.utils;

import net.minecraft.resources.ResourceLocation;

/**
 * A generated icon: a whole texture of its own.
 */
public class TextureRes extends TextureCoords {
    public final ResourceLocation res;

    public TextureRes(ResourceLocation res, int width, int height) {
        super(0, 0, width, height);
        this.res = res;
    }
}
