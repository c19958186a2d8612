package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;

import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_418;
import net.minecraft.class_5268;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_418.class)
public class DeathScreenMixin {

    @Inject(at = @At("HEAD"), method = "init")
    protected void init(CallbackInfo info) {
        // Runs at the start of every init of the hooked screen while the auto-death setting is on.
        if(AdvancedCompass.getInstance().getCompassGui().settings.isAutoDeathWaypoint()) {
            createDeathWaypoint(class_310.method_1551().field_1724.method_19538());
        }
    }

    private void createDeathWaypoint(class_243 position) {
        // The storage key must be built the same way as in EntityEventMixin, or saved death points
        // will not be found when waypoints are reloaded.
        String dir = "";
        if(class_310.method_1551().method_1558() != null)
            dir = StringUtils.trimPort(class_310.method_1551().method_1558().field_3761);
        else
            dir = StringUtils.removeIllegal(((class_5268) class_310.method_1551().method_1576().method_30002().method_8401()).method_150());
        // Casting truncates toward zero, so position (-12.7, 64.0, 3.9) gives the name
        // "DP(-12_64_3)".
        String name = "DP("+(int)position.field_1352+"_"+(int)position.field_1351+"_"+(int)position.field_1350+")";
        Waypoint wp = new Waypoint(name,position, class_310.method_1551().field_1687.method_27983().method_29177().toString(), WaypointIcon.SKULL, new Color(1.0f,1.0f,1.0f),0,0,true);
        // Persist first, then show it on the compass for the current session.
        WaypointJsonUtils.addWaypoint(dir,wp,true);
        AdvancedCompass.getInstance().getCompassGui().addWaypoint(wp);
    }
}
