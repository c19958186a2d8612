/*
 * Turns key presses into mod actions: each call to KeyBindsEvents tests the stored mappings from
 * index 6 down to 0 and runs only the first that reports a hit, so one call never performs two
 * actions. Indexes 6 and 5 add or remove every HeadUtils.heads key in GroupUtils.types and persist
 * the result through JsonUtils.saveMobs. Indexes 4 and 3 flip waypoint and entity visibility.
 * Indexes 2, 1 and 0 open the waypoint list, waypoint add and config screens.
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

public class KeyEvents {

    /**
     * Indexed directly from 0 to 6, so the array passed to the constructor needs at least seven
     * entries; the constructor stores the reference it is given.
     */
    private KeyMapping[] keyBinding;

    public KeyEvents(KeyMapping[] keyList) {
        this.keyBinding = keyList;
    }

    public void KeyBindsEvents(Minecraft minecraft)
    {
        if(keyBinding[6].m_90857_())
        {
            HeadUtils.heads.forEach((key,value)->{
                GroupUtils.types.add(key);
            });
            JsonUtils.saveMobs();
        }
        else  if(keyBinding[5].m_90857_())
        {
            HeadUtils.heads.forEach((key,value)->{
                GroupUtils.types.remove(key);
            });
            JsonUtils.saveMobs();
        }
        else  if(keyBinding[4].m_90857_())
        {
            // The new value goes to the live compass settings and to the client config value, and
            // then the spec is saved, so the two agree and the change is written out.
            boolean shown = !AdvancedCompass.getInstance().getCompassGui().settings.showWP;
            AdvancedCompass.getInstance().getCompassGui().settings.showWP = shown;
            AdvancedCompass.getClient().showWaypoints.set(shown);
            AdvancedCompass.getConfig().clientSpec.save();
        }
        else if(keyBinding[3].m_90857_())
        {
            boolean shown = !AdvancedCompass.getInstance().getCompassGui().settings.showEntities;
            AdvancedCompass.getInstance().getCompassGui().settings.showEntities = shown;
            AdvancedCompass.getClient().showEntities.set(shown);
            AdvancedCompass.getConfig().clientSpec.save();
        }
        else if(keyBinding[2].m_90857_())
        {
            Minecraft.m_91087_().m_91152_(new WaypointListGui());
        }
        else if(keyBinding[1].m_90857_())
        {
            Minecraft.m_91087_().m_91152_(new WaypointAddGui());
        }
        else if(keyBinding[0].m_90857_())
        {
            // true: opened in game; the mod list's config button passes false.
            Minecraft.m_91087_().m_91152_(new AdvCompassConfigScreen(true));
        }
    }
}
