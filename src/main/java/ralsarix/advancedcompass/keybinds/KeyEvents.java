package ralsarix.advancedcompass.keybinds;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.gui.config.AdvCompassConfigScreen;
import ralsarix.advancedcompass.gui.config.WaypointAddGui;
import ralsarix.advancedcompass.gui.config.WaypointListGui;
import ralsarix.advancedcompass.utils.GroupUtils;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.JsonUtils;

import net.minecraft.class_310;

public class KeyEvents {

    private net.minecraft.class_304[] keyBinding;

    /**
     * The array must hold at least seven bindings, since indices 0 to 6 are read directly.
     */
    public KeyEvents(net.minecraft.class_304[] keyList) {
        this.keyBinding = keyList;
    }

    /**
     * Only one branch runs per call, tested from index 6 down to 0, so a higher index wins when
     * several are active.
     */
    public void KeyBindsEvents(class_310 minecraft)
    {
        if(keyBinding[6].method_1436())
        {
            // Adds every key from HeadUtils.heads to GroupUtils.types, then persists the set;
            // index 5 undoes exactly this.
            HeadUtils.heads.forEach((key,value)->{
                GroupUtils.types.add(key);
            });
            JsonUtils.saveMobs();
        }
        else  if(keyBinding[5].method_1436())
        {
            HeadUtils.heads.forEach((key,value)->{
                GroupUtils.types.remove(key);
            });
            JsonUtils.saveMobs();
        }
        else  if(keyBinding[4].method_1436())
        {
            boolean tmp = !AdvancedCompass.getConfig().isShowWaypoints();
            AdvancedCompass.getConfig().setShowWaypoints(tmp);
        }
        else if(keyBinding[3].method_1436())
        {
            boolean tmp = !AdvancedCompass.getConfig().isShowEntities();
            AdvancedCompass.getConfig().setShowEntities(tmp);
        }
        else if(keyBinding[2].method_1436())
        {
            class_310.method_1551().method_1507(new WaypointListGui());
        }
        else if(keyBinding[1].method_1436())
        {
            class_310.method_1551().method_1507(new WaypointAddGui());
        }
        else if(keyBinding[0].method_1436())
        {
            // Null parent and true differ from the mod-menu path, which passes its parent and
            // false.
            class_310.method_1551().method_1507(new AdvCompassConfigScreen(null, true));
        }
    }
}
