package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.ModInfo;
import ralsarix.advancedcompass.utils.VersionChecker;

import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.SemanticVersion;
import net.fabricmc.loader.api.metadata.ModMetadata;
import net.minecraft.class_1297;
import net.minecraft.class_310;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public class UpdateNotifierMixin {

    @Inject(at = @At(value = "HEAD"), method = "addEntityPrivate")
    public void checkEntity(int id, class_1297 entity, CallbackInfo ci) {
        // The check happens at most once, because the flag is set after the first local-player add
        // whatever the outcome.
        if(AdvancedCompass.getInstance().notified)
            return;

        if(entity.equals(class_310.method_1551().field_1724)) {
            // Optional.get throws if no mod with this id is loaded; that path is outside the try
            // block.
            ModMetadata metadata = FabricLoader.getInstance().getModContainer("advancedcompass").get().getMetadata();
            if(metadata.containsCustomValue("updateurl")) {
                try {
                    // A non-semantic version makes this cast fail; the catch below swallows it,
                    // and the flag is still set.
                    ModInfo modInfo = new ModInfo((SemanticVersion) metadata.getVersion(),metadata.getCustomValue("updateurl").getAsString());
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
