/*
 * Draws the compass strip on the HUD and moves the boss bars out of its way. The constructor adds
 * one waypoint collector for each supported map mod that is loaded, and builds three renderers
 * that share one SettingsValues object, so the setters reach them without copying. render checks
 * whether the strip is shown, moves to the strip's top centre, stretches the background, then
 * draws the compass, entity and waypoint layers and the coordinates. The drawn flag it leaves is
 * read by the boss-bar handlers, which push a translation before that overlay and pop it after.
 */
package ralsarix.advancedcompass.gui;

import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.blaze3d.systems.RenderSystem;

import ralsarix.advancedcompass.gui.renderers.AntiqueAtlasWPCollector;
import ralsarix.advancedcompass.gui.renderers.CompassRenderer;
import ralsarix.advancedcompass.gui.renderers.EntitiesRenderer;
import ralsarix.advancedcompass.gui.renderers.FTBChunksWPCollector;
import ralsarix.advancedcompass.gui.renderers.ModWaypointCollector;
import ralsarix.advancedcompass.gui.renderers.VoxemapWPCollector;
import ralsarix.advancedcompass.gui.renderers.WaypointsRenderer;
import ralsarix.advancedcompass.utils.SettingsValues;
import ralsarix.advancedcompass.utils.enums.CoordinatesMode;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.client.gui.overlay.VanillaGuiOverlay;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;

/**
 * The compass strip at the top of the HUD: the cardinal points, the heads, the waypoints and the coordinates.
 */
public class CompassGui {
    private static final ResourceLocation COMPASS = new ResourceLocation("advancedcompass", "textures/gui/compass.png");
    /**
     * Shared by reference with the renderers and collectors; the setters below write to it
     * directly.
     */
    public SettingsValues settings;
    private final Minecraft mc;
    private final CompassRenderer compassRenderer;
    private final EntitiesRenderer entitiesRenderer;
    private final WaypointsRenderer waypointsRenderer;
    /**
     * Filled only in the constructor, and empty when no supported map mod is loaded, which is what
     * hasMod reports.
     */
    private final List<ModWaypointCollector> collectors = new ArrayList<>();
    /**
     * Replaced by setWaypoints or changed by name through addWaypoint, and handed to the waypoint
     * renderer each frame.
     */
    private final List<Waypoint> waypoints = new ArrayList<>();
    // Whether the strip was drawn this frame, and so whether the boss bars go below it.
    private boolean drawn;
    /**
     * True only after onOverlayPre has pushed a pose, so onOverlayPost pops once for each push.
     */
    private boolean bossBarsMoved;

    public CompassGui(Minecraft mc, SettingsValues settings) {
        this.mc = mc;
        this.settings = settings;
        // Each collector is created only when its mod id is loaded, so with none of the three
        // loaded the list stays empty.
        if (ModList.get().isLoaded("ftbchunks")) collectors.add(new FTBChunksWPCollector(mc, settings));
        if (ModList.get().isLoaded("voxelmap")) collectors.add(new VoxemapWPCollector(mc, settings));
        if (ModList.get().isLoaded("antiqueatlas")) collectors.add(new AntiqueAtlasWPCollector(mc, settings));
        this.compassRenderer = new CompassRenderer(mc, mc.f_91062_, settings);
        this.entitiesRenderer = new EntitiesRenderer(mc, mc.f_91062_, settings);
        this.waypointsRenderer = new WaypointsRenderer(mc, mc.f_91062_, settings, collectors);
    }

    public void render(GuiGraphics gui, float partialTicks) {
        // Stored before the early return, so a frame that hides the strip also stops the boss bars
        // from moving.
        drawn = isShown();
        if (!drawn) return;
        float scale = 1.0F;
        // Negated rotation of the player, passed unchanged to every layer.
        float angle = -mc.f_91074_.m_146908_();
        // Pairs with the pop at the end; every path past the early return reaches that pop.
        gui.m_280168_().m_85836_();
        // Moves the origin to the horizontal screen centre and down by yOffset plus the space for
        // coordinates drawn above. With yOffset 4, mode ABOVE and scale 100, the strip's top sits
        // at 14.
        gui.m_280168_().m_85837_(gui.m_280182_() / 2.0, settings.yOffset + coordinatesAbove(), 0.0);
        RenderSystem.setShaderColor(1.0F, 1.0F, 1.0F, 1.0F);
        // Stretches the whole 16 x 16 texture over compassWidth by compassHeight, starting half
        // the width left of centre: -206 to 206 for width 412.
        gui.m_280411_(COMPASS, -settings.compassWidth / 2, 0, settings.compassWidth, settings.compassHeight, 0, 0, 16, 16, 16, 16);
        compassRenderer.render(gui, angle, scale);
        if (settings.showEntities) entitiesRenderer.render(gui, angle, scale);
        if (settings.showWP) waypointsRenderer.render(gui, angle, scale, waypoints);
        if (settings.coordinatesMode != CoordinatesMode.OFF) drawCoordinates(gui);
        gui.m_280168_().m_85849_();
    }

