/*
 * Subclass of ModWaypointCollector that adds no members, only passing the client and settings to
 * the superclass constructor.
 */
package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;

public class AntiqueAtlasWPCollector extends ModWaypointCollector
{
    public AntiqueAtlasWPCollector(Minecraft client, SettingsValues settings) {
        super(client, settings);
    }
}
