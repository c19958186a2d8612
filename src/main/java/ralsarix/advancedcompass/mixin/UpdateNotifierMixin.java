/*
 * Starts a single update check when the entity held in f_91074_ first joins the client level. The
 * notified flag on the mod instance stops later addEntity calls at once. The check runs only when
 * the mod's properties contain updateurl, otherwise a log line is written, and the flag is set in
 * both cases.
 */
package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.ModInfo;
import ralsarix.advancedcompass.utils.VersionChecker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.Entity;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public class UpdateNotifierMixin {

    @Inject(at = @At(value = "HEAD"), method = "addEntity")
    public void checkEntity(int id, Entity entity, CallbackInfo ci) {
        if(AdvancedCompass.getInstance().notified)
            return;

        if(entity.equals(Minecraft.m_91087_().f_91074_)) {
            // Reads this mod's own metadata by the id advancedcompass; the version and the
            // updateurl property, turned into a string, become the ModInfo handed to
            // VersionChecker.
            IModInfo metadata = ModList.get().getModContainerById("advancedcompass").get().getModInfo();
            if(metadata.getModProperties().containsKey("updateurl")) {
                try {
                    // Whatever fails here is swallowed by the catch below, and the flag is still
                    // set.
                    ModInfo modInfo = new ModInfo(metadata.getVersion(),metadata.getModProperties().get("updateurl").toString());
                    VersionChecker.startVersionCheck(modInfo);
                } catch (Exception e) {
                    // a failed update check is ignored
                }
            } else {
                AdvancedCompass.Log("Can't check for update, no updateurl string in mod json");
            }
            AdvancedCompass.getInstance().notified = true;
        }
    }
}
