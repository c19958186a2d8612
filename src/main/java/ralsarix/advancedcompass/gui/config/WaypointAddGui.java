/*
 * A form for creating a waypoint. Every widget listener writes straight into the held Waypoint, so
 * that object always matches the form. Saving stores it through WaypointJsonUtils under a folder
 * named from the current server or world. On success it is handed to the compass GUI and the
 * screen closes. The `force` flag makes overwriting take two steps: a save that reports an
 * existing waypoint arms it, the next save passes it, and any name edit disarms it. The color
 * picker is kept out of `widgets`, drawn last and offered clicks first.
 */
package ralsarix.advancedcompass.gui.config;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.CheckBox;
import ralsarix.advancedcompass.gui.config.widgets.ColorPicker;
import ralsarix.advancedcompass.gui.config.widgets.MultiImageWidget;
import ralsarix.advancedcompass.gui.config.widgets.NumericTextField;
import ralsarix.advancedcompass.gui.config.widgets.TextField;
import ralsarix.advancedcompass.gui.config.widgets.TextWidget;
import ralsarix.advancedcompass.gui.config.widgets.Widget;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.Color;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointIcon;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.ServerLevelData;
import net.minecraft.world.phys.Vec3;

public class WaypointAddGui extends Screen {
    Collection<Widget> widgets;
    MultiImageWidget iconWidget;
    ColorPicker pickerWidget;
    TextField nameWidget;
    NumericTextField[] positionWidgets;
    NumericTextField[] distanceWidgets;
    CheckBox enableWidget;
    Waypoint waypoint;
    TextWidget[] resultString;
    /**
     * Decides where closing goes: back to WaypointListGui when true, otherwise null.
     */
    private boolean fromList = false;

    public WaypointAddGui(Waypoint waypoint) {
        super(Component.m_237113_(""));
        this.waypoint = waypoint;
    }

    public WaypointAddGui() {
        // Default waypoint named "Name", with the HOME icon, WHITE, both distances 0 and enabled.
        // Its position and dimension string come from the client's current state, so it needs that
        // state present.
        this(new Waypoint("Name", Minecraft.m_91087_().f_91074_.m_20182_(), Minecraft.m_91087_().f_91074_.f_108545_.m_46472_().m_135782_().toString(), WaypointIcon.HOME, Color.WHITE, 0, 0, true));
    }

    public WaypointAddGui(boolean fromlist) {
        this();
        this.fromList = fromlist;
    }

    /**
     * Armed only after a save reports WAYPOINT_EXISTS_1. Cleared on init, after every save attempt
     * and on each name edit, so an overwrite applies only to the very next save.
     */
    boolean force = false;

