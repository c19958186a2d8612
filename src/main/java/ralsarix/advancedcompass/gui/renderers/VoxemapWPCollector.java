/*
 * Adds nothing to ModWaypointCollector; its only constructor hands the client and settings
 * straight to the superclass.
 */
package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;

public class VoxemapWPCollector extends ModWaypointCollector {

    public VoxemapWPCollector(Minecraft client, SettingsValues settings) {
        super(client, settings);
    }

}
