/*
 * Builds the compass options screen and keeps each option it shows in step in two places: the
 * compass GUI's in-memory settings and the client config, which is saved after every accepted
 * change. m_7856_ lays out rows that pair a label with a control, and each control takes its start
 * value from the client config. Buttons cycle enum or scale values, checkboxes toggle booleans,
 * and numeric text fields parse and range-check integers. Each control calls back into one private
 * handler here, which writes the GUI settings first, then the config value, and finally calls
 * clientSpec.save().
 */
package ralsarix.advancedcompass.gui.config;

import ralsarix.advancedcompass.AdvancedCompass;
import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.CheckBox;
import ralsarix.advancedcompass.gui.config.widgets.NumericTextField;
import ralsarix.advancedcompass.gui.config.widgets.TextField;
import ralsarix.advancedcompass.gui.config.widgets.TextWidget;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.enums.CoordinatesMode;
import ralsarix.advancedcompass.utils.enums.GenerationType;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.enums.ShowMode;

public class AdvCompassConfigScreen extends ConfigScreen {
    /**
     * These buttons are kept as fields because their handlers relabel them after cycling a value.
     * The text fields and checkboxes are never referenced after creation, so they need no field.
     */
    private ButtonWidget generationTypeBtn;
    private ButtonWidget showModeBtn;
    private ButtonWidget coordinatesModeBtn;
    private ButtonWidget coordinatesScaleBtn;
    private ButtonWidget iconScaleBtn;
    /**
     * Stays null unless the compass GUI reports hasMod(). ModdedWPChanged is only registered on
     * this button in that same branch, so its dereference is only reached once the button exists.
     */
    private ButtonWidget moddedWaypointsBtn;


