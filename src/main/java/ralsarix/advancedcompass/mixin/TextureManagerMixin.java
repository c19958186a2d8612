/*
 * Makes TextureManager.release drop the identifier from the shadowed texture map. It does this
 * once just before TextureUtil.releaseTextureId is called, and again at the end of release if the
 * entry is still present.
 */
package ralsarix.advancedcompass.mixin;

import java.util.Map;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.resources.ResourceLocation;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TextureManager.class)
public class TextureManagerMixin {

    @Shadow
    @Final
    private Map<ResourceLocation, AbstractTexture> f_118468_;

    /**
     * Runs after release finishes and drops the identifier only if the map still holds it.
     */
    @Inject(method = "release", at = @At(value = "TAIL"))
    public void preDestroy(ResourceLocation theIdentifier, CallbackInfo callbackInfo) {
        if(f_118468_.containsKey(theIdentifier))
            f_118468_.remove(theIdentifier);
    }

    /**
     * Runs before the releaseTextureId call itself, so the map no longer holds the identifier
     * while the id is being released; removing an absent key leaves the map unchanged.
     */
    @Inject(method = "release", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/TextureUtil;releaseTextureId(I)V"))
    public void destroyTexture(ResourceLocation theIdentifier, CallbackInfo callbackInfo) {
        f_118468_.remove(theIdentifier);
    }
}
