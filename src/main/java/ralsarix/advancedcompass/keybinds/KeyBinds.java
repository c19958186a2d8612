/*
 * Reacts to each key input event by testing the stored mappings from index 6 down to 0 and running
 * only the first one whose check succeeds. The show and hide mob keys edit the shared
 * GroupUtils.types set and persist it through JsonUtils. The two toggle keys flip a compass
 * setting, mirror it into the client config and save that config. The remaining keys open the
 * list, add-waypoint or config screens.
 */
package ralsarix.advancedcompass.keybinds;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.gui.config.AdvCompassConfigScreen;
import ralsarix.advancedcompass.gui.config.WaypointAddGui;
import ralsarix.advancedcompass.gui.config.WaypointListGui;
import ralsarix.advancedcompass.utils.GroupUtils;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.JsonUtils;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KeyBinds
{
    /**
     * Holds the array it was given as-is, so it needs at least seven entries, or the higher-index
     * checks throw.
     */
    private final KeyMapping[] keyBindings;

    public KeyBinds(KeyMapping[] keyBindings) {
        this.keyBindings = keyBindings;
    }

    @SubscribeEvent
    public void onKeyInput(InputEvent.Key event) {
        // The else-if chain means one key event triggers at most one action, with higher indexes
        // winning.
        if(this.keyBindings[6].m_90857_()) {
            // Adds every key of the heads map to the type set, then writes the mob list to disk so
            // the change survives a restart.
            HeadUtils.heads.forEach((key, value) -> GroupUtils.types.add(key));
            JsonUtils.saveMobs();
        } else if(this.keyBindings[5].m_90857_()) {
            HeadUtils.heads.forEach((key, value) -> GroupUtils.types.remove(key));
            JsonUtils.saveMobs();
        } else if(this.keyBindings[4].m_90857_()) {
            // The live setting, the config value and the saved file are updated in this order so
            // that all three agree afterwards.
            boolean shown = !AdvancedCompass.getInstance().getCompassGui().settings.showWP;
            AdvancedCompass.getInstance().getCompassGui().settings.showWP = shown;
            AdvancedCompass.getClient().showWaypoints.set(shown);
            AdvancedCompass.getConfig().clientSpec.save();
        } else if(this.keyBindings[3].m_90857_()) {
            boolean shown = !AdvancedCompass.getInstance().getCompassGui().settings.showEntities;
            AdvancedCompass.getInstance().getCompassGui().settings.showEntities = shown;
            AdvancedCompass.getClient().showEntities.set(shown);
            AdvancedCompass.getConfig().clientSpec.save();
        } else if(this.keyBindings[2].m_90857_()) {
            // Replaces whatever screen is open with a new instance each time; no screen is reused.
            Minecraft.m_91087_().m_91152_(new WaypointListGui());
        } else if(this.keyBindings[1].m_90857_()) {
            Minecraft.m_91087_().m_91152_(new WaypointAddGui());
        } else if(this.keyBindings[0].m_90857_()) {
            Minecraft.m_91087_().m_91152_(new AdvCompassConfigScreen(true));
        }
    }
}
