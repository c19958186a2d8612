/*
 * Injects at the head of TitleScreen.init with a handler whose body is empty, so opening the title
 * screen runs no extra code.
 */
package ralsarix.advancedcompass.mixin;

import net.minecraft.client.gui.screens.TitleScreen;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(TitleScreen.class)
public class MainMenuMixin {

    @Inject(at = @At(value = "HEAD"), method = "init")
    protected void init(CallbackInfo info) {
    }
}