    @Override
    public void m_7856_() {
        force = false;
        this.widgets = new ArrayList<>();
        this.widgets.add(
                this.iconWidget = new MultiImageWidget(
                        this.f_96543_ / 2 - 16,
                        this.f_96544_ / 2 - 95, 32, 32, new ResourceLocation("advancedcompass", "textures/waypoints.png"),
                        this.waypoint.getColor(),
                        this.waypoint.getIcon().ordinal()
                )
        );
        // A 4 by 4 grid gives 16 icons, which matches a 128 by 128 sheet cut into 32 by 32 cells.
        this.iconWidget.setupArray(4, 4, 16);
        this.iconWidget.setupImages(128, 128, 32, 32);
        ButtonWidget button;
        this.widgets.add(button = new ButtonWidget(this.f_96543_ / 2 - 41, this.f_96544_ / 2 - 87, 16, 16, "<"));
        // The arrows step the image by -1 or +1, then copy the resulting index back into the
        // waypoint's icon.
        button.addListener(() -> this.changeIcon(this.iconWidget, -1));
        this.widgets.add(button = new ButtonWidget(this.f_96543_ / 2 + 25, this.f_96544_ / 2 - 87, 16, 16, ">"));
        button.addListener(() -> this.changeIcon(this.iconWidget, 1));
        //name
        this.widgets.add(new TextWidget(this.f_96543_ / 2 - 110, this.f_96544_ / 2 - 39, -1, TextWidget.TextAlign.LEFT, Translation.WPNAME.getString(), this.f_96547_));
        this.widgets.add(this.nameWidget = new TextField(this.f_96547_, this.f_96543_ / 2 - 40, this.f_96544_ / 2 - 49, 140, 20, this.waypoint.getName(), this::onNameChanged));
        this.nameWidget.setMaxStringLength(25);
        //position
        this.positionWidgets = new NumericTextField[3];
        this.widgets.add(new TextWidget(this.f_96543_ / 2 - 110, this.f_96544_ / 2 - 13, -1, TextWidget.TextAlign.LEFT, Translation.WPPOS.getString(), this.f_96547_));
        // Each position callback passes its own field plus the other two, so any edit rebuilds the
        // whole Vec3 from all three values. The (int) cast truncates the starting coordinates
        // toward zero: 12.7 shows as 12 and -3.5 as -3.
        this.widgets.add(this.positionWidgets[0] = new NumericTextField(this.f_96547_, this.f_96543_ / 2 - 40, this.f_96544_ / 2 - 23, 40, 20, (int) this.waypoint.getPosition().f_82479_, w -> this.onPositionChanged(w, this.positionWidgets[1], this.positionWidgets[2])));
        this.widgets.add(this.positionWidgets[1] = new NumericTextField(this.f_96547_, this.f_96543_ / 2 + 10, this.f_96544_ / 2 - 23, 40, 20, (int) this.waypoint.getPosition().f_82480_, w -> this.onPositionChanged(this.positionWidgets[0], w, this.positionWidgets[2])));
        this.widgets.add(this.positionWidgets[2] = new NumericTextField(this.f_96547_, this.f_96543_ / 2 + 60, this.f_96544_ / 2 - 23, 40, 20, (int) this.waypoint.getPosition().f_82481_, w -> this.onPositionChanged(this.positionWidgets[0], this.positionWidgets[1], w)));
        //minimum and maximum distance
        this.distanceWidgets = new NumericTextField[2];
        this.widgets.add(new TextWidget(this.f_96543_ / 2 - 110, this.f_96544_ / 2 + 13, -1, TextWidget.TextAlign.LEFT, Translation.WPDISTANCE.getString(), this.f_96547_, (w, g, x, y) -> g.m_280557_(this.f_96547_, Translation.WPDISTANCE_TT, x, y)));
        this.widgets.add(new TextWidget(this.f_96543_ / 2 - 40, this.f_96544_ / 2 + 13, -1, TextWidget.TextAlign.LEFT, Translation.WPDISTANCE_MIN.getString(), this.f_96547_));
        this.widgets.add(new TextWidget(this.f_96543_ / 2 + 35, this.f_96544_ / 2 + 13, -1, TextWidget.TextAlign.LEFT, Translation.WPDISTANCE_MAX.getString(), this.f_96547_));
        this.widgets.add(this.distanceWidgets[0] = new NumericTextField(this.f_96547_, this.f_96543_ / 2 - 15, this.f_96544_ / 2 + 3, 40, 20, this.waypoint.getMinDistance(), this::onMinDistanceChanged));
        this.widgets.add(this.distanceWidgets[1] = new NumericTextField(this.f_96547_, this.f_96543_ / 2 + 60, this.f_96544_ / 2 + 3, 40, 20, this.waypoint.getMaxDistance(), this::onMaxDistanceChanged));
        //color
        this.widgets.add(new TextWidget(this.f_96543_ / 2 - 110, this.f_96544_ / 2 + 39, -1, TextWidget.TextAlign.LEFT, Translation.WPCOLOR.getString(), this.f_96547_));
        // Deliberately left out of `widgets`. It is added to the children on its own and handled
        // separately in rendering and clicks.
        this.pickerWidget = new ColorPicker(this.f_96543_ / 2 - 40, this.f_96544_ / 2 + 29, 30, 20, this.waypoint.getColor());
        this.pickerWidget.addListener(() -> this.onColorChanged(this.iconWidget, this.pickerWidget.getColor()));
        //enable checkbox
        this.widgets.add(new TextWidget(this.f_96543_ / 2 + 30, this.f_96544_ / 2 + 39, -1, TextWidget.TextAlign.LEFT, Translation.WPENABLED.getString(), this.f_96547_));
        this.widgets.add(this.enableWidget = new CheckBox(this.f_96543_ / 2 + 80, this.f_96544_ / 2 + 29, 20, 20, this::onEnabledChanged, this.waypoint.isEnabled()));
        //result string
        this.resultString = new TextWidget[2];
        // Two centred message lines, empty until a save attempt fills them.
        this.widgets.add(this.resultString[0] = new TextWidget(this.f_96543_ / 2, this.f_96544_ / 2 + 65, 0xFFFFFF, TextWidget.TextAlign.CENTER, "", this.f_96547_));
        this.widgets.add(this.resultString[1] = new TextWidget(this.f_96543_ / 2, this.f_96544_ / 2 + 75, 0xFFFFFF, TextWidget.TextAlign.CENTER, "", this.f_96547_));
        //buttons
        this.widgets.add(button = new ButtonWidget(this.f_96543_ / 2 - 110, this.f_96544_ / 2 + 100, 60, 20, Translation.WPCANCEL.getString()));
        button.addListener(this::onCancel);
        this.widgets.add(button = new ButtonWidget(this.f_96543_ / 2 - 40, this.f_96544_ / 2 + 100, 80, 20, Translation.WPLIST.getString()));
        button.addListener(this::onList);
        this.widgets.add(button = new ButtonWidget(this.f_96543_ / 2 + 50, this.f_96544_ / 2 + 100, 60, 20, Translation.WPSAVE.getString()));
        button.addListener(this::onSave);
        this.m_6702_().addAll(this.widgets);
        this.m_6702_().add(this.pickerWidget);
    }

