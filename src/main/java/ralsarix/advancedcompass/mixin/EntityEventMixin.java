/*
 * Hooks the start of ClientLevel.addEntity to react to entities joining the client level. Mobs not
 * yet known to the icon creator are queued with a resource location looked up for them. When the
 * joining entity is the one held in f_91074_, frame skipping is set. The compass waypoint list is
 * then replaced by the waypoints saved for this world or server, filtered to that entity's
 * dimension.
 */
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

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.storage.ServerLevelData;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientLevel.class)
public class EntityEventMixin {

    List<EntityType> types = new ArrayList<>();

    @Inject(at = @At(value = "HEAD"), method = "addEntity")
    public void checkEntity(int id, Entity entity, CallbackInfo ci) {
        // Checked before the f_91074_ comparison, so that branch is only reached for entities that
        // are not Mob instances.
        if(entity instanceof Mob) {
            // The isInList test stops a mob that is already known from being queued again each
            // time it is added.
            if(!AdvancedCompass.getInstance().getIconCreator().isInList(entity))
            {
                ResourceLocation resourceLocation = Minecraft.m_91087_().m_91290_().m_114382_(entity).m_5478_(entity);
                AdvancedCompass.getInstance().getIconCreator().queueEntity(new QueuedEntity(entity,resourceLocation));
            }
        } else if(entity.equals(Minecraft.m_91087_().f_91074_)) {
            AdvancedCompass.getInstance().getIconCreator().setSkipFrames();
            if(Minecraft.m_91087_().m_91089_() != null)
            {
                // Uses the same key as DeathScreenMixin, so death waypoints saved there are loaded
                // here; the dimension filter then matches the id string that waypoints were
                // created with.
                Collection<Waypoint> waypoints = WaypointJsonUtils.getWaypoints(StringUtils.trimPort(Minecraft.m_91087_().m_91089_().f_105363_));
                waypoints = WaypointUtils.getWaypointsInDimension(entity.m_9236_().m_46472_().m_135782_().toString(),waypoints);
                AdvancedCompass.getInstance().getCompassGui().setWaypoints(waypoints);
            }
            else
            {
                Collection<Waypoint> waypoints = WaypointJsonUtils.getWaypoints(StringUtils.removeIllegal(((ServerLevelData) Minecraft.m_91087_().m_91092_().m_129783_().m_6106_()).m_5462_()));
                waypoints = WaypointUtils.getWaypointsInDimension(entity.m_9236_().m_46472_().m_135782_().toString(),waypoints);
                AdvancedCompass.getInstance().getCompassGui().setWaypoints(waypoints);
            }
        }
    }
}