    public AdvCompassConfigScreen(boolean fromChat) {
        super(0, fromChat);
    }
    /**
     * Adds 25 label/control rows to OptionList, plus a 26th for modded waypoints when hasMod() is
     * true. Each control's start value comes from AdvancedCompass.getClient(), not from the GUI
     * settings, so the screen shows what the config holds.
     */
    @Override
    protected void m_7856_() {
        super.m_7856_();
        // Row index shared by each label and its control. The label is added at i and the control
        // at i++, so the post-increment advances to the next row only after both widgets are
        // placed. For example, show mode lands on row 0, coordinates mode on row 1, and the
        // show-waypoints checkbox on row 24.
        int i = 0;
        // The label is right-aligned at f_96543_/2-20, and its control starts at f_96543_/2+20,
        // leaving a 40-unit gap between them. The lambda draws the row's _TT translation at the
        // given x and y. This row and the generation type and modded waypoint rows pass it to
        // m_280666_, while every other row uses m_280557_.
        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.SHOW_MODE.getString(), this.f_96547_, (w, g, x, y)->g.m_280666_(f_96547_, Translation.SHOW_MODE_TT, x,y)), i);
        // The post-increment has to stay on this second call. Moving it to the label would push
        // the button onto the following row.
        OptionList.addWidgetToRow(showModeBtn = new ButtonWidget(f_96543_/2+20,0,80, 20, AdvancedCompass.getClient().showMode.get().name()), i++);
        showModeBtn.addListener(this::ShowModeChanged);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.COORD_MODE.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.COORD_MODE_TT, x,y)), i);
        OptionList.addWidgetToRow(coordinatesModeBtn = new ButtonWidget(f_96543_/2+20,0,40, 20, AdvancedCompass.getClient().coordinatesMode.get().name()), i++);
        coordinatesModeBtn.addListener(this::ShowCoordChanged);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.COORD_SCALE.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.COORD_SCALE_TT, x,y)), i);
        // The stored scale is an integer percentage shown as a multiplier with two decimals. For
        // example, a stored 125 is labelled "X1.25".
        OptionList.addWidgetToRow(coordinatesScaleBtn = new ButtonWidget(f_96543_/2+20,0,40, 20, String.format("X%.2f",AdvancedCompass.getClient().coordinatesScale.get()/100f)), i++);
        coordinatesScaleBtn.addListener(this::CoordScaleChanged);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.COMPASS_WIDTH.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.COMPASS_WIDTH_TT, x,y)), i);
        // The 100 and 9999 passed here become the field's minValue and maxValue, which
        // compassWidthChanged reads back to accept or reject input. The same pattern applies to
        // every NumericTextField below.
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,100,9999, AdvancedCompass.getClient().compassWidth.get(), this::compassWidthChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.COMPASS_HEIGHT.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.COMPASS_HEIGHT_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,8,50, AdvancedCompass.getClient().compassHeight.get(), this::compassHeightChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.ICON_SCALE.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.ICON_SCALE_TT, x,y)), i);
        OptionList.addWidgetToRow(iconScaleBtn = new ButtonWidget(f_96543_/2+20,0,40, 20, String.format("X%.2f",AdvancedCompass.getClient().iconScale.get()/100f)), i++);
        iconScaleBtn.addListener(this::IconScaleChanged);

        // This label uses a shorter TextWidget constructor with no height, colour or alignment
        // arguments, unlike the other labels.
        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, Translation.GENERATION_TYPE.getString(), this.f_96547_, (w, g, x, y)->g.m_280666_(f_96547_, Translation.GENERATION_TYPE_TT, x,y)), i);
        OptionList.addWidgetToRow(generationTypeBtn = new ButtonWidget(f_96543_/2+20,0,70, 20, AdvancedCompass.getClient().generationType.get().name()), i++);
        generationTypeBtn.addListener(this::GenerationTypeChanged);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.YOFFSET.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.YOFFSET_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,0,50, AdvancedCompass.getClient().yOffset.get(), this::yOffsetChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.MAXRAD.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.MAXRAD_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,0,999, AdvancedCompass.getClient().maxDistance.get(), this::maxDistanceChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.GRAD.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.GRAD_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,5,15, AdvancedCompass.getClient().groupRadius.get(), this::gRadiusChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.VANGLE.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.VANGLE_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,30,360, AdvancedCompass.getClient().viewAngle.get(), this::vAngleChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.ATRESHOLD.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.ATRESHOLD_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,15,180, AdvancedCompass.getClient().angleThreshold.get(), this::aThresholdChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.ATRESHOLDWP.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.ATRESHOLDWP_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,15,180, AdvancedCompass.getClient().angleThresholdWaypoints.get(), this::aThresholdWPChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.GENTITY.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.GENTITY_TT, x,y)), i);
        // Each CheckBox receives its handler and its initial checked state from the matching
        // client config boolean.
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::GroupChanged, AdvancedCompass.getClient().groupEntities.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.MOVEBOSS.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.MOVEBOSS_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::BossChanged, AdvancedCompass.getClient().moveBossbar.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.SHOWDIST.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.SHOWDIST_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::DistChanged, AdvancedCompass.getClient().showDistance.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.SHOWENTITIES.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.SHOWENTITIES_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::EntitiesChanged, AdvancedCompass.getClient().showEntities.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.SHOWPLAYERS.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.SHOWPLAYERS_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::PlayersChanged, AdvancedCompass.getClient().showPlayers.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.HIDEBEHIND.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.HIDEBEHIND_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::HideBehindChanged, AdvancedCompass.getClient().hideBehindBlocks.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.HIDEOVERLAPPED.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.HIDEOVERLAPPED_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::OverlapChanged, AdvancedCompass.getClient().hideOverlapped.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.OVERLAPTHRESHOLD.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.OVERLAPTHRESHOLD_TT, x,y)), i);
        OptionList.addWidgetToRow(new NumericTextField(this.f_96547_, this.f_96543_/2+20,0, 40,20,0,10, AdvancedCompass.getClient().overlapThreshold.get(), this::overlapThresholdChanged), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.AUTODEATHWP.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.AUTODEATHWP_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::deathWpChanged, AdvancedCompass.getClient().autoDeathWaypoint.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.DEBUGRENDER.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.DEBUGRENDER_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::debugRenderChanged, AdvancedCompass.getClient().debugRendering.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.PLISTRENDER.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.PLISTRENDER_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::pListRenderChanged, AdvancedCompass.getClient().playerListRendering.get()), i++);

        OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.SHOWWP.getString(), this.f_96547_, (w, g, x, y)->g.m_280557_(f_96547_, Translation.SHOWWP_TT, x,y)), i);
        OptionList.addWidgetToRow(new CheckBox(f_96543_/2+20,0,20,20, this::WPChanged, AdvancedCompass.getClient().showWaypoints.get()), i++);

        // The modded waypoints row is only added when hasMod() is true. Without it, the list ends
        // after the show-waypoints row and moddedWaypointsBtn stays null.
        if(AdvancedCompass.getInstance().getCompassGui().hasMod()) {
            OptionList.addWidgetToRow(new TextWidget(this.f_96543_/2-20, 10, 0xffffff, TextWidget.TextAlign.RIGHT, Translation.MODED_WP.getString(), this.f_96547_, (w, g, x, y)->g.m_280666_(f_96547_, Translation.MODED_WP_TT, x,y)), i);
            OptionList.addWidgetToRow(moddedWaypointsBtn = new ButtonWidget(f_96543_/2+20,0,80, 20, AdvancedCompass.getClient().modWaypoints.get().name()), i++);
            moddedWaypointsBtn.addListener(this::ModdedWPChanged);
        }


    }

    /**
     * Each checkbox handler copies checkBox.checked into one GUI settings field and its matching
     * config value, then saves. These writes happen on every toggle, with no check whether the
     * value actually changed.
     */
    private void EntitiesChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.showEntities=checkBox.checked;
        AdvancedCompass.getClient().showEntities.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    private void WPChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.showWP=checkBox.checked;
        AdvancedCompass.getClient().showWaypoints.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    private void pListRenderChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.playerListRendering=checkBox.checked;
        AdvancedCompass.getClient().playerListRendering.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    private void debugRenderChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.debugRendering=checkBox.checked;
        AdvancedCompass.getClient().debugRendering.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    private void HideBehindChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.hideBehind=checkBox.checked;
        AdvancedCompass.getClient().hideBehindBlocks.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Parses the field text and falls back to 22 on a NumberFormatException, so empty or
     * non-numeric input is treated as 22. That value lies inside the 8 to 50 range and is written.
     * A parsed value outside the range changes nothing, and the field's own text is never
     * rewritten here.
     */
    private void compassHeightChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 22;
        }
        // The casts assume this handler is only registered on a NumericTextField; a plain
        // TextField would throw ClassCastException here. Height goes through setCompassHeight
        // rather than a direct field write.
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue) {
            AdvancedCompass.getInstance().getCompassGui().setCompassHeight(value);
            AdvancedCompass.getClient().compassHeight.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 412, which lies inside 100 to 9999 and is therefore saved. A
     * typed 50 fails the lower bound, and neither the settings nor the config change.
     */
    private void compassWidthChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 412;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.compassWidth=value;
            AdvancedCompass.getClient().compassWidth.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Reads the current scale from the config, not from the GUI settings. A value off the 25-step
     * grid stays off it: 110 advances to 135, 160, 185 and 210, then (210+25)%225 gives 10, which
     * is not 0 and so is kept.
     */
    private void IconScaleChanged(){
        // cycles the scale in steps of 25, wrapping from 200 back to 50
        int scale=(AdvancedCompass.getClient().iconScale.get()+25)%225;
        // Only an exact sum of 225, reached from a stored 200, gives 0 and is replaced by 50.
        if(scale==0) scale=50;
        AdvancedCompass.getInstance().getCompassGui().setIconScale(scale);
        // The button label is updated here because the button holds its own text and is not
        // rebuilt after a click.
        iconScaleBtn.setMessage(String.format("X%.2f",scale/100f));
        AdvancedCompass.getClient().iconScale.set(scale);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Same cycle as IconScaleChanged, but applied to the coordinates scale: for example 75 becomes
     * 100 and is labelled "X1.00".
     */
    private void CoordScaleChanged(){
        // cycles the scale in steps of 25, wrapping from 200 back to 50
        int scale=(AdvancedCompass.getClient().coordinatesScale.get()+25)%225;
        if(scale==0) scale=50;
        AdvancedCompass.getInstance().getCompassGui().setCoordinatesScale(scale);
        coordinatesScaleBtn.setMessage(String.format("X%.2f",scale/100f));
        AdvancedCompass.getClient().coordinatesScale.set(scale);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Advances the stored mode with next() and applies the result to the GUI through
     * setCoordinatesMode. It then relabels the button with the enum name, which is also what
     * m_7856_ shows at start-up.
     */
    private void ShowCoordChanged(){
        CoordinatesMode mode = AdvancedCompass.getClient().coordinatesMode.get().next();
        AdvancedCompass.getInstance().getCompassGui().setCoordinatesMode(mode);
        coordinatesModeBtn.setMessage(mode.name());
        AdvancedCompass.getClient().coordinatesMode.set(mode);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    /**
     * Reads the stored type, advances it with next(), and writes the same value to the GUI
     * settings, the button label and the config before saving.
     */
    private void GenerationTypeChanged(){
        GenerationType type = AdvancedCompass.getClient().generationType.get().next();
        AdvancedCompass.getInstance().getCompassGui().settings.generationType = type;
        generationTypeBtn.setMessage(type.name());
        AdvancedCompass.getClient().generationType.set(type);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Only reachable through moddedWaypointsBtn, which exists only when hasMod() was true while
     * the screen was built.
     */
    private void ModdedWPChanged(){
        ModWPType type = AdvancedCompass.getClient().modWaypoints.get().next();
        AdvancedCompass.getInstance().getCompassGui().settings.modWPType = type;
        moddedWaypointsBtn.setMessage(type.name());
        AdvancedCompass.getClient().modWaypoints.set(type);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    /**
     * Advances the config's show mode with next(). The GUI settings, the button text and the
     * config all receive that same mode, so they never disagree after a click.
     */
    private void ShowModeChanged(){
        ShowMode mode = AdvancedCompass.getClient().showMode.get().next();
        AdvancedCompass.getInstance().getCompassGui().settings.showMode = mode;
        showModeBtn.setMessage(mode.name());
        AdvancedCompass.getClient().showMode.set(mode);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    /**
     * Writes the automatic death waypoint flag to the GUI settings and the config, then saves.
     */
    private void deathWpChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.autoDeathWaypoint=checkBox.checked;
        AdvancedCompass.getClient().autoDeathWaypoint.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    /**
     * Writes the show-players flag to the GUI settings and the config, then saves.
     */
    private void PlayersChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.showPlayers=checkBox.checked;
        AdvancedCompass.getClient().showPlayers.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }

    /**
     * Writes the show-distance flag to the GUI settings and the config, then saves.
     */
    private void DistChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.showDistance=checkBox.checked;
        AdvancedCompass.getClient().showDistance.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Writes the move-bossbar flag to the GUI settings and the config, then saves.
     */
    private void BossChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.moveBossbar=checkBox.checked;
        AdvancedCompass.getClient().moveBossbar.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Writes the group-entities flag to the GUI settings and the config, then saves.
     */
    private void GroupChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.groupEntities=checkBox.checked;
        AdvancedCompass.getClient().groupEntities.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Writes the hide-overlapped flag to the GUI settings and the config, then saves.
     */
    private void OverlapChanged(CheckBox checkBox){
        AdvancedCompass.getInstance().getCompassGui().settings.hideOverlapped=checkBox.checked;
        AdvancedCompass.getClient().hideOverlapped.set(checkBox.checked);
        AdvancedCompass.getConfig().clientSpec.save();
    }
    /**
     * Non-numeric input falls back to 90, which lies within 15 to 180 and is saved. Only values
     * inside the field's bounds reach the settings and the config.
     */
    private void aThresholdChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 90;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue) {
            AdvancedCompass.getInstance().getCompassGui().settings.angleThreshold = value;
            AdvancedCompass.getClient().angleThreshold.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Uses the same 90 fallback and 15 to 180 bounds as aThresholdChanged, but writes the waypoint
     * threshold instead.
     */
    private void aThresholdWPChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 90;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.angleThresholdWP = value;
            AdvancedCompass.getClient().angleThresholdWaypoints.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 4, inside the 0 to 10 bounds. A typed 11 is dropped, leaving
     * the earlier threshold in force.
     */
    private void overlapThresholdChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 4;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue) {
            AdvancedCompass.getInstance().getCompassGui().settings.overlapThreshold = value;
            AdvancedCompass.getClient().overlapThreshold.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 70, inside 30 to 360. The view angle is applied through
     * settings.setViewAngle rather than a direct field write.
     */
    private void vAngleChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 70;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.setViewAngle(value);
            AdvancedCompass.getClient().viewAngle.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 10, inside the 5 to 15 bounds. A typed 4 or 16 leaves both
     * the settings and the config untouched.
     */
    private void gRadiusChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 10;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.groupRadius=value;
            AdvancedCompass.getClient().groupRadius.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 50, inside 0 to 999. Because the lower bound is 0, a typed 0
     * passes the check and is saved.
     */
    private void maxDistanceChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 50;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.maxDistance=value;
            AdvancedCompass.getClient().maxDistance.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
    /**
     * Non-numeric input falls back to 4, inside 0 to 50. The value then goes to settings.yOffset
     * and the config in the same order as in every other handler.
     */
    private void yOffsetChanged(TextField tf){
        int value;
        try {
            value = Integer.parseInt(tf.getText());
        } catch (NumberFormatException ex) {
            value = 4;
        }
        if(value >= ((NumericTextField)tf).minValue && value <= ((NumericTextField)tf).maxValue){
            AdvancedCompass.getInstance().getCompassGui().settings.yOffset=value;
            AdvancedCompass.getClient().yOffset.set(value);
            AdvancedCompass.getConfig().clientSpec.save();
        }
    }
}