    private void onList() {
        this.f_96541_.m_91152_(new WaypointListGui());
    }

    private void onColorChanged(MultiImageWidget image, Color color) {
        image.setColor(color);
        this.waypoint.setColor(color);
    }

    private void changeIcon(MultiImageWidget image, int step) {
        image.next(step);
        this.waypoint.setIcon(image.getIndex());
    }

    void onSave() {
        // When m_91089_() is non-null, its f_105363_ string with the port trimmed names the
        // folder. Otherwise the level name from m_91092_() is used with illegal characters
        // removed.
        String dir = this.f_96541_.m_91089_() != null ? StringUtils.trimPort(this.f_96541_.m_91089_().f_105363_) : StringUtils.removeIllegal(((ServerLevelData) this.f_96541_.m_91092_().m_129783_().m_6106_()).m_5462_());
        // The result is read as [0] a boolean success flag, and [1] and [2] two message lines
        // shown below.
        Object[] result = WaypointJsonUtils.addWaypoint(dir, this.waypoint, this.force);
        this.force = false;
        // On success a new Waypoint built from this one goes to the compass GUI, the messages turn
        // white and the screen switches to null.
        if ((boolean) result[0]) {
            AdvancedCompass.getInstance().getCompassGui().addWaypoint(new Waypoint(this.waypoint));
            this.resultString[0].setColor(0xFFFFFF);
            this.resultString[1].setColor(0xFFFFFF);
            this.f_96541_.m_91152_(null);
        } else {
            // Failures are told apart by comparing translated message text. An empty name turns
            // the messages red; an existing waypoint turns them orange and arms `force`. Any other
            // failure keeps the current color.
            if (((String) result[1]).equals(Translation.WAYPOINT_EMPTY_NAME.getString())) {
                this.resultString[0].setColor(0xFF0000);
                this.resultString[1].setColor(0xFF0000);
            } else if (((String) result[1]).equals(Translation.WAYPOINT_EXISTS_1.getString())) {
                this.resultString[0].setColor(0xFF8000);
                this.resultString[1].setColor(0xFF8000);
                this.force = true;
            }
        }
        // The message text is set on both success and failure.
        this.resultString[0].setText((String) result[1]);
        this.resultString[1].setText((String) result[2]);
    }

    void onCancel() {
        this.m_7379_();
    }

    @Override
    public void m_7379_() {
        if (this.fromList) this.f_96541_.m_91152_(new WaypointListGui());
        else this.f_96541_.m_91152_(null);
    }

    private void onEnabledChanged(CheckBox checkBox) {
        this.waypoint.setEnabled(checkBox.checked);
    }

    /**
     * Values are stored as entered; nothing here checks that min is at most max.
     */
    private void onMinDistanceChanged(TextField textField) {
        this.waypoint.setMinDistance(((NumericTextField) textField).getValue());
    }

    private void onMaxDistanceChanged(TextField textField) {
        this.waypoint.setMaxDistance(((NumericTextField) textField).getValue());
    }

    private void onNameChanged(TextField textField) {
        // A renamed waypoint has to produce the exists warning again before it can overwrite, and
        // the old messages are cleared.
        force = false;
        this.resultString[0].setText("");
        this.resultString[1].setText("");
        this.waypoint.setName(textField.getText());
    }

    private void onPositionChanged(TextField fieldX, TextField fieldY, TextField fieldZ) {
        this.waypoint.setPosition(new Vec3(((NumericTextField) fieldX).getValue(), ((NumericTextField) fieldY).getValue(), ((NumericTextField) fieldZ).getValue()));
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        super.m_280273_(gui, mouseX, mouseY, partialTicks);
        this.widgets.forEach(w -> w.m_88315_(gui, mouseX, mouseY, partialTicks));
        this.widgets.forEach(w -> w.renderTooltip(gui, mouseX, mouseY));
        // Drawn after the other widgets and all their tooltips, so nothing is painted over the
        // picker.
        this.pickerWidget.m_88315_(gui, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean m_6375_(double mx, double my, int b) {
        // If the picker takes the click, no other widget sees it. Otherwise every widget gets the
        // click whatever it returns, and the method reports false.
        if (this.pickerWidget.m_6375_(mx, my, b)) return true;
        this.widgets.forEach(w -> w.m_6375_(mx, my, b));
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (Widget w : this.widgets) {
            // Only the first focused TextField gets the character, and true is returned whether or
            // not it used it. With no focused field the character is dropped and the superclass is
            // not called.
            if (w instanceof TextField && w.m_93696_()) {
                w.m_5534_(codePoint, modifiers);
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int keyCode, int scanCode, int modifiers) {
        for (Widget w : this.widgets) {
            if (w instanceof TextField && w.m_93696_()) {
                w.m_7933_(keyCode, scanCode, modifiers);
                return true;
            }
        }
        // Keys reach the superclass only when no text field has focus.
        return super.m_7933_(keyCode, scanCode, modifiers);
    }
}
