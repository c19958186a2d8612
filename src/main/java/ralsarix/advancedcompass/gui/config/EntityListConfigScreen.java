/*
 * Builds, on init, one option-list row for each mob type whose entry in HeadUtils.heads is a
 * TextureRes; other entries are skipped. Each row holds the icon, the type's registry id, a
 * checkbox that adds or removes the type in GroupUtils.types, and a button that opens the icon
 * screen for that type.
 */
package ralsarix.advancedcompass.gui.config;

import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.CheckBox;
import ralsarix.advancedcompass.gui.config.widgets.ImageWidget;
import ralsarix.advancedcompass.gui.config.widgets.TextWidget;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.GroupUtils;
import ralsarix.advancedcompass.utils.HeadUtils;
import ralsarix.advancedcompass.utils.JsonUtils;
import ralsarix.advancedcompass.utils.TextureCoords;
import ralsarix.advancedcompass.utils.TextureRes;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The second tab: a row for each mob type that has an icon, with the icon, the type's id, whether it is shown on
 * the compass, and a button to make its icon again.
 */
public class EntityListConfigScreen extends ConfigScreen {

    public EntityListConfigScreen(boolean inGame) {
        super(1, inGame);
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Row index, advanced only for entries that get a row, so skipped types leave no empty
        // rows.
        int i = 0;
        for (Map.Entry<EntityType<?>, TextureCoords> head : HeadUtils.heads.entrySet()) {
            if (!(head.getValue() instanceof TextureRes icon)) continue;
            EntityType<?> type = head.getKey();
            OptionList.addWidgetToRow(new ImageWidget(this.f_96543_ / 2 - 130, 2, 16, 16, icon.res, Color.WHITE), i);
            OptionList.addWidgetToRow(new TextWidget(this.f_96543_ / 2 - 100, 10, 0xffffff, TextWidget.TextAlign.LEFT,
                    ForgeRegistries.ENTITY_TYPES.getKey(type).toString(), this.f_96547_), i);
            OptionList.addWidgetToRow(new CheckBox(this.f_96543_ / 2 + 40, 0, 20, 20, checkBox -> {
                // The set is changed first, then the mob list is saved straight away on every
                // toggle.
                if (checkBox.checked) GroupUtils.types.add(type);
                else GroupUtils.types.remove(type);
                JsonUtils.saveMobs();
            }, GroupUtils.types.contains(type)), i);
            ButtonWidget iconBtn = new ButtonWidget(this.f_96543_ / 2 + 70, 0, 50, 20, Translation.ICON_BTN.getString());
            // Opens the icon screen for this type, passing the list's current scroll and the
            // inGame flag.
            iconBtn.addListener(() -> this.changeScreen(new IconConfigGui(type, this.inGame, this.OptionList.getScroll())));
            // The i++ on the last widget means all four widgets land in row i before the counter
            // moves on.
            OptionList.addWidgetToRow(iconBtn, i++);
        }
    }
}
