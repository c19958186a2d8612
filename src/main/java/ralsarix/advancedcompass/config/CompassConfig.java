/*
 * Defines the client options with Forge's config builder. The constructor passes the builder to
 * Client, which defines every value under one section, then builds the spec that AdvancedCompass
 * registers. Each field is a handle whose get() returns the value loaded from the file, so the
 * handles are read only after Forge has loaded it. Forge replaces a value outside its range with
 * the default given here.
 */
package ralsarix.advancedcompass.config;

import ralsarix.advancedcompass.utils.enums.CoordinatesMode;
import ralsarix.advancedcompass.utils.enums.GenerationType;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.enums.ShowMode;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * The client settings, kept by Forge in config/advancedcompass-client.toml. Ranges are those of the settings
 * screen's fields; defaults are its handlers' fallbacks.
 */
public class CompassConfig {
    public final ForgeConfigSpec clientSpec;
    public final Client client;

    public CompassConfig() {
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
        // Client must define its values before build(), because the spec holds only the values
        // defined on the builder up to that call.
        this.client = new Client(builder);
        this.clientSpec = builder.build();
    }

    /**
     * Holds the handles to the loaded values. Callers read them with get() after the config has
     * loaded, as AdvancedCompass.readSettings does.
     */
    public static class Client {
        public final ForgeConfigSpec.EnumValue<ShowMode> showMode;
        public final ForgeConfigSpec.EnumValue<CoordinatesMode> coordinatesMode;
        public final ForgeConfigSpec.IntValue coordinatesScale;
        public final ForgeConfigSpec.IntValue compassWidth;
        public final ForgeConfigSpec.IntValue compassHeight;
        public final ForgeConfigSpec.IntValue iconScale;
        public final ForgeConfigSpec.EnumValue<GenerationType> generationType;
        public final ForgeConfigSpec.IntValue yOffset;
        public final ForgeConfigSpec.IntValue maxDistance;
        public final ForgeConfigSpec.IntValue groupRadius;
        public final ForgeConfigSpec.IntValue viewAngle;
        public final ForgeConfigSpec.IntValue angleThreshold;
        public final ForgeConfigSpec.IntValue angleThresholdWaypoints;
        public final ForgeConfigSpec.BooleanValue groupEntities;
        public final ForgeConfigSpec.BooleanValue moveBossbar;
        public final ForgeConfigSpec.BooleanValue showDistance;
        public final ForgeConfigSpec.BooleanValue showEntities;
        public final ForgeConfigSpec.BooleanValue showPlayers;
        public final ForgeConfigSpec.BooleanValue hideBehindBlocks;
        public final ForgeConfigSpec.BooleanValue hideOverlapped;
        public final ForgeConfigSpec.IntValue overlapThreshold;
        public final ForgeConfigSpec.BooleanValue autoDeathWaypoint;
        public final ForgeConfigSpec.BooleanValue debugRendering;
        public final ForgeConfigSpec.BooleanValue playerListRendering;
        public final ForgeConfigSpec.BooleanValue showWaypoints;
        public final ForgeConfigSpec.EnumValue<ModWPType> modWaypoints;

        Client(ForgeConfigSpec.Builder builder) {
            // push and the pop at the end wrap every key in one compass table, so each key's path
            // is compass plus its name.
            builder.push("compass");
            showMode = builder.defineEnum("showMode", ShowMode.ALWAYS_ON);
            coordinatesMode = builder.defineEnum("coordinatesMode", CoordinatesMode.OFF);
            // Percent: CompassGui divides it by 100, so 100 draws the coordinates at full size and
            // 50 at half size.
            coordinatesScale = builder.defineInRange("coordinatesScale", 100, 50, 200);
            // The strip is drawn centred on the screen, so the default 412 spans 206 pixels to
            // either side of the middle.
            compassWidth = builder.defineInRange("compassWidth", 412, 100, 9999);
            // Also how far the boss bars are pushed down below the strip's top when moveBossbar is
            // on.
            compassHeight = builder.defineInRange("compassHeight", 22, 8, 50);
            iconScale = builder.defineInRange("iconScale", 100, 50, 200);
            generationType = builder.defineEnum("generationType", GenerationType.HEAD_FIRST);
            // The gap above the strip. CompassGui adds it to the space reserved for coordinates
            // drawn above.
            yOffset = builder.defineInRange("yOffset", 4, 0, 50);
            maxDistance = builder.defineInRange("maxDistance", 50, 0, 999);
            groupRadius = builder.defineInRange("groupRadius", 10, 5, 15);
            // Goes through SettingsValues.setViewAngle rather than being copied straight into a
            // field.
            viewAngle = builder.defineInRange("viewAngle", 70, 30, 360);
            angleThreshold = builder.defineInRange("angleThreshold", 90, 15, 180);
            angleThresholdWaypoints = builder.defineInRange("angleThresholdWaypoints", 90, 15, 180);
            groupEntities = builder.define("groupEntities", false);
            moveBossbar = builder.define("moveBossbar", true);
            showDistance = builder.define("showDistance", true);
            showEntities = builder.define("showEntities", true);
            showPlayers = builder.define("showPlayers", true);
            hideBehindBlocks = builder.define("hideBehindBlocks", false);
            hideOverlapped = builder.define("hideOverlapped", true);
            overlapThreshold = builder.defineInRange("overlapThreshold", 4, 0, 10);
            autoDeathWaypoint = builder.define("autoDeathWaypoint", true);
            debugRendering = builder.define("debugRendering", false);
            playerListRendering = builder.define("playerListRendering", false);
            showWaypoints = builder.define("showWaypoints", true);
            modWaypoints = builder.defineEnum("modWaypoints", ModWPType.SHOW_ENABLED);
            // Closes the section opened by push; the two calls must stay paired.
            builder.pop();
        }
    }
}
