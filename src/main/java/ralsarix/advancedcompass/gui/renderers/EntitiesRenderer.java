/*
 * Draws the heads of nearby mobs and players along the compass, each placed by its bearing and
 * faded toward the sides. A head can carry a horizontal-distance label and a marker for height
 * difference. render picks one of four paths from groupEntities and hideOverlapped: grouped or
 * individual entities, each either dropping heads that would overlap or drawing them all. The
 * individual paths gather candidates through addEntities, which filters by type, player list and
 * hasLineOfSight. Every path ends in drawMobHead or drawPlayerHead, which position, scale, fade
 * and label each head.
 */
package ralsarix.advancedcompass.gui.renderers;

import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.utils.DrawRanges;
import ralsarix.advancedcompass.utils.Group;
import ralsarix.advancedcompass.utils.GroupEntity;
import ralsarix.advancedcompass.utils.GroupPlayers;
import ralsarix.advancedcompass.utils.GroupUtils;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.TextureCoords;
import ralsarix.advancedcompass.utils.TextureRes;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

public class EntitiesRenderer extends RendererWithDistance {

    public EntitiesRenderer(Minecraft mc, Font fontRenderer, SettingsValues settingsValues) {
        super(mc, fontRenderer, settingsValues);
    }

    public void render(GuiGraphics gui, float angle, float scale) {
        gui.m_280168_().m_85836_();
        // Resetting the colour matters because the draw helpers set a per-head alpha and do not
        // restore it.
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);

