/*
 * Base class for the config pages: it holds an option list plus two 36 by 36 tab buttons at the
 * top, and each tab swaps in a different config screen subclass. The `menu` index passed in marks
 * one tab as pressed. Drawing goes background, option list, widgets, then every tooltip in a
 * second pass. Characters, keys and drags are offered to the option list first. Closing goes back
 * to ModListScreen when opened outside a game, or passes null otherwise.
 */
package ralsarix.advancedcompass.gui.config;

import ralsarix.advancedcompass.gui.config.widgets.CustomButton;
import ralsarix.advancedcompass.gui.config.widgets.CustomOptionList;
import ralsarix.advancedcompass.gui.config.widgets.NumericTextField;
import ralsarix.advancedcompass.gui.config.widgets.Widget;
import ralsarix.advancedcompass.references.Translation;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.client.gui.ModListScreen;

public class ConfigScreen extends Screen {
    protected CustomButton ConfigBtn;
    protected CustomButton EntitiesBtn;

    protected boolean inGame;

    protected CustomOptionList OptionList;
    protected List<Widget> widgetList = new ArrayList<>();

    /**
     * Index 0 belongs to ConfigBtn and index 1 to EntitiesBtn. The constructor sets only the entry
     * for `menu`, so `menu` must be 0 or 1 or the array access throws.
     */
    private final boolean[] pressedButtons = {false, false};
    private final int menu;

    public ConfigScreen(int menu, boolean inGame) {
        super(Component.m_237113_("AdvancedCompass Config"));
        this.inGame = inGame;
        this.menu = menu;
        this.pressedButtons[menu] = true;
    }

    @Override
    protected void m_7856_() {
        this.OptionList = new CustomOptionList(this.f_96541_, this);
        // A new list on each call, so the list holds only the two buttons built below.
        this.widgetList = new ArrayList<>();

        // The tabs sit symmetrically about the centre with a 12 pixel gap. With a width of 400 the
        // left tab spans 158 to 194 and the right one spans 206 to 242.
        this.widgetList.add(this.ConfigBtn = new CustomButton(this.f_96543_ / 2 - 42, 8, 36, 36, "ArmHUD", new ResourceLocation("advancedcompass", "textures/gui/widgets/com_btn.png"), pressedButtons[0], (w, g, x, y) -> g.m_280557_(this.f_96547_, Translation.CONF_TT, x, y)));
        this.ConfigBtn.addListener(() -> this.changeScreen(new AdvCompassConfigScreen(inGame)));
        this.widgetList.add(this.EntitiesBtn = new CustomButton(this.f_96543_ / 2 + 6, 8, 36, 36, "PotHUD", new ResourceLocation("advancedcompass", "textures/gui/widgets/en_btn.png"), pressedButtons[1], (w, g, x, y) -> g.m_280557_(this.f_96547_, Translation.ENT_TT, x, y)));
        this.EntitiesBtn.addListener(() -> this.changeScreen(new EntityListConfigScreen(inGame)));

        this.m_6702_().add(this.OptionList);
        this.m_6702_().addAll(this.widgetList);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(gui, mouseX, mouseY, partialTick);
        this.OptionList.m_88315_(gui, mouseX, mouseY, partialTick);
        for (Widget widget : this.widgetList) {
            widget.m_88315_(gui, mouseX, mouseY, partialTick);
        }
        // Tooltips are drawn only after every widget, so no widget paints over them.
        this.OptionList.renderTooltips(gui, mouseX, mouseY);
        for (Widget widget : this.widgetList) {
            widget.renderTooltip(gui, mouseX, mouseY);
        }
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // NumericTextField widgets get the click a second time only when the superclass reports it
        // handled.
        boolean result = super.m_6375_(mouseX, mouseY, button);
        if (result) for (Widget w : this.widgetList) {
            if (w instanceof NumericTextField) w.m_6375_(mouseX, mouseY, button);
        }
        return result;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        if (this.OptionList.m_5534_(codePoint, modifiers)) return true;
        return super.m_5534_(codePoint, modifiers);
    }

    @Override
    public boolean m_7979_(double mouseX, double mouseY, int button, double dragX, double dragY) {
        this.OptionList.m_7979_(mouseX, mouseY, button, dragX, dragY);
        // Reports false even when the option list acted on the drag.
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        if (this.OptionList.m_7933_(keyCode, scanCode, modifiers)) return true;
        return super.m_7933_(keyCode, scanCode, modifiers);
    }

    public void changeScreen(Screen screen) {
        this.f_96541_.m_91152_(screen);
    }

    @Override
    public void m_7379_() {
        // Outside a game this opens ModListScreen with a null argument; in game it passes null to
        // the same call.
        if (!this.inGame) this.f_96541_.m_91152_(new ModListScreen(null));
        else this.f_96541_.m_91152_(null);
    }
}
