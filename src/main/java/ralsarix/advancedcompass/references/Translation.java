/*
 * Builds each piece of text the mod shows once, as a Component made by key from its suffix with
 * advancedcompass. in front, so callers share these constants instead of spelling out keys. The
 * constants and lists are created in declaration order when the class loads.
 */
package ralsarix.advancedcompass.references;

import java.util.List;

import net.minecraft.network.chat.Component;

/**
 * Every text the mod shows, as lang keys of assets/advancedcompass/lang/en_us.json.
 */
public class Translation {
    // N, E, S, W, then NE, SE, SW, NW; CompassRenderer indexes them in this order.
    public static final Component[] CARDINALS = {key("cardinal.n"), key("cardinal.e"), key("cardinal.s"), key("cardinal.w"),
            key("cardinal.ne"), key("cardinal.se"), key("cardinal.sw"), key("cardinal.nw")};

    /**
     * These two _TT names are tab labels whose keys have no .tt suffix; in the rest of the class,
     * a _TT constant's key is its partner's key plus .tt.
     */
    public static final Component CONF_TT = key("config.tab.config");
    public static final Component ENT_TT = key("config.tab.entities");
    public static final Component BACK = key("config.back");
    public static final Component ICON_BTN = key("config.icon");

    public static final Component SHOW_MODE = key("config.show_mode");
    /**
     * List.of gives an immutable list, so the order .tt.0 to .tt.5 is fixed and nothing can be
     * added to it.
     */
    public static final List<Component> SHOW_MODE_TT = List.of(key("config.show_mode.tt.0"), key("config.show_mode.tt.1"),
            key("config.show_mode.tt.2"), key("config.show_mode.tt.3"), key("config.show_mode.tt.4"), key("config.show_mode.tt.5"));
    /**
     * Like most tooltips here, this is a single Component; only three settings use a list of
     * lines.
     */
    public static final Component COORD_MODE = key("config.coordinates_mode");
    public static final Component COORD_MODE_TT = key("config.coordinates_mode.tt");
    public static final Component COORD_SCALE = key("config.coordinates_scale");
    public static final Component COORD_SCALE_TT = key("config.coordinates_scale.tt");
    public static final Component COMPASS_WIDTH = key("config.compass_width");
    public static final Component COMPASS_WIDTH_TT = key("config.compass_width.tt");
    public static final Component COMPASS_HEIGHT = key("config.compass_height");
    public static final Component COMPASS_HEIGHT_TT = key("config.compass_height.tt");
    public static final Component ICON_SCALE = key("config.icon_scale");
    public static final Component ICON_SCALE_TT = key("config.icon_scale.tt");
    public static final Component GENERATION_TYPE = key("config.generation_type");
    /**
     * Four lines, .tt.0 to .tt.3, in that order.
     */
    public static final List<Component> GENERATION_TYPE_TT = List.of(key("config.generation_type.tt.0"),
            key("config.generation_type.tt.1"), key("config.generation_type.tt.2"), key("config.generation_type.tt.3"));
    public static final Component YOFFSET = key("config.y_offset");
    public static final Component YOFFSET_TT = key("config.y_offset.tt");
    /**
     * Several constant names differ from their keys, such as MAXRAD with config.max_distance, so
     * look a key up by its string and not by the name.
     */
    public static final Component MAXRAD = key("config.max_distance");
    public static final Component MAXRAD_TT = key("config.max_distance.tt");
    public static final Component GRAD = key("config.group_radius");
    public static final Component GRAD_TT = key("config.group_radius.tt");
    public static final Component VANGLE = key("config.view_angle");
    public static final Component VANGLE_TT = key("config.view_angle.tt");
    /**
     * The keys of these two pairs differ only by the _waypoints suffix, and each pair has its own
     * tooltip key.
     */
    public static final Component ATRESHOLD = key("config.angle_threshold");
    public static final Component ATRESHOLD_TT = key("config.angle_threshold.tt");
    public static final Component ATRESHOLDWP = key("config.angle_threshold_waypoints");
    public static final Component ATRESHOLDWP_TT = key("config.angle_threshold_waypoints.tt");
    public static final Component GENTITY = key("config.group_entities");
    public static final Component GENTITY_TT = key("config.group_entities.tt");
    public static final Component MOVEBOSS = key("config.move_bossbar");
    public static final Component MOVEBOSS_TT = key("config.move_bossbar.tt");
    public static final Component SHOWDIST = key("config.show_distance");
    public static final Component SHOWDIST_TT = key("config.show_distance.tt");
    public static final Component SHOWENTITIES = key("config.show_entities");
    public static final Component SHOWENTITIES_TT = key("config.show_entities.tt");
    public static final Component SHOWPLAYERS = key("config.show_players");
    public static final Component SHOWPLAYERS_TT = key("config.show_players.tt");
    public static final Component HIDEBEHIND = key("config.hide_behind_blocks");
    public static final Component HIDEBEHIND_TT = key("config.hide_behind_blocks.tt");
    public static final Component HIDEOVERLAPPED = key("config.hide_overlapped");
    public static final Component HIDEOVERLAPPED_TT = key("config.hide_overlapped.tt");
    public static final Component OVERLAPTHRESHOLD = key("config.overlap_threshold");
    public static final Component OVERLAPTHRESHOLD_TT = key("config.overlap_threshold.tt");
    public static final Component AUTODEATHWP = key("config.auto_death_waypoint");
    public static final Component AUTODEATHWP_TT = key("config.auto_death_waypoint.tt");
    public static final Component DEBUGRENDER = key("config.debug_rendering");
    public static final Component DEBUGRENDER_TT = key("config.debug_rendering.tt");
    public static final Component PLISTRENDER = key("config.player_list_rendering");
    public static final Component PLISTRENDER_TT = key("config.player_list_rendering.tt");
    public static final Component SHOWWP = key("config.show_waypoints");
    public static final Component SHOWWP_TT = key("config.show_waypoints.tt");
    public static final Component MODED_WP = key("config.modded_waypoints");
    /**
     * Five lines, .tt.0 to .tt.4, more than the generation type list.
     */
    public static final List<Component> MODED_WP_TT = List.of(key("config.modded_waypoints.tt.0"),
            key("config.modded_waypoints.tt.1"), key("config.modded_waypoints.tt.2"), key("config.modded_waypoints.tt.3"),
            key("config.modded_waypoints.tt.4"));