        if (settings.groupEntities) {
            if (settings.hideOverlapped) {
                renderGroups(gui, angle, scale);
            } else renderOverlappedGroups(gui, angle, scale);
        } else {
            if (settings.hideOverlapped) {
                renderAllEntities(gui, angle, scale);
            } else renderOverlappedAllEntities(gui, angle, scale);
        }
        gui.m_280168_().m_85849_();
    }

    private void renderGroups(GuiGraphics gui, float angle, float scale) {
        // listOfAddedHeads holds the pixel span of every accepted head. toRender defers the draws
        // so they can be replayed in reverse.
        Collection<DrawRanges> listOfAddedHeads = new ArrayList<>();
        List<Runnable> toRender = new ArrayList<>();
        for (Group group : GroupUtils.getSortedGroups(settings.maxDistance, settings.groupRadius,
                settings.showPlayers, settings.hideBehind)) {
            Vec3 genPoint = group.getPoint();
            TextureCoords coords;
            // Groups with no texture in HeadUtils.heads are skipped and claim no span. Player
            // groups use the texture registered for the player entity type.
            if ((coords = HeadUtils.heads.get(group instanceof GroupEntity ? group.getType() : EntityType.f_20532_)) != null) {
                // Get angle of entity to player
                float mobAngle = ToFormat(90.0f + angle + getAngle(genPoint));
                // Get entity X position
                double x = getX(mobAngle, scale);
                // Check if another entity or player is overlapping
                double min = x - coords.width / 2.0f;
                double max = x + coords.width / 2.0f;
                // A head is accepted only if DrawRanges.inRange, given overlapThreshold, reports
                // no clash with any span accepted so far. Example: with coords.width 16 and x 40
                // the span is 32 to 48, tested against every earlier span.
                if (listOfAddedHeads.stream().noneMatch(range -> range.inRange(min, max, settings.overlapThreshold))) {
                    // The lambdas capture genPoint and read the local player's position only when
                    // they run, which still happens inside this call.
                    if (group instanceof GroupEntity) {
                        // draw mob head
                        toRender.add(() -> drawMobHead(gui, mobAngle, scale, coords, settings.showDistance ?
                                        (int) getFlatDistance(genPoint, mc.f_91074_.m_20182_()) : 0,
                                mc.f_91074_.m_20186_() - genPoint.f_82480_));
                    } else {
                        // Draw player
                        toRender.add(() -> drawPlayerHead(gui, mobAngle, scale, settings.showDistance ?
                                        (int) getFlatDistance(genPoint, mc.f_91074_.m_20182_()) : 0,
                                mc.f_91074_.m_20186_() - genPoint.f_82480_, mc.m_91290_().m_114382_(((GroupPlayers) group).getSample()).m_5478_(((GroupPlayers) group).getSample()),
                                coords));
                    }
                    // Add to list of heads that will be drawn in the compass
                    listOfAddedHeads.add(new DrawRanges(min, max));
                }
            }
        }
        // Reversing makes the first group accepted the last one drawn, so it sits on top of those
        // accepted after it.
        Collections.reverse(toRender);
        for (Runnable task : toRender) {
            task.run();
        }

    }

    /**
     * No overlap test here: every group is drawn in the order getSortedReversedGroups returns, so
     * each later group covers the earlier ones. Mob groups without a texture are dropped by
     * drawMobHead's null check.
     */
    private void renderOverlappedGroups(GuiGraphics gui, float angle, float scale) {
        for (Group group : GroupUtils.getSortedReversedGroups(settings.maxDistance, settings.groupRadius,
                settings.showPlayers, settings.hideBehind)) {
            Vec3 genPoint = group.getPoint();
            // Draw either mob or player head
            if (group instanceof GroupEntity) {
                // 90 is added to the heading and bearing before ToFormat, the same correction the
                // other three paths apply.
                drawMobHead(gui, ToFormat(90f + angle + getAngle(genPoint)), scale, HeadUtils.heads.get(group.getType()), settings.showDistance ?
                        (int) getFlatDistance(genPoint, mc.f_91074_.m_20182_()) : 0, mc.f_91074_.m_20186_() - genPoint.f_82480_);
            } else {
                drawPlayerHead(gui, ToFormat(90f + angle + getAngle(genPoint)), scale, settings.showDistance ?
                                (int) getFlatDistance(genPoint, mc.f_91074_.m_20182_()) : 0, mc.f_91074_.m_20186_() - genPoint.f_82480_,
                        mc.m_91290_().m_114382_(((GroupPlayers) group).getSample()).m_5478_(((GroupPlayers) group).getSample()), HeadUtils.heads.get(EntityType.f_20532_));
            }
        }
    }

    /**
     * Players are placed before mobs, so when a player and a mob would overlap, the player keeps
     * the slot. Within each list, candidates go in ascending order of m_20270_ against the local
     * player.
     */
    private void renderAllEntities(GuiGraphics gui, float angle, float scale) {
        Collection<Entity> entities = new ArrayList<>();
        Collection<Entity> players = new ArrayList<>();
        addEntities(entities, players);
        Collection<DrawRanges> listOfAddedHeads = new ArrayList<>();
        List<Runnable> toRender = new ArrayList<>();
        // With showPlayers off, addEntities already leaves players empty, so this check only saves
        // the sort.
        if (settings.showPlayers) {
            for (Entity player : players.stream().sorted(Comparator.comparing(e -> e.m_20270_(mc.f_91074_))).collect(Collectors.toList())) {
                Vec3 genPoint = player.m_20182_();
                TextureCoords coords;
                // don't do anything if invalid
                if ((coords = HeadUtils.heads.get(player.m_6095_())) != null) {
                    // Get angle of entity to player
                    double mobAngle = ToFormat(90.0f + angle + getAngle(genPoint));
                    // Get entity X position
                    double x = getX(mobAngle, scale);
                    // Check if another entity or player is overlapping
                    double min = x - coords.width / 2.0f;
                    double max = x + coords.width / 2.0f;
                    // Same greedy span test as renderGroups. Spans accepted for players here also
                    // block the mobs processed below.
                    if (listOfAddedHeads.stream().noneMatch(range -> range.inRange(min, max, settings.overlapThreshold))) {
                        // Draw player head
                        toRender.add(() -> drawPlayerHead(gui, mobAngle, scale, settings.showDistance ?
                                        (int) getFlatDistance(player.m_20182_(), mc.f_91074_.m_20182_()) : 0,
                                mc.f_91074_.m_20186_() - player.m_20186_(), mc.m_91290_().m_114382_(player).m_5478_(player), coords)
                        );
                        // Add to list of heads that will be drawn in the compass
                        listOfAddedHeads.add(new DrawRanges(min, max));
                    }
                }
            }
        }

        // This list can also hold players whose UUID lookup in f_108617_ returned null.
        // addEntities routes them here, and they fall to the non-Mob branch and get a player head.
        for (Entity entity : entities.stream().sorted(Comparator.comparing(e -> e.m_20270_(mc.f_91074_))).collect(Collectors.toList())) {
            Vec3 genPoint = entity.m_20182_();
            TextureCoords coords;
            // don't do anything if invalid
            if ((coords = HeadUtils.heads.get(entity.m_6095_())) != null) {
                // Get angle of entity to player
                double mobAngle = ToFormat(90.0f + angle + getAngle(genPoint));
                // Get entity X position
                double x = getX(mobAngle, scale);
                // Check if another entity or player is overlapping
                double min = x - coords.width / 2.0f;
                double max = x + coords.width / 2.0f;
                if (listOfAddedHeads.stream().noneMatch(range -> range.inRange(min, max, settings.overlapThreshold))) {
                    if (entity instanceof Mob) {
                        // Draw mob head
                        toRender.add(() -> drawMobHead(gui, mobAngle, scale, coords, settings.showDistance ?
                                        (int) getFlatDistance(genPoint, mc.f_91074_.m_20182_()) : 0,
                                mc.f_91074_.m_20186_() - genPoint.f_82480_));
                    } else {
                        // Draw player
                        toRender.add(() -> drawPlayerHead(gui, mobAngle, scale, settings.showDistance ?
                                        (int) getFlatDistance(entity.m_20182_(), mc.f_91074_.m_20182_()) : 0,
                                mc.f_91074_.m_20186_() - entity.m_20186_(), mc.m_91290_().m_114382_(entity).m_5478_(entity), coords));
                    }
                    // Add to list of heads that will be drawn in the compass
                    listOfAddedHeads.add(new DrawRanges(min, max));
                }
            }
        }
        // After reversal, entities are drawn before players, each in descending m_20270_ order, so
        // the player with the lowest value is drawn last and ends up on top.
        Collections.reverse(toRender);
        for (Runnable task : toRender) {
            task.run();
        }
    }

    /**
     * Two tests apply. The m_82554_ value between the two eye points must not exceed maxDistance.
     * When hideBehind is on, a clip from eyePos against block colliders, ignoring fluids, must
     * also report MISS, meaning nothing was hit on the way. With hideBehind off, only the range
     * test counts.
     */
    private boolean hasLineOfSight(Entity entity, Vec3 eyePos) {
        Vec3 entityEye = new Vec3(entity.m_20185_(), entity.m_20188_(),
                entity.m_20189_());
        if (entityEye.m_82554_(eyePos) > settings.maxDistance)
            return false;
        if (settings.hideBehind) {
            return mc.f_91073_.m_45547_(
                    new ClipContext(eyePos,entityEye,
                            ClipContext.Block.COLLIDER,
                            ClipContext.Fluid.NONE,
                            mc.f_91074_)).m_6662_() == HitResult.Type.MISS;
        } else return true;
    }

    /**
     * Sorts every entity from mc.f_91073_.m_104735_() into the two lists. Mobs go to entities when
     * their type is in GroupUtils.types and they pass hasLineOfSight. Other players are split by
     * whether their UUID is found through f_108617_: unfound ones are handled like mobs, while
     * found ones go to players only if showPlayers is on and m_6047_ is false. Entities that are
     * neither Mob nor Player are ignored, as is any for which m_20177_ against the local player is
     * true.
     */
    private void addEntities(Collection<Entity> entities, Collection<Entity> players) {
        // eyePos is built once per call and shared by every hasLineOfSight test.
        Vec3 eyePos = new Vec3(mc.f_91074_.m_20185_(),
                mc.f_91074_.m_20188_(), mc.f_91074_.m_20189_());

        mc.f_91073_.m_104735_().forEach(entity -> {
            if (!entity.m_20177_(mc.f_91074_)) {
                // entity is Mob
                if (entity instanceof Mob) {
                    // The type is checked first, so the block clip only runs for listed types.
                    if (GroupUtils.types.contains(entity.m_6095_())) {
                        if (hasLineOfSight(entity, eyePos)) {
                            entities.add(entity);
                        }
                    }
                }
                // player
                else if (entity instanceof Player && !entity.equals(mc.f_91074_)) {
                    if (mc.f_91074_.f_108617_.m_104949_(
                            entity.m_20148_()) == null) { // not in the player list, treated as an entity
                        if (GroupUtils.types.contains(entity.m_6095_()) &&
                                hasLineOfSight(entity, eyePos)) {
                            entities.add(entity);
                        }

                    } else {
                        if (settings.showPlayers && !entity.m_6047_()) {
                                if (hasLineOfSight(entity, eyePos)) {
                                    players.add(entity);
                                }
                            }
                        }
                    }
                }
            }
        );
    }

    /**
     * Draws everything without overlap checks: entities first in descending m_20270_ order, then
     * players. Lower values end up on top, and players are drawn over mobs.
     */
    private void renderOverlappedAllEntities(GuiGraphics gui, float angle, float scale) {
        Collection<Entity> entities = new ArrayList<>();
        Collection<Entity> players = new ArrayList<>();
        addEntities(entities, players);

        for (Entity entity : entities.stream().sorted(Comparator.comparing(e -> ((Entity) e).m_20270_(mc.f_91074_)).reversed()).collect(Collectors.toList())) {
            // Draw either mob or player head
            if (entity instanceof Mob) {
                // drawMobHead returns early when HeadUtils has no texture for this type, so
                // unlisted textures are simply not drawn.
                drawMobHead(gui, ToFormat(90f + angle + getAngle(entity.m_20182_())), scale, HeadUtils.heads.get(entity.m_6095_()), settings.showDistance ?
                        (int) getFlatDistance(entity.m_20182_(), mc.f_91074_.m_20182_()) : 0, mc.f_91074_.m_20186_() - entity.m_20186_());
            } else {
                drawPlayerHead(gui, ToFormat(90f + angle + getAngle(entity.m_20182_())), scale, settings.showDistance ?
                        (int) getFlatDistance(entity.m_20182_(), mc.f_91074_.m_20182_()) : 0, mc.f_91074_.m_20186_() - entity.m_20186_(),
                        mc.m_91290_().m_114382_(entity).m_5478_(entity), HeadUtils.heads.get(entity.m_6095_()));
            }
        }
        if (settings.showPlayers) {
            // The players arrive already sorted in descending order, and drawPlayers sorts them
            // again the same way, so the order is unchanged.
            drawPlayers(gui, angle, scale, players.stream().sorted(Comparator.comparing(e -> ((Entity) e).m_20270_(mc.f_91074_)).reversed()).collect(Collectors.toList()));

        }
    }

    /**
     * Draws each player in descending m_20270_ order, whatever order the collection arrived in.
     */
    private void drawPlayers(GuiGraphics gui, float angle, float scale, Collection<Entity> players) {
        for (Entity entity : players.stream().sorted(Comparator.comparing(e -> ((Entity) e).m_20270_(mc.f_91074_)).reversed()).collect(Collectors.toList())) {
            // Draw player
            drawPlayerHead(gui, ToFormat( 90f + angle + getAngle(entity.m_20182_())), scale, settings.showDistance ?
                    (int) getFlatDistance(entity.m_20182_(), mc.f_91074_.m_20182_()) : 0, mc.f_91074_.m_20186_() - entity.m_20186_(),
                    mc.m_91290_().m_114382_(entity).m_5478_(entity), HeadUtils.heads.get(entity.m_6095_()));
        }
    }

    /**
     * Skips the head when there is no texture, or when the wrapped angle exceeds angleThreshold, a
     * setting separate from the view angle that getX and the fade use. Otherwise the helper called
     * below pushes a pose and sets alpha and blending. This method then adds the height marker and
     * distance, disables blending and pops the pose.
     */
    private void drawMobHead(GuiGraphics gui, double angle, float scale, TextureCoords tex, int distance, double hDif) {
        if (tex == null || Math.abs(angle) > settings.angleThreshold) return;

        // drawMod/drawVanilla push the pose that is popped at the end
        if (tex instanceof TextureRes res) {
            drawMod(gui, res, angle, scale);
        } else {
            drawVanilla(gui, tex, angle, scale);
        }

        // hDif is the local player's m_20186_ minus the target's. Beyond 3 either way, one of two
        // 7x7 cells of ARROWS is drawn at x tex.width / 2 - 5: u 0 when negative, u 7 when
        // positive. From -3 to 3 no marker appears. Example: hDif 5 picks u 7.
        if (hDif < -3) {
            gui.m_280163_(ARROWS, tex.width / 2 - 5, 0, 0, 0, 7, 7, 16, 16);
        } else if (hDif > 3) {
            gui.m_280163_(ARROWS, tex.width / 2 - 5, 0, 7, 0, 7, 7, 16, 16);
        }
        RenderSystem.disableBlend();
        // The label is drawn inside the scaled pose, so it follows the head. Callers pass 0 when
        // showDistance is off.
        drawDistance(gui, distance);
        gui.m_280168_().m_85849_();
    }

    /**
     * Draws a head cut from the 256x256 MOBHEADS atlas at tex's offsets, centred on the pushed
     * pose. The pose is left open for drawMobHead to pop.
     */
    private void drawVanilla(GuiGraphics gui, TextureCoords tex, double angle, float scale) {
        gui.m_280168_().m_85836_();
        gui.m_280168_().m_85837_(getX(angle, scale), (settings.compassHeight / 2 * scale), 0.0D);
        gui.m_280168_().m_85841_(scale * iconScale, scale * iconScale, scale * iconScale);
        // Alpha falls as the head moves away from the centre. Example: with angle 45 and a view
        // angle of 90, the ratio is 0.5, giving 1.25 - 0.5 = 0.75. drawMod and drawPlayerHead use
        // the same formula.
        float alpha = 1.25F - Mth.m_14036_((float) Math.abs(angle) / settings.getViewAngle(), 0.25F, 1);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        RenderSystem.enableBlend();
        gui.m_280163_(MOBHEADS, -tex.width / 2, -tex.height / 2, tex.xOffset, tex.yOffset, tex.width, tex.height, 256, 256);
    }

    /**
     * Same steps as drawVanilla, except the texture is tex.res, drawn as one whole image of
     * tex.width by tex.height instead of a cell of the atlas.
     */
    private void drawMod(GuiGraphics gui, TextureRes tex, double angle, float scale) {
        gui.m_280168_().m_85836_();
        // Positioning with angle
        gui.m_280168_().m_85837_(getX(angle, scale), (settings.compassHeight / 2 * scale), 0.0D);
        // Scaling
        gui.m_280168_().m_85841_(scale * iconScale, scale * iconScale, scale * iconScale);
        float alpha = 1.25F - Mth.m_14036_((float)Math.abs(angle) / settings.getViewAngle(), 0.25F, 1);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        RenderSystem.enableBlend();
        gui.m_280163_(tex.res, -tex.width / 2, -tex.height / 2, tex.xOffset, tex.yOffset, tex.width, tex.height, tex.width, tex.height);
    }

    /**
     * Unlike drawMobHead, this method pushes and pops its own pose. It draws the MOBHEADS cell for
     * tex as a backing, then two 12x12 regions of the player's icon texture, taken from u 12 and u
     * 60 of a 96x96 sheet. Both land on the same spot, the second over the first. tex is
     * dereferenced without a check, so it must be non-null.
     */
    private void drawPlayerHead(GuiGraphics gui, double angle, float scale, int distance, double hDif, ResourceLocation icon, TextureCoords tex) {
        if (Math.abs(angle) > settings.angleThreshold) return;
        gui.m_280168_().m_85836_();
        // Positioning with angle
        gui.m_280168_().m_85837_(getX(angle, scale), (settings.compassHeight / 2 * scale), 0.0D);
        // Scaling
        gui.m_280168_().m_85841_(scale * iconScale, scale * iconScale, scale * iconScale);
        float alpha = 1.25F - Mth.m_14036_((float)Math.abs(angle) / settings.getViewAngle(), 0.25F, 1);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, alpha);
        RenderSystem.enableBlend();
        gui.m_280163_(MOBHEADS, -tex.width / 2, -tex.height / 2, tex.xOffset, tex.yOffset, tex.width, tex.height, 256, 256);
        gui.m_280411_(icon, -6, -6, 12, 12, 12.0F, 12.0F, 12, 12, 96, 96);
        gui.m_280411_(icon, -6, -6, 12, 12, 60.0F, 12.0F, 12, 12, 96, 96);

        if (hDif < -3) {
            gui.m_280163_(ARROWS, tex.width / 2 - 5, 0, 0, 0, 7, 7, 16, 16);
        } else if (hDif > 3) {
            gui.m_280163_(ARROWS, tex.width / 2 - 5, 0, 7, 0, 7, 7, 16, 16);
        }
        // Blending is disabled before the distance label, in the same order as in drawMobHead.
        RenderSystem.disableBlend();
        drawDistance(gui, distance);
        gui.m_280168_().m_85849_();
    }
}
