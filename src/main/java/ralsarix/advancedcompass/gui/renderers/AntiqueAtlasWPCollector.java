package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.config.CompassConfig;

import net.minecraft.class_310;

/**
 * Adds nothing of its own: construction and behaviour come from ModWaypointCollector.
 */
public class AntiqueAtlasWPCollector extends ModWaypointCollector
{
    public AntiqueAtlasWPCollector(class_310 client, CompassConfig config) {
        super(client, config);
    }
}
