/*
 * Mutable holder for display settings, read and written through public fields except the view
 * angle, which is private so that reads go through the halving getter.
 */
package ralsarix.advancedcompass.utils;

import ralsarix.advancedcompass.utils.enums.CoordinatesMode;
import ralsarix.advancedcompass.utils.enums.GenerationType;
import ralsarix.advancedcompass.utils.enums.ModWPType;
import ralsarix.advancedcompass.utils.enums.ShowMode;

public class SettingsValues {
    public int yOffset;
    public int maxDistance;
    public int groupRadius;
    public boolean moveBossbar;
    public boolean groupEntities;
    public boolean showDistance;
    public boolean showPlayers;
    public boolean showEntities;
    public boolean showWP;
    /**
     * Kept exactly as set; getViewAngle halves it with integer division, so a stored 90 reads as
     * 45 and a stored 91 also reads as 45.
     */
    private int viewAngle;
    public int angleThreshold;
    public int angleThresholdWP;
    public boolean hideOverlapped;
    public int overlapThreshold;
    public boolean autoDeathWaypoint;
    public boolean hideBehind;
    public ShowMode showMode;
    public CoordinatesMode coordinatesMode;
    public GenerationType generationType;
    public int coordinatesScale;
    public int compassWidth;
    public int compassHeight;
    public int iconScale;
    public ModWPType modWPType;
    public boolean debugRendering;
    public boolean playerListRendering;
    public void setViewAngle(int angle) {
        this.viewAngle = angle;
    }
    //Half of the stored view angle
    public int getViewAngle() {
        return viewAngle / 2;
    }
    //Stored view angle as it was set
    @Deprecated
    public int getRawViewAngle() {
        return viewAngle;
    }
}
