/*
 * Drops a waypoint where the player died: when the death screen initialises and autoDeathWaypoint
 * is on, it builds a white waypoint with the skull icon at the player's position, stores it in the
 * JSON file for the current world or server, and adds it to the live compass.
 */
package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(DeathScreen.class)
public class DeathScreenMixin {

    @Inject(at = @At("HEAD"), method = "init")
    protected void init(CallbackInfo info) {
        if(AdvancedCompass.getInstance().getCompassGui().settings.autoDeathWaypoint) {
            createDeathWaypoint(Minecraft.m_91087_().f_91074_.m_20182_());
        }
    }

    private void createDeathWaypoint(Vec3 position) {
        // The storage key is the f_105363_ value with its port trimmed when m_91089_() is
        // non-null, otherwise the level name with illegal characters removed; EntityEventMixin
        // derives the same key when it loads waypoints.
        String dir;
        if(Minecraft.m_91087_().m_91089_() != null)
            dir = StringUtils.trimPort(Minecraft.m_91087_().m_91089_().f_105363_);
        else
            dir = StringUtils.removeIllegal(((ServerLevelData) Minecraft.m_91087_().m_91092_().m_129783_().m_6106_()).m_5462_());
        // Coordinates are cast to int, truncating toward zero: a death at (-12.7, 64.0, 3.9) is
        // named DP(-12_64_3).
        String name = "DP("+(int)position.f_82479_+"_"+(int)position.f_82480_+"_"+(int)position.f_82481_+")";
        Waypoint wp = new Waypoint(name,position, Minecraft.m_91087_().f_91073_.m_46472_().m_135782_().toString(), WaypointIcon.SKULL, Color.WHITE,0,0,true);
        WaypointJsonUtils.addWaypoint(dir,wp,true);
        AdvancedCompass.getInstance().getCompassGui().addWaypoint(wp);
    }
}
