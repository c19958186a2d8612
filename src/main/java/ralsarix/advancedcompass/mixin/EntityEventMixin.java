package ralsarix.advancedcompass.mixin;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.utils.QueuedEntity;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;
import ralsarix.advancedcompass.utils.waypoints.WaypointUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5268;
import net.minecraft.class_638;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_638.class)
public class EntityEventMixin {

    List<class_1299> types = new ArrayList<>();

    @Inject(at = @At(value = "HEAD"), method = "addEntityPrivate")
    public void checkEntity(int id, class_1297 entity, CallbackInfo ci) {
        // The type check comes first, so an entity matching it never reaches the player branch
        // below.
        if(entity instanceof class_1308) {
            // Each entity type is queued for an icon only while the icon creator does not already
            // list it.
            if(!AdvancedCompass.getInstance().getIconCreator().isInList(entity))
            {
                class_2960 resourceLocation = class_310.method_1551().method_1561().method_3953(entity).method_3931(entity);
                AdvancedCompass.getInstance().getIconCreator().queueEntity(new QueuedEntity(entity,resourceLocation));
            }
        } else if(entity.equals(class_310.method_1551().field_1724)) {
            // Waypoints are reloaded whenever the local player entity is added, keeping only those
            // whose dimension id matches the player's current one.
            AdvancedCompass.getInstance().getIconCreator().setSkipFrames();
            if(class_310.method_1551().method_1558() != null)
            {
                // Key derivation matches DeathScreenMixin: trimmed address when one is present,
                // otherwise the cleaned level name.
                Collection<Waypoint> waypoints = WaypointJsonUtils.getWaypoints(StringUtils.trimPort(class_310.method_1551().method_1558().field_3761));
                waypoints = WaypointUtils.getWaypointsInDimension(entity.field_6002.method_27983().method_29177().toString(),waypoints);
                AdvancedCompass.getInstance().getCompassGui().setWaypoints(waypoints);
            }
            else
            {
                Collection<Waypoint> waypoints = WaypointJsonUtils.getWaypoints(StringUtils.removeIllegal(((class_5268) class_310.method_1551().method_1576().method_30002().method_8401()).method_150()));
                waypoints = WaypointUtils.getWaypointsInDimension(entity.field_6002.method_27983().method_29177().toString(),waypoints);
                AdvancedCompass.getInstance().getCompassGui().setWaypoints(waypoints);
            }
        }
    }
}
