package ralsarix.advancedcompass.gui.config;

import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

public class ModMenuImpl implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        // The screen returned here gets the caller's parent and false; the key-bound path in
        // KeyEvents passes true instead.
        return parent -> new AdvCompassConfigScreen(parent, false);
    }
}
