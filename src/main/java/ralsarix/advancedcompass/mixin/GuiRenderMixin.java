/*
 * Attaches the mod to HUD rendering: the compass is drawn at the start of each Gui.render call,
 * before the rest of the HUD. The icon creator gets its render tick at the end, after everything
 * else for that frame.
 */
package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphics;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(Gui.class)
public class GuiRenderMixin {

    @Inject(method = "render", at = @At(value = "HEAD"))
    public void renderCustomGUI(GuiGraphics gui, float partialTicks, CallbackInfo ci) {
        AdvancedCompass.getInstance().getCompassGui().render(gui,partialTicks);
    }

    @Inject(method = "render", at = @At(value = "TAIL"))
    public void iconTick(GuiGraphics gui, float partialTicks, CallbackInfo ci) {
        AdvancedCompass.getInstance().getIconCreator().renderTick();
    }
}
