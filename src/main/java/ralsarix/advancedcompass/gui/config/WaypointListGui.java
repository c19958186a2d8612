/*
 * Lists the waypoints saved for the current world in the player's current dimension. Each has an
 * edit button that opens WaypointAddGui on that waypoint, and one add button sits above the list.
 * init works out the storage directory, reads and filters the waypoints and builds the rows.
 * Rendering draws the background, the title, the list, the add button and then the list's
 * tooltips.
 */
package ralsarix.advancedcompass.gui.config;

import ralsarix.advancedcompass.gui.config.widgets.ButtonWidget;
import ralsarix.advancedcompass.gui.config.widgets.CustomOptionList;
import ralsarix.advancedcompass.gui.config.widgets.TextWidget;
import ralsarix.advancedcompass.references.Translation;
import ralsarix.advancedcompass.utils.StringUtils;
import ralsarix.advancedcompass.utils.waypoints.Waypoint;
import ralsarix.advancedcompass.utils.waypoints.WaypointJsonUtils;
import ralsarix.advancedcompass.utils.waypoints.WaypointUtils;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.level.storage.ServerLevelData;

/**
 * The waypoints stored for this world or server in the current dimension, each with a button that edits it, and a
 * button that adds one.
 */
public class WaypointListGui extends Screen {
    private CustomOptionList list;
    private ButtonWidget addBtn;

    public WaypointListGui() {
        super(Component.m_237113_(""));
    }

    @Override
    protected void m_7856_() {
        // The same dir as WaypointAddGui.onSave.
        String dir = this.f_96541_.m_91089_() != null ? StringUtils.trimPort(this.f_96541_.m_91089_().f_105363_) : StringUtils.removeIllegal(((ServerLevelData) this.f_96541_.m_91092_().m_129783_().m_6106_()).m_5462_());
        this.list = new CustomOptionList(this.f_96541_, this);
        int i = 0;
        String dimension = this.f_96541_.f_91073_.m_46472_().m_135782_().toString();
        // Only waypoints whose dimension matches the id of the level the player is in are listed.
        for (Waypoint waypoint : WaypointUtils.getWaypointsInDimension(dimension, WaypointJsonUtils.getWaypoints(dir))) {
            this.list.addWidgetToRow(new TextWidget(this.f_96543_ / 2 - 100, 10, 0xffffff, TextWidget.TextAlign.LEFT, waypoint.getName(), this.f_96547_), i);
            ButtonWidget editBtn = new ButtonWidget(this.f_96543_ / 2 + 50, 0, 50, 20, Translation.WPEDIT.getString());
            // The lambda captures this row's waypoint, so each edit button opens its own waypoint.
            editBtn.addListener(() -> this.f_96541_.m_91152_(new WaypointAddGui(waypoint)));
            this.list.addWidgetToRow(editBtn, i++);
        }
        this.addBtn = new ButtonWidget(this.f_96543_ / 2 - 30, 20, 60, 20, Translation.WPADD.getString());
        this.addBtn.addListener(() -> this.f_96541_.m_91152_(new WaypointAddGui(true)));
        // Adding both to the children list sends them clicks, keys and the mouse wheel; the
        // drawing is done by hand in the render method.
        this.m_6702_().add(this.list);
        this.m_6702_().add(this.addBtn);
    }

    @Override
    public void m_88315_(GuiGraphics gui, int mouseX, int mouseY, float partialTicks) {
        this.m_280273_(gui, mouseX, mouseY, partialTicks);
        gui.m_280137_(this.f_96547_, Translation.WPLIST.getString(), this.f_96543_ / 2, 6, 0xFFFFFF);
        this.list.m_88315_(gui, mouseX, mouseY, partialTicks);
        this.addBtn.m_88315_(gui, mouseX, mouseY, partialTicks);
        // Tooltips are drawn last so they appear over the rows and the add button.
        this.list.renderTooltips(gui, mouseX, mouseY);
    }
}
