package ralsarix.advancedcompass.mixin;

import java.util.Map;

import net.minecraft.class_1044;
import net.minecraft.class_1060;
import net.minecraft.class_2960;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1060.class)
public class TextureManagerMixin {

    @Shadow
    @Final
    private Map<class_2960, class_1044> field_5286;

    /**
     * Runs after destroyTexture finishes and drops the identifier only if the map still holds it.
     */
    @Inject(method = "destroyTexture", at = @At(value = "TAIL"))
    public void preDestroy(class_2960 theIdentifier, CallbackInfo callbackInfo) {
        if(field_5286.containsKey(theIdentifier))
            field_5286.remove(theIdentifier);
    }

    /**
     * Removes the identifier just before the texture id is released, so the map no longer refers
     * to it at that point.
     */
    @Inject(method = "destroyTexture", at = @At(value = "INVOKE", target = "Lcom/mojang/blaze3d/platform/TextureUtil;releaseTextureId(I)V"))
    public void destroyTexture(class_2960 theIdentifier, CallbackInfo callbackInfo) {
        field_5286.remove(theIdentifier);
    }
}