    /**
     * The show mode allows it, and neither the debug screen nor the player list hides it.
     */
    private boolean isShown() {
        // With no player there is nothing to draw, and every later check reads the player, so this
        // check comes first.
        if (mc.f_91074_ == null) return false;
        if (mc.f_91066_.f_92063_ && !settings.debugRendering) return false;
        // Reads the live state of the key bound to the player list from the window. While that key
        // is held, the strip hides unless playerListRendering is on.
        if (!settings.playerListRendering && InputConstants.m_84830_(mc.m_91268_().m_85439_(), mc.f_91066_.f_92099_.getKey().m_84873_()))
            return false;
        boolean mainHand = mc.f_91074_.m_21205_().m_150930_(Items.f_42522_);
        // An exhaustive switch on the enum with no default, so adding a ShowMode constant stops
        // compiling here until it is handled.
        return switch (settings.showMode) {
            case OFF -> false;
            case ALWAYS_ON -> true;
            case MAIN_HAND -> mainHand;
            case BOTH_HANDS -> mainHand || mc.f_91074_.m_21206_().m_150930_(Items.f_42522_);
            // Searches the inventory for the same item that the hand checks above test for.
            case ANY_SLOT -> mc.f_91074_.m_150109_().m_36063_(new ItemStack(Items.f_42522_));
        };
    }

    /**
     * The player's block coordinates, centred above or below the strip, scaled by coordinatesScale / 100.
     */
    private void drawCoordinates(GuiGraphics gui) {
        float scale = settings.coordinatesScale / 100.0F;
        // Uses floor rather than a plain cast so negatives round down: x = -0.5 shows -1, where
        // (int) would give 0.
        String text = (int) Math.floor(mc.f_91074_.m_20185_()) + " " + (int) Math.floor(mc.f_91074_.m_20186_()) + " "
                + (int) Math.floor(mc.f_91074_.m_20189_());
        gui.m_280168_().m_85836_();
        // ABOVE lifts the text by 10 scaled pixels into the space coordinatesAbove reserves; any
        // other mode drawn here puts it 2 pixels under the strip. The translation comes before the
        // scale, so this offset is not scaled again.
        gui.m_280168_().m_85837_(0.0, settings.coordinatesMode == CoordinatesMode.ABOVE ? -10.0F * scale : settings.compassHeight + 2.0F, 0.0);
        gui.m_280168_().m_85841_(scale, scale, 1.0F);
        // Centred on the origin, which is the strip's centre line.
        gui.m_280137_(mc.f_91062_, text, 0, 0, 0xFFFFFF);
        gui.m_280168_().m_85849_();
    }

    /**
     * The line height of coordinates drawn ABOVE, by which the strip moves down; 0 in the other modes.
     */
    private float coordinatesAbove() {
        // Example: coordinatesScale 150 gives 15. The same value shifts both the strip and the
        // boss bars, so they stay aligned.
        return settings.coordinatesMode == CoordinatesMode.ABOVE ? 10.0F * settings.coordinatesScale / 100.0F : 0.0F;
    }

    /**
     * Boss bars go below the strip while moveBossbar is on and the strip is drawn.
     */
    @SubscribeEvent
    public void onOverlayPre(RenderGuiOverlayEvent.Pre event) {
        // Only the boss bar overlay is touched; every other overlay returns here.
        if (!event.getOverlay().id().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id())) return;
        bossBarsMoved = settings.moveBossbar && drawn;
        if (!bossBarsMoved) return;
        event.getGuiGraphics().m_280168_().m_85836_();
        // Pushes the bars to the strip's bottom edge: yOffset + coordinates space + compassHeight,
        // for example 4 + 0 + 22 = 26.
        event.getGuiGraphics().m_280168_().m_85837_(0.0, settings.yOffset + coordinatesAbove() + settings.compassHeight, 0.0);
    }

    @SubscribeEvent
    public void onOverlayPost(RenderGuiOverlayEvent.Post event) {
        // Pops only after onOverlayPre has pushed, which keeps the pose stack balanced when the
        // strip is hidden.
        if (bossBarsMoved && event.getOverlay().id().equals(VanillaGuiOverlay.BOSS_EVENT_PROGRESS.id())) {
            event.getGuiGraphics().m_280168_().m_85849_();
            bossBarsMoved = false;
        }
    }

    /**
     * Adds a waypoint to those drawn, in place of one of the same name.
     */
    public void addWaypoint(Waypoint waypoint) {
        // Names are compared with equals, which is case-sensitive, so names that differ only in
        // case are both kept.
        waypoints.removeIf(w -> w.getName().equals(waypoint.getName()));
        waypoints.add(waypoint);
    }

    /**
     * The entries are copied into this object's own list, so adding to or removing from the
     * caller's collection afterwards does not change what is drawn.
     */
    public void setWaypoints(Collection<Waypoint> waypoints) {
        this.waypoints.clear();
        this.waypoints.addAll(waypoints);
    }

    /**
     * True when another map mod's waypoints can be shown.
     */
    public boolean hasMod() {
        return !collectors.isEmpty();
    }

    /**
     * render reads settings every frame, so this takes effect on the next frame; nothing is
     * written to the config.
     */
    public void setCompassHeight(int height) {
        settings.compassHeight = height;
    }

    public void setIconScale(int scale) {
        settings.iconScale = scale;
        // Unlike the other setters, this one also passes the value to each renderer through its
        // own setIconScale.
        compassRenderer.setIconScale(scale);
        entitiesRenderer.setIconScale(scale);
        waypointsRenderer.setIconScale(scale);
    }

    public void setCoordinatesScale(int scale) {
        settings.coordinatesScale = scale;
    }

    public void setCoordinatesMode(CoordinatesMode mode) {
        settings.coordinatesMode = mode;
    }
}
