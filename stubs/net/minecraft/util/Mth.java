// Stand-in for Minecraft's Mth (not the real class): the math helpers the mod calls.
package net.minecraft.util;

public class Mth {
    public static float m_14116_(float value) {
        return (float) Math.sqrt(value);
    }

    public static double m_14008_(double value, double min, double max) {
        return value < min ? min : Math.min(value, max);
    }

    public static float m_14036_(float value, float min, float max) {
        return value < min ? min : Math.min(value, max);
    }
}
