/*
 * Gathers the entities around the local player that the compass should show, keeps those in range
 * and, when asked, in line of sight, and clusters them into groups sorted by distance. Mobs and
 * unlisted players are filtered by the shared types set and grouped apart from listed players,
 * which also need showPlayers. Entities are sorted before grouping, so each group is started by
 * the nearest member of its cluster.
 */
package ralsarix.advancedcompass.utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * The mob types shown on the compass, and the grouping of nearby entities into heads.
 */
public class GroupUtils {
    /**
     * Mutable and shared; IconCreator adds a type here when it makes the first icon for that type.
     */
    public static final Set<EntityType<?>> types = new HashSet<>();

    /**
     * The groups, nearest first.
     */
    public static List<Group> getSortedGroups(int maxDistance, int groupRadius, boolean showPlayers, boolean hideBehind) {
        Minecraft mc = Minecraft.m_91087_();
        List<Group> groups = new ArrayList<>();
        List<Entity> entities = new ArrayList<>();
        List<Entity> players = new ArrayList<>();
        Vec3 eyePos = new Vec3(mc.f_91074_.m_20185_(), mc.f_91074_.m_20188_(), mc.f_91074_.m_20189_());
        // The same choice as EntitiesRenderer.addEntities: shown mob types, players missing from the player list
        // counted as mobs, listed players only with showPlayers and when not crouching.
        for (Entity entity : mc.f_91073_.m_104735_()) {
            // Skips the local player and any entity for which m_20177_ with the local player is
            // true.
            if (entity.m_20177_(mc.f_91074_) || entity.equals(mc.f_91074_)) continue;
            boolean listed = entity instanceof Player && mc.f_91074_.f_108617_.m_104949_(entity.m_20148_()) != null;
            // Only mobs and unlisted players are tested against types. Anything else, including a
            // mob whose type is missing, falls to the else branch, which needs listed and so drops
            // it.
            if ((entity instanceof Mob || entity instanceof Player && !listed) && types.contains(entity.m_6095_())) {
                if (inSight(mc, entity, eyePos, maxDistance, hideBehind)) entities.add(entity);
            } else if (listed && showPlayers && !entity.m_6047_() && inSight(mc, entity, eyePos, maxDistance, hideBehind)) {
                players.add(entity);
            }
        }
        Comparator<Entity> byDistance = Comparator.comparing(e -> e.m_20270_(mc.f_91074_));
        entities.sort(byDistance);
        players.sort(byDistance);
        // Mobs join before players, and the player flag in join keeps the two kinds apart even
        // when their types match.
        for (Entity entity : entities) join(groups, entity, groupRadius, false);
        for (Entity player : players) join(groups, player, groupRadius, true);
        groups.sort(Comparator.comparing(g -> g.distanceTo(mc.f_91074_)));
        return groups;
    }

    /**
     * The groups, farthest first.
     */
    public static List<Group> getSortedReversedGroups(int maxDistance, int groupRadius, boolean showPlayers, boolean hideBehind) {
        List<Group> groups = getSortedGroups(maxDistance, groupRadius, showPlayers, hideBehind);
        // Reversing the nearest-first list gives farthest first, and equal distances come out in
        // the reverse of their sorted order.
        Collections.reverse(groups);
        return groups;
    }

    /**
     * The entity joins the first group of its kind within groupRadius, or starts one.
     */
    private static void join(List<Group> groups, Entity entity, int groupRadius, boolean player) {
        for (Group group : groups) {
            // Types are compared by identity, and the first matching group wins even when a later
            // one is closer.
            if ((group instanceof GroupPlayers) == player && group.getType() == entity.m_6095_() && group.distanceTo(entity) <= groupRadius) {
                group.addEntity(entity);
                return;
            }
        }
        groups.add(player ? new GroupPlayers(entity) : new GroupEntity(entity));
    }

    private static boolean inSight(Minecraft mc, Entity entity, Vec3 eyePos, int maxDistance, boolean hideBehind) {
        Vec3 entityEye = new Vec3(entity.m_20185_(), entity.m_20188_(), entity.m_20189_());
        // The range test comes first, so the ray test only runs within maxDistance. The ray goes
        // from eye to eye, and any result but a miss hides the entity.
        if (entityEye.m_82554_(eyePos) > maxDistance) return false;
        return !hideBehind || mc.f_91073_.m_45547_(new ClipContext(eyePos, entityEye, ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE, mc.f_91074_)).m_6662_() == HitResult.Type.MISS;
    }
}