    /**
     * These keys sit under icon. rather than config., so their lang entries are grouped apart from
     * the settings.
     */
    public static final Component GENERATION_HEAD = key("icon.head");
    public static final Component GENERATION_FULL = key("icon.full_body");
    public static final Component GENERATION_DEF = key("icon.default");

    /**
     * The waypoint texts are all under waypoint., and WPDISTANCE_TT is the only tooltip among
     * them.
     */
    public static final Component WPNAME = key("waypoint.name");
    public static final Component WPPOS = key("waypoint.position");
    public static final Component WPDISTANCE = key("waypoint.distance");
    public static final Component WPDISTANCE_TT = key("waypoint.distance.tt");
    public static final Component WPDISTANCE_MIN = key("waypoint.distance.min");
    public static final Component WPDISTANCE_MAX = key("waypoint.distance.max");
    public static final Component WPCOLOR = key("waypoint.color");
    public static final Component WPENABLED = key("waypoint.enabled");
    public static final Component WPCANCEL = key("waypoint.cancel");
    public static final Component WPLIST = key("waypoint.list");
    public static final Component WPSAVE = key("waypoint.save");
    public static final Component WPADD = key("waypoint.add");
    public static final Component WPEDIT = key("waypoint.edit");
    /**
     * Status texts with no tooltip partners.
     */
    public static final Component WAYPOINT_SAVED = key("waypoint.saved");
    public static final Component WAYPOINT_EMPTY_NAME = key("waypoint.empty_name");
    /**
     * A message in two separate keys, .1 and .2, each its own Component; nothing here joins them.
     */
    public static final Component WAYPOINT_EXISTS_1 = key("waypoint.exists.1");
    public static final Component WAYPOINT_EXISTS_2 = key("waypoint.exists.2");
    public static final Component WAYPOINT_NOT_SAVED = key("waypoint.not_saved");

    /**
     * Only prefixes the text, e.g. config.back becomes advancedcompass.config.back; nothing here
     * checks that the key exists in the lang file.
     */
    private static Component key(String key) {
        return Component.m_237115_("advancedcompass." + key);
    }
}
