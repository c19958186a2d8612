/*
 * Base for the compass renderers: it holds the client, font, settings, icon scale and the texture
 * locations they draw from. It also supplies the geometry that turns a world point into a
 * horizontal offset on the compass. A subclass takes a point's bearing from getAngle, adds the
 * heading and any fixed offset, wraps the sum with ToFormat and converts it to pixels with getX.
 */
package ralsarix.advancedcompass.gui.renderers;

import ralsarix.advancedcompass.utils.SettingsValues;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Mth;
import net.minecraft.world.phys.Vec3;

public class IRenderer {
    protected Minecraft mc;
    protected Font fontRenderer;
    protected SettingsValues settings;
    protected float iconScale;
    protected final ResourceLocation CARDINAL_P = new ResourceLocation("advancedcompass", "textures/gui/cardinal_point.png");
    protected final ResourceLocation MOBHEADS = new ResourceLocation("advancedcompass", "textures/mobs.png");
    protected final ResourceLocation ARROWS = new ResourceLocation("advancedcompass", "textures/gui/arrows.png");
    protected final ResourceLocation WAYPOINTS = new ResourceLocation("advancedcompass", "textures/waypoints.png");
    public IRenderer(Minecraft mc,
                     Font fontRenderer,
                     SettingsValues settings) {
        this.mc = mc;
        this.fontRenderer = fontRenderer;
        this.settings = settings;
        // Settings store the scale as a percentage, so 150 becomes 1.5. setIconScale applies the
        // same conversion.
        this.iconScale = settings.iconScale / 100.0f;
    }

    public void setIconScale(int scale) {
        this.iconScale = scale / 100.0f;
    }

    protected double getFlatDistance(Vec3 pos1, Vec3 pos2) {
        // Only the f_82479_ and f_82481_ components count, so height is ignored; differences of 3
        // and 4 give 5.
        float dx = (float)(pos1.f_82479_ - pos2.f_82479_);
        float dz = (float)(pos1.f_82481_ - pos2.f_82481_);
        return Math.sqrt(dx * dx + dz * dz);
    }

    protected float getAngle(Vec3 point) {
        double angle = Math.atan2(point.f_82481_ - mc.f_91074_.m_20189_(), point.f_82479_ - mc.f_91074_.m_20185_());
        return (float) Math.toDegrees(angle);
    }

    protected float ToFormat(float angle) {
        // angle correction
        angle += 180f;
        angle %= 360f;
        if (angle < -180f) angle += 360.0;
        else if (angle >= 180f) angle -= 360;
        // -180 ... 180
        return angle;
    }

    protected double getX(double angle, float scale) {
        int center = settings.compassWidth / 2;
        // Maps the angle linearly onto half the compass width. Example: with compassWidth 200, a
        // view angle of 90 and scale 1, an angle of 45 gives 50. The result is then bounded by
        // plus or minus center times scale.
        double x = angle / settings.getViewAngle() * center * scale;
        return Mth.m_14008_(x, -center * scale, center * scale);
    }
}
